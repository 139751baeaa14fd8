/*
 * Lists balance-sharing relationships from BalanceShareBean son entries. setDataList replaces the
 * whole list and sets isMy, which chooses the row mode. In the user's own list, each row shows the
 * vice party's name and a relieve button; otherwise it shows the main party's name and hides the
 * button. Tapping a row passes the main party's name and the share id to OnBalanceShare, and
 * tapping relieve passes the share id to OnRelieveShare. Both listeners are checked for null
 * before use.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.BalanceShareBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceShareAdapter extends RecyclerView.Adapter<BalanceShareAdapter.ShareViewHolder>{
    private Context context;
    private List<BalanceShareBean.SonBean> dataList;
    private OnBalanceShare onBalanceShare;
    private OnRelieveShare onRelieveShare;
    /**
     * Set by setDataList together with the data; it stays false until the first call.
     */
    private boolean isMy = false;

    public BalanceShareAdapter(Context context){
        this.context=context;
        dataList=new ArrayList<>();
    }
    /**
     * Keeps the caller's list instance rather than copying it, and redraws every row. data must
     * not be null, since getItemCount calls size on it.
     */
    public void setDataList(List<BalanceShareBean.SonBean> data,boolean isMy){
        this.dataList=data;
        this.isMy=isMy;
        notifyDataSetChanged();
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_balance_share, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder viewHolder, int i) {
        BalanceShareBean.SonBean bean = dataList.get(i);
        // Cleared first so a recycled holder doesn't keep the last row's name when the relevant
        // party is null.
        viewHolder.tvName.setText("");
        if(isMy){
            viewHolder.tvRelive.setVisibility(View.VISIBLE);
            // The handler is set only in this branch. In the other branch the button is hidden, so
            // a handler left from an earlier bind can't be tapped.
            viewHolder.tvRelive.setOnClickListener(view -> {
                if(onRelieveShare!=null){
                    onRelieveShare.relieve(bean.getId());
                }
            });
            if(bean.getVice()!=null){
                viewHolder.tvName.setText(bean.getVice().getName());
            }
        }else {
            viewHolder.tvRelive.setVisibility(View.GONE);
            if(bean.getMain()!=null){
                viewHolder.tvName.setText(bean.getMain().getName());
            }
        }
        //分享
        viewHolder.itemView.setOnClickListener(view -> {
            // Uses the main party even in isMy mode, where the row displays the vice name. Rows
            // whose main is null ignore the tap.
            if(onBalanceShare!=null&&bean.getMain()!=null){
                onBalanceShare.onShare(bean.getMain().getName(),bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here: dataList starts empty and setDataList supplies each
        // replacement.
        return dataList.size();
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName, tvRelive;

        public ShareViewHolder(View itemView) {
            super(itemView);
            tvName =itemView.findViewById(R.id.tv_name);
            tvRelive =itemView.findViewById(R.id.tv_relieve);

        }
    }

    public void setOnBalanceShare(OnBalanceShare onBalanceShare) {
        this.onBalanceShare = onBalanceShare;
    }

    public void setOnRelieveShare(OnRelieveShare onRelieveShare) {
        this.onRelieveShare = onRelieveShare;
    }

    public interface OnBalanceShare{
        void onShare(String nickname,int id);
    }

    public interface OnRelieveShare{
        void relieve(int shareId);
    }
}
