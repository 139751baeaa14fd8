/*
 * Fills the left-hand category column. Binding compares each row's position with the stored index
 * to pick red or black, so the mark moves only after the caller refreshes. addAll appends without
 * refreshing, while clearList empties and refreshes.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧分类列: 分类名称, 选中的一行标红. 开始时没有选中 (-1), 点击回传位置, 图片和分类 id,
 * 由调用方 setmPosition 并刷新.
 */
public class ProductsClassAdapter extends RecyclerView.Adapter<ProductsClassAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean> list;
    /**
     * Row index of the chosen category; -1 matches no row.
     */
    private int mPosition = -1;
    private OnItemClickListener onItemClickListener;

    public ProductsClassAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends in place and sends no notice, so the caller must refresh. The list passed in must
     * not be null.
     */
    public void addAll(List<CategoryBean> dataList) {
        list.addAll(dataList);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CategoryBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // The colour is set on every bind, so a recycled row drops the red of the row it showed
        // before. For example, with mPosition 2 only row 2 is red.
        holder.tv_name.setTextColor(ContextCompat.getColor(context, position == mPosition ? R.color.tv_red : R.color.tv_black));
        // The click is set on the inner layout, not the whole item view. It captures the position
        // this row was bound at.
        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position, bean.getImage(), bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private LinearLayout ll_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_name = itemView.findViewById(R.id.ll_category_id_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String image, int id);
    }
}
