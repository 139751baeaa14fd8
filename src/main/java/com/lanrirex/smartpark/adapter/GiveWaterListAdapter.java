/*
 * Shows the items of one service category, each with an image, a name and a price, and reports the
 * tapped item's id through OnItemClickListener. The caller switches categories by calling
 * clearList and then addAll. It refreshes the list afterwards, because neither method notifies the
 * RecyclerView. Images are loaded with Glide from each item's image value.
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
import com.lanrirex.smartpark.bean.GiveWaterListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分类的服务项目: 图片, 名称, 价格; 点击给出项目id
 */
public class GiveWaterListAdapter extends RecyclerView.Adapter<GiveWaterListAdapter.ListHolder> {

    private Context context;
    /**
     * Rows in display order; they are filled only through addAll and emptied by clearList.
     */
    private List<GiveWaterListBean> list;
    private OnItemClickListener onItemClickListener;

    public GiveWaterListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 添加数据, 调用者刷新
     */
    public void addAll(List<? extends GiveWaterListBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        // Empties the rows without a refresh; until the caller notifies the adapter, the
        // RecyclerView still holds the old count.
        list.clear();
    }

    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_give_water_list, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder holder, int position) {
        GiveWaterListBean bean = list.get(position);
        // Glide loads into the recycled ImageView and replaces whatever an earlier row showed
        // there.
        Glide.with(context).load(bean.getImage()).into(holder.iv_image);
        holder.tv_name.setText(bean.getName());
        // The price is shown as given with a yuan sign in front, e.g. a price of 18 becomes "¥18".
        holder.tv_price.setText("¥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The id comes from the item bound to this row, so the listener gets an item
                    // id, not a list position.
                    onItemClickListener.OnItemClick(bean.getId());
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
        void OnItemClick(int give_water_id);
    }

    class ListHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_name;
        private TextView tv_price;

        public ListHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_give_water_list);
            tv_name = itemView.findViewById(R.id.tv_give_water_list_name);
            tv_price = itemView.findViewById(R.id.tv_give_water_list_price);
        }
    }
}
