/*
 * Renders recommended shop products as cards showing name, SKU name, price, a combined sold count
 * and a logo image with a rounded-corner transform. Items are appended with addAll and removed
 * with clearList, and neither call refreshes the view. Tapping a card sends the product id to the
 * listener. The handler reads the listener field at tap time and calls it directly, so the
 * listener has to be set before the first tap.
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
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class LikeProductsAdapter extends RecyclerView.Adapter<LikeProductsAdapter.ViewHolder> {
    private Context context;
    private List<ShopBean.LikeBean> list;
    private OnItemClickListener onItemClickListener;

    public LikeProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView; the caller refreshes afterwards.
     */
    public void addAll(List<ShopBean.LikeBean> list) {
        this.list.addAll(list);
    }

    /**
     * Also silent; pair it with notifyDataSetChanged.
     */
    public void clearList() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_products_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ShopBean.LikeBean dataBean = list.get(i);
        viewHolder.tv_item_products_name.setText(dataBean.getName());
        viewHolder.tv_item_products_weight.setText(dataBean.getSku_name());
        viewHolder.tv_item_products_price.setText(dataBean.getPrice());
        // The parentheses make numeric counts add before the text is joined. For example, 5 and 3
        // give 8 between the prefix and the suffix rather than 53.
        viewHolder.tv_item_products_addcar.setText("已售" + (dataBean.getView_sold_count() + dataBean.getSold_count()) + "件");
        // A new transform is built on every bind, with its radius taken from dip2px applied to
        // 10.0F.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 10.0F));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        // A white placeholder fills the image while the logo loads, and the corner transform is
        // applied to the loaded bitmap.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(roundedCornersTransform);
        Glide.with(context).asBitmap().load(dataBean.getLogo()).apply(requestOptions).into(viewHolder.iv_item_products);
        // Attached on every bind whether or not a listener is set. The field is looked up only
        // when the card is tapped, so a listener set after binding still takes effect.
        viewHolder.ll_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_products_name;
        private TextView tv_item_products_weight;
        private TextView tv_item_products_price;
        private ImageView iv_item_products;
        private TextView tv_item_products_addcar;
        private LinearLayout ll_products_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_products_name = view.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_weight = view.findViewById(R.id.tv_item_like_products_weight);
            tv_item_products_price = view.findViewById(R.id.tv_item_like_products_price);
            tv_item_products_addcar = view.findViewById(R.id.tv_item_like_products_number);
            iv_item_products = view.findViewById(R.id.iv_item_like_products);
            ll_products_layout = view.findViewById(R.id.ll_products_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the product id as an int.
         */
        void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
