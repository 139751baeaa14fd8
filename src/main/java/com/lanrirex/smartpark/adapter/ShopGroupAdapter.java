/*
 * Lists group-buy products. Each row shows stock state, an image, the current price, the
 * struck-through original price, a sold progress bar and an optional delivery date. setDataList
 * swaps in the caller's list and redraws. onBindViewHolder fills a row and attaches a click
 * handler that reports the item to whichever OnItemClickListener is set when the tap happens.
 * stopTimer acts on the adapter-level tvTime field, which is separate from the per-row tvTime
 * views.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.util.DateUtils;
import com.lanrirex.smartpark.util.ImageLoader;
import com.lanrirex.smartpark.view.CountGrayTimerView;
import com.lanrirex.smartpark.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class ShopGroupAdapter extends RecyclerView.Adapter<ShopGroupAdapter.GroupViewHolder> {
    private List<ShopBean.GroupBean> dataList;
    private Context context;
    private CountGrayTimerView tvTime;
    private OnItemClickListener onItemClickListener;

    public ShopGroupAdapter(Context context) {
        this.context = context;
        dataList=new ArrayList<>();
    }
    /**
     * Keeps the caller's list by reference and redraws all rows. The list must not be null,
     * because getItemCount reads its size.
     */
    public void setDataList(List<ShopBean.GroupBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_new_group, viewGroup, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder groupViewHolder, int i) {
        ShopBean.GroupBean dataBean = dataList.get(i);
        // The sold-out image appears only at exactly zero stock. Both branches set visibility, so
        // recycled rows are reset.
        if(dataBean.getStock()==0){
            groupViewHolder.ivNo.setVisibility(View.VISIBLE);
        }else{
            groupViewHolder.ivNo.setVisibility(View.GONE);
        }
        // Loads the product logo through the app's own ImageLoader, unlike the other product lists
        // here, which call Glide directly.
        ImageLoader.load(context,dataBean.getLogo(),groupViewHolder.ivProducts);
        groupViewHolder.tvName.setText(dataBean.getName());
        String newPrice = "￥" + dataBean.getPrice();
        groupViewHolder.tvPrice.setText(newPrice);
        String oldPrice = "￥" + dataBean.getOriginal_price();
        groupViewHolder.tvOldprice.setText(oldPrice);
        // The strike flag is OR-ed into the existing paint flags, so other paint settings are kept
        // and the flag stays set on recycled rows.
        groupViewHolder.tvOldprice.getPaint().setFlags(groupViewHolder.tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The total is stock plus sold, and the current count is sold. For example, stock 3 and
        // sold 7 give a bar of 7 out of 10.
        groupViewHolder.spvProducts.setTotalAndCurrentCount(
                dataBean.getStock()+dataBean.getSold_count(),dataBean.getSold_count());
        //未添加精确时分秒
        if (TextUtils.isEmpty(dataBean.getShip_at())) {
            // Clearing the text as well as hiding the view keeps an old date from showing if the
            // view is later made visible again.
            groupViewHolder.tvTime.setText("");
            groupViewHolder.tvTime.setVisibility(View.GONE);
        } else {
            groupViewHolder.tvTime.setVisibility(View.VISIBLE);
            // Reformats the ship date from yyyy-MM-dd to MM月dd日 and appends 配送, so the row reads
            // as a delivery date.
            String data = DateUtils.stringToString(dataBean.getShip_at(), "yyyy-MM-dd", "MM月dd日");
            String time = data + "配送";
            groupViewHolder.tvTime.setText(time);
        }
        // The listener is read inside onClick, not at bind time, so one set after binding still
        // receives taps. The callback gets the item id, the fixed type 2 and the bean's end time.
        groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.OnItemClick(dataBean.getId(),2,dataBean.getEnd_time());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    class GroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * 商品图片
         */
        private ImageView ivProducts;
        private ImageView ivNo;

        /**
         * 商品名称
         */
        private TextView tvName;
        /**
         * 商品价格
         */
        private AppCompatTextView tvPrice;
        /**
         * 商品原价
         */
        private AppCompatTextView tvOldprice;
        /**
         * 商品销售进度
         */
        private NewSaleProgressView spvProducts;

        /**
         * 时间
         */
        private AppCompatTextView tvTime;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            spvProducts = itemView.findViewById(R.id.spv__products);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Does nothing while the adapter-level tvTime field is null.
     */
    public void stopTimer() {
        if (tvTime != null) {
            tvTime.stopTimeCount();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row taps. onBindViewHolder passes the bean's end time as the third argument.
     */
    public interface OnItemClickListener{
        void OnItemClick(int id,int type,long startTime);
    }
}
