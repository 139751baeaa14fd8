/*
 * Lists shop card transactions, each with a name, a time and a signed amount. setDataList replaces
 * the backing list, addData appends a page and announces only the new range, and clearData empties
 * the list. Each later call works on whichever list object was set last.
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
import com.lanrirex.smartpark.bean.ShopCardDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCardDetailsAdapter  extends RecyclerView.Adapter<ShopCardDetailsAdapter.ShopCardDetailViewHolder> {

    private List<ShopCardDetailsBean> dataList;
    private Context context;

    public ShopCardDetailsAdapter(Context context) {
        this.context = context;
        dataList=new ArrayList<>();
    }

    /**
     * Adopts the caller's list object itself, so later addData and clearData calls change that
     * same list.
     */
    public void setDataList(List<ShopCardDetailsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    /**
     * Announces just the appended range. With 20 rows held and 10 added, start is 20 and count is
     * 10, so rows 20 to 29 are inserted without rebinding the first 20. startPosition must be read
     * before addAll; otherwise it would point past the new items.
     */
    public void addData(List<ShopCardDetailsBean> addData){
        int startPosition=dataList.size();
        int itemCount=addData.size();
        dataList.addAll(addData);
        notifyItemRangeInserted(startPosition,itemCount);
    }
    public void clearData(){
        // Clearing also empties the list object handed in by the last setDataList call.
        dataList.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ShopCardDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_card_details, viewGroup, false);
        return new ShopCardDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCardDetailViewHolder shopCardDetailViewHolder, int position) {
        ShopCardDetailsBean dataBean = dataList.get(position);
        shopCardDetailViewHolder.tvName.setText(dataBean.getType_name());
        shopCardDetailViewHolder.tvTime.setText(dataBean.getCreated_at());
        // isAction true marks money coming in. For example, money 12.5 shows "+ ￥12.5" when true
        // and "- ￥12.5" when false.
        if(dataBean.isAction()){
            shopCardDetailViewHolder.tvPrice.setText("+ ￥"+dataBean.getMoney());
        }else{
            shopCardDetailViewHolder.tvPrice.setText("- ￥"+dataBean.getMoney());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ShopCardDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * 内容文字
         */
        private AppCompatTextView tvName;
        /**
         * 时间
         */
        private AppCompatTextView tvTime;
        /**
         * 金额
         */
        private AppCompatTextView tvPrice;

        ShopCardDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
