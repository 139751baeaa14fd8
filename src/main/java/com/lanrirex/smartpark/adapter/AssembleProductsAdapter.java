/*
 * Shows group-buy products from ShopBean crowd entries in a RecyclerView. Callers fill the
 * adapter's own list through addAll and clearList. onBindViewHolder writes each entry's name,
 * price, sold-out mark and logo into the views cached by ViewHolder. A tap on a row hands the
 * entry's id to the listener registered with setOnItemClickListener. Because addAll and clearList
 * only change the list, the caller must notify the adapter afterwards for the rows to redraw.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AssembleProductsAdapter extends RecyclerView.Adapter<AssembleProductsAdapter.ViewHolder> {

    private Context                      context;
    /**
     * Rows are read from this list by position; addAll copies the entries into it, so later
     * changes to the caller's list don't reach the adapter.
     */
    private List<ShopBean.CrowdBean>     list;
    private OnItemClickListener onItemClickListener;

    public AssembleProductsAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Appends after any existing entries, so adding the same page twice shows duplicate rows.
     */
    public void addAll(List<ShopBean.CrowdBean> list) {
        this.list.addAll(list);
    }


    public void clearList() {
        list.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble_new_products_shop, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShopBean.CrowdBean dataBean = this.list.get(position);

        holder.tvName.setText(dataBean.getName());
        // The price is printed as the bean returns it, behind a yuan sign: a price of 9.9 gives
        // "￥9.9".
        holder.tvPrice.setText("￥" + dataBean.getPrice());

        // Holders are recycled, so both branches set the visibility; otherwise a reused row would
        // keep the mark from an earlier sold-out entry. Only a stock of exactly 0 shows the mark.
        if (dataBean.getStock() == 0) {
            holder.ivNo.setVisibility(View.VISIBLE);
        } else {
            holder.ivNo.setVisibility(View.GONE);
        }
        ImageLoader.load(context, dataBean.getLogo(), holder.ivProducts);
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // entry, so the captured dataBean always matches the row shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Looks up the item layout's views once, when the row is inflated, so binding doesn't search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView        tvName;
        private AppCompatTextView      tvPrice;
        private AppCompatTextView      tvOldprice;
        private AppCompatTextView      tvTime;
        private ImageView              ivProducts;
        private ImageView              ivNo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
