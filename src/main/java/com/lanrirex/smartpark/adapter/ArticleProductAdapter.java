/*
 * Shows the products linked from an article as cards with name, price, a paid count, and an image
 * whose top corners are rounded. Tapping a card opens ProductsDetailsActivity with the product's
 * id and type. setDataList replaces the list and redraws every row.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.bean.ArticleDetailBean;
import com.lanrirex.smartpark.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ArticleProductAdapter extends RecyclerView.Adapter<ArticleProductAdapter.ProductViewHolder> {

    private Context context;
    private List<ArticleDetailBean.ProductBean> dataList;

    public ArticleProductAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<ArticleDetailBean.ProductBean> dataList) {
        // Keeps the caller's list itself rather than a copy.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_article_product, parent, false);
        return new ProductViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        ArticleDetailBean.ProductBean productBean = dataList.get(position);
        holder.tv_item_products_name.setText(productBean.getName());
        holder.tv_item_products_price.setText("￥" + productBean.getPrice());
        // The paid-count text is the sold count followed by "人付款" (people paid), so 12 gives
        // "12人付款".
        holder.tv_item_products_addcar.setText(productBean.getSold_count() + "人付款");
        // Round only the top corners of the product image
        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 10.0F));
        transform.setNeedCorner(true, true, false, false);
        // White fills the image view until the load completes, and the corner transform is applied
        // through these options on every bind.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);

        Glide.with(this.context).asBitmap().load(productBean.getLogo()).apply(requestOptions).into(holder.iv_item_products);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductsDetailsActivity.class);
                // Both extras are read from the list at click time using the holder's current
                // adapter position, so they follow the row if positions shift after binding.
                intent.putExtra("productsID", dataList.get(holder.getAdapterPosition()).getId());
                intent.putExtra("productsType", dataList.get(holder.getAdapterPosition()).getType());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static holder that caches the card's views; it is bound by onBindViewHolder, and the click
     * is set on itemView.
     */
    protected static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_products_name;
        private TextView tv_item_products_price;
        private TextView tv_item_products_addcar;
        private ImageView iv_item_products;
        private LinearLayout ll_products_layout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_item_products_name = itemView.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_price = itemView.findViewById(R.id.tv_item_like_products_price);
            tv_item_products_addcar = itemView.findViewById(R.id.tv_item_like_products_number);
            iv_item_products = itemView.findViewById(R.id.iv_item_like_products);
            ll_products_layout = itemView.findViewById(R.id.ll_products_layout);
        }
    }
}
