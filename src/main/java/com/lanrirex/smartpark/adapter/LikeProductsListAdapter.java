/*
 * Shows liked products as rows with an optional label image, name, combined paid count, price,
 * product image and a sold-out overlay. The list is filled with addAll, which does not refresh,
 * and cleared with clearList, which does. Every bind resets each view whose visibility depends on
 * the data, so a recycled row never keeps another item's label or sold-out state. A tap passes the
 * product id to the listener as it stands at tap time.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.LikeProductsBean;

import java.util.ArrayList;
import java.util.List;

public class LikeProductsListAdapter extends RecyclerView.Adapter<LikeProductsListAdapter.ViewHolder> {
    private Context context;
    private List<LikeProductsBean> list;
    private OnItemClickListener onItemClickListener;

    public LikeProductsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying; callers refresh afterwards.
     */
    public void addAll(List<LikeProductsBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final LikeProductsBean dataBean = list.get(i);
        // TextUtils.isEmpty is true for both null and an empty string. Either case hides the label
        // with GONE, so it takes no space.
        if (TextUtils.isEmpty(dataBean.getLabel())) {
            viewHolder.iv_lable.setVisibility(View.GONE);
        } else {
            viewHolder.iv_lable.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getLabel()).into(viewHolder.iv_lable);
        }

        viewHolder.tv_item_products_name.setText(dataBean.getName());
        // Because + evaluates left to right, numeric counts are added before the suffix is
        // appended. For example, 5 and 3 produce 8 followed by the suffix.
        viewHolder.tv_item_products_weight.setText(dataBean.getView_sold_count() + dataBean.getSold_count() + "人付款");
        // The price is shown as the bean returns it, after a yen sign.
        viewHolder.tv_item_products_price.setText("￥" + dataBean.getPrice());
        Glide.with(context).asBitmap().load(dataBean.getImage()).into(viewHolder.iv_item_products);

        // Any stock below 1, such as 0, shows the sold-out image; a stock of 1 or more hides it
        // with GONE.
        if (dataBean.getStock() < 1) {
            viewHolder.iv_item_like_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_item_like_products_sold_out.setVisibility(View.GONE);
        }

        // The listener field is read when the row is tapped, so it must be set by then. The id
        // comes from the item captured at bind.
        viewHolder.rl_like_products_layout.setOnClickListener(new View.OnClickListener() {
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
        private ImageView iv_item_like_products_sold_out;
        private RelativeLayout rl_like_products_layout;
        private ImageView iv_lable;

        public ViewHolder(View view) {
            super(view);
            tv_item_products_name = view.findViewById(R.id.tv_item_like_products_name);
            tv_item_products_weight = view.findViewById(R.id.tv_item_like_products_weight);
            tv_item_products_price = view.findViewById(R.id.tv_item_like_products_price);
            iv_item_products = view.findViewById(R.id.iv_item_like_products);
            iv_item_like_products_sold_out = view.findViewById(R.id.iv_item_like_products_sold_out);
            rl_like_products_layout = view.findViewById(R.id.rl_like_products_layout);
            iv_lable = view.findViewById(R.id.iv_lable);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
