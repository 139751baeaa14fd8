/*
 * Shows a product list in three levels: a picker in the title bar chooses a top-level category, a
 * side list shows that category's sub-categories, and the main list shows products of the chosen
 * entry. Loading runs as a chain of presenter callbacks. The top-level request fills the picker
 * names and asks for the first category's sub-categories. That callback fills the side list and
 * requests page 1 of products. The callbacks and click listeners share mPage, categoryId and
 * classId, so each new selection resets mPage to 1 before it requests. Product taps open details,
 * the add button posts to the cart, and destoryData unbinds all four presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.ProductsAdapter;
import com.lanrirex.smartpark.adapter.ShopTwoClassAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.CategoryClassBean;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AddShopCarPresenter;
import com.lanrirex.smartpark.presenter.CategoryIdPresenter;
import com.lanrirex.smartpark.presenter.CategoryPresenter;
import com.lanrirex.smartpark.presenter.IntegralProductsPresenter;
import com.lanrirex.smartpark.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商品列表
 */
public class IntegralProductsActivity extends BaseActivity {
    @BindView(R.id.titleBar_integral_products)
    TitleBar titleBarIntegralProducts;
    @BindView(R.id.rv_column_shop_integral_products)
    RecyclerView rvColumnShopIntegralProducts;
    @BindView(R.id.iv_shop_integral_products)
    ImageView ivShopIntegralProducts;
    @BindView(R.id.xrv_goods_shop_integral_products)
    XRecyclerView xrvGoodsShopIntegralProducts;
    @BindView(R.id.ll_shop_layout)
    LinearLayout llShopLayout;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;

    /**
     * Adapter for the sub-category side list; its item clicks switch the product list to another
     * category.
     */
    private ShopTwoClassAdapter productsClassAdapter;
    private ProductsAdapter productsAdapter;
    /**
     * Next page to request. It is set to 1 on every new selection or refresh and incremented only
     * after a page returns a non-empty list, so a successful first page leaves it at 2 for the
     * next load-more.
     */
    private int mPage = 1;
    /**
     * Read once from shared preferences in initData and sent with every product request; it is
     * empty when nothing is stored.
     */
    private String communityId;
    private CategoryIdPresenter categoryIdPresenter;
    private CategoryPresenter categoryPresenter;
    private IntegralProductsPresenter integralProductsPresenter;
    private AddShopCarPresenter addShopCarPresenter;
    /**
     * Top-level categories in server order; the picker index selects from this list and from
     * productClassName, which are filled in the same order.
     */
    private List<CategoryBean> categoryBeanList;
    /**
     * categoryId is the top-level id sent with the sub-category request and is later set to the
     * first returned entry's id; classId is the id products are requested for, reused by refresh
     * and load-more.
     */
    private int categoryId, classId;
    /**
     * Picker labels; the list stays empty until top-level categories load, which the title click
     * checks before it shows the picker.
     */
    private List<String> productClassName = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_products;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading stays visible through the chained category requests and is closed by one of the
        // callbacks.
        showLoading();
        communityId = App.getShare().getString("community_id", "");
        xrvGoodsShopIntegralProducts.setFootViewText("加载中...", "已经到底啦");
        categoryIdPresenter = new CategoryIdPresenter(new IntegralProductsActivity.getcategoryIdPresent());
        integralProductsPresenter = new IntegralProductsPresenter(new IntegralProductsActivity.getProductsPresent());
        categoryPresenter = new CategoryPresenter(new IntegralProductsActivity.getCategoryPresent());
        addShopCarPresenter = new AddShopCarPresenter(new IntegralProductsActivity.addShopCartPresent());

        //初始化分类和商品RecycleView
        LinearLayoutManager classLinearLayoutManager = new LinearLayoutManager(IntegralProductsActivity.this, RecyclerView.VERTICAL, false);
        rvColumnShopIntegralProducts.setLayoutManager(new LinearLayoutManager(IntegralProductsActivity.this, RecyclerView.VERTICAL, false));
        productsClassAdapter = new ShopTwoClassAdapter(IntegralProductsActivity.this);
        rvColumnShopIntegralProducts.setAdapter(productsClassAdapter);

