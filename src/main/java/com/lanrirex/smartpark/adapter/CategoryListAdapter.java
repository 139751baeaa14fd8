/*
 * Shows shop categories as RecyclerView rows, each with a circularly cropped image and a name.
 * Callers append with addAll and empty with clearList. Neither call notifies RecyclerView, so the
 * caller must redraw afterwards. Tapping a row's container passes the whole CategoryBean, not just
 * an id, to the registered listener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private Context               context;
    private List<CategoryBean>    list;
    private OnItemClickListener   onItemClickListener;


    public CategoryListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    /**
     * Appends after any existing categories; calling it again with the same data duplicates the
     * rows.
     */
    public void addAll(List<CategoryBean> list) {
        this.list.addAll(list);
    }


    public void clearList() {
        list.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_shop, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final CategoryBean dataBean = list.get(position);
        viewHolder.tv_item_category_name.setText(dataBean.getName());
        // Glide's CircleCrop center-crops the image to a circle before it is shown, so square or
        // rectangular sources appear round.
        Glide.with(context).load(dataBean.getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into
                (viewHolder.iv_item_category);

        // A fresh listener per bind keeps the captured dataBean in step with the recycled holder's
        // current row.
        viewHolder.ll_category_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(dataBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Finds the image, name and container views once per inflated row for reuse on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView    iv_item_category;
        private LinearLayout ll_category_layout;
        private TextView     tv_item_category_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_category = itemView.findViewById(R.id.iv_item_category);
            tv_item_category_name = itemView.findViewById(R.id.tv_item_category_name);
            ll_category_layout = itemView.findViewById(R.id.ll_category_layout);

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the full bean, so the handler can read its name and image without looking the
     * category up again.
     */
    public interface OnItemClickListener {
        void OnItemClick(CategoryBean bean);
    }
}
