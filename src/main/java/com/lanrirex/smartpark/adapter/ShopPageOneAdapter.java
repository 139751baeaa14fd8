/*
 * Shows the top-level categories as a vertical list in which the row at mPosition expands into a
 * nested second-level list from ShopPageTwoAdapter, which in turn nests ShopPageThreeAdapter for
 * the third level. A caller sets the three selected indexes (mPosition, twoPosition,
 * threePosition), and each bind hands them down, so this adapter is where the whole selection path
 * enters. A click on a name changes no selection here. It only posts an RxPageClass with the
 * clicked indexes, category id and image on the RxBus, and the listener there must call the
 * setters and refresh.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.CategoryClassBean;
import com.lanrirex.smartpark.bean.RxPageClass;
import com.lanrirex.smartpark.util.RxBus;

import java.util.ArrayList;
import java.util.List;

//一级分类点击
public class ShopPageOneAdapter extends RecyclerView.Adapter<ShopPageOneAdapter.OneViewHolder> {
    /**
     * Index of the expanded top-level row; -1 matches no row index, so every row stays collapsed.
     */
    private int mPosition = -1;
    /**
     * Forwarded unchanged to the second-level adapter as its own selected row.
     */
    private int twoPosition = -1;
    /**
     * Forwarded to the second-level adapter, which passes it on as the selected third-level row.
     */
    private int threePosition = -1;
    private Context context;
    private List<CategoryClassBean> dataList;

    public ShopPageOneAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Replaces the list by reference without any notify call, so the caller must refresh the
     * adapter afterwards for the new list to appear.
     */
    public void setDataList(List<CategoryClassBean> list) {
        dataList = list;
    }

    @NonNull
    @Override
    public OneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_class, parent, false);
        return new OneViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull OneViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryClassBean dataBean = dataList.get(position);
        holder.tv_name.setText(dataList.get(position).getName());

        //二级嵌套
        if ((dataList.get(position).getChildren() != null && dataList.get(position).getChildren().getData() != null)) {
            // A new child adapter and layout manager are built on each bind of the expanded row,
            // so the nested list reflects the current twoPosition and threePosition. Example:
            // mPosition 2, twoPosition 0 and threePosition 3 expand row 2, then its second-level
            // row 0, and mark third-level row 3 red.
            if (position == mPosition) {
                holder.rvClass.setVisibility(View.VISIBLE);

                ShopPageTwoAdapter adapter = new ShopPageTwoAdapter(context, dataBean.getChildren().getData());
                adapter.setmPosition(twoPosition);
                adapter.setOnePosition(mPosition);
                adapter.setThreePosition(threePosition);
                holder.rvClass.setLayoutManager(new LinearLayoutManager(context));
                holder.rvClass.setAdapter(adapter);
            } else {
                holder.rvClass.setVisibility(View.GONE);
            }
        } else {
            holder.rvClass.setVisibility(View.GONE);
        }

        //字体颜色
        if (getmPosition() == position &&
                (dataList.get(position).getChildren() != null && dataList.get(position).getChildren().getData() != null && dataList.get(position).getChildren().getData().isEmpty())) {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_red));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = dataBean.getId();
                String image = dataBean.getImage();
                // The second and third indexes are -1 because a top-level click selects no deeper
                // level.
                RxBus.getDefault().post(new RxPageClass(position, -1, -1, id, image));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public int getTwoPosition() {
        return twoPosition;
    }

    public void setTwoPosition(int twoPosition) {
        this.twoPosition = twoPosition;
    }

    public int getThreePosition() {
        return threePosition;
    }

    public void setThreePosition(int threePosition) {
        this.threePosition = threePosition;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        //一级分类
        private TextView tv_name;
        private LinearLayout ll_name;
        //二级三级分类
        private RecyclerView rvClass;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_name = itemView.findViewById(R.id.ll_category_id_layout);
            rvClass = itemView.findViewById(R.id.rv_class);
        }
    }
}
