/*
 * Lists products with image, name, price, stock and a sold-out mark, and reports two kinds of tap.
 * A tap on the row gives the product id, and a tap on the plus button gives the product id and sku
 * id. setDataList replaces all rows, addDataList appends a page and clearList empties the list.
 * Binding resets the sold-out mark and the add button's visibility on every row, since holders are
 * reused.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ProductsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类/店铺商品列表: 图片, 名称, 价格, 库存, 售罄标记和加购按钮. 点击条目看详情, 点击加号加购.
 * 调用方设置数据后不再刷新, 所以这里的增删方法自己通知列表.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private Context context;
    private List<ProductsBean> dataList;
    private OnItemClickListener onItemClickListener;
    private OnAddClickListener onAddClickListener;

    public ProductsAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Copies the given list, so addDataList and clearList never change the caller's list and later
     * edits to it are not seen here.
     */
    public void setDataList(List<ProductsBean> list) {
        dataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Reports only the appended range. With 10 rows and 5 new ones, rows 10 to 14 are reported as
     * inserted and rows 0 to 9 keep their views. An empty page reports a range of zero.
     */
    public void addDataList(List<ProductsBean> list) {
        int start = dataList.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProductsBean dataBean = dataList.get(position);
        holder.tvName.setText(dataBean.getName());
        // Price and stock get a currency sign and a stock label in front; for example, price 9.9
        // shows as ￥9.9.
        holder.tvPrice.setText("￥" + dataBean.getPrice());
        holder.tvStock.setText("库存" + dataBean.getStock());
        Glide.with(context).load(dataBean.getImage()).into(holder.ivImage);
        // 没有库存时显示售罄, 不能加购
        if (dataBean.getStock() < 1) {
            // Stock of 0 or below lands here. Each branch sets both views, so a recycled row does
            // not keep the other state.
            holder.tvSoldOut.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
        } else {
            holder.tvSoldOut.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
        }
        // Taps on the whole row and taps on the plus button go to separate listeners. Each
        // listener is checked for null at tap time, so an unset listener makes that tap do
        // nothing.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(dataBean.getId(), dataBean.getSku_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private ImageView ivImage;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvStock;
        private TextView tvSoldOut;
        private TextView tvAdd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_item_products_layout);
            ivImage = itemView.findViewById(R.id.iv_item_products);
            tvName = itemView.findViewById(R.id.tv_item_products_name);
            tvPrice = itemView.findViewById(R.id.tv_item_products_price);
            tvStock = itemView.findViewById(R.id.tv_item_products_stock);
            tvSoldOut = itemView.findViewById(R.id.tv_item_products_sold_out);
            tvAdd = itemView.findViewById(R.id.tv_item_products_add);
        }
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

    /**
     * 加购: 商品 id 和它的默认规格 id (没有规格时为 0)
     */
    public interface OnAddClickListener {
        void onAddClick(int productsId, int skuId);
    }
}
