/*
 * Renders a fixed set of twelve home-screen shortcuts, each a label and icon chosen by adapter
 * position, and opens the matching screen when an item is tapped. The item count is a constant, so
 * the list filled by addAll and emptied by clearList does not change what is drawn or how many
 * items appear. onCreateViewHolder inflates one item layout per holder. onBindViewHolder sets the
 * text, the icon and the click handler from two switches on the same position, so their cases have
 * to stay in step.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.CommunityPartyActivity;
import com.lanrirex.smartpark.activity.FamilyNewsActivity;
import com.lanrirex.smartpark.activity.HouseLeaseActivity;
import com.lanrirex.smartpark.activity.InvestigationActivity;
import com.lanrirex.smartpark.activity.NeighborhoodCircleActivity;
import com.lanrirex.smartpark.activity.OnlinePaymentActivity;
import com.lanrirex.smartpark.activity.ParkNoticeActivity;
import com.lanrirex.smartpark.activity.QuickPhoneActivity;
import com.lanrirex.smartpark.activity.RechargeCenterActivity;
import com.lanrirex.smartpark.activity.RepairMaintainActivity;
import com.lanrirex.smartpark.activity.WorkGuideActivity;
import com.lanrirex.smartpark.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {

    /**
     * Used both to inflate item views and as the context each shortcut screen is started from.
     */
    private Context context;
    private List<CategoryBean> list;
    private OnItemClickListener onItemClickListener;

    public HomeCategoryAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addAll(List<CategoryBean> list) {
        // Appends to the internal list without any notify call. Since getItemCount does not read
        // the list, appended beans do not change the display.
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
        // Inflating with the parent and attachToRoot false lets the item's layout params resolve
        // against the RecyclerView while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // These defaults remain for any position without a case: an empty label and resource id 0.
        String categoryName = "";
        int imgResource = 0;

        // Position alone picks the label and icon; for example, position 4 binds the repair label
        // with ic_repair, and position 9 binds the neighbourhood label with ic_neighborhood.
        switch (position) {
            case 0:
                categoryName = "在线缴费";
                imgResource = R.mipmap.ic_online_payment;
                break;
            case 1:
                categoryName = "办事指南";
                imgResource = R.mipmap.ic_house_rent_sale;
                break;
            case 2:
                categoryName = "物业公告";
                imgResource = R.mipmap.ic_property_notice;
                break;
            case 3:
                categoryName = "社区活动";
                imgResource = R.mipmap.ic_activitys;
                break;
            case 4:
                categoryName = "报修维修";
                imgResource = R.mipmap.ic_repair;
                break;
            case 5:
                categoryName = "余额充值";
                imgResource = R.mipmap.ic_recharge;
                break;
            case 6:
                categoryName = "客服电话";
                imgResource = R.mipmap.ic_customer_service;
                break;
            case 7:
                categoryName = "调查问卷";
                imgResource = R.mipmap.iv_investigation;
                break;
            case 8:
                categoryName = "家属信息";
                imgResource = R.mipmap.ic_relatives;
                break;
            case 9:
                categoryName = "邻里圈";
                imgResource = R.mipmap.ic_neighborhood;
                break;
            case 10:
                categoryName = "租客申请";
                imgResource = R.mipmap.ic_tenant_register;
                break;
            case 11:
                categoryName = "房屋租赁";
                imgResource = R.mipmap.ic_lease;
                break;
        }

        holder.tv_item_category_name.setText(categoryName);
        holder.iv_item_category.setImageResource(imgResource);

        // The listener captures the final position of this bind. Every bind sets a new listener,
        // so a recycled holder gets the handler for its new position. Because the twelve items
        // never move, the captured position stays correct.
        holder.ll_category_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays null for position 10, which only shows a toast, and for any position
                // without a case. The null check below then skips startActivity.
                Intent intent = null;

                switch (position) {
                    case 0: //在线缴费
                        intent = new Intent(context, OnlinePaymentActivity.class);
                        break;
                    case 1: //办事指南
                        intent = new Intent(context, WorkGuideActivity.class);
                        break;
                    case 2: //物业公告
                        intent = new Intent(context, ParkNoticeActivity.class);
                        break;
                    case 3: //社区活动
                        intent = new Intent(context, CommunityPartyActivity.class);
                        break;
                    case 4: //报修维修
                        intent = new Intent(context, RepairMaintainActivity.class);
                        break;
                    case 5: //余额充值
                        intent = new Intent(context, RechargeCenterActivity.class);
                        break;
                    case 6: //客服电话
                        intent = new Intent(context, QuickPhoneActivity.class);
                        break;
                    case 7: //调查问卷
                        intent = new Intent(context, InvestigationActivity.class);
                        break;
                    case 8: //家属信息
                        intent = new Intent(context, FamilyNewsActivity.class);
                        break;
                    case 9: //邻里圈
                        intent = new Intent(context, NeighborhoodCircleActivity.class);
                        break;
                    case 10: //租客申请
                        // Shows a toast message instead of opening a screen.
                        ToastUtils.show("该功能暂未开放");
                        break;
                    case 11: //房屋租赁
                        intent = new Intent(context, HouseLeaseActivity.class);
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Must match the twelve cases in both switches of onBindViewHolder. A larger count would bind
     * items with an empty label and no click action.
     */
    @Override
    public int getItemCount() {
        /**
         * 固定显示本地的12个分类
         */
        return 12;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the icon, the name text and the clickable layout once per inflated item, so binding
     * does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_category;
        private TextView tv_item_category_name;
        private LinearLayout ll_category_layout;

        public ViewHolder(View view) {
            super(view);
            iv_item_category = view.findViewById(R.id.iv_item_category);
            tv_item_category_name = view.findViewById(R.id.tv_item_category_name);
            ll_category_layout = view.findViewById(R.id.ll_category_layout);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String tableName);
    }

}
