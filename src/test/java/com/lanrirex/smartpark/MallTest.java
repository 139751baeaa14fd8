/*
 * Drives the mall screens under Robolectric as a logged-in resident, walking from the home screen
 * into a store's page, category browsing, search, product reviews, a list of recommended products,
 * merchants and favourites. Each test reaches its screen by taps and follows the activity that
 * starts. It calls settle() after each step that loads data, then asserts on the texts under the
 * window's decor view, on toasts, on the latest popup or dialog, or on intent extras. The private
 * helpers find views by the text they show. shown() locates the view, tap() climbs to the nearest
 * clickable ancestor, and row() climbs to the direct child of a RecyclerView, so buttons inside
 * one row can be reached.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanrirex.smartpark.activity.CollectionPageActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.LikeProductsActivity;
import com.lanrirex.smartpark.activity.MerchantDetailActivity;
import com.lanrirex.smartpark.activity.MerchantListActivity;
import com.lanrirex.smartpark.activity.ProductsCommentActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SearchPageActivity;
import com.lanrirex.smartpark.activity.ShopCarActivity;
import com.lanrirex.smartpark.activity.ShopPageActivity;
import com.lanrirex.smartpark.activity.ShopTwoLevelActivity;
import com.lanrirex.smartpark.activity.StoreSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Mall browsing: a store's page, categories, search, reviews, "you may like", merchants and
 * favourites (on a tall screen, so lists show whole).
 */
@Config(qualifiers = "w360dp-h2000dp")
public class MallTest extends AppRun {

