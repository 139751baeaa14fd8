/*
 * Shows promotional images from a caller-supplied list of HomePopBean and routes a tap to a screen
 * chosen by the bean's type code. The constructor stores the list reference directly, and this
 * adapter has no method that changes it, so item count and binding follow whatever that list
 * holds. Type 1 opens product details with the product id and product type as extras. Types 2
 * through 6 open listing screens without extras, and any other type does nothing.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.AdvanceProductsActivity;
import com.lanrirex.smartpark.activity.AssembleProductsActivity;
import com.lanrirex.smartpark.activity.DiscountProductsActivity;
import com.lanrirex.smartpark.activity.GroupProductsActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SeckillProductActivity;
import com.lanrirex.smartpark.bean.HomePopBean;

import java.util.List;

public class HomePopAdapter extends RecyclerView.Adapter<HomePopAdapter.HomeViewHolder> {
    private Context context;
    private List<HomePopBean> dataList;

    public HomePopAdapter(Context context, List<HomePopBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_pop, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        // Glide loads the image URL into the item view. A new request on a recycled view replaces
        // the earlier request for that view.
        HomePopBean bean = dataList.get(position);
        Glide.with(context)
                .load(bean.getImage())
                .into(holder.ivGoods);

        // The listener closes over the bean of this bind; rebinding a recycled holder installs a
        // new listener with the new bean.
        holder.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remains null for any type outside 1 to 6, so the tap starts nothing.
                Intent intent = null;
                switch (bean.getType()) {
                    case 1: // 商品
                        intent = new Intent(context, ProductsDetailsActivity.class);
                        // The product id and product type travel to the detail screen under these
                        // two keys.
                        intent.putExtra("productsID", bean.getProduct_id());
                        intent.putExtra("productsType", bean.getProduct_type());
                        break;
                    case 2: //平台折扣
                        intent = new Intent(context, DiscountProductsActivity.class);
                        break;
                    case 3: //拼团
                        intent = new Intent(context, AssembleProductsActivity.class);
                        break;
                    case 4: //秒杀
                        intent = new Intent(context, SeckillProductActivity.class);
                        break;
                    case 5: //预售
                        intent = new Intent(context, AdvanceProductsActivity.class);
                        break;
                    case 6: //团购
                        intent = new Intent(context, GroupProductsActivity.class);
                        break;
                }

                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, so that list must not be null.
        return dataList.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoods;

        public HomeViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
        }
    }
}
