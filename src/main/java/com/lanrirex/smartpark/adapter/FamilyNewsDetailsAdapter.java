/*
 * Shows the family members bound to a home, one row per member, with name, phone, a relationship
 * label and a switch that controls whether the member may view payments. addAll appends members to
 * an internal list that onBindViewHolder reads by position. Switch changes go to OnPowerSwitch as
 * yes or no, and the delete button sends the member id and live type to OnItemClick. The bind
 * removes the old switch handler, sets the switch state, and only then attaches a new handler.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.PropertyFamilyBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 入户申请已绑定的家属列表
 */
public class FamilyNewsDetailsAdapter extends RecyclerView.Adapter<FamilyNewsDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and only changed in place by addAll and clearList.
     */
    private List<PropertyFamilyBean.ListBean> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamilyNewsDetailsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must notify before the new members
     * show. A null argument throws NullPointerException.
     */
    public void addAll(List<PropertyFamilyBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建一个新的View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_family_news_details, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * getMemberId() must be non-null for every row, because the name and phone are read from it
     * without a check.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 数据源
        final PropertyFamilyBean.ListBean dataBean = list.get(position);
        // The label is a plain prefix: a member named Li shows 姓名: Li.
        holder.tv_item_family_name.setText("姓名: " + dataBean.getMemberId().getName());
        holder.tv_item_family_phone.setText("电话: " + dataBean.getMemberId().getMobile());
        // 复用的视图上旧的监听器不能被 setChecked 触发
        holder.stFamliy.setOnCheckedChangeListener(null);
        // A non-empty family type marks a relative, so the switch and its label are shown. An
        // empty or null type means the row is the owner or has no relationship.
        if (!JudgeUtil.isEmpty(dataBean.getFamilyType())) {
            holder.tv_item_family_type.setText(dataBean.getFamilyType() + "关系");
            holder.stFamliy.setVisibility(View.VISIBLE);
            holder.tvSwitchLabel.setVisibility(View.VISIBLE);
            // The comparison is null-safe: only the exact value yes checks the switch, and null or
            // any other value unchecks it.
            if ("yes".equals(dataBean.getIsCanViewPay())) {
                holder.stFamliy.setChecked(true);
            } else {
                holder.stFamliy.setChecked(false);
            }
        } else {
            // Without a family type, only the dwellers live type is labeled and hides the switch.
            // Other live types get an empty label and also hide the switch.
            if ("dwellers".equals(dataBean.getLiveType())) {
                holder.tv_item_family_type.setText("本人");
                // INVISIBLE keeps the switch's space in the layout, so rows with and without a
                // switch line up the same. The checked state is not reset here because the switch
                // is not shown.
                holder.stFamliy.setVisibility(View.INVISIBLE);
                holder.tvSwitchLabel.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_item_family_type.setText("");
                holder.stFamliy.setVisibility(View.INVISIBLE);
                holder.tvSwitchLabel.setVisibility(View.INVISIBLE);
            }
        }
        // Both handlers are attached only if a listener exists at bind time, so set it before the
        // rows are bound.
        if (onItemClickListener != null) {
            // The handler is attached after setChecked, so only later changes, such as a user tap,
            // reach OnPowerSwitch. The row's own bind never does.
            holder.stFamliy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        onItemClickListener.OnPowerSwitch(dataBean.getId(), "yes");
                    } else {
                        onItemClickListener.OnPowerSwitch(dataBean.getId(), "no");
                    }
                }
            });
            // The delete tap also passes the live type, so the listener can tell the owner's row
            // from a relative's.
            holder.tv_item_family_news_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getLiveType());
                }
            });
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
        private RelativeLayout ll_family_news_details_layout;
        private TextView tv_item_family_name;
        private TextView tv_item_family_phone;
        private TextView tv_item_family_type;
        private TextView tv_item_family_news_delete;
        private Switch stFamliy;
        private AppCompatTextView tvSwitchLabel;

        public ViewHolder(View view) {
            super(view);
            tv_item_family_name = view.findViewById(R.id.tv_item_family_name);
            tv_item_family_phone = view.findViewById(R.id.tv_item_family_phone);
            tv_item_family_type = view.findViewById(R.id.tv_item_family_type);
            tv_item_family_news_delete = view.findViewById(R.id.tv_item_family_news_delete);
            ll_family_news_details_layout = view.findViewById(R.id.ll_family_news_details_layout);
            stFamliy = view.findViewById(R.id.st_famliy);
            // The label next to the switch, shown and hidden together with it.
            tvSwitchLabel = view.findViewById(R.id.zhang);
        }
    }

    /**
     * OnItemClick handles the delete button. OnPowerSwitch receives the member id and the new
     * payment-view permission, yes or no.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, String liveType);

        void OnPowerSwitch(String id, String isCanViewPay);
    }

}
