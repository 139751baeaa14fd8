/*
 * Lists group-buy products as RecyclerView rows. Each row shows the product name, the group size
 * and group price taken from the nested crowd data, the single-purchase price, and a sold-out
 * mark. Callers append pages with addAll and empty the list with clearList, which also redraws.
 * Binding reads the adapter's own list by position. Tapping the row's container forwards the
 * product id to the listener set through setOnItemClickListener.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.AssembleProductListBean;

import java.util.ArrayList;
import java.util.List;

public class AssembleProductsListAdapter extends RecyclerView.Adapter<AssembleProductsListAdapter.ViewHolder> {

    private Context                              context;
    private List<AssembleProductListBean>        list;
    private AssembleProductsListAdapter.OnItemClickListener onItemClickListener;


    public AssembleProductsListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    /**
     * Appends without notifying RecyclerView, so the caller has to trigger the redraw after
     * adding.
     */
    public void addAll(List<AssembleProductListBean> list) {
        this.list.addAll(list);
    }


    /**
     * Unlike addAll, this notifies at once, so the view drops all rows together with the data.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble_products, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final AssembleProductListBean dataBean = list.get(position);
        // Group-buy figures come from the nested crowd data; the product's own getPrice is used
        // only as the price when bought alone.
        AssembleProductListBean.CrowdBean.DataBean crowdDataBean = dataBean.getCrowd().getData();

        holder.tv_item_assemble_products_name.setText(dataBean.getName());
        // Group size label: a min_number of 3 gives "3人团".
        holder.tv_item_assemble_products_weight.setText(crowdDataBean.getMin_number() + "人团");
        holder.tv_item_assemble_products_price.setText("￥" + crowdDataBean.getPrice());
        // Labels the single-purchase price: a price of 59 gives "单买价￥59".
        holder.tv_item_products_unit_price.setText("单买价￥" + dataBean.getPrice());
        // asBitmap makes Glide decode the image as a still bitmap, so an animated source shows one
        // frame.
        Glide.with(context).asBitmap().load(dataBean.getImage()).into(holder.iv_item_assemble_products);
        // Any stock below 1, including negative values, shows the sold-out mark. Both branches set
        // the visibility because recycled holders keep their last state.
        if (dataBean.getStock() < 1) {
            holder.iv_item_assemble_products_sold_out.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_assemble_products_sold_out.setVisibility(View.GONE);
        }
        // The click is attached to the rl_assemble_products_layout container rather than to
        // itemView. A new listener per bind keeps the captured product in step with the row.
        holder.rl_assemble_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListener.OnItemClick(dataBean.getId());

            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Finds each child view once per inflated row; onBindViewHolder then writes straight into
     * these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_assemble_products;
        private ImageView iv_item_assemble_products_sold_out;

        private TextView  tv_item_assemble_products_name;
        private TextView  tv_item_assemble_products_weight;
        private TextView  tv_item_assemble_products_price;
        private TextView  tv_item_products_unit_price;

        private RelativeLayout rl_assemble_products_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_item_assemble_products_name = itemView.findViewById(R.id.tv_item_assemble_products_name);
            tv_item_assemble_products_weight = itemView.findViewById(R.id.tv_item_assemble_products_weight);
            tv_item_assemble_products_price = itemView.findViewById(R.id.tv_item_assemble_products_price);
            tv_item_products_unit_price = itemView.findViewById(R.id.tv_item_products_unit_price);
            iv_item_assemble_products = itemView.findViewById(R.id.iv_item_assemble_products);
            iv_item_assemble_products_sold_out = itemView.findViewById(R.id.iv_item_assemble_products_sold_out);
            rl_assemble_products_layout = itemView.findViewById(R.id.rl_assemble_products_layout);

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void OnItemClick(int id);
    }
}
