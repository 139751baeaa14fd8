package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ProductsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: 图片, 名称, 价格, 售罄标记; 点击看详情, "+" 加入购物车
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsHolder> {

    private Context context;
    private List<ProductsBean> list;
    private OnItemClickListener onItemClickListener;
    private OnAddClickListener onAddClickListener;

    public ProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 设置数据 (第一页)
     */
    public void setDataList(List<ProductsBean> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多时追加数据
     */
    public void addDataList(List<ProductsBean> list) {
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_products, parent, false);
        return new ProductsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsHolder holder, int position) {
        final ProductsBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_price.setText("￥" + bean.getPrice());
        Glide.with(context).load(bean.getImage()).into(holder.iv_image);
        holder.tv_sold_out.setVisibility(bean.getStock() < 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(bean.getId());
                }
            }
        });
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    // 列表里没有规格, 规格在详情里选
                    onAddClickListener.onAddClick(bean.getId(), 0);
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

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int productsId);
    }

    public interface OnAddClickListener {
        void onAddClick(int productId, int skuId);
    }

    class ProductsHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_name, tv_price, tv_sold_out, tv_add;

        public ProductsHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_products);
            tv_name = itemView.findViewById(R.id.tv_item_products_name);
            tv_price = itemView.findViewById(R.id.tv_item_products_price);
            tv_sold_out = itemView.findViewById(R.id.tv_item_products_sold_out);
            tv_add = itemView.findViewById(R.id.tv_item_products_add);
        }
    }
}
