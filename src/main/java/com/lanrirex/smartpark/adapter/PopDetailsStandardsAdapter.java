/*
 * Lists the sku choices of a product as tappable chips in a pop-up and colours the chosen one.
 * Data is appended with addAll and the mark is moved with setmPosition. Taps go out through
 * OnItemClickListener with the sku's details. Neither addAll nor setmPosition refreshes the list,
 * so the caller must notify the adapter after changing data or the mark.
 */
package com.lanrirex.smartpark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格弹窗: one chip per sku of a product, the picked one marked. A tap reports the sku's stock,
 * image, position, price, id and name; the caller then marks it with setmPosition.
 */
public class PopDetailsStandardsAdapter extends RecyclerView.Adapter<PopDetailsStandardsAdapter.ViewHolder> {
    private Context context;
    private List<ProductsDetailsBean.SkusBean.DataBean> list;
    /**
     * The picked sku; -1 until one is tapped, so no chip is marked at first.
     */
    private int mPosition = -1;
    private OnItemClickListener onItemClickListener;

    public PopDetailsStandardsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends after the existing entries and ignores a null list. No change notice is sent here.
     */
    public void addAll(List<ProductsDetailsBean.SkusBean.DataBean> dataList) {
        if (dataList != null) {
            list.addAll(dataList);
        }
    }

    /**
     * Only stores the index; rows repaint after the caller notifies the adapter. For example,
     * setmPosition(2) followed by notifyDataSetChanged turns the third chip red and the previously
     * marked one gray.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_details_standards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ProductsDetailsBean.SkusBean.DataBean dataBean = list.get(position);
        holder.tvName.setText(dataBean.getName());
        // Both branches set the background and the text colour because a recycled holder keeps the
        // colours of the row it last showed.
        if (position == mPosition) {
            holder.tvName.setBackgroundResource(R.color.tv_red);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.color.bg_gray);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.tv_black));
        }
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still works. The position sent is the one this row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(dataBean.getStock(), dataBean.getImage(), position,
                            dataBean.getPrice(), dataBean.getId(), dataBean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_standards_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The logo argument carries the sku image.
     */
    public interface OnItemClickListener {
        void OnItemClick(int stock, String logo, int position, String price, int skuId, String skuName);
    }
}
