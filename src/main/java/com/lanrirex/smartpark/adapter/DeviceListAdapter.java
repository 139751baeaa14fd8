/*
 * Shows a list of doors, each row labelled with its door name. Tapping a row passes three ids to
 * the listener: the door id from the item's attributes, and the card id and person id from the
 * attributes of the item's first sub-item. The sub-item attributes are looked up during binding,
 * not at tap time. Rows are added with addAll and removed with clearList.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.DoorListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备适配器
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private List<DoorListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DeviceListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying RecyclerView, so added doors appear only after a notify call.
     */
    public void addAll(List<DoorListBean> list1) {
        list.addAll(list1);
    }

    /**
     * Clears and notifies, so the list is redrawn empty at once.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_device_list_open_door, parent, false);
        return new DeviceListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeviceListAdapter.ViewHolder holder, int position) {
        final DoorListBean dataBean = list.get(position);
        // The attributes are captured as final locals, so the click handler uses the values from
        // this bind.
        final DoorListBean.AttributesBean attributes = dataBean.getAttributes();
        // Each door must have at least one sub-item, because get(0) throws
        // IndexOutOfBoundsException on an empty list; any sub-items after the first are ignored.
        final DoorListBean.SubItemsBean.AttributesBeanX attributesBeans = dataBean.getSubItems().get(0).getAttributes();
        holder.tv_item_door_name.setText(attributes.getDoorName());
        // setOnItemClickListener must have been called before the user taps, since the listener is
        // read only then.
        holder.ll_door_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Combines the door id from the item with the card id and person id from its first
                // sub-item.
                onItemClickListener.OnItemClick(attributes.getDoorId(), attributesBeans.getCardId(), attributesBeans.getPersonId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_door;
        private TextView tv_item_door_name;
        private LinearLayout ll_door_layout;

        public ViewHolder(View v) {
            super(v);
            iv_item_door = v.findViewById(R.id.iv_item_door);
            tv_item_door_name = v.findViewById(R.id.tv_item_door_name);
            ll_door_layout = v.findViewById(R.id.ll_door_layout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * All three ids arrive as Strings, in the order door, card, person.
         */
        void OnItemClick(String doorId, String cardId, String personId);
    }
}
