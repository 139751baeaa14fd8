/*
 * Shows the second category level as a list nested inside an expanded top-level row, and expands
 * its own row at mPosition into a ShopPageThreeAdapter list. ShopPageOneAdapter creates it on each
 * bind and sets mPosition, onePosition and threePosition, so all three fields describe the current
 * selection path rather than state this adapter changes. A click on a name posts an RxPageClass on
 * the RxBus with the parent's index, the clicked row and -1 for the third level. Expansion and
 * coloring change only when the selections passed down from the outer adapter change.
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

import java.util.List;

//二级分类点击
public class ShopPageTwoAdapter extends RecyclerView.Adapter<ShopPageTwoAdapter.OneViewHolder> {
    /**
     * Selected row at this level, taken from the outer adapter's twoPosition; -1 leaves every row
     * collapsed.
     */
    private int mPosition = -1;
    /**
     * Parent top-level index, passed into the third-level adapter and into click events.
     */
    private int onePosition = -1;
    /**
     * Forwarded as the third-level adapter's selected row.
     */
    private int threePosition = -1;
    private Context context;
    private List<CategoryClassBean.ChildrenBeanX.DataBeanX> dataList;

    public ShopPageTwoAdapter(Context context, List<CategoryClassBean.ChildrenBeanX.DataBeanX> list) {
        this.context = context;
        dataList = list;
    }

    @NonNull
    @Override
    public OneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_two_class, parent, false);
        return new OneViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull OneViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryClassBean.ChildrenBeanX.DataBeanX dataBean = dataList.get(position);
        holder.tv_name.setText(dataList.get(position).getName());

        //三级嵌套
        if ((dataList.get(position).getChildren() != null && dataList.get(position).getChildren().getData() != null)) {
            if (position == mPosition) {
                holder.rvClass.setVisibility(View.VISIBLE);
                //三级嵌套
                ShopPageThreeAdapter adapter = new ShopPageThreeAdapter(context, dataList.get(position).getChildren().getData());
                // The setters only store values before the adapter is attached, and this row's own
                // index becomes the child's twoPosition. Example: onePosition 1, mPosition 4 and
                // threePosition 0 give a child that marks its row 0 red and reports the path 1, 4,
                // 0 on click.
                adapter.setmPosition(threePosition);
                adapter.setOnePosition(onePosition);
                adapter.setTwoPosition(mPosition);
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
                // The third index is -1 because clicking a second-level name selects no
                // third-level entry.
                RxBus.getDefault().post(new RxPageClass(onePosition, position, -1, id, image));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public int getOnePosition() {
        return onePosition;
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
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
        //二级分类
        private TextView tv_name;
        private LinearLayout ll_name;
        //三级分类
        private RecyclerView rvClass;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_name = itemView.findViewById(R.id.ll_category_id_layout);
            rvClass = itemView.findViewById(R.id.rv_class);
        }
    }
}
