/*
 * Shows the rooms bound to the user, one row per room, with a region name shared by all rows, the
 * room's location text and a label for how the user lives there. addAll appends rooms and replaces
 * that shared region name. onBindViewHolder maps the live type code to a label and builds the room
 * text from the estate type. For rows with a live type, a tap passes the room's fields to the
 * listener; for Building rooms this includes the building id, unit, location id and parent ids.
 */
package com.lanrirex.smartpark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间绑定列表
 */
public class FamilyNewsAdapter extends RecyclerView.Adapter<FamilyNewsAdapter.ViewHolder> {

    private Context context;
    private List<PropertyUserBean.ListBean.LiBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Shared by every row and overwritten by each addAll call. After addAll(a, "East") and then
     * addAll(b, "West"), the rows from both lists show West.
     */
    private String mRegionName;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamilyNewsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must notify before the rows show.
     * A null list throws NullPointerException.
     */
    public void addAll(List<PropertyUserBean.ListBean.LiBean> list, String regionName) {
        this.list.addAll(list);
        mRegionName = regionName;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建一个新的View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_family_news, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 数据源
        final PropertyUserBean.ListBean.LiBean dataBean = list.get(position);
        PropertyUserBean.ListBean.LiBean.BuildingNameBean buildingName = dataBean.getBuildingName();
        String identityType = "";
        // The region name is written on every row, even rows with no bound room.
        holder.tv_item_family_regionName.setText(mRegionName);
        // Cleared first so a recycled row with an empty estate type does not keep the previous
        // room's text.
        holder.tv_item_family_room_name.setText("");
        // An empty live type means no room is bound. Such a row gets only the unbound label, and
        // this bind clears any click handler.
        if (!JudgeUtil.isEmpty(dataBean.getLiveType())) {
            // The comparison is exact and case-sensitive. For example, family gives 家属身份, while
            // Family falls through to the default label.
            switch (dataBean.getLiveType()) {
                case "dwellers":
                    identityType = "房主身份";
                    break;
                case "family":
                    identityType = "家属身份";
                    break;
                case "nothing":
                    identityType = "未居住";
                    break;
                case "property":
                    identityType = "物业使用";
                    break;
                // Any code outside the four known values, including new ones from the server, is
                // labeled 空房间.
                default:
                    identityType = "空房间";
                    break;
            }
            if (!JudgeUtil.isEmpty(dataBean.getEstateType())) {
                // Only the exact value Building takes this branch, and then getBuildingName() must
                // be non-null for both the text and the click.
                if (dataBean.getEstateType().equals("Building")) {
                    // Joins building name, unit and room. Building A, unit 2 and room 101 show
                    // A-2单元 -101.
                    holder.tv_item_family_room_name.setText(buildingName.getName() + "-" + dataBean.getUnit() + "单元 -" + dataBean.getRoomName());
                    holder.rl_family_news_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is called without a null check, so
                            // setOnItemClickListener must be called before any bound row can be
                            // tapped.
                            onItemClickListener.OnItemClick(dataBean.getEstateId(), dataBean.getEstateType(), dataBean.getRoomName(),
                                    dataBean.getLiveType(), dataBean.getResidentType(), dataBean.getBuildingId(), dataBean.getUnit(),
                                    dataBean.getBuildingName().getLocationId(), dataBean.getBuildingName().getParentIds());
                        }
                    });
                } else {
                    holder.tv_item_family_room_name.setText(dataBean.getRoomName());
                    holder.rl_family_news_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rooms that are not buildings pass empty strings for building id,
                            // unit, location id and parent ids.
                            onItemClickListener.OnItemClick(dataBean.getEstateId(), dataBean.getEstateType(), dataBean.getRoomName(), dataBean.getLiveType(), dataBean.getResidentType(), "", "", "", "");
                        }
                    });
                }
            } else {
                // With an empty estate type the room text stays blank, but a tap still reports the
                // room's raw fields, with empty building fields.
                holder.rl_family_news_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnItemClick(dataBean.getEstateId(), dataBean.getEstateType(), dataBean.getRoomName(), dataBean.getLiveType(), dataBean.getResidentType(), "", "", "", "");
                    }
                });
            }
            // Set only after the switch, so a known code and the default both reach this label.
            holder.tv_item_family_type.setText(identityType);
        } else {
            holder.tv_item_family_type.setText("未绑定房间");
            holder.rl_family_news_layout.setOnClickListener(null);
        }
    }

    /**
     * 返回数据总数
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_family_room_name;
        private TextView tv_item_family_regionName;
        private TextView tv_item_family_type;
        private RelativeLayout rl_family_news_layout;

        public ViewHolder(View view) {
            super(view);
            tv_item_family_room_name = view.findViewById(R.id.tv_item_family_room_name);
            tv_item_family_regionName = view.findViewById(R.id.tv_item_family_regionName);
            tv_item_family_type = view.findViewById(R.id.tv_item_family_type);
            rl_family_news_layout = view.findViewById(R.id.rl_family_news_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String effectiveAdress, String estateType, String cellname, String liveType, String residentType,
                         String buildingId, String unit, String locationId, String parentIds);
    }

}
