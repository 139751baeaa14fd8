/*
 * Shows the service categories as a list of names, with the row at mPosition in red and every
 * other row in black. The caller fills the list with addAll and refreshes it, and a tap reports
 * the row's position, image and id through OnItemClickListener. A tap does not move the highlight
 * by itself: the caller sets the new row with setmPosition and refreshes, so the colours are bound
 * again.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.GiveWaterClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类列表: 选中的一行为红色, 默认第一行 (第一个分类的内容默认加载)
 */
public class GiveWaterClassAdapter extends RecyclerView.Adapter<GiveWaterClassAdapter.ClassHolder> {

    private Context context;
    private List<GiveWaterClassBean> list;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is red until the caller
     * changes it.
     */
    private int mPosition = 0;
    private OnItemClickListener onItemClickListener;

    public GiveWaterClassAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, 调用者刷新
     */
    public void addAll(List<? extends GiveWaterClassBean> list) {
        // Appends to the rows already held and clears nothing, so two calls show both batches one
        // after the other.
        this.list.addAll(list);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public ClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_give_water_class, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassHolder holder, int position) {
        GiveWaterClassBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // The colour is set on every bind, in both cases, so a recycled row that was red turns
        // black again.
        holder.tv_name.setTextColor(ContextCompat.getColor(context, position == mPosition ? R.color.tv_red : R.color.tv_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, while the image and id come from the item
                    // bound to this row.
                    onItemClickListener.OnItemClick(holder.getAdapterPosition(), bean.getImage(), bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String icon, int give_water_id);
    }

    class ClassHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public ClassHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_give_water_class_name);
        }
    }
}
