/*
 * Shows service entry points on the service page as cells with an icon and a name. addAll and
 * clearList edit the list without notifying, so the caller must refresh. A tap reports the row's
 * current position along with the entry's id, type, category id and store id.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ServiceExperienceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务页的服务入口: 图标和名称; 点击给出类型 (1分类 2门店) 和对应的分类id, 门店id
 */
public class ServiceExperienceListAdapter extends RecyclerView.Adapter<ServiceExperienceListAdapter.MenuHolder> {

    private Context context;
    private List<ServiceExperienceBean> list;
    private OnItemClickListener onItemClickListener;

    public ServiceExperienceListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<ServiceExperienceBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_experience, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        ServiceExperienceBean bean = list.get(position);
        Glide.with(context).load(bean.getIcon()).into(holder.iv_icon);
        holder.tv_name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read from the holder when tapped, so it reflects moves since
                    // binding. RecyclerView returns NO_POSITION (-1) if the row is no longer in
                    // the adapter.
                    onItemClickListener.OnItemClick(holder.getAdapterPosition(), bean.getId(), bean.getType(),
                            bean.getCate_id(), bean.getStore_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * id is the entry's own String id. cateId and storeId both come straight from the bean,
         * whatever the type.
         */
        void OnItemClick(int possision, String id, int type, int cateId, int storeId);
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_service_experience);
            tv_name = itemView.findViewById(R.id.tv_service_experience_name);
        }
    }
}
