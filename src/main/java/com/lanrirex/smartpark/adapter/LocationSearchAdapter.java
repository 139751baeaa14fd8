/*
 * Lists AMap POI search results, each row showing the POI's title and snippet. setDataList swaps
 * in the caller's list and refreshes, and clearDataList empties the current list and refreshes. A
 * tap hands the tapped PoiItem to the listener, if one is set.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.lanrirex.smartpark.R;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.SearchViewHolder> {
    private Context context;
    private List<PoiItem> dataList = new ArrayList<>();
    private OnItemListener onItemListener;

    public LocationSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list held so far, then keeps a reference to the caller's list. A later
     * clearDataList therefore empties that same caller list.
     */
    public void setDataList(List<PoiItem> dataList) {
        this.dataList.clear();
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_locatoin_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        holder.tvAddressHouse.setText(dataList.get(position).getTitle());
        holder.tvAddressRegion.setText(dataList.get(position).getSnippet());
        // The position is read with getLayoutPosition at tap time rather than captured at bind, so
        // the reported item matches the row's current place in the layout.
        holder.itemView.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.itemSelect(dataList.get(holder.getLayoutPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Starts at 0, because the field begins as an empty ArrayList.
        return dataList.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddressHouse;
        private TextView tvAddressRegion;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddressHouse = itemView.findViewById(R.id.tv_address_house);
            tvAddressRegion = itemView.findViewById(R.id.tv_address_region);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void itemSelect(PoiItem bean);
    }
}
