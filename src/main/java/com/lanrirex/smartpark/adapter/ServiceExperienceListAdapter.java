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

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ServiceExperienceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务体验菜单适配器
 */
public class ServiceExperienceListAdapter extends RecyclerView.Adapter<ServiceExperienceListAdapter.ViewHolder> {

    private Context context;
    private List<ServiceExperienceBean> list;
    private OnItemClickListener onItemClickListener;

    public ServiceExperienceListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, the caller notifies
     */
    public void addAll(List<ServiceExperienceBean> list) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_experience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ServiceExperienceBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        Glide.with(context).load(bean.getIcon()).into(holder.ivIcon);
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position, bean.getId(), bean.getType(), bean.getCate_id(), bean.getStore_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private ImageView ivIcon;
        private TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_service_experience_item);
            ivIcon = itemView.findViewById(R.id.iv_service_experience_icon);
            tvName = itemView.findViewById(R.id.tv_service_experience_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String id, int type, int cateId, int storeId);
    }
}
