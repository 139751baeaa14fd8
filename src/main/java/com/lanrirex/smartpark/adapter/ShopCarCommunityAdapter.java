/*
 * Shows a plain list of community names. Each row is a single centered TextView built in code
 * instead of inflated from a layout.
 */
package com.lanrirex.smartpark.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 社区滑动适配器
 */
public class ShopCarCommunityAdapter extends RecyclerView.Adapter<ShopCarCommunityAdapter.TextViewHolder> {
    private List<String> list;

    /**
     * Holds the caller's list by reference, so rows show whatever that list contains when the view
     * next binds. The list must not be null, since getItemCount reads its size.
     */
    public ShopCarCommunityAdapter(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row is 30dp tall, converted to pixels for the screen density, full width, centered
        // and in the app's black text colour. The holder keeps no child references because the
        // TextView is the item view itself.
        TextView textView = new TextView(viewGroup.getContext());
        int dp2px = ScreenUtils.dip2px(viewGroup.getContext(), 30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.tv_black));
        return new TextViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder textViewHolder, int i) {
        // The cast holds because onCreateViewHolder always passes a TextView as the item view.
        TextView textView = (TextView) textViewHolder.itemView;
        String name = list.get(i);
        textView.setText(name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
