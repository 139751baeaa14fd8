/*
 * Shows second-level categories as a sectioned list: each entry of dataList is a section header,
 * and its child categories are that section's items. Only the selected section (mPosition) shows
 * its items, and the item rows of all other sections are hidden. Unlike the ShopPage adapters,
 * this adapter keeps its own selection. A click on a header or an item is reported through
 * OnItemClickListener, then mPosition and childPosition are updated and the whole list is redrawn
 * with notifyDataSetChanged. The overridden hooks supply section counts, item counts and views to
 * SectionedRecyclerViewAdapter.
 */
package com.lanrirex.smartpark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CategoryClassBean;

import java.util.ArrayList;
import java.util.List;

public class ShopTwoClassAdapter extends SectionedRecyclerViewAdapter<ShopTwoClassAdapter.ViewHolder, ShopTwoClassAdapter.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Selected section index; -1 selects none, so the items of every section are hidden.
     */
    private int mPosition = -1;
    /**
     * Selected item within the mPosition section; -1 when a header is the current pick.
     */
    private int childPosition = -1;
    private Context context;
    private List<CategoryClassBean.ChildrenBeanX.DataBeanX> dataList;

    /**
     * Optional; both click handlers skip the callback when it is null but still update the
     * selection.
     */
    private OnItemClickListener onItemClickListener;

    public ShopTwoClassAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Notifies right away, unlike ShopPageOneAdapter. Every entry must have non-null children and
     * child data, since getItemCountForSection and the bind methods read them without checks.
     */
    public void setDataList(List<CategoryClassBean.ChildrenBeanX.DataBeanX> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return dataList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Items are counted even for collapsed sections; they are hidden at bind time rather than
        // left out, so the count does not depend on the selection.
        return dataList.get(section).getChildren().getData().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // With no footers, the footer hooks below create and bind nothing.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers and items use the same layout; headers get a gray background when they are
        // bound.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    protected void onBindSectionHeaderViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int section) {
        //当前分组被选中且下面没有子分类时标红
        if ((mPosition == section) && (dataList.get(section).getChildren().getData().isEmpty())) {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_red));
        }else {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
        }
        holder.ll_name.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray));

        holder.tv_name.setText(dataList.get(section).getName());

        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection changes, so it still sees the old
                // mPosition if it queries the adapter.
                if (onItemClickListener != null) {
                    //下面没有子分类时传当前分组位置，否则传-1
                    int position;
                    if (dataList.get(section).getChildren().getData().isEmpty()){
                        position = section;
                    }else {
                        position = -1;
                    }
                    onItemClickListener.OnItemClick(position, -1,
                            dataList.get(section).getImage(),dataList.get(section).getId());
                }
                // Example: section A has children [x, y] and section B has none. Clicking B
                // reports (1, -1, B's image, B's id), selects section 1 with no child and turns B
                // red. Clicking A reports -1, opens A's items and marks none of them red.
                setmPosition(section);
                setChildPosition(-1);
                notifyDataSetChanged();
            }
        });
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    protected void onBindItemViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int section, final int position) {
        // An item is red only when both its section and its index match, so index 1 in an
        // unselected section stays gray.
        if ((mPosition == section) && (position == getChildPosition())) {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_red));
        }else {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_gray));
        }

        ViewGroup.LayoutParams layoutParams = holder.ll_name.getLayoutParams();
        // Visibility and size are both set on every bind, so a holder reused from the other state
        // is fully restored.
        if (mPosition == section) {
            holder.ll_name.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.ll_name.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        holder.ll_name.setLayoutParams(layoutParams);

        holder.tv_name.setText(dataList.get(section).getChildren().getData().get(position).getName());

        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the item's index within its section, not the section index; pid is
                    // -1 as in the header click.
                    onItemClickListener.OnItemClick(position, -1,
                            dataList.get(section).getChildren().getData().get(position).getImage(), dataList.get(section).getChildren().getData().get(position).getId());
                }

                // Selecting an item also selects its section, which keeps the section open and its
                // header black.
                setmPosition(section);
                setChildPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //分类名称
        private TextView tv_name;
        private LinearLayout ll_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_name = itemView.findViewById(R.id.ll_category_id_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the section index for a header without children, -1 for a header with
         * children, or the item's index within its section. pid is always -1 from this adapter.
         */
        void OnItemClick(int position, int pid, String image, int id);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