        xrvGoodsShopIntegralProducts.setLayoutManager(classLinearLayoutManager);
        productsAdapter = new ProductsAdapter(IntegralProductsActivity.this);
        xrvGoodsShopIntegralProducts.setAdapter(productsAdapter);
        // Pull-to-refresh and load-more are both switched off here, while the product callback
        // still tracks pages in mPage.
        xrvGoodsShopIntegralProducts.setPullRefreshEnabled(false);
        xrvGoodsShopIntegralProducts.setLoadingMoreEnabled(false);
        // Starts the chain: top-level categories, then sub-categories of the first one, then its
        // first product page.
        categoryPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 标题栏点击监听
        titleBarIntegralProducts.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {
                // The back arrow unbinds the presenters and finishes the activity.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
                // The name list is empty until top-level categories have loaded, so an early tap
                // only shows a toast.
                if (productClassName.size() > 0) {
                    showPickerView();
                } else {
                    ToastUtils.show("没有商品分类");
                }
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        productsClassAdapter.setOnItemClickListener(new ShopTwoClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, int childPosition, String imageUrl, int categoryId) {
                showLoading();
                // The current products are cleared before the request, so the old category's items
                // are not shown while the new ones load.
                productsAdapter.clearList();
                Log.d("jdoe", imageUrl);
                // The banner image changes only when the clicked item has a URL; an empty URL
                // leaves the previous image in place.
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Corners are rounded by 6 dp, converted to pixels for this device, and all
                    // four corners are rounded.
                    RoundedCornersTransform glideTransform = new RoundedCornersTransform(IntegralProductsActivity.this, RoundedCornersTransform.dip2px(IntegralProductsActivity.this, 6));
                    glideTransform.setNeedCorner(true, true, true, true);
                    RequestOptions requestOptions = new RequestOptions().transform(glideTransform).placeholder(R.color.white);
                    Glide.with(IntegralProductsActivity.this).load(imageUrl).apply(requestOptions).into(ivShopIntegralProducts);
                }
                showLoading();
                // A new selection restarts paging at page 1 and stores the clicked id in classId,
                // so refresh and load-more stay on this category.
                mPage = 1;
                classId = categoryId;
                integralProductsPresenter.reqeust(categoryId, mPage, communityId);
            }
        });
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {
                Intent intent = new Intent(IntegralProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", productsId);
                startActivity(intent);
            }
        });
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int productId, int SkuId) {
                // Each tap adds one unit. The SKU id is sent only when it is positive, so a
                // product with SKU id 0 or less is added by product id alone.
                Map<String, Integer> addcarMap = new HashMap<>();
                addcarMap.put("amount", 1);
                addcarMap.put("product_id", productId);
                if (SkuId > 0) {
                    addcarMap.put("product_sku_id", SkuId);
                }
                addShopCarPresenter.reqeust(addcarMap);
                showLoading();
            }
        });
        xrvGoodsShopIntegralProducts.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request is already running, the refresh indicator is stopped, but a new
                // page-1 request is still sent.
                if (integralProductsPresenter.isRunning()) {
                    xrvGoodsShopIntegralProducts.refreshComplete();
                }
                showLoading();
                mPage = 1;
                // Clears the no-more flag that an empty page set, so load-more can run again after
                // a refresh.
                xrvGoodsShopIntegralProducts.setNoMore(false);
                productsAdapter.clearList();
                integralProductsPresenter.reqeust(classId, mPage, communityId);
            }

            @Override
            public void onLoadMore() {
                // A running request only stops the load-more indicator; the next request is still
                // sent.
                if (integralProductsPresenter.isRunning()) {
                    xrvGoodsShopIntegralProducts.loadMoreComplete();
                }
                // Uses mPage as the last accepted page left it; for example, it is 3 after pages 1
                // and 2 each returned items.
                integralProductsPresenter.reqeust(classId, mPage, communityId);
            }
        });

    }

    @OnClick({R.id.iv_car_shop_integral_products, R.id.iv_search_shop_integral_products})
    public void onViewClicked(View view) {
        // Each icon opens a screen without extras: the cart or the search page.
        switch (view.getId()) {
            case R.id.iv_car_shop_integral_products:
                Intent intent = new Intent(IntegralProductsActivity.this, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_search_shop_integral_products:
                Intent searchIntent = new Intent(IntegralProductsActivity.this, SearchPageActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    /**
     * Shows a one-column picker of top-level category names; a pick renames the title and requests
     * that category's sub-categories through initApi.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(IntegralProductsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoading();
                String productClassNameText = productClassName.size() > 0 ? productClassName.get(options1) : "";
                titleBarIntegralProducts.setTitle(productClassNameText + "▼");
                // options1 also indexes categoryBeanList, because productClassName was built from
                // it in the same order.
                CategoryBean categoryBean = categoryBeanList.get(options1);
                categoryId = categoryBean.getId();
                initApi();
            }

        }).setTitleText("商品分类").setDividerColor(Color.BLACK).setSubmitColor(Color.RED).setCancelColor(Color.RED).setTextColorCenter(Color.BLACK).setContentTextSize(18).build();

        pvOptions.setPicker(productClassName);
        pvOptions.show();
    }

    /**
     * Callback for the sub-category request made by initApi. A non-empty result fills the side
     * list and requests the first product page; otherwise the empty layout is shown.
     */
    private class getcategoryIdPresent implements DataCall<Result<List<CategoryClassBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryClassBean>> classBeans) {
            closeLoading();
            if (classBeans.getStatus_code() == 200 && classBeans.getData().size() > 0) {

                llShopLayout.setVisibility(View.VISIBLE);
                llDataNullLayout.setVisibility(View.GONE);
                // setData must run while categoryId still holds the requested top-level id,
                // because it looks that id up in the result; the next lines replace categoryId.
                productsClassAdapter.setDataList(setData(classBeans.getData(), categoryId));

                // The first returned entry becomes the product category: categoryId and classId
                // both take its id, and page 1 is requested.
                categoryId = classBeans.getData().get(0).getId();
                classId = categoryId;
                mPage = 1;
                integralProductsPresenter.reqeust(classId, mPage, communityId);
                // Selects the first side-list row and sets the child position to -1.
                productsClassAdapter.setmPosition(0);
                productsClassAdapter.setChildPosition(-1);

            } else {
                // A non-200 status or an empty list hides the shop layout and shows the empty-data
                // view.
                llShopLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * Callback for product pages: page 1 replaces the list and later pages append to it.
     */
    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {
        @Override
        public void onSuccess(Result<List<ProductsBean>> productsBeans) {
            // Both indicators stop on every success, whether refresh or load-more started the
            // request.
            xrvGoodsShopIntegralProducts.refreshComplete();
            xrvGoodsShopIntegralProducts.loadMoreComplete();
            // mPage still equals the requested page here, because it is incremented only after a
            // page is accepted; page 1 with 8 items sets the list and moves mPage to 2.
            if (mPage == 1) {
                if (productsBeans.getStatus_code() == 200 && productsBeans.getData() != null && !productsBeans.getData().isEmpty()) {
                    mPage++;
                    productsAdapter.setDataList(productsBeans.getData());
                } else {
                    // A failed status or a null or empty list on page 1 leaves the list as it was
                    // cleared before the request and marks that there is no more data.
                    xrvGoodsShopIntegralProducts.setNoMore(true);
                }
            } else {
                if (productsBeans.getStatus_code() == 200 && productsBeans.getData() != null && !productsBeans.getData().isEmpty()) {
                    mPage++;
                    productsAdapter.addDataList(productsBeans.getData());
                } else {
                    // An empty or failed later page stops load-more and keeps the items already
                    // shown.
                    xrvGoodsShopIntegralProducts.setNoMore(true);
                }
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Handles the top-level categories. When categories arrive it does not close loading; the
     * sub-category callback that follows does that.
     */
    private class getCategoryPresent implements DataCall<Result<List<CategoryBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryBean>> result) {
            // Only the first category is loaded automatically; the whole list is kept for the
            // picker.
            if (result.getStatus_code() == 200 && result.getData().size() > 0) {
                categoryBeanList = result.getData();
                categoryId = categoryBeanList.get(0).getId();
                initApi();
                titleBarIntegralProducts.setTitle(result.getData().get(0).getName() + "▼");
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    CategoryBean categoryBean = categoryBeanList.get(i);
                    productClassName.add(categoryBean.getName());
                }
            } else {
                // Without categories no sub-category request follows, so loading is closed here.
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Callback for add-to-cart; a non-200 status shows the server's message.
     */
    private class addShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            closeLoading();
            if (result.getStatus_code() == 200) {
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 请求当前分类下的多级分类
     */
    private void initApi() {
        // setData reads two levels of children from this result, matching the include value; p
        // carries the current top-level categoryId, and the reply goes to getcategoryIdPresent.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("include", "children.children");
        stringObjectMap.put("p", categoryId);
        categoryIdPresenter.reqeust(stringObjectMap);
    }

    /**
     * Finds the entry whose id equals categoryId and returns its children for the side list. If no
     * entry matches, it returns an empty list and leaves the banner as it was. For a match whose
     * first child has children, classId takes the first grandchild's id; when the match has
     * children, the first child's image is loaded into the banner with 6 dp corners.
     */
    private List<CategoryClassBean.ChildrenBeanX.DataBeanX> setData(List<CategoryClassBean> list, int categoryId) {
        for (CategoryClassBean categoryClassBean : list) {
            if (categoryClassBean.getId() == categoryId) {
                if (!categoryClassBean.getChildren().getData().isEmpty() && !categoryClassBean.getChildren().getData().get(0).getChildren().getData().isEmpty()) {
                    classId = categoryClassBean.getChildren().getData().get(0).getChildren().getData().get(0).getId();
                }
                if (categoryClassBean.getChildren().getData() != null && !categoryClassBean.getChildren().getData().isEmpty()) {
                    String imageUrl = categoryClassBean.getChildren().getData().get(0).getImage();
                    RoundedCornersTransform glideTransform = new RoundedCornersTransform(this, RoundedCornersTransform.dip2px(this, 6));
                    glideTransform.setNeedCorner(true, true, true, true);
                    RequestOptions requestOptions = new RequestOptions().transform(glideTransform).placeholder(R.color.white);
                    Glide.with(this).load(imageUrl).apply(requestOptions).into(ivShopIntegralProducts);
                }
                return categoryClassBean.getChildren().getData();
            }
        }
        return new ArrayList<>();
    }

    @Override
    protected void destoryData() {
        // The null checks skip any presenter that initData has not created yet.
        if (categoryIdPresenter != null) {
            categoryIdPresenter.unBind();
        }
        if (categoryPresenter != null) {
            categoryPresenter.unBind();
        }
        if (integralProductsPresenter != null) {
            integralProductsPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        finish();
    }


}
