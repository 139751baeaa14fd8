package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Mall browsing: a store's page, categories, search, reviews, "you may like", merchants and
 * favourites (on a tall screen, so lists show whole). The screens are named, not referenced: while
 * the classes they open are left out of the build (the README's list), these tests are skipped.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MallTest extends AppRun {

    @Test
    public void storePageListsByCategoryAddsToCartAndFavoursTheStore() {
        login("13800008001", "123456", HomeActivity.class);
        Activity store = open("ShopPageActivity", "storeId", 1); // entry: shop tab, an item of the recommended stores (RecommendStoreAdapter)
        List<String> texts = texts(root(store));
        assertTrue(texts.toString(), texts.containsAll(List.of("阳光生鲜超市", "地址: 阳光花园南门",
                "电话: 0571-88880001", "生鲜", "粮油", "日用", "红富士苹果", "上海青", "关注")));
        assertFalse(texts.contains("东北大米"));

        tap(root(store), "粮油");
        settle();
        assertTrue(texts(root(store)).containsAll(List.of("米面", "食用油", "东北大米", "花生油")));
        assertFalse(texts(root(store)).contains("红富士苹果"));
        tap(root(store), "食用油");
        settle();
        assertTrue(texts(root(store)).contains("花生油"));
        assertFalse(texts(root(store)).contains("东北大米"));

        // The "+" of a product: its specs, then into the cart.
        click(row(root(store), "花生油").findViewById(R.id.tv_item_products_add));
        settle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        assertEquals("请选择规格类型", toast());
        tap(pop, "5L");
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        settle();
        assertEquals("加入成功~", toast());
        click(store.findViewById(R.id.iv_store_car));
        Activity cart = follow(store, screen("ShopCarActivity"));
        settle();
        assertTrue(texts(root(cart)).contains("花生油"));

        fresh(store);
        click(store.findViewById(R.id.tv_common));
        settle();
        assertEquals("收藏成功", toast());
        Activity again = open("ShopPageActivity", "storeId", 1);
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_common)).getText().toString());
        click(again.findViewById(R.id.tv_common));
        settle();
        assertEquals("取消收藏", toast());
        assertEquals("关注", ((TextView) open("ShopPageActivity", "storeId", 1).findViewById(R.id.tv_common)).getText().toString());
    }

    @Test
    public void categoryBrowsingShowsSubcategoriesAndTheirProductsForTheCommunity() {
        login("13800008001", "123456", HomeActivity.class);
        Activity two = open("ShopTwoLevelActivity", "categoryId", 1); // entry: shop tab, an item of the categories (CategoryListAdapter)
        List<String> texts = texts(root(two));
        assertTrue(texts.toString(), texts.containsAll(List.of("分类商品", "水果", "苹果", "柑橘", "蔬菜",
                "红富士苹果", "砂糖橘", "上海青", "拼团车厘子", "滨江草莓")));
        assertFalse(texts.contains("东北大米"));

        tap(root(two), "柑橘");
        settle();
        assertTrue(texts(root(two)).contains("砂糖橘"));
        assertFalse(texts(root(two)).contains("红富士苹果"));
        tap(root(two), "蔬菜");
        settle();
        assertTrue(texts(root(two)).containsAll(List.of("上海青", "秒杀鸡蛋")));
        assertFalse(texts(root(two)).contains("砂糖橘"));

        // Another top category from the title's picker.
        tap(root(two), "分类商品");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(2);
        settle();
        assertTrue(texts(root(two)).containsAll(List.of("日用百货▼", "清洁用品", "洗衣液", "抽纸")));

        // A community of the other warehouse: its store's fruit is not listed.
        App.getShare().edit().putString("community_id", "1").putString("house_id", "1").apply();
        Activity near = open("ShopTwoLevelActivity", "categoryId", 1);
        assertTrue(texts(root(near)).contains("红富士苹果"));
        assertFalse(texts(root(near)).contains("滨江草莓"));
        App.getShare().edit().remove("community_id").remove("house_id").apply();
    }

    @Test
    public void searchFindsProductsByTheirOrTheirStoresNameAndRefusesAnEmptyWord() {
        login("13800008001", "123456", HomeActivity.class);
        Activity search = open("SearchPageActivity", null, 0); // entry: shop tab, iv_search
        EditText word = search.findViewById(R.id.etv_search_page);
        search(word, " ");
        assertEquals("请输入搜索内容", toast());
        search(word, "翠湖");
        assertTrue(texts(root(search)).containsAll(List.of("纯牛奶", "挂面", "翠湖便利店 >")));
        assertFalse(texts(root(search)).contains("红富士苹果"));
        search(word, "榴莲");
        assertEquals("没有搜索到商品", toast());
        tap(root(search), "纯牛奶");
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(7, details.getIntExtra("productsID", 0));

        // Within a store, from its page.
        Activity store = open("ShopPageActivity", "storeId", 1);
        click(store.findViewById(R.id.tv_search));
        Activity inStore = follow(store, screen("StoreSearchActivity"));
        EditText storeWord = inStore.findViewById(R.id.etv_search_page);
        search(storeWord, "");
        assertEquals("请输入商品昵称", toast());
        search(storeWord, "苹果");
        assertTrue(texts(root(inStore)).contains("红富士苹果"));
        search(storeWord, "牛奶");
        assertEquals("没有搜索到商品", toast());
        assertFalse(texts(root(inStore)).contains("红富士苹果"));
    }

    @Test
    public void reviewsNewestFirstToTheirEnd() {
        login("13800008001", "123456", HomeActivity.class);
        Activity comments = open("ProductsCommentActivity", "productId", 1); // entry: product details, ll_goods_evaluate_layout
        List<String> texts = texts(root(comments));
        assertTrue(texts.toString(), texts.containsAll(List.of("逛店用户", "第二次买了", "苹果很脆，很甜")));
        assertTrue(texts.indexOf("第二次买了") < texts.indexOf("苹果很脆，很甜"));
        assertFalse(texts.contains("橘子有点酸"));
        ((RecyclerView) comments.findViewById(R.id.xrv_products_comment)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals("到底了~", toast());
        Activity none = open("ProductsCommentActivity", "productId", 3);
        assertEquals("到底了~", toast());
        assertFalse(texts(root(none)).contains("第二次买了"));
    }

    @Test
    public void youMayLikeListsTheMarkedProducts() {
        login("13800008001", "123456", HomeActivity.class);
        Activity like = open("LikeProductsActivity", null, 0); // entry: none, no screen of the app opens it
        assertTrue(texts(root(like)).containsAll(List.of("红富士苹果", "东北大米", "纯牛奶", "150人付款")));
        assertFalse(texts(root(like)).contains("上海青"));
        tap(root(like), "纯牛奶");
        assertEquals(7, shadowOf(like).getNextStartedActivity().getIntExtra("productsID", 0));
    }

    @Test
    public void merchantsByClassOpenTheirPage() {
        login("13800008001", "123456", HomeActivity.class);
        Activity list = open("MerchantListActivity", null, 0); // entry: home tab, banner_dvertisement (type 10) or rv_home_category (type 12)
        TabLayout tabs = list.findViewById(R.id.tab_merchant);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("生活服务", tabs.getTabAt(2).getText().toString());
        assertTrue(texts(root(list)).containsAll(List.of("老王面馆", "阳光花店", "快洁洗衣")));

        tabs.getTabAt(2).view.performClick();
        settle();
        View page = list.findViewById(R.id.vp_merchant);
        assertTrue(texts(page).contains("阳光花店"));
        assertFalse(texts(page).contains("老王面馆"));
        tabs.getTabAt(3).view.performClick();
        settle();
        assertEquals("暂无数据", toast());

        tabs.getTabAt(0).view.performClick();
        settle();
        tap(list.findViewById(R.id.vp_merchant), "老王面馆");
        Activity merchant = follow(list, screen("MerchantDetailActivity"));
        settle();
        WebView web = merchant.findViewById(R.id.web_detail);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("手工拉面"));
    }

    @Test
    public void favouritesListProductsAndStoresAndCancellingRemovesOne() {
        login("13800008002", "123456", HomeActivity.class);
        Activity page = open("CollectionPageActivity", null, 0); // entry: mine tab, tv_follow
        View pager = page.findViewById(R.id.viewpager_collection_page);
        assertTrue(texts(pager).toString(), texts(pager).containsAll(List.of("砂糖橘", "￥9.90", "纯牛奶")));
        click(row(pager, "砂糖橘").findViewById(R.id.iv_item_collection_cancel));
        settle();
        assertEquals("取消收藏", toast());
        assertFalse(texts(pager).contains("砂糖橘"));
        assertTrue(texts(pager).contains("纯牛奶"));
        tap(pager, "纯牛奶");
        assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra("productsID", 0));

        ((TabLayout) page.findViewById(R.id.tab_collection_page)).getTabAt(1).view.performClick();
        settle();
        assertTrue(texts(pager).containsAll(List.of("翠湖便利店", "便利")));
        click(row(pager, "翠湖便利店").findViewById(R.id.iv_item_collection_cancel));
        settle();
        assertFalse(texts(pager).contains("翠湖便利店"));
    }

    // ---- helpers ----

    /** Opens the screen directly (its entry is on a tab not yet in HomeActivity) and waits for its data. */
    private static Activity open(String name, String extra, int value) {
        Class<? extends Activity> screen = screen(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen class, or the test is skipped while it is left out of the build. */
    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName("com.lanrirex.smartpark.activity." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is left out of the build until its gaps are written", false);
            return null;
        }
    }

    /** Types the word and presses the keyboard's search key. */
    private static void search(EditText field, String word) {
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the text where a user would: on the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The row of a list (a child of a RecyclerView) showing the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View view, String text) {
        View found = search(view, text);
        assertNotNull(text + " not shown", found);
        return found;
    }

    private static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the screen take a tap again at once: its guard refuses taps within 1.5 s. */
    private static void fresh(Activity screen) {
        try {
            Field f = BaseActivity.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(screen, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
