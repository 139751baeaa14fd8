/*
 * Lists products bought with points. Each row shows the name, points per item, the struck-through
 * cash price, a sold-out marker, sold progress and a rounded image loaded by Glide. Data arrives
 * through addAll, which appends, and clearList, which empties. Neither notifies the view, so the
 * caller must refresh after a change. Row taps reach the OnItemClickListener with the product id.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ShopIntegralListAdapter extends RecyclerView.Adapter<ShopIntegralListAdapter.ViewHolder> {

    private Context context;
    private List<ShopBean.PointsBean> list;


    /**
     * Checked at bind time, so rows bound before a listener is set get no handler from this
     * adapter until they are bound again.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void OnItemClick(int id);
    }


    public ShopIntegralListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. Loading a second page of 10 after a first page of 10 leaves 20
     * items, so call clearList first to start over.
     */
    public void addAll(List<ShopBean.PointsBean> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        this.list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopnew_seckill_integrail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopBean.PointsBean dataBean = list.get(position);
        holder.tvName.setText(dataBean.getName());
//兑换积分
        String newPrice =dataBean.getPoints()+"积分"+"/件";
        // Shows the points cost per item; for example, 500 points gives "500积分/件". The cash price
        // goes in the struck-through view.
        holder.tvPrice.setText(newPrice);
        //商品价格
        String oldPrice = "￥" + dataBean.getPrice();
        holder.tvOldprice.setText(oldPrice);

        // The marker appears only when stock is exactly zero. Both branches set visibility, so
        // reused rows are reset.
        if(dataBean.getStock()==0){
            holder.ivNo.setVisibility(View.VISIBLE);
        }else{
            holder.ivNo.setVisibility(View.GONE);
        }
        holder.tvOldprice.getPaint().setFlags(holder.tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The bar is sold out of stock plus sold. For example, stock 5 and sold 15 show 15 of 20.
        holder.spvProducts.setTotalAndCurrentCount(dataBean.getStock()+dataBean.getSold_count(), dataBean.getSold_count());
        //开启圆角
        RoundedCornersTransform transform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 2));
        // Rounds all four corners with a 2dp radius converted to pixels. The white placeholder
        // fills the image until Glide finishes loading.
        transform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);
        Glide.with(context).load(dataBean.getLogo()).apply(requestOptions).into(holder.ivProducts);
        // When no listener exists, the item view's click handler is left as it was; the bean
        // captured here is the one for this position at bind time.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(dataBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor always creates one.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
         * 积分
         */
        private AppCompatTextView tvPrice;
        /**
         * 商品价格
         */
        private AppCompatTextView tvOldprice;
        /**
         *进度
         */
        private NewSaleProgressView spvProducts;

        public ViewHolder(View itemView) {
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
