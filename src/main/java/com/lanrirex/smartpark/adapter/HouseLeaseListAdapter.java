/*
 * Displays house listing entries with title, price, area, room count, region, a rent or sale badge
 * and the first image, and reports taps by the listing's id. Callers fill the list with addAll and
 * empty it with clearList. Neither method notifies the RecyclerView, so the caller must trigger
 * the refresh. A click handler is attached only when a listener was set before the item is bound.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseLeaseListAdapter extends RecyclerView.Adapter<HouseLeaseListAdapter.ViewHolder> {

    private Context context;
    private List<PropertyNoticeBean.ListBean> list;
    /**
     * Scratch field for the badge text. It is reset to empty at the start of each bind.
     */
    private String leaseTyep;
    private HouseLeaseListAdapter.OnItemClickListener onItemClickListener;

    public HouseLeaseListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<PropertyNoticeBean.ListBean> list) {
        this.list.addAll(list);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public HouseLeaseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_lease, parent, false);
        return new HouseLeaseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseLeaseListAdapter.ViewHolder holder, int position) {

        final PropertyNoticeBean.ListBean dataBean = list.get(position);

        holder.tv_item_house_lease_name.setText(dataBean.getTitle());
        holder.tv_item_house_lease_price.setText(dataBean.getPrice());
        // Area and structure get unit suffixes appended; for example, area "89" shows as "89平方米"
        // and structure "3" as "3居室".
        holder.tv_item_house_lease_area.setText(dataBean.getArea() + "平方米");
        holder.tv_item_house_lease_structure.setText(dataBean.getHouseStructure() + "居室");
        holder.tv_item_house_lease_region.setText(dataBean.getRegion());

        // Maps roomMode codes to labels: unitrent and fullrent are rentals on cyan, unitsale and
        // fullsale are sales on black.
        leaseTyep = "";
        // An empty roomMode, or a code other than the four handled, leaves the badge text empty
        // and does not set a background, so the holder keeps whatever background an earlier bind
        // gave it.
        if (!JudgeUtil.isEmpty(dataBean.getRoomMode())) {
            if (dataBean.getRoomMode().equals("unitrent")) {
                leaseTyep = "单价出租";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_cyan_corner_22);
            } else if (dataBean.getRoomMode().equals("fullrent")) {
                leaseTyep = "整价出租";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_cyan_corner_22);
            } else if (dataBean.getRoomMode().equals("unitsale")) {
                leaseTyep = "单价出售";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_black_corner_22);
            } else if (dataBean.getRoomMode().equals("fullsale")) {
                leaseTyep = "整价出售";
                holder.tv_item_house_lease_type.setBackgroundResource(R.drawable.bg_black_corner_22);
            }
        }


        holder.tv_item_house_lease_type.setText(leaseTyep);
        // The image field holds comma-separated URLs and only the first is shown; for example,
        // "a.jpg,b.jpg" loads "a.jpg". When it is empty, clearing the view stops a recycled holder
        // from showing the previous listing's picture.
        if (!TextUtils.isEmpty(dataBean.getImage())) {
            String[] images = dataBean.getImage().split(",");
            Glide.with(context).asBitmap().load(images[0]).into(holder.iv_item_house_lease_image);
        } else {
            Glide.with(context).clear(holder.iv_item_house_lease_image);
        }

        // The listener is checked at bind time. Items bound before setOnItemClickListener is
        // called get no click handler until they are bound again.
        if (onItemClickListener != null) {
            holder.rl_item_house_lease_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the listing's id, not its position.
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // list is created in the constructor and never reassigned, so this is 0 only for an empty
        // list.
        return list == null ? 0 : list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_house_lease_name;
        private TextView tv_item_house_lease_region;
        private TextView tv_item_house_lease_structure;
        private TextView tv_item_house_lease_area;
        private TextView tv_item_house_lease_type;
        private TextView tv_item_house_lease_price;
        private ImageView iv_item_house_lease_image;
        private RelativeLayout rl_item_house_lease_layout;

        public ViewHolder(View view) {
            super(view);

            tv_item_house_lease_name = view.findViewById(R.id.tv_item_house_lease_name);
            tv_item_house_lease_region = view.findViewById(R.id.tv_item_house_lease_region);
            tv_item_house_lease_structure = view.findViewById(R.id.tv_item_house_lease_structure);
            tv_item_house_lease_area = view.findViewById(R.id.tv_item_house_lease_area);
            tv_item_house_lease_type = view.findViewById(R.id.tv_item_house_lease_type);
            tv_item_house_lease_price = view.findViewById(R.id.tv_item_house_lease_price);
            iv_item_house_lease_image = view.findViewById(R.id.iv_item_house_lease_image);
            rl_item_house_lease_layout = view.findViewById(R.id.rl_item_house_lease_layout);

        }
    }

    public void setOnItemClickListener(HouseLeaseListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the id of the tapped listing.
     */
    public interface OnItemClickListener {
        void OnItemClick(String houseId);
    }

}
