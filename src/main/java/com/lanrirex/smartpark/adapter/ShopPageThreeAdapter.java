/*
 * Shows the third and deepest category level as a flat list inside a second-level row, with the
 * selected entry in red. It has no selection logic of its own. ShopPageTwoAdapter sets
 * onePosition, twoPosition and mPosition before attaching it, and a click only posts the full
 * three-level path with the item's id and image on the RxBus for a listener to act on.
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
import com.lanrirex.smartpark.bean.RxPageClass;
import com.lanrirex.smartpark.util.RxBus;

import java.util.List;

//三级分类点击
public class ShopPageThreeAdapter extends RecyclerView.Adapter<ShopPageThreeAdapter.OneViewHolder> {
    /**
     * Index of the parent top-level row, copied into each click event so the receiver gets the
     * full path; stays -1 if never set.
     */
    private int onePosition = -1;
    /**
     * Index of the parent second-level row, also copied into each click event.
     */
    private int twoPosition = -1;
    /**
     * Selected row in this list; -1 matches no row, so all entries are gray.
     */
    private int mPosition = -1;
    private Context context;
    private List<CategoryClassBean.ChildrenBeanX.DataBeanX.ChildrenBean.DataBean> dataList;

    public ShopPageThreeAdapter(Context context, List<CategoryClassBean.ChildrenBeanX.DataBeanX.ChildrenBean.DataBean> list) {
        this.context = context;
        // Must not be null, since getItemCount calls size on it; the list is held by reference.
        dataList = list;
    }

    @NonNull
    @Override
    public OneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_id_shop, parent, false);
        return new OneViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull OneViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryClassBean.ChildrenBeanX.DataBeanX.ChildrenBean.DataBean dataBean = dataList.get(position);
        holder.tv_name.setText(dataList.get(position).getName());

        //字体颜色
        if (getmPosition() == position) {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_red));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.tv_gray));
        }

        // The whole row is clickable here, while the upper levels listen only on the name text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = dataBean.getId();
                String image = dataBean.getImage();
                // RxPageClass takes the first, second and third index in that order, followed by
                // the id and image; position is the index captured at bind time.
                RxBus.getDefault().post(new RxPageClass(onePosition, twoPosition, position, id, image));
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

    public int getTwoPosition() {
        return twoPosition;
    }

    public void setTwoPosition(int twoPosition) {
        this.twoPosition = twoPosition;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        //三级分类
        private TextView tv_name;
        private LinearLayout ll_name;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_category_id_name);
            ll_name = itemView.findViewById(R.id.ll_category_id_layout);
        }
    }
}
