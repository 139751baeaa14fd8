/*
 * Binds a shopping cart grouped by store to an expandable list, with each store as a group and its
 * cart lines as children. It also keeps four footer views passed to the constructor in step with
 * the list: the select-all icon, the order button, the delete icon and the total label. Selection
 * state lives on the bean objects: clicks flip their select flags and call notifyDataSetChanged.
 * Each group bind then derives the store and select-all state from those flags, recomputes the
 * total and reattaches the footer click handlers. The adapter never changes amounts, SKUs or
 * removes lines itself; those requests go out through the host's listeners.
 */
package com.lanrirex.smartpark.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SettlementActivity;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.bean.ShopCartBean;
import com.lanrirex.smartpark.view.NumberAddSubView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Starts as an empty list so counts work before setData; setData may later replace it with
     * null, which getGroupCount treats as zero groups.
     */
    private List<ShopCartBean> data = new ArrayList<>();

    /**
     * Shared between the group bind, which derives it, and the select-all click, which flips it;
     * it keeps its last value when no cart line exists.
     */
    private boolean isSelectAll = false;

    /**
     * Running sum rebuilt from zero on every group bind, so it always reflects the flags at the
     * last bind.
     */
    private double total_price;
    /**
     * The four footer views live outside the list, but their icon, text and listeners are set from
     * getGroupView.
     */
    private final ImageView llSelectAll;
    private final TextView btnOrder;
    private final ImageView btnDelete;
    private final TextView tvTotalPrice;
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;
    private OnSkuListenner onSkuListenner;
    private OnCommunityListener onCommunityListener;
    private String productPrice;

    public ShoppingCarAdapter(Context context, ImageView llSelectAll, TextView btnOrder, ImageView btnDelete, TextView tvTotalPrice) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * it show after the next notifyDataSetChanged.
     */
    public void setData(List<ShopCartBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects data to be non-null here; the framework only asks for positions below
        // getGroupCount.
        if (data.get(groupPosition).getStore().getData() != null && data.get(groupPosition).getStore().getData().size() > 0) {
            return data.get(groupPosition).getStore().getData().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return data.get(groupPosition).getStore().getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Gives the loops an empty list when a store has no lines, so they run zero times instead of
     * throwing; the fallback is a fresh list, so nothing added to it reaches the bean.
     */
    private static List<ShopCartBean.StoreBeanX.DataBean> linesOf(ShopCartBean bean) {
        List<ShopCartBean.StoreBeanX.DataBean> lines = bean.getStore().getData();
        return lines != null ? lines : new ArrayList<>();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            //没有历史缓存，创建view
            convertView = View.inflate(context, R.layout.item_shop_cart_group, null);
            holder = new GroupViewHolder(convertView);
            //将holder绑定到convertView
            convertView.setTag(holder);
        } else {
            //有历史缓存，从tag中取
            holder = (GroupViewHolder) convertView.getTag();
        }

        ShopCartBean datasBean = data.get(groupPosition);
        int shopId = datasBean.getStore().getId();
        String storeName = datasBean.getStore().getName();
        if (storeName != null) {
            holder.tv_store_name.setText(storeName);
        } else {
            holder.tv_store_name.setText("");
        }

        //判断店铺的状态
        for (int i = 0; i < linesOf(datasBean).size(); i++) {
            ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(datasBean).get(i);
            //如果有在售商品没有被选中，这个店铺的状态也不是被选中状态
            if (dataBean.getProduct().isSelect()) {
                datasBean.getStore().setSelect_shop(true);
            } else {
                if (dataBean.getProduct().isOn_sale()) {
                    datasBean.getStore().setSelect_shop(false);
                    break;
                } else {
                    datasBean.getStore().setSelect_shop(true);
                }
            }
        }

        boolean isSelect_shop = datasBean.getStore().isSelect_shop();
        if (isSelect_shop) {
            holder.iv_select_group.setImageResource(R.mipmap.ic_shopcard_select);
        } else {
            holder.iv_select_group.setImageResource(R.mipmap.ic_shopcard_noselect);
        }
        // The listener captures isSelect_shop as it was at bind time, so a click always inverts
        // the state currently drawn, not a later value.
        holder.iv_select_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datasBean.getStore().setSelect_shop(!isSelect_shop);
                List<ShopCartBean.StoreBeanX.DataBean> data = linesOf(datasBean);
                // On-sale lines follow the new store state, while off-sale lines are always
                // cleared so they can never be picked through the store checkbox.
                for (int j1 = 0; j1 < data.size(); j1++) {
                    ShopCartBean.StoreBeanX.DataBean dataBean = data.get(j1);
                    if (dataBean.getProduct().isOn_sale()) {
                        dataBean.getProduct().setSelect(!isSelect_shop);
                    } else {
                        dataBean.getProduct().setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        //判断全选的状态
        outer:
        for (int j = 0; j < data.size(); j++) {
            ShopCartBean shopCartBean = data.get(j);

            for (int j1 = 0; j1 < linesOf(shopCartBean).size(); j1++) {
                ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j1);
                //如果有在售商品没有被选中，就不是全选状态
                if (dataBean.getProduct().isOn_sale() && !dataBean.getProduct().isSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }
        }

        if (isSelectAll) {
            llSelectAll.setImageResource(R.mipmap.ic_shopcard_select);
        } else {
            llSelectAll.setImageResource(R.mipmap.ic_shopcard_noselect);
        }

        //全选点击
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    // Unlike the store checkbox, this marks off-sale lines selected too. The total
                    // and the order skip those lines, but delete still collects them.
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        ShopCartBean shopCartBean = data.get(i1);

                        for (int j = 0; j < linesOf(shopCartBean).size(); j++) {
                            ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j);
                            dataBean.getProduct().setSelect(true);
                        }
                    }
                } else {
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        ShopCartBean shopCartBean = data.get(i1);

                        for (int j = 0; j < linesOf(shopCartBean).size(); j++) {
                            ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j);
                            dataBean.getProduct().setSelect(false);
                        }
                    }
                }

                notifyDataSetChanged();
            }
        });

        //计算总金额
        total_price = 0;
        tvTotalPrice.setText("¥0.00");

        for (int i = 0; i < data.size(); i++) {
            ShopCartBean shopCartBean = data.get(i);

            for (int j = 0; j < linesOf(shopCartBean).size(); j++) {
                ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j);

                // Only lines that are both selected and on sale count. The price string comes from
                // the SKU when one is attached, otherwise from the product. A price that is null
                // or not a number makes parseDouble throw.
                if (dataBean.getProduct().isSelect() && dataBean.getProduct().isOn_sale()) {
                    int amount = dataBean.getAmount();
                    double saleprice = Double.parseDouble(dataBean.getProduct_sku() != null ? dataBean.getProduct_sku().getPrice() : dataBean.getProduct().getPrice());
                    // Example: amounts 2 at "12.50" and 1 at "3.00" give 2 * 12.5 + 1 * 3.0 =
                    // 28.0, shown as ¥28.00 by the two-decimal format.
                    total_price = total_price + amount * saleprice;
                }
            }
        }

        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        String total = df.format(total_price);//返回的是String类型

        tvTotalPrice.setText("¥" + total);

        // Builds the settlement list from the same selection rule as the total: each selected
        // on-sale line in cart order.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SettlementParcelableBean> parcels = new ArrayList<>();
                // -1 marks that no store has been seen yet; the first selected line fixes the
                // store id for the rest of the scan.
                int shopid = -1;
                int count = 0;

                for (int i1 = 0; i1 < data.size(); i1++) {
                    ShopCartBean shopCartBean = data.get(i1);
                    int sizeChild = linesOf(shopCartBean).size();

                    for (int j = 0; j < sizeChild; j++) {
                        ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j);
                        ShopCartBean.StoreBeanX.DataBean.ProductBean productBean = dataBean.getProduct();
                        if (productBean.isSelect() && dataBean.getProduct().isOn_sale()) {
                            int currentshopid = shopCartBean.getStore().getId();
                            if(shopid == -1) {
                                shopid = currentshopid;
                            }else if(shopid != currentshopid){
                                ToastUtils.show("只可以选择一个商店");
                                return;
                            }
                            count++;
                            // With a SKU, the line's price and spec name come from the SKU;
                            // without one, the product price is used with an empty spec name.
                            if (dataBean.getProduct_sku() != null) {
                                parcels.add(new SettlementParcelableBean(productBean.getLogo_image(), shopCartBean.getStore().getId(), shopCartBean.getStore().getName(), productBean.getId(),
                                        productBean.getName(), productBean.getUnit(), productBean.getWeight(), dataBean.getAmount(), dataBean.getProduct_sku().getPrice(), dataBean.getProduct_sku_id(), productBean.getType(), productBean.getPoints(), dataBean.getProduct_sku().getName(), productBean.getIs_coupon()));
                            } else {
                                parcels.add(new SettlementParcelableBean(dataBean.getProduct().getLogo_image(), shopCartBean.getStore().getId(), shopCartBean.getStore().getName(), productBean.getId(),
                                        productBean.getName(), productBean.getUnit(), productBean.getWeight(), dataBean.getAmount(), productBean.getPrice(), dataBean.getProduct_sku_id(), productBean.getType(), productBean.getPoints(), "", productBean.getIs_coupon()));
                            }
                        }
                    }
                }

                if(count > 0) {
                    Intent intent = new Intent(context, SettlementActivity.class);
                    // The ArrayList is passed as a Serializable extra; SettlementActivity must
                    // read it back under the same key.
                    intent.putExtra("settlementParcelable", (Serializable) parcels);
                    context.startActivity(intent);
                }else{
                    ToastUtils.show("请选择要购买的商品");
                }
            }
        });

        //点击删除
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects cart line ids, not product ids, for every selected line, on sale or
                // not.
                List<Integer> integers = new ArrayList<>();

                for (int i1 = 0; i1 < data.size(); i1++) {
                    ShopCartBean shopCartBean = data.get(i1);

                    for (int j1 = 0; j1 < linesOf(shopCartBean).size(); j1++) {
                        ShopCartBean.StoreBeanX.DataBean dataBean = linesOf(shopCartBean).get(j1);

                        if (dataBean.getProduct().isSelect()) {
                            integers.add(dataBean.getId());
                        }
                    }
                }

                int[] ints = new int[integers.size()];
                for (int k = 0; k < integers.size(); k++) {
                    ints[k] = integers.get(k);
                }

                // The listener may receive an empty array when nothing is selected; the adapter
                // removes nothing itself and relies on the host to reload the data.
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete(ints);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shop_cart_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        ShopCartBean datasBean = data.get(groupPosition);
        final int shopId = datasBean.getStore().getId();//店铺id

        String name = datasBean.getStore().getName();
        List<String> community = datasBean.getStore().getCommunity();
        // The community link shows only for a store with a non-empty community list, and a click
        // hands that list to the host's listener.
        if (community != null && !community.isEmpty()) {
            holder.tv_community.setVisibility(View.VISIBLE);
            holder.tv_community.setOnClickListener(v -> {
                if (onCommunityListener != null) {
                    onCommunityListener.getCommunityList(community);
                }
            });
        } else {
            holder.tv_community.setVisibility(View.GONE);
        }

        boolean isSelect_shop = datasBean.getStore().isSelect_shop();

        final ShopCartBean.StoreBeanX.DataBean goodsBean = datasBean.getStore().getData().get(childPosition);
        String goods_image = goodsBean.getProduct().getLogo_image();
        final int goods_id = goodsBean.getId();
        String goods_name = goodsBean.getProduct().getName();
        int quota = goodsBean.getProduct().getQuota();
        // The quantity cap is the product quota when it is positive, otherwise the stock. Example:
        // quota 0 with SKU stock 5 gives 5, while quota 3 gives 3 whatever the stock.
        int buyMax = quota > 0 ? quota : (goodsBean.getProduct_sku() != null ? goodsBean.getProduct_sku().getStock() : goodsBean.getProduct().getStock());
        String goods_price = goodsBean.getProduct_sku() != null ? goodsBean.getProduct_sku().getPrice() : goodsBean.getProduct().getPrice();
        // Stock follows the same SKU-first rule as the price, so the limit and the label agree
        // with the line's chosen spec.
        int stock = goodsBean.getProduct_sku() != null ? goodsBean.getProduct_sku().getStock() : goodsBean.getProduct().getStock();
        boolean isSelect = goodsBean.getProduct().isSelect();//商品是否选中

        Glide.with(context).load(goods_image).into(holder.iv_item_shop_car_image);
        // Off-sale lines show the off-shelf badge and hide their checkbox, so they can only be
        // selected through select-all.
        if (goodsBean.getProduct().isOn_sale()) {
            holder.iv_item_shop_car_off_shelf.setVisibility(View.INVISIBLE);
            holder.iv_select_child.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_shop_car_off_shelf.setVisibility(View.VISIBLE);
            holder.iv_select_child.setVisibility(View.INVISIBLE);
        }

        if (stock == 0) {
            holder.iv_no.setVisibility(View.VISIBLE);
        } else {
            holder.iv_no.setVisibility(View.INVISIBLE);
        }

        if (goods_name != null) {
            holder.tv_item_shop_car_name.setText(goods_name);
        } else {
            holder.tv_item_shop_car_name.setText("");
        }
        if (goods_price != null) {
            holder.tv_item_shop_car_price.setText("￥" + goods_price);
        } else {
            holder.tv_item_shop_car_price.setText("");
        }
        if (goodsBean.getProduct_sku() != null) {
            holder.tv_item_shop_car_weight.setText(goodsBean.getProduct_sku().getName());
        } else {
            holder.tv_item_shop_car_weight.setText("默认规格");
        }

        // The coupon tag shows when is_coupon equals 0 and hides for any other value.
        if (goodsBean.getProduct().getIs_coupon() == 0) {
            holder.tv_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_coupon.setVisibility(View.GONE);
        }

        // A line that names a product but carries no SKU gets the invalid badge.
        if (goodsBean.getProduct_id() > 0 && goodsBean.getProduct_sku() == null) {
            holder.iv_invalid.setVisibility(View.VISIBLE);
        } else {
            holder.iv_invalid.setVisibility(View.GONE);
        }

        holder.tv_item_shop_car_stock.setText("库存" + stock);
        // The sold figure shown is the sum of the real and the display sold counts.
        holder.tv_item_shop_car_sell_num.setText("已售" + (goodsBean.getProduct().getSold_count() + goodsBean.getProduct().getView_sold_count()));
        if (isSelect) {
            holder.iv_select_child.setImageResource(R.mipmap.ic_shopcard_select);

        } else {
            holder.iv_select_child.setImageResource(R.mipmap.ic_shopcard_noselect);
        }

        // As with the store checkbox, this inverts the state captured at bind time.
        holder.iv_select_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsBean.getProduct().setSelect(!isSelect);
                // Clearing the store flag at once keeps it correct until the rebind, which then
                // derives it again from all the lines.
                if (isSelect) {
                    datasBean.getStore().setSelect_shop(false);
                }
                notifyDataSetChanged();
            }
        });

        holder.iv_item_shop_car_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductsDetailsActivity.class);
                // The detail screen gets the product id, the SKU's first community id when there
                // is one, and the SKU's house id when it is not empty.
                intent.putExtra("productsID", goodsBean.getProduct_id());
                if (goodsBean.getProduct_sku() != null && goodsBean.getProduct_sku().getCommunity_id() != null && !goodsBean.getProduct_sku().getCommunity_id().isEmpty())
                    intent.putExtra("communityId", (String) goodsBean.getProduct_sku().getCommunity_id().get(0));

                if (goodsBean.getProduct_sku() != null && !TextUtils.isEmpty(goodsBean.getProduct_sku().getHouse_id())) {
                    intent.putExtra("houseId", goodsBean.getProduct_sku().getHouse_id());
                }
                context.startActivity(intent);
            }
        });

        // The control starts at the line's stored amount. The add and sub callbacks only report
        // the cart line id and its positions, so the shown amount changes only when the host
        // updates the bean and refreshes.
        holder.numberAddSubView_shop_car.setBuyMax(buyMax)//设置最大购买量
                .setInventory(stock)//设置库存
                .setCurrentNumber(goodsBean.getAmount())//设置初始值
                .setOnAddSubListener(new NumberAddSubView.OnAddSubListener() {
                    @Override
                    public void onNumberAdd(int number) {
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onAddCount(goods_id, groupPosition, childPosition);
                        }
                    }

                    @Override
                    public void onNumberReduce(int number) {
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onSubCount(goods_id, groupPosition, childPosition);
                        }
                    }
                })
                .setOnWarnListener((new NumberAddSubView.OnWarnListener() {

                    // The warning callbacks only show a toast with the limit the control reports.
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForTitle(int title) {
                        ToastUtils.show("购买数量不能小于:" + title);
                    }
                }));
        // Changing the spec is offered only for lines that already have a SKU; the host gets the
        // product id, the cart line id and the current amount.
        holder.tv_item_shop_car_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkuListenner != null && goodsBean.getProduct_sku() != null) {
                    onSkuListenner.skuChange(goodsBean.getProduct_id(), goods_id, goodsBean.getAmount());
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //子条目是否可选中，如果需要子条目的点击事件，必须返回true
        return false;
    }

    /**
     * Caches the header's lookups on the view's tag so a recycled view skips findViewById.
     */
    static class GroupViewHolder {

        private final ImageView iv_select_group;
        private final TextView tv_store_name;

        GroupViewHolder(View view) {
            iv_select_group = view.findViewById(R.id.iv_select_group);
            tv_store_name = view.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Caches the cart line's views the same way; all fields are looked up once when the layout is
     * inflated.
     */
    static class ChildViewHolder {

        private final ImageView iv_select_child;
        private final ImageView iv_invalid;
        private final ImageView iv_no;
        private final ImageView iv_item_shop_car_image;
        private final ImageView iv_item_shop_car_off_shelf;
        private final TextView tv_item_shop_car_name;
        private final TextView tv_coupon;
        private final TextView tv_community;
        private final TextView tv_item_shop_car_product_num;
        private final TextView tv_item_shop_car_stock;
        private final TextView tv_item_shop_car_sell_num;
        private final TextView tv_item_shop_car_weight;
        private final TextView tv_item_shop_car_price;
        private final NumberAddSubView numberAddSubView_shop_car;

        ChildViewHolder(View view) {
            tv_coupon = view.findViewById(R.id.tv_coupon);
            iv_invalid = view.findViewById(R.id.iv_invalid);
            iv_no = view.findViewById(R.id.iv_no);
            iv_select_child = view.findViewById(R.id.iv_select_child);
            iv_item_shop_car_image = view.findViewById(R.id.iv_item_shop_car_image);
            iv_item_shop_car_off_shelf = view.findViewById(R.id.iv_item_shop_car_off_shelf);
            tv_item_shop_car_name = view.findViewById(R.id.tv_item_shop_car_name);
            tv_community = view.findViewById(R.id.tv_community);
            tv_item_shop_car_product_num = view.findViewById(R.id.tv_item_shop_car_product_num);
            tv_item_shop_car_stock = view.findViewById(R.id.tv_item_shop_car_stock);
            tv_item_shop_car_sell_num = view.findViewById(R.id.tv_item_shop_car_sell_num);
            tv_item_shop_car_weight = view.findViewById(R.id.tv_item_shop_car_weight);
            tv_item_shop_car_price = view.findViewById(R.id.tv_item_shop_car_price);
            numberAddSubView_shop_car = view.findViewById(R.id.numberAddSubView_shop_car);
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnSkuListenner(OnSkuListenner onSkuListenner) {
        this.onSkuListenner = onSkuListenner;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }

    public void setOnCommunityListener(OnCommunityListener onCommunityListener) {
        this.onCommunityListener = onCommunityListener;
    }

    /**
     * Receives the cart line ids gathered by the delete click.
     */
    public interface OnDeleteListener {
        void onDelete(int[] ids);
    }

    /**
     * Receives the cart line id and its list positions for each step of the quantity control.
     */
    public interface OnChangeCountListener {
        void onAddCount(int id, int groupPosition, int childPosition);

        void onSubCount(int id, int groupPosition, int childPosition);
    }

    public interface OnCommunityListener {
        void getCommunityList(List<String> community);
    }

    /**
     * Receives the product id, the cart line id and the current amount when a line's spec is
     * tapped.
     */
    public interface OnSkuListenner {
        void skuChange(int id, int goodsId, int amount);
    }
}
