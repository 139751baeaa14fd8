/*
 * Shows delivery addresses in a RecyclerView, one row per CollectGoodsAddressBean in an internal
 * list. The owner fills that list with addAll and empties it with clearList. Each bind fills in
 * the name, phone, full address and default marker, then attaches click handlers that report the
 * row's id to two callbacks set by the owner: one for the edit button and one for the whole row.
 * The isEdit flag and the choice listener are read when a row binds, so they should be set before
 * rows are shown or followed by a refresh.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CollectGoodsAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private Context context;
    private List<CollectGoodsAddressBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Switches rows between showing the bean's title and showing the divider and edit button. It
     * is read at bind time.
     */
    private boolean isEdit;
    private OnChoiceClickListener onChoiceClickListener;

    public AddressListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Only appends. Unlike clearList it does not call notifyDataSetChanged, so the caller must do
     * that.
     */
    public void addAll(List<CollectGoodsAddressBean> dataList) {
        list.addAll(dataList);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public AddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_goods_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressListAdapter.ViewHolder holder, int position) {
        // The handlers below capture this row's bean and are replaced on every bind. A recycled
        // holder therefore reports the id of the row it currently shows.
        CollectGoodsAddressBean dataBean = list.get(position);
        //地址的名称
        holder.tv_item_address_name.setText(dataBean.getContact_name());
        //地址的手机号
        holder.tv_item_address_phone.setText(dataBean.getContact_phone());
        //地址的详情地址
        holder.tv_item_details_address.setText(dataBean.getFull_address());
        //是否为默认地址
        if (dataBean.isIs_default()) {
            holder.tv_item_default_address.setVisibility(View.VISIBLE);
            holder.iv_item_default_address.setImageResource(R.mipmap.iv_default_address);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without the
            // default mark take the same room.
            holder.tv_item_default_address.setVisibility(View.INVISIBLE);
            holder.iv_item_default_address.setImageResource(R.mipmap.iv_no_default_address);
        }
        //修改
        holder.tv_item_address_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOne is true only when cate equals 1. For example, cate 1 reports (true, id)
                // and cate 2 reports (false, id).
                boolean isOne = false;
                if (dataBean.getCate() == 1) {
                    isOne = true;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(isOne, dataBean.getId());
                }
            }
        });
        // The row click is wired only if a choice listener exists at bind time. If there is none,
        // tapping the row reports nothing.
        if (onChoiceClickListener != null) {
            holder.rl_collect_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoiceClickListener.OnChoiceClick(dataBean.getId());
                }
            });
        }
        if (isEdit) {
            holder.tv_service.setText(dataBean.getTitle());
        } else {
            holder.viewLineOne.setVisibility(View.VISIBLE);
            holder.tv_item_address_updata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches each row's views once, so binding only has to set their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View viewLineOne;
        //地址名称
        private TextView tv_item_address_name;
        //地址电话
        private TextView tv_item_address_phone;
        //默认地址文字
        private TextView tv_item_default_address;
        //默认地址图片
        private ImageView iv_item_default_address;
        //地址详情
        private TextView tv_item_details_address;
        //修改按钮
        private TextView tv_item_address_updata;
        //布局
        private RelativeLayout rl_collect_goods_layout;
        private TextView tv_service;
        private TextView tv_serve;

        public ViewHolder(View itemView) {
            super(itemView);
            viewLineOne = itemView.findViewById(R.id.view_line_one);
            iv_item_default_address = itemView.findViewById(R.id.iv_item_default_address);
            tv_item_address_name = itemView.findViewById(R.id.tv_item_address_name);
            tv_item_address_phone = itemView.findViewById(R.id.tv_item_address_phone);
            tv_item_default_address = itemView.findViewById(R.id.tv_item_default_address);
            tv_item_details_address = itemView.findViewById(R.id.tv_item_details_address);
            tv_item_address_updata = itemView.findViewById(R.id.tv_item_address_updata);
            rl_collect_goods_layout = itemView.findViewById(R.id.rl_collect_goods_layout);
            tv_service = itemView.findViewById(R.id.tv_service);
            tv_serve = itemView.findViewById(R.id.tv_serve);
        }
    }

    /**
     * The edit handler checks this listener on each click, so it can be set before or after rows
     * bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(boolean isOne, int id);
    }

    /**
     * Unlike the edit listener, this one is checked at bind time. Rows bound before it is set stay
     * unclickable until they are bound again.
     */
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void OnChoiceClick(int id);
    }
}
