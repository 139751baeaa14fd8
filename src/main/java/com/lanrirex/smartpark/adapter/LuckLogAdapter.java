/*
 * Shows the user's prize records with the prize text, update time and a claim button. The button
 * appears only for records that carry a product id. Unclaimed records get a red claim button wired
 * to the ReceiveInterface; claimed ones get a gray label with no handler. setDataList swaps in the
 * caller's list and refreshes, and the claim callback receives the product id and record id of the
 * row's current position.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.LuckLogListBean;

import java.util.ArrayList;
import java.util.List;

public class LuckLogAdapter extends RecyclerView.Adapter<LuckLogAdapter.LuckLogViewHolder> {
    private Context context;
    private List<LuckLogListBean> dataList;
    private ReceiveInterface receiveInterface;

    public LuckLogAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference instead of copying it.
     */
    public void setDataList(List<LuckLogListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LuckLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_luck_log, parent, false);
        return new LuckLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LuckLogViewHolder holder, int position) {
        LuckLogListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getPrize_info());
        holder.time.setText(bean.getUpdated_at());
        // Records without a product id hide the button with INVISIBLE, which keeps its space so
        // the rows stay aligned.
        if (bean.getProduct_id() != null) {
            holder.tvRecive.setVisibility(View.VISIBLE);
            // A receive value of 0 shows the claim button; any other value shows the claimed
            // state.
            if (bean.getReceive() == 0) {
                holder.tvRecive.setText("领取");
                holder.tvRecive.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_corner_4));
                holder.tvRecive.setOnClickListener(view -> {
                    // The position is resolved at tap time. NO_POSITION, for example while the
                    // item is being removed, skips the call, and so does a missing interface.
                    if (receiveInterface != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Both ids are read from the item now at that position, not from the bean
                        // captured at bind.
                        receiveInterface.receive(dataList.get(holder.getBindingAdapterPosition()).getProduct_id(),dataList.get(holder.getBindingAdapterPosition()).getId());
                    }
                });
            } else {
                holder.tvRecive.setText("已领取");
                holder.tvRecive.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray2_corner_4));
                // A recycled holder may still carry the claim listener
                holder.tvRecive.setOnClickListener(null);
            }
        } else {
            holder.tvRecive.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class LuckLogViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView time;
        private AppCompatTextView tvName;
        private AppCompatTextView tvRecive;

        public LuckLogViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRecive = itemView.findViewById(R.id.tv_receive);
        }
    }

    public interface ReceiveInterface {
        /**
         * productId is the record's product id, and id is the record's own id.
         */
        void receive(int productId,int id);
    }

    public void setReceiveInterface(ReceiveInterface receiveInterface) {
        this.receiveInterface = receiveInterface;
    }
}
