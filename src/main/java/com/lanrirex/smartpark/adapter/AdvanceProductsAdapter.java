/*
 * Lists advance-sale products in a RecyclerView from an internal list of ShopBean.AdvanceBean. The
 * list is filled by addAll and emptied by clearList, and neither method notifies the view, so the
 * caller must. Each bind shows the name, price, a sold-out marker, a sales progress bar, an
 * optional delivery date and the logo. It reports the product id through an optional click
 * listener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.util.DateUtils;
import com.lanrirex.smartpark.util.ImageLoader;
import com.lanrirex.smartpark.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceProductsAdapter extends RecyclerView.Adapter<AdvanceProductsAdapter.ViewHolder> {

    private Context context;
    private List<ShopBean.AdvanceBean> list;
    private OnItemClickListener onItemClickListener;

    public AdvanceProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ShopBean.AdvanceBean> dataList) {
        list.addAll(dataList);
    }

    public void clearList() {
        list.clear();
    }

    @Override
    public AdvanceProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advance_new_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvanceProductsAdapter.ViewHolder holder, int position) {
        ShopBean.AdvanceBean dataBean = list.get(position);
        // The sold-out image appears only when stock is exactly 0.
        if (dataBean.getStock() == 0) {
            holder.ivNo.setVisibility(View.VISIBLE);
        } else {
            holder.ivNo.setVisibility(View.GONE);
        }
        //商品名称
        holder.tvName.setText(dataBean.getName());
        //商品价格 进度条
        String price = "￥" + dataBean.getPrice();
        // The price is shown with a ￥ prefix, so 12.5 is shown as ￥12.5.
        holder.tvPrice.setText(price);
        // The bar's total is stock plus sold, and its current value is sold. For example, stock 30
        // and sold 70 give 70 of 100.
        holder.spvProducts.setTotalAndCurrentCount(dataBean.getStock() + dataBean.getSold_count(), dataBean.getSold_count());
        //发货时间
        if (TextUtils.isEmpty(dataBean.getShip_at())) {
            // With no ship date the label is cleared and hidden, so a recycled holder never shows
            // an old date.
            holder.tvTime.setText("");
            holder.tvTime.setVisibility(View.GONE);
        } else {
            // Rewrites the yyyy-MM-dd ship date as MM月dd日 and appends 配送.
            String ship_at = DateUtils.stringToString(dataBean.getShip_at(), "yyyy-MM-dd", "MM月dd日") + "配送";
            holder.tvTime.setText(ship_at);
            holder.tvTime.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(context, dataBean.getLogo(), holder.ivProducts);
        // The click handler is attached only if a listener exists at bind time. It reports this
        // row's id and is replaced on each bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds each row's views, which are looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivProducts;
        private ImageView ivNo;
        private TextView tvName;
        private AppCompatTextView tvPrice;
        private AppCompatTextView tvOldprice;
        private NewSaleProgressView spvProducts;
        private AppCompatTextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            spvProducts = itemView.findViewById(R.id.spv__products);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Set this before rows bind. Rows bound earlier get no click handler until they are bound
     * again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
