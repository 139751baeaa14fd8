/*
 * Shows points history entries, each with its type name, creation time and a signed points amount.
 * setDataList replaces the whole list and redraws every row. addDataList appends a page and
 * notifies only the inserted range, so rows already shown keep their views.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.IntegralListBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralListAdapter extends RecyclerView.Adapter<IntegralListAdapter.IntegralViewHolder> {

    private Context context;
    private List<IntegralListBean> dataList;

    public IntegralListAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<IntegralListBean> list) {
        // Keeps the given list by reference, and later addDataList calls append into it. A null
        // argument would make getItemCount throw.
        dataList = list;
        notifyDataSetChanged();
    }

    public void addDataList(List<IntegralListBean> list) {
        // start is read before addAll so the inserted range begins at the old end. For example, 20
        // existing rows plus 10 new ones notify positions 20 through 29.
        int start = dataList.size();
        int count = list.size();
        dataList.addAll(list);
        notifyItemRangeInserted(start, count);
    }

    @NonNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_integral, parent, false);
        return new IntegralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralViewHolder holder, int position) {
        IntegralListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getType_name());
        holder.tvTime.setText(bean.getCreated_at());
        // isAction true shows the points with a plus and false with a minus; for example, 5 points
        // gives "+ 5" or "- 5".
        if (bean.isAction()) {
            holder.tvPrice.setText("+ " + bean.getPoints());
        } else {
            holder.tvPrice.setText("- " + bean.getPoints());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class IntegralViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName;
        private AppCompatTextView tvTime;
        private AppCompatTextView tvPrice;

        public IntegralViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
