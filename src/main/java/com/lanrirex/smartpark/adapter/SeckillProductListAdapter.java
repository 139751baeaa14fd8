/*
 * Lists flash-sale products in a RecyclerView with name, sold count, sale and original prices, a
 * sales progress bar and an image. Each row's button is greyed out or turned red according to the
 * sale status. setDataList swaps in the caller's list, addAll appends and announces only the
 * inserted range, and clearList empties and redraws. A tap shows a toast for a sale not yet
 * started or already ended, and otherwise passes the product id, type and sale id to the listener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.SeckillProductListBean;
import com.lanrirex.smartpark.view.SaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class SeckillProductListAdapter extends RecyclerView.Adapter<SeckillProductListAdapter.ViewHolder> {


    private Context context;

    private List<SeckillProductListBean> list;
    private OnItemClickListener onItemClickListener;

    public SeckillProductListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 设置数据
     */
    public void setDataList(List<SeckillProductListBean> dataList) {
        // Keeps the caller's list object rather than a copy, so later addAll and clearList change
        // that same list. Those two methods need a non-null list.
        this.list = dataList;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addAll(List<SeckillProductListBean> addList) {
        // The size is read before appending so the insert starts at the old end. For example, with
        // 10 rows and 5 new ones, rows 10 to 14 are announced as inserted and earlier rows are not
        // rebound.
        int listSize = list.size();
        int size = addList.size();
        list.addAll(addList);
        notifyItemRangeInserted(listSize, size);
    }

    /**
     * 清空数据
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seckill_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SeckillProductListBean dataBean = list.get(position);

        //  名字
        holder.tv_item_seckill_products_name.setText(dataBean.getName());
        //  抢购数量
        String totalNum = "已抢购:" + dataBean.getSold_count() + "件";
        holder.tv_item_seckill_products_weight.setText(totalNum);
        //  秒杀价
        holder.tv_item_products_seckill_price.setText("秒杀价:￥" + dataBean.getSec_price());
        //  原价
        holder.tv_item_seckill_products_unit_price.setText("原价:￥" + dataBean.getPrice());
        //  进度条
        holder.spv_item_seckill_products.setTotalAndCurrentCount(dataBean.getStock() + dataBean.getSold_count(), dataBean.getSold_count());
        // 加载图片
        Glide.with(context).asBitmap().load(dataBean.getLogo_image()).into(holder.iv_item_seckill_products);

        // Captured once so that the button style and the click handler below both use the status
        // of the bean bound here.
        final int seckillStatus = dataBean.getStatus();
        // Status 1 means not started and 3 means ended. Every other value, including unknown ones,
        // gets the red button and is treated as an active sale.
        if (seckillStatus == 1 || seckillStatus == 3) {
            //  未开始,状态为1 或者 已结束,状态为3
            holder.tv_item_seckill_products_btn.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.bg_gray2_corner_20));
        } else {
            holder.tv_item_seckill_products_btn.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.bg_red_radius_20));
        }
        // Set on the whole item view at every bind. The status checks run on each tap, and the
        // listener is called only for an active sale.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seckillStatus == 1) {
                    ToastUtils.show("活动未到开始时间，请耐心等待");
                } else if (seckillStatus == 3) {
                    ToastUtils.show("活动已结束");
                } else {
                    onItemClickListener.OnItemClick(dataBean.getId(), dataBean.getType(), dataBean.getSeckill_id());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_seckill_products_name;
        private TextView tv_item_seckill_products_weight;
        private TextView tv_item_products_seckill_price;
        private TextView tv_item_seckill_products_unit_price;
        private TextView tv_item_seckill_products_btn;
        private ImageView iv_item_seckill_products;
        private SaleProgressView spv_item_seckill_products;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_seckill_products_name = itemView.findViewById(R.id.tv_item_seckill_products_name);
            tv_item_seckill_products_weight = itemView.findViewById(R.id.tv_item_seckill_products_weight);
            tv_item_products_seckill_price = itemView.findViewById(R.id.tv_item_products_seckill_price);
            tv_item_seckill_products_btn = itemView.findViewById(R.id.tv_item_seckill_products_btn);
            tv_item_seckill_products_unit_price = itemView.findViewById(R.id.tv_item_seckill_products_unit_price);
            spv_item_seckill_products = itemView.findViewById(R.id.spv_item_seckill_products);
            iv_item_seckill_products = itemView.findViewById(R.id.iv_item_seckill_products);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the product id, the product type and the flash-sale id, in that order.
         */
        void OnItemClick(int id, int type, int seckill_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
