/*
 * Shows one shop category's subcategories and products, and lets the user add a product to the
 * cart or order it. The top-level category id arrives in the launching Intent, and its tree fills
 * the left column. The chosen class id then drives a paged product list, with mPage and classId
 * shared by clicks, refresh and load-more. Tapping add fetches product details first; only their
 * callback opens a bottom popup, which reads the detail fields set there to pick a SKU and
 * quantity. Each presenter reports to its own inner DataCall class, and destoryData unbinds all of
 * them before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PopDetailsStandardsAdapter;
import com.lanrirex.smartpark.adapter.ProductsAdapter;
import com.lanrirex.smartpark.adapter.ShopTwoClassAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.CategoryClassBean;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AddShopCarPresenter;
import com.lanrirex.smartpark.presenter.CategoryIdPresenter;
import com.lanrirex.smartpark.presenter.CategoryPresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.ProductsPresenter;
import com.lanrirex.smartpark.util.RoundedCornersTransform;
import com.lanrirex.smartpark.view.NumberAddSubView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//分类二级界面
public class ShopTwoLevelActivity extends BaseActivity {

    /**
     * Title shows the current top-level category followed by ▼, and tapping it opens the category
     * picker.
     */
    @BindView(R.id.titleBar_shop_two_level)
    TitleBar titleBarShopTwoLevel;
    /**
     * Left column listing the subcategories of the current top-level category, driven by
     * ShopTwoClassAdapter.
     */
    @BindView(R.id.rv_column_shop_two_level)
    RecyclerView rvColumnShopTwoLevel;
    /**
     * Product list with pull-to-refresh and load-more, paged through mPage.
     */
    @BindView(R.id.xrv_goods_shop_two_level)
    XRecyclerView xrvGoodsShopTwoLevel;
    /**
     * Banner image showing the picture of the chosen subcategory, drawn with 6dp rounded corners.
     */
    @BindView(R.id.iv_shop_two_level)
    ImageView ivShopTwoLevel;
    /**
     * categoryId starts as the Intent extra and is replaced when the user picks another category;
     * initApi sends it and setData matches the tree against it.
     */
    private String categoryName;
    private int categoryId;
    private ShopTwoClassAdapter productsClassAdapter;
    /**
     * The community and house values are read once in initData and passed unchanged with every
     * product and detail request.
     */
    private SharedPreferences share;
    private String communityId, communityName, houseId;
    private CategoryIdPresenter categoryIdPresenter;
    private ProductsPresenter productsPresenter;
    /**
     * Next page to request: reset to 1 for a new class or a refresh, and advanced only when a page
     * comes back non-empty; after page 1 succeeds it is 2, so load-more asks for page 2.
     */
    private int mPage = 1;
    private ProductsAdapter productsAdapter;
    /**
     * Class whose products are listed; refresh and load-more reuse it, and subcategory clicks and
     * the tree callback replace it.
     */
    private int classId;
    private AddShopCarPresenter addShopCarPresenter;
    private CustomPopWindow addSubPopWindow;
    private CategoryPresenter categoryPresenter;
    /**
     * Index-aligned with productClassName: name i belongs to bean i, so the picker's selected
     * position picks the bean directly.
     */
    private List<CategoryBean> categoryBeanList;
    /**
     * Picker entries; the category callback appends to this list and never clears it.
     */
    private List<String> productClassName = new ArrayList<>();
    /**
     * Product id stored on an add tap and later sent as product_id when joining the cart.
     */
    private int productsID;
    private ProductsDetailsPresenter productsDetailsPresenter;
    /**
     * Latest product details; the popup's image, stock, SKU list and settlement item are all read
     * from it.
     */
    private ProductsDetailsBean detailsBean;
    @BindView(R.id.ll_shop_layout)
    LinearLayout llShopLayout;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    private int itemSkuPosition;
    private int itemStoreId;
    /**
     * Quota from the details; the popup shows a limit line only when it is above 0.
     */
    private int itemLimitQuota;
    /**
     * Selected SKU id, where 0 means none is chosen; it is reset to 0 for each product, and both
     * popup buttons refuse to continue while it is 0 on a product that has SKUs.
     */
    private int standards = 0;
    /**
     * Starts as the product stock and is replaced by a chosen SKU's stock; it sets the quantity
     * view's inventory, and 0 blocks cart and order on products without SKUs.
     */
    private int itemSkuStock;
    /**
     * Price shown in the popup and sent to settlement; the details callback picks it by product
     * type, and a SKU click overwrites it.
     */
    private String productsPrice;
    /**
     * Largest quantity allowed: the quota when it is positive, otherwise the stock.
     */
    private int itemLimitNum;
    /**
     * Bound inside handleListView; both popup buttons read the chosen quantity from it.
     */
    private NumberAddSubView numberAddSubView;
    /**
     * Product type from the details: types 3, 4 and 5 hide the join-cart button, and type 3 also
     * never shows the SKU grid.
     */
    private int productsType;
    /**
     * One-item list handed to SettlementActivity by the place-order button.
     */
    private List<SettlementParcelableBean> temp;
    /**
     * Name of the chosen SKU, reset to null for each product and passed on to settlement.
     */
    private String standardsNmae;

    @Override
    protected void initData() {
        super.initData();
        // The tree and product callbacks close this dialog.
        showLoading();
        xrvGoodsShopTwoLevel.setFootViewText("加载中...", "已经到底啦");//自定义底部文字
        Intent intent = getIntent();
        categoryName = intent.getStringExtra("categoryName");
        // Defaults to 0 when the extra is missing; the tree lookup in setData then matches only a
        // group with id 0.
        categoryId = intent.getIntExtra("categoryId", 0);
        if (categoryName != null) {
            // The ▼ marks the title as tappable for switching categories.
            titleBarShopTwoLevel.setTitle(categoryName + "▼");
        } else {
            titleBarShopTwoLevel.setTitle("分类商品");
        }
        share = App.getShare();
        // Missing preferences default to empty strings, which are still sent with requests.
        communityName = share.getString("community_name", "");
        communityId = share.getString("community_id", "");
        houseId = share.getString("house_id", "");
        categoryIdPresenter = new CategoryIdPresenter(new getcategoryIdPresent());
        productsPresenter = new ProductsPresenter(new getProductsPresent());
        categoryPresenter = new CategoryPresenter(new getCategoryPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        // This manager goes to the product list, and the column gets its own instance, because a
        // RecyclerView LayoutManager can be attached to one RecyclerView only.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);//默认垂直
        rvColumnShopTwoLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productsClassAdapter = new ShopTwoClassAdapter(this);
        rvColumnShopTwoLevel.setAdapter(productsClassAdapter);

        xrvGoodsShopTwoLevel.setLayoutManager(linearLayoutManager);
        productsAdapter = new ProductsAdapter(this);
        xrvGoodsShopTwoLevel.setAdapter(productsAdapter);
        // With both enabled, the XRecyclerView calls the LoadingListener set in initListener for
        // pulls and scrolls to the end.
        xrvGoodsShopTwoLevel.setPullRefreshEnabled(true);
        xrvGoodsShopTwoLevel.setLoadingMoreEnabled(true);
        //初始化商品分类数据
        xrvGoodsShopTwoLevel.refresh();
        //数据初始化接口
        initApi();
        // Loads the top-level category names used by the title picker. This is separate from the
        // tree request in initApi.
        categoryPresenter.reqeust();

    }

    /**
     * Requests the category tree for categoryId; "children.children" asks for two nested child
     * levels, the depth that setData reads, and getcategoryIdPresent handles the reply.
     */
    private void initApi() {
        Map<String, Object> params = new HashMap<>();
        params.put("include", "children.children");
        params.put("p", categoryId);
        categoryIdPresenter.reqeust(params);
    }


    @Override
    protected void initListener() {
        super.initListener();
        titleBarShopTwoLevel.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button goes through destoryData, so presenters are unbound before the
                // screen finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
                // The names arrive only after the category request succeeds with data; before
                // that, or after a failure, a toast is shown instead.
                if (productClassName.size() > 0) {
                    //二级分类切换
                    showPickerView();
                } else {
                    ToastUtils.show("没有分类");
                }
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Selecting a subcategory clears the list, updates the banner only when the image URL is
        // non-empty (otherwise the old image stays), and restarts paging at page 1 for that id.
        productsClassAdapter.setOnItemClickListener(new ShopTwoClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, int childPosition, String imageurl, int id) {
                productsAdapter.clearList();
                Log.d("luchengs", String.valueOf(imageurl));
                if (!TextUtils.isEmpty(imageurl)) {
                    // Rounds all four corners by 6dp converted to pixels for the device.
                    RoundedCornersTransform transform = new RoundedCornersTransform(ShopTwoLevelActivity.this, RoundedCornersTransform.dip2px(ShopTwoLevelActivity.this, 6));
                    transform.setNeedCorner(true, true, true, true);
                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.color.white)
                            .transform(transform);
                    Glide.with(ShopTwoLevelActivity.this).load(imageurl).apply(options1).into(ivShopTwoLevel);
                }
                showLoading();
                mPage = 1;
                classId = id;
                // Uses the same fixed arguments as every other product request; only the class id
                // and page change between calls.
                productsPresenter.reqeust(id, 0, 0, 1, communityId, "odds,seckill,group", communityName, houseId);
            }
        });
        // Tapping a product row opens its detail page, passing the id as the "productsID" extra.
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsID) {
                Intent productDetailsIntent = new Intent(ShopTwoLevelActivity.this, ProductsDetailsActivity.class);
                productDetailsIntent.putExtra("productsID", productsID);
                startActivity(productDetailsIntent);
            }
        });
        // The add tap does not open the popup; it stores the id and requests details, and
        // getProductsDetailsPresent opens the popup once they arrive.
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int id, int type) {
                productsID = id;
                productsDetailsPresenter.reqeust(id, communityId, communityName, houseId);
                showLoading();
            }
        });
        xrvGoodsShopTwoLevel.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // When a request is still running, the header is closed at once; the page-1
                // request below is sent in either case.
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopTwoLevel.refreshComplete();
                }
                showLoading();
                // Resetting the page, the no-more flag and the list makes page 1 replace the old
                // rows and lets load-more work again.
                mPage = 1;
                xrvGoodsShopTwoLevel.setNoMore(false);
                productsAdapter.clearList();
                productsPresenter.reqeust(classId, 0, 0, mPage, communityId, "odds,seckill,group", communityName, houseId);
            }

            @Override
            public void onLoadMore() {
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopTwoLevel.loadMoreComplete();
                }
                // Requests the page mPage already points at; because mPage advances only on a
                // non-empty reply, a failed page is asked for again on the next scroll.
                productsPresenter.reqeust(classId, 0, 0, mPage, communityId, "odds,seckill,group", communityName, houseId);
            }
        });
    }

    /**
     * Builds a single-column picker over productClassName; selecting an entry switches the
     * top-level category.
     */
    private void showPickerView() {
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoading();
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Guards the name lookup, though the title click only opens the picker when names
                // exist.
                if (productClassName.size() > 0) {
                    tx = productClassName.get(options1);
                }
                // options1 indexes categoryBeanList directly, which relies on the two lists being
                // built together in getCategoryPresent.
                CategoryBean categoryBean = categoryBeanList.get(options1);
                // Choosing a top-level category reloads its tree through initApi. That response
                // then restarts product loading.
                categoryId = categoryBean.getId();
                initApi();
                // The title changes right away, before the new tree arrives.
                titleBarShopTwoLevel.setTitle(tx + "▼");
            }
        })
                .setTitleText("商品分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Only the first level is set, so the picker shows a single wheel.
        pvNoLinkOptions.setPicker(productClassName);
        pvNoLinkOptions.show();
    }

    /**
     * Header shortcuts: the cart icon opens ShopCarActivity and the search icon opens
     * SearchPageActivity.
     */
    @OnClick({R.id.iv_search_shop_two_level, R.id.iv_car_shop_two_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_shop_two_level:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.iv_search_shop_two_level:
                //跳转到搜索页面
                startActivity(new Intent(this, SearchPageActivity.class));
                break;
        }
    }

    //弹窗初始化
    private void popInitView() {
        // Inflates with a null parent, wires every control through handleListView, then shows a
        // full-screen popup anchored at the bottom; the stored window is what the close controls
        // and a successful cart add dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        handleListView(view);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from detailsBean and the fields set by the details callback, so it must run
     * after that callback has set them.
     */
    private void handleListView(final View contentView) {
        Button joinShopCar = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button placeOrderBtn = contentView.findViewById(R.id.btn_pop_place_order);
        // Without details, the image, price, stock and SKU sections stay unfilled, but the buttons
        // and the quantity view are still wired.
        if (detailsBean != null) {
            ImageView productTitleImage = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(productTitleImage);

            final TextView tx_product_price = contentView.findViewById(R.id.tv_product_price);
            tx_product_price.setText(productsPrice);

            final TextView tx_product_stock = contentView.findViewById(R.id.tv_product_stock);
            tx_product_stock.setText("库存" + detailsBean.getStock() + "件");
            //暂无sku默认
            TextView tvSkuDefault = contentView.findViewById(R.id.tv_item_product_sku_default);

            final TextView tx_limit = contentView.findViewById(R.id.tv_product_limit);
            // For example, a quota of 2 shows "本次限购2件", and a quota of 0 leaves the line empty.
            if (itemLimitQuota > 0) {
                tx_limit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tx_limit.setText("");
            }
            final RecyclerView rv_list_standras = contentView.findViewById(R.id.rv_product_standards);

            // Type 3 always falls to the default-SKU text; other types show the grid only when the
            // product has SKUs.
            if (productsType != 3) {
                if (detailsBean.getSkus().getData().size() > 0) {
                    //显示规格
                    rv_list_standras.setVisibility(View.VISIBLE);
                    //隐藏默认sku
                    tvSkuDefault.setVisibility(View.GONE);
                    // Two-column grid of SKU choices.
                    rv_list_standras.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
                    final PopDetailsStandardsAdapter standardsAdapter = new PopDetailsStandardsAdapter(this);
                    rv_list_standras.setAdapter(standardsAdapter);
                    List<ProductsDetailsBean.SkusBean.DataBean> dataList = detailsBean.getSkus().getData();
                    standardsAdapter.addAll(dataList);
                    standardsAdapter.notifyDataSetChanged();
                    // A SKU tap refreshes the image, price and stock text, highlights the tapped
                    // cell, and records the SKU's id, name and stock for the buttons.
                    standardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock, String image, int position, String price, int skuId, String standardName) {
                            Glide.with(contentView).load(image).into((ImageView) contentView.findViewById(R.id.iv_product_title));
                            productsPrice = price;
                            tx_product_price.setText(price);
                            tx_product_stock.setText("库存" + stock + "件");
                            standardsAdapter.setmPosition(position);
                            standardsAdapter.notifyDataSetChanged();
                            //保存默认规格位置
                            itemSkuPosition = position;
                            //保存规格库存
                            itemSkuStock = stock;
                            //获取规格ID
                            standards = skuId;
                            //获取规格名称
                            standardsNmae = standardName;
                        }
                    });
                } else {
                    //显示默认sku
                    tvSkuDefault.setVisibility(View.VISIBLE);
                    //隐藏规格
                    rv_list_standras.setVisibility(View.GONE);
                }
            } else {
                //显示默认sku
                tvSkuDefault.setVisibility(View.VISIBLE);
                //隐藏规格
                rv_list_standras.setVisibility(View.GONE);
            }
        }
        // Types 3, 4 and 5 can only be ordered directly, so the cart button is hidden and the
        // order button is relabeled.
        if (productsType == 5 || productsType == 4 || productsType == 3) {
            joinShopCar.setVisibility(View.GONE);
            placeOrderBtn.setText("立即下单");
        }
        // Adds to the cart with amount and product_id. With SKUs it needs a chosen SKU and adds
        // product_sku_id; without SKUs it needs stock above 0 and sends no SKU id.
        joinShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // numberAddSubView is assigned later in this same method, and clicks arrive only
                // after the method has returned, so it is set by then.
                params.put("amount", numberAddSubView.getNumber());
                params.put("product_id", productsID);
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                    } else {
                        params.put("product_sku_id", standards);
                        addShopCarPresenter.reqeust(params);
                        showLoading();
                    }
                } else {//无规格使用默认sku
                    if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                    } else {
                        addShopCarPresenter.reqeust(params);
                        showLoading();
                    }
                }
            }
        });
        // Builds a one-item settlement list and opens SettlementActivity. Type 3 skips the SKU and
        // stock checks; the other types need a chosen SKU or, without SKUs, stock above 0, and
        // they return early with a toast otherwise.
        placeOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        } else {
                            temp = new ArrayList<>();
                            temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                                    detailsBean.getStore().getData().getId(),
                                    detailsBean.getStore().getData().getName(),
                                    detailsBean.getId(),
                                    detailsBean.getName(),//名称
                                    detailsBean.getUnit(),
                                    detailsBean.getWeight(),
                                    numberAddSubView.getNumber(),
                                    productsPrice,
                                    standards,
                                    detailsBean.getType(),
                                    detailsBean.getPoints(),
                                    standardsNmae, detailsBean.getIs_coupon()));
                        }
                    } else {//无规格使用默认sku
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        } else {
                            temp = new ArrayList<>();
                            temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                                    detailsBean.getStore().getData().getId(),
                                    detailsBean.getStore().getData().getName(),
                                    detailsBean.getId(),
                                    detailsBean.getName(),//名称
                                    detailsBean.getUnit(),
                                    detailsBean.getWeight(),
                                    numberAddSubView.getNumber(),
                                    productsPrice,
                                    standards,
                                    detailsBean.getType(),
                                    detailsBean.getPoints(),
                                    standardsNmae, detailsBean.getIs_coupon()));
                        }
                    }
                } else {
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                            detailsBean.getStore().getData().getId(),
                            detailsBean.getStore().getData().getName(),
                            detailsBean.getId(),
                            detailsBean.getName(),//名称
                            detailsBean.getUnit(),
                            detailsBean.getWeight(),
                            numberAddSubView.getNumber(),
                            productsPrice,
                            standards,
                            detailsBean.getType(),
                            detailsBean.getPoints(),
                            standardsNmae, detailsBean.getIs_coupon()));
                }
                Intent intent = new Intent(ShopTwoLevelActivity.this, SettlementActivity.class);
                // temp is an ArrayList, which is Serializable, so the cast selects the
                // Serializable overload of putExtra.
                intent.putExtra("settlementParcelable", (Serializable) temp);
                startActivity(intent);
            }
        });
        // The quantity starts at 1, capped by itemLimitNum and by itemSkuStock as read at this
        // point; for example, a quota of 2 with a stock of 10 gives a maximum of 2 and an
        // inventory of 10.
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        //初始化购买数量文本框
        numberAddSubView.setBuyMax(itemLimitNum).
                setInventory(itemSkuStock)
                .setCurrentNumber(1)
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    // The warnings only toast the limit values they receive.
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForTitle(int inventory) {
                        ToastUtils.show("购买数量不能小于:" + inventory);
                    }
                });
        // Both the outer area and the close icon dismiss the popup.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * Finds the group whose id equals categoryId and returns its children for the column, or an
     * empty list when no group matches. On a match it may set classId to the first grandchild's id
     * and shows the first child's image in the banner.
     */
    private List<CategoryClassBean.ChildrenBeanX.DataBeanX> setData(List<CategoryClassBean> categoryClassBeans, int categoryId) {
        for (CategoryClassBean groupBean : categoryClassBeans) {
            if (groupBean.getId() == categoryId) {
                if (!groupBean.getChildren().getData().isEmpty()) {
                    if (!groupBean.getChildren().getData().get(0).getChildren().getData().isEmpty()) {
                        // Runs only when both the first level and the first child's own children
                        // are non-empty.
                        classId = groupBean.getChildren().getData().get(0).getChildren().getData().get(0).getId();
                    }
                }
                if (groupBean.getChildren().getData() != null) {
                    if (!groupBean.getChildren().getData().isEmpty()) {
                        String imageurl = groupBean.getChildren().getData().get(0).getImage();
                        RoundedCornersTransform transform = new RoundedCornersTransform(ShopTwoLevelActivity.this, RoundedCornersTransform.dip2px(ShopTwoLevelActivity.this, 6));
                        transform.setNeedCorner(true, true, true, true);
                        RequestOptions options1 = new RequestOptions()
                                .placeholder(R.color.white)
                                .transform(transform);
                        Glide.with(ShopTwoLevelActivity.this).load(imageurl).apply(options1).into(ivShopTwoLevel);
                    }
                }
                // Returns the first-level children of the matched group; the column adapter uses
                // these as its rows.
                return groupBean.getChildren().getData();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Fills the picker lists from the category request.
     */
    private class getCategoryPresent implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // A non-200 status or an empty list leaves both lists as they were, so the title click
            // keeps showing the "no category" toast.
            if (data.getStatus_code() == 200) {
                if (data.getData().size() > 0) {
                    categoryBeanList = data.getData();
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        CategoryBean categoryBean = categoryBeanList.get(i);
                        productClassName.add(categoryBean.getName());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Handles the category tree: on success it fills the column and starts page 1 of the products;
     * otherwise it swaps the shop layout for the empty-data layout.
     */
    private class getcategoryIdPresent implements DataCall<Result<List<CategoryClassBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryClassBean>> data) {
            // The loading dialog closes first in every outcome of this callback.
            closeLoading();
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                llShopLayout.setVisibility(View.VISIBLE);
                llDataNullLayout.setVisibility(View.GONE);
                //获取id成功
                productsClassAdapter.setDataList(setData(data.getData(), categoryId));
                // Set after setData, so the first page requested is for the top-level categoryId
                // itself.
                classId = categoryId;
                mPage = 1;
                productsPresenter.reqeust(classId, 0, 0, 1, communityId, "odds,seckill,group", communityName, houseId);
                // Resets the column's selection state to position 0 and child position -1 to match
                // the freshly loaded rows.
                productsClassAdapter.setmPosition(0);
                productsClassAdapter.setChildPosition(-1);
            } else {
                llShopLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Throwable e) {
            // On error the layouts keep their current visibility.
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    /**
     * Stops both the header and the footer spinners, replaces the list for page 1 and appends for
     * later pages. For example, page 1 with 10 items sets mPage to 2, and an empty page 2 then
     * marks no more while mPage stays 2.
     */
    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {
        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            xrvGoodsShopTwoLevel.refreshComplete();
            xrvGoodsShopTwoLevel.loadMoreComplete();
            if (mPage == 1) {
                // An empty or failed first page shows an empty list and disables load-more.
                if (data.getStatus_code() == 200 && data.getData() != null && !data.getData().isEmpty()) {
                    mPage++;
                    productsAdapter.setDataList(data.getData());
                } else {
                    //告诉onloadmore次数已经到底
                    xrvGoodsShopTwoLevel.setNoMore(true);
                }
            } else {
                if (data.getStatus_code() == 200 && data.getData() != null && !data.getData().isEmpty()) {
                    mPage++;
                    productsAdapter.addDataList(data.getData());
                } else {
                    //告诉onloadmore次数已经到底
                    xrvGoodsShopTwoLevel.setNoMore(true);
                }
            }
            closeLoading();
        }

        /**
         * Only toasts and closes the dialog; mPage is unchanged, so the next load-more asks for
         * the same page.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * On status 200 it closes the popup and confirms the add; any other status shows the server's
     * message and leaves the popup open.
     */
    private class addShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                addSubPopWindow.dissmiss();
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(data.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Stores the details, picks the price by type (sec_price for 3, the crowd price for 4, price
     * for 1, 2 and 5; any other type keeps the previous product's price), sets the limits, and
     * opens the popup.
     */
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                detailsBean = data.getData();
                productsType = detailsBean.getType();
                //判断类型
                if (detailsBean.getType() == 1) {

                    productsPrice = detailsBean.getPrice();

                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) {
                    productsPrice = detailsBean.getSec_price();
                } else if (detailsBean.getType() == 4) {
                    productsPrice = detailsBean.getCrowd().getData().getPrice();
                } else if (detailsBean.getType() == 5) {
                    productsPrice = detailsBean.getPrice();
                }
                // For example, a quota of 3 gives a limit of 3, while a quota of 0 with a stock of
                // 20 gives 20.
                if (data.getData().getQuota() > 0) {
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    itemLimitNum = detailsBean.getStock();
                }
                itemLimitQuota = detailsBean.getQuota();
                itemSkuStock = detailsBean.getStock();
                itemStoreId = data.getData().getStore().getData().getId();
                // Clears the previous product's SKU choice so it cannot carry into this popup.
                standards = 0;
                standardsNmae = null;
                // Must come after the fields above, because handleListView reads them while
                // building the popup.
                popInitView();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Runs for both success and failure, closing the dialog opened by the add tap.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_two_level;
    }

    /**
     * Unbinds each presenter that exists, with null checks covering a call made before initData
     * ran, and then finishes the activity.
     */
    @Override
    protected void destoryData() {
        if (categoryIdPresenter != null) {
            categoryIdPresenter.unBind();
        }
        if (productsPresenter != null) {
            productsPresenter.unBind();
        }
        if (categoryPresenter != null) {
            categoryPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        finish();
    }
}