    /**
     * A store page opens on its first top category, and switching categories replaces both the
     * subcategory list and the products. The spec popup refuses a join until a spec is picked, the
     * cart then lists the product, and following the store persists across reopened store pages.
     */
    @Test
    public void storePageListsByCategoryAddsToCartAndFavoursTheStore() {
        HomeActivity home = login("13800008001", "123456", HomeActivity.class);
        Activity store = store(home);
        List<String> texts = texts(root(store));
        assertTrue(texts.toString(), texts.containsAll(List.of("阳光生鲜超市", "地址: 阳光花园南门",
                "电话: 0571-88880001", "生鲜", "粮油", "日用", "红富士苹果", "上海青", "关注")));
        // Rice belongs to another top category, so its absence shows that only the first
        // category's products load at first.
        assertFalse(texts.contains("东北大米"));
        // A group-buy's "+" after another product's: its specs show the crowd price.
        assertEquals("79.00", addPrice(store, "红富士苹果", "拼团车厘子"));

        // Tapping a top category by its label reloads both lists. After settle() the new
        // subcategories and products are present and the first category's products are gone.
        tap(root(store), "粮油");
        settle();
        assertTrue(texts(root(store)).containsAll(List.of("米面", "食用油", "东北大米", "花生油")));
        assertFalse(texts(root(store)).contains("红富士苹果"));
        // A subcategory narrows the products further: cooking oil keeps the peanut oil but drops
        // the rice of the sibling subcategory.
        tap(root(store), "食用油");
        settle();
        assertTrue(texts(root(store)).contains("花生油"));
        assertFalse(texts(root(store)).contains("东北大米"));

        // The "+" of a product: its specs, then into the cart.
        click(row(root(store), "花生油").findViewById(R.id.tv_item_products_add));
        // settle() must run before the popup is read, because the spec popup is shown only once
        // the product's specs have loaded.
        settle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With no spec chosen, the join button is refused with a toast and the popup stays, so the
        // same view can be reused for the next taps.
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        assertEquals("请选择规格类型", toast());
        // The spec is chosen by its label through tap(), which clicks the nearest clickable view
        // around the text.
        tap(pop, "5L");
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        settle();
        assertEquals("加入成功~", toast());
        click(store.findViewById(R.id.iv_store_car));
        Activity cart = follow(store, ShopCarActivity.class);
        settle();
        // The cart screen loads its own list after settle(), so finding the oil there shows the
        // join was stored, not only toasted.
        assertTrue(texts(root(cart)).contains("花生油"));

        ShopTest.fresh(store);
        // The follow button toggles. The first tap reports the store as collected, and the state
        // is checked by opening fresh store pages rather than by reading this one again.
        click(store.findViewById(R.id.tv_common));
        settle();
        assertEquals("收藏成功", toast());
        // Each call to store() opens a new details page and store page. The label read there
        // reflects the saved follow state, and the third opening shows the plain label after the
        // unfollow.
        Activity again = store(home);
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_common)).getText().toString());
        click(again.findViewById(R.id.tv_common));
        settle();
        assertEquals("取消收藏", toast());
        assertEquals("关注", ((TextView) store(home).findViewById(R.id.tv_common)).getText().toString());
    }

    /**
     * Category browsing starts from the shop tab's first category and shows its subcategories and
     * products for the current community. The title's picker switches the top category, and
     * changing the community changes which stores' products are listed.
     */
    @Test
    public void categoryBrowsingShowsSubcategoriesAndTheirProductsForTheCommunity() {
        HomeActivity home = login("13800008001", "123456", HomeActivity.class);
        Activity two = category(home);
        List<String> texts = texts(root(two));
        assertTrue(texts.toString(), texts.containsAll(List.of("分类商品", "水果", "苹果", "柑橘", "蔬菜",
                "红富士苹果", "砂糖橘", "上海青", "拼团车厘子", "滨江草莓")));
        // Rice sits under another top category, so it must not appear in the first category's
        // listing.
        assertFalse(texts.contains("东北大米"));

        tap(root(two), "柑橘");
        settle();
        assertTrue(texts(root(two)).contains("砂糖橘"));
        assertFalse(texts(root(two)).contains("红富士苹果"));
        tap(root(two), "蔬菜");
        settle();
        assertTrue(texts(root(two)).containsAll(List.of("上海青", "秒杀鸡蛋")));
        assertFalse(texts(root(two)).contains("砂糖橘"));
        // The second product is a time-limited offer, and its spec popup shows that offer's price,
        // 9.90, after another product's popup was opened first.
        assertEquals("9.90", addPrice(two, "上海青", "秒杀鸡蛋"));

        // Another top category from the title's picker.
        tap(root(two), "分类商品");
        // Tapping the title opens a list dialog. Item index 2 is the third top category, whose
        // name then shows in the title with the down-arrow marker, along with its subcategories
        // and products.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(2);
        settle();
        assertTrue(texts(root(two)).containsAll(List.of("日用百货▼", "清洁用品", "洗衣液", "抽纸")));

        // A community of the other warehouse: its store's fruit is not listed.
        click(ShopTest.freshTab(home, R.id.rbtn_tab_shop).findViewById(R.id.tv_village));
        // The community picker opened from the shop tab's community label; item 0 is its first
        // community.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle();
        // The category screen is opened again so that it loads for the newly chosen community.
        Activity near = category(home);
        assertTrue(texts(root(near)).contains("红富士苹果"));
        assertFalse(texts(root(near)).contains("滨江草莓"));
    }

    /**
     * Global search matches a word against product names and store names alike, and an in-store
     * search matches only that store's products. A blank word is refused in both, each with its
     * own toast.
     */
    @Test
    public void searchFindsProductsByTheirOrTheirStoresNameAndRefusesAnEmptyWord() {
        HomeActivity home = login("13800008001", "123456", HomeActivity.class);
        Activity search = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.iv_search, SearchPageActivity.class);
        EditText word = search.findViewById(R.id.etv_search_page);
        // A single space is refused with the same prompt as an empty field, so the word counts as
        // empty once blanks are ignored.
        search(word, " ");
        assertEquals("请输入搜索内容", toast());
        search(word, "翠湖");
        // A word matching a store's name returns that store's products together with a row that
        // links to the store itself.
        assertTrue(texts(root(search)).containsAll(List.of("纯牛奶", "挂面", "翠湖便利店 >")));
        assertFalse(texts(root(search)).contains("红富士苹果"));
        search(word, "榴莲");
        assertEquals("没有搜索到商品", toast());
        // A search with no match shows a toast and also clears the earlier results, instead of
        // leaving them on screen.
        assertFalse(texts(root(search)).contains("纯牛奶"));
        // The matching search is repeated so the milk row is back before it is tapped.
        search(word, "翠湖");
        tap(root(search), "纯牛奶");
        Activity details = follow(search, ProductsDetailsActivity.class);
        // The details screen receives the product's id as the int extra productsID, here 7; the
        // default of 0 would mean the extra is missing.
        assertEquals(7, details.getIntent().getIntExtra("productsID", 0));

        // Within its store, from the store's page.
        settle();
        click(details.findViewById(R.id.tv_enter_shop));
        Activity store = follow(details, ShopPageActivity.class);
        click(store.findViewById(R.id.tv_search));
        Activity inStore = follow(store, StoreSearchActivity.class);
        EditText storeWord = inStore.findViewById(R.id.etv_search_page);
        // The in-store field refuses an empty word with a prompt that differs from the global
        // search's prompt.
        search(storeWord, "");
        assertEquals("请输入商品昵称", toast());
        search(storeWord, "牛奶");
        assertTrue(texts(root(inStore)).contains("纯牛奶"));
        // Apples are sold by another store, so the in-store search finds nothing, toasts, and
        // empties the list.
        search(storeWord, "苹果");
        assertEquals("没有搜索到商品", toast());
        assertFalse(texts(root(inStore)).contains("纯牛奶"));
    }

    /**
     * A product's reviews are listed newest first, and the list reports its end when no more pages
     * come. A product without reviews shows the end toast at once.
     */
    @Test
    public void reviewsNewestFirstToTheirEnd() {
        HomeActivity home = login("13800008001", "123456", HomeActivity.class);
        Activity comments = comments(this, home, "红富士苹果");
        List<String> texts = texts(root(comments));
        assertTrue(texts.toString(), texts.containsAll(List.of("逛店用户", "第二次买了", "苹果很脆，很甜")));
        // The later review must come before the earlier one in the collected texts, which is the
        // newest-first order.
        assertTrue(texts.indexOf("第二次买了") < texts.indexOf("苹果很脆，很甜"));
        // That review belongs to another product, so it must not show among these reviews.
        assertFalse(texts.contains("橘子有点酸"));
        ((RecyclerView) comments.findViewById(R.id.xrv_products_comment)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals("到底了~", toast());
        // For a product with no reviews the first load is already empty, so the end toast shows
        // without any scrolling, and the other product's reviews stay absent.
        Activity none = comments(this, home, "上海青");
        assertEquals("到底了~", toast());
        assertFalse(texts(root(none)).contains("第二次买了"));
    }

    /**
     * The recommended list shows only the marked products, each with a count of payers. Tapping a
     * row starts the details screen with that product's id.
     */
    @Test
    public void youMayLikeListsTheMarkedProducts() {
        login("13800008001", "123456", HomeActivity.class);
        Activity like = open(LikeProductsActivity.class); // entry: none, no screen of the app opens it
        assertTrue(texts(root(like)).containsAll(List.of("红富士苹果", "东北大米", "纯牛奶")));
        // Each row's payer label is digits followed by a fixed suffix, so a label such as "35人付款"
        // matches the pattern.
        assertTrue(texts(root(like)).stream().anyMatch(t -> t.matches("\\d+人付款")));
        assertFalse(texts(root(like)).contains("上海青"));
        tap(root(like), "纯牛奶");
        // getNextStartedActivity returns the intent without launching the screen, so only its
        // productsID extra is checked.
        assertEquals(7, shadowOf(like).getNextStartedActivity().getIntExtra("productsID", 0));
    }

    /**
     * The merchant list has one tab per class plus a first tab for all merchants. Choosing a class
     * filters the pager's page, an empty class is reported by a toast, and a merchant opens its
     * detail page with its HTML description.
     */
    @Test
    public void merchantsByClassOpenTheirPage() {
        HomeActivity home = login("13800008001", "123456", HomeActivity.class);
        Activity list = ShopTest.open(this, home, R.id.rbtn_tab_home, R.id.iv_three_third, MerchantListActivity.class);
        TabLayout tabs = list.findViewById(R.id.tab_merchant);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("生活服务", tabs.getTabAt(2).getText().toString());
        assertTrue(texts(root(list)).containsAll(List.of("老王面馆", "阳光花店", "快洁洗衣")));

        // Clicking the tab's view switches the pager. Only the pager is read afterwards, so rows
        // left elsewhere under the decor view cannot affect the check.
        tabs.getTabAt(2).view.performClick();
        settle();
        View page = list.findViewById(R.id.vp_merchant);
        assertTrue(texts(page).contains("阳光花店"));
        assertFalse(texts(page).contains("老王面馆"));
        // The class at tab index 3 has no merchants, so instead of an empty list the screen shows
        // the no-data toast.
        tabs.getTabAt(3).view.performClick();
        settle();
        assertEquals("暂无数据", toast());

        tabs.getTabAt(0).view.performClick();
        settle();
        tap(list.findViewById(R.id.vp_merchant), "老王面馆");
        Activity merchant = follow(list, MerchantDetailActivity.class);
        settle();
        WebView web = merchant.findViewById(R.id.web_detail);
        // The detail page loads its description through loadDataWithBaseURL, and the shadow keeps
        // the last data given, which must contain the dish's text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("手工拉面"));
    }

    /**
     * A second resident's favourites show products with their price and stores with their kind.
     * Cancelling removes that row at once, and a product row opens its details.
     */
    @Test
    public void favouritesListProductsAndStoresAndCancellingRemovesOne() {
        HomeActivity home = login("13800008002", "123456", HomeActivity.class);
        Activity page = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_follow, CollectionPageActivity.class);
        View pager = page.findViewById(R.id.viewpager_collection_page);
        // The product page shows each product's price with the currency sign, for example the
        // orange row's 9.90.
        assertTrue(texts(pager).toString(), texts(pager).containsAll(List.of("砂糖橘", "￥9.90", "纯牛奶")));
        click(row(pager, "砂糖橘").findViewById(R.id.iv_item_collection_cancel));
        settle();
        assertEquals("取消收藏", toast());
        // The row disappears after settle() without a reload of the screen, while the other
        // favourite stays.
        assertFalse(texts(pager).contains("砂糖橘"));
        assertTrue(texts(pager).contains("纯牛奶"));
        tap(pager, "纯牛奶");
        assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra("productsID", 0));

        ((TabLayout) page.findViewById(R.id.tab_collection_page)).getTabAt(1).view.performClick();
        settle();
        // Tab index 1 is the store page; its rows show the store's name together with its kind.
        assertTrue(texts(pager).containsAll(List.of("翠湖便利店", "便利")));
        click(row(pager, "翠湖便利店").findViewById(R.id.iv_item_collection_cancel));
        settle();
        assertFalse(texts(pager).contains("翠湖便利店"));
    }

    // ---- helpers ----

    /** Opens a screen no other screen opens, and waits for its data. */
    private static Activity open(Class<? extends Activity> screen) {
        // setup() takes the activity through create, start and resume before settle() lets its
        // data arrive.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    /** The store's page, from the shop tab's first product: its details, then 进入这家商店. */
    private Activity store(HomeActivity home) {
        // Each call goes through the details page again, so the store page is always newly created
        // and loads the current follow state.
        Activity details = ShopTest.details(this, home, "红富士苹果");
        click(details.findViewById(R.id.tv_enter_shop));
        Activity store = follow(details, ShopPageActivity.class);
        settle();
        return store;
    }

    /** Taps the first product's "+", then the second's: the price the second's specs show. */
    private static String addPrice(Activity list, String first, String second) {
        // The first product's popup is opened before the second's. The latest popup is then the
        // second one, and its price shows whether it reflects the second product rather than the
        // first.
        click(row(root(list), first).findViewById(R.id.tv_item_products_add));
        settle();
        click(row(root(list), second).findViewById(R.id.tv_item_products_add));
        settle();
        // The popup is read from the application's shadow, because popup windows are not part of
        // the activity's view tree.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return ((TextView) pop.findViewById(R.id.tv_product_price)).getText().toString();
    }

    /** The first category of the shop tab. */
    private Activity category(HomeActivity home) {
        tap(ShopTest.freshTab(home, R.id.rbtn_tab_shop), "生鲜果蔬");
        Activity two = follow(home, ShopTwoLevelActivity.class);
        settle();
        return two;
    }

    /** A product's reviews, from its details. */
    static Activity comments(AppRun run, HomeActivity home, String product) {
        // This method is static and takes the run as a parameter so that OrdersTest can reuse it,
        // and it calls follow through that run.
        Activity details = ShopTest.details(run, home, product);
        click(details.findViewById(R.id.ll_goods_evaluate_layout));
        Activity comments = run.follow(details, ProductsCommentActivity.class);
        settle();
        return comments;
    }

    /** Types the word and presses the keyboard's search key. */
    private static void search(EditText field, String word) {
        // setText replaces any earlier word. onEditorAction with the search action then fires the
        // field's editor-action handling just as the keyboard's search key would.
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so text lookups reach the title bar as well as
        // the content.
        return activity.getWindow().getDecorView();
    }

    /** Taps the text where a user would: on the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        // Labels are often plain TextViews inside a clickable row. The loop walks up the parents
        // until one has a click listener and clicks that view instead.
        View v = shown(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The row of a list (a child of a RecyclerView) showing the text. */
    private static View row(View root, String text) {
        View v = shown(root, text);
        // The climb stops at the RecyclerView's direct child, so findViewById on the result
        // reaches only that row's buttons, such as its add or cancel icon.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View shown(View view, String text) {
        // Because the argument is a View, not an EditText, this call resolves to the inherited
        // two-argument lookup, not to the search-field helper above.
        View found = search(view, text);
        // A missing text fails the test with a message naming the text, instead of a
        // NullPointerException later on.
        assertNotNull(text + " not shown", found);
        return found;
    }

}
