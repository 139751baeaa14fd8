/*
 * Lists discount products. Each row shows the name, the price per item, the struck-through
 * original price, a sold-out marker, a sold progress bar and a rounded image loaded by Glide.
 * setDataList adopts the caller's list and redraws all rows. onBindViewHolder fills a row and,
 * when a listener is set, forwards taps with the product id.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.util.RoundedCornersTransform;
import com.lanrirex.smartpark.view.NewSaleProgressView;

import java.util.ArrayList;
import java.util.List;

public class ShopOddsAdapter extends RecyclerView.Adapter<ShopOddsAdapter.OddsViewHolder> {

    private Context context;
    private List<ShopBean.GroupBean> dataList;


    /**
     * Checked at bind time, so a listener set after rows are shown affects only rows bound later.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void OnItemClick(int id);
    }

    public ShopOddsAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference, not a copy, and redraws every row. The list must not be
     * null, since getItemCount calls size() on it.
     */
    public void setDataList(List<ShopBean.GroupBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OddsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopnew_odds_products, viewGroup, false);
        return new OddsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OddsViewHolder oddsViewHolder, int i) {
        ShopBean.GroupBean dataBean = dataList.get(i);
        oddsViewHolder.tvName.setText(dataBean.getName());
        // The per-item suffix follows the price; for example, price 19.9 shows "￥19.9/件".
        String newPrice = "￥" + dataBean.getPrice()+"/件";
        oddsViewHolder.tvPrice.setText(newPrice);
        String oldPrice = "￥" + dataBean.getOriginal_price();
        oddsViewHolder.tvOldprice.setText(oldPrice);
        // The sold-out image shows only at exactly zero stock. Setting visibility in both branches
        // clears it on recycled rows.
        if (dataBean.getStock() == 0) {
            oddsViewHolder.ivNo.setVisibility(View.VISIBLE);
        } else {
            oddsViewHolder.ivNo.setVisibility(View.GONE);
        }
        // The strike flag is OR-ed into the existing paint flags, keeping other paint settings.
        oddsViewHolder.tvOldprice.getPaint().setFlags(oddsViewHolder.tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The total is stock plus sold, and the current count is sold. For example, stock 0 and
        // sold 12 give a full bar of 12 out of 12.
        oddsViewHolder.spvProducts.setTotalAndCurrentCount(
                dataBean.getStock()+dataBean.getSold_count(), dataBean.getSold_count());
        //开启圆角
        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 2));
        // All four corners are rounded at 2dp converted to pixels, with a white placeholder shown
        // while Glide loads the logo.
        transform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(context).load(dataBean.getLogo()).apply(requestOptions).into(oddsViewHolder.ivProducts);
        // Without a listener, no handler is set here, and the item view keeps whatever click
        // handler it already had.
        if(onItemClickListener!=null){
            oddsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list last given to setDataList, or of the empty list from the
        // constructor.
        return dataList.size();
    }
    class OddsViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品图片
         */
        private ImageView ivProducts;
        /**
         * 到货通知
         */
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
         *进度
         */
        private NewSaleProgressView spvProducts;

        public OddsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProducts = itemView.findViewById(R.id.iv_products);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldprice = itemView.findViewById(R.id.tv_oldprice);
            spvProducts = itemView.findViewById(R.id.spv__products);
        }
    }


}
