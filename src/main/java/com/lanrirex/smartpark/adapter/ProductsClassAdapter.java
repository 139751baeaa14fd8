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
import com.lanrirex.smartpark.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类栏: 选中的一行标红; 初始不选中任何一行(-1), 由栏外的"进行中"选中
 */
public class ProductsClassAdapter extends RecyclerView.Adapter<ProductsClassAdapter.ClassHolder> {

    private Context context;
    private List<CategoryBean> list;
    private int mPosition = -1;
    private OnItemClickListener onItemClickListener;

    public ProductsClassAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, 调用者刷新
     */
    public void addAll(List<CategoryBean> list) {
        this.list.addAll(list);
    }

    /**
     * 清空数据, 调用者刷新
     */
    public void clearList() {
        list.clear();
    }

    /**
     * 选中的行, -1 不选中; 调用者刷新
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public ClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_products_class, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassHolder holder, int position) {
        final CategoryBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_name.setTextColor(ContextCompat.getColor(context, position == mPosition ? R.color.tv_red : R.color.tv_black));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, position == mPosition ? R.color.bg_gray : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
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
        void OnItemClick(int position, String pic_path, int id);
    }

    class ClassHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public ClassHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_products_class_name);
        }
    }
}
