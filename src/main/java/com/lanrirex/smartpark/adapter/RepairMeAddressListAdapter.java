/*
 * Shows rooms in a RecyclerView list where one row, chosen by index, shows a check image, and
 * reports a tapped row's room details to a listener. Callers fill the list with addAll and
 * clearList, set the chosen index with setmPosition, and register the listener. The list and the
 * chosen index are adapter state that every bind reads. Neither addAll nor clearList calls a
 * notify method, so the caller refreshes the view after changing data.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyUserBean;

import java.util.ArrayList;
import java.util.List;

public class RepairMeAddressListAdapter extends RecyclerView.Adapter<RepairMeAddressListAdapter.ViewHolder> {


    private Context context;

    private List<PropertyUserBean.ListBean.LiBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the row that shows the check image. It starts at 0, so the first row is marked
     * until setmPosition changes it.
     */
    private int mPosition;

    public RepairMeAddressListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<PropertyUserBean.ListBean.LiBean> addList) {
        list.addAll(addList);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PropertyUserBean.ListBean.LiBean categoryBean = list.get(position);

        //  房间名称
        holder.tv_item_name.setText(categoryBean.getRoomName());

        // Both branches set visibility because holders are recycled, and a holder that showed the
        // check for another index must hide it again. INVISIBLE keeps the image's space, so room
        // names stay aligned whether or not a row is chosen.
        if (position == getmPosition()) {
            holder.iv_item_choice.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_choice.setVisibility(View.INVISIBLE);
        }

        holder.ll_two_level_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one this row was bound with and is captured by
                // the handler. The building name is read from an object nested in the bean, not
                // from a plain string field.
                onItemClickListener.OnItemClick(categoryBean.getEstateId(), categoryBean.getRoomName(), position, categoryBean.getEstateType(), categoryBean.getResidentType(), categoryBean.getBuildingName().getName(), categoryBean.getUnit());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_two_level_layout;
        private ImageView iv_item_choice;
        private TextView tv_item_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_choice = itemView.findViewById(R.id.iv_item_choice);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            ll_two_level_layout = itemView.findViewById(R.id.ll_two_level_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Arguments arrive in the order onBindViewHolder passes them: estate id as id, room name
         * as name, then position, estate type, resident type, building name and unit.
         */
        void OnItemClick(String id, String name, int position, String estateType, String residentType, String buildingName,String unit);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index. The old and new chosen rows redraw only after the caller notifies the
     * adapter.
     */
    public void setmPosition(int position) {
        this.mPosition = position;
    }
}
