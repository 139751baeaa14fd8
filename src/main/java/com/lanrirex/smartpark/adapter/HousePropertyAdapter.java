/*
 * Lists a user's rooms, each with its room name and a location line built from a region name, and
 * reports a tapped room's estate id and room name. addAll appends rooms and records one region
 * name shared by every row, replacing any earlier name. clearList empties the list and refreshes
 * the view. addAll leaves notifying to the caller.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 物业房间列表适配器
 */

public class HousePropertyAdapter extends RecyclerView.Adapter<HousePropertyAdapter.ViewHolder> {

    private Context context;
    private List<PropertyUserBean.ListBean.LiBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * A single value used by every row; the last addAll call sets it.
     */
    private String mRegionName;//园区名字

    public HousePropertyAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<PropertyUserBean.ListBean.LiBean> list, String regionName) {
        this.list.addAll(list);
        this.mRegionName = regionName;
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HousePropertyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_property, parent, false);
        return new HousePropertyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HousePropertyAdapter.ViewHolder holder, final int position) {

        final PropertyUserBean.ListBean.LiBean dataBean = list.get(position);
        // Read for every row but used only when the estate type is "Building", and then it must be
        // non-null.
        PropertyUserBean.ListBean.LiBean.BuildingNameBean buildingName = dataBean.getBuildingName();

        holder.tv_item_house_property_name.setText("房间号: " + dataBean.getRoomName());


        // Building rooms show region, building name and unit; for example, region "A", building
        // "3" and unit "2" give "A:3-2单元". Any other or empty estate type shows only the region
        // name.
        if (!JudgeUtil.isEmpty(dataBean.getEstateType())) {
            if (dataBean.getEstateType().equals("Building")) {
                holder.tv_item_house_property_regionName.setText(mRegionName + ":"
                        + buildingName.getName() + "-"
                        + dataBean.getUnit() + "单元");
            } else {
                holder.tv_item_house_property_regionName.setText(mRegionName);
            }
        } else {
            holder.tv_item_house_property_regionName.setText(mRegionName);
        }
        // The listener field is read at tap time, so a listener set after binding still takes
        // effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The second argument is the room name, even though the interface calls it
                    // roomId.
                    onItemClickListener.OnItemClick(dataBean.getEstateId(), dataBean.getRoomName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_house_property_regionName;
        private TextView tv_item_house_property_name;

        public ViewHolder(View view) {
            super(view);
            tv_item_house_property_regionName = view.findViewById(R.id.tv_item_house_property_regionName);
            tv_item_house_property_name = view.findViewById(R.id.tv_item_house_property_name);
        }
    }

    public void setOnItemClickListener(HousePropertyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String estateId, String roomId);
    }
}
