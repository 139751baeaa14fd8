/*
 * Drives the mall screens through the inherited app helpers. Each test logs a phone in, reaches
 * the shop or cart tab through freshTab and opens product details through details, which falls
 * back to the search page. It then acts on the popups and dialogs those screens raise and checks
 * toasts, texts, stored preferences and started intents. Stock and sales are shared with other
 * tests, so they are only matched by pattern. Repeated taps on one screen go through fresh first,
 * since its click guard refuses taps that come within 1.5 s.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SearchPageActivity;
import com.lanrirex.smartpark.activity.SettlementActivity;
import com.lanrirex.smartpark.activity.ShopCarActivity;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The shop tab, product details, the cart tab and the cart screen (on a tall screen, so lists show
 * whole). Its helpers for reaching a tab and a product serve the other mall tests too.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ShopTest extends AppRun {

    @Test
    public void shopTabShowsTheMallAndTheCommunityChoiceFiltersIt() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        View shop = freshTab(home, R.id.rbtn_tab_shop);
        List<String> texts = texts(shop);
        for (String shown : new String[]{"生鲜果蔬", "10:00场", "秒杀鸡蛋", "团购五常大米", "特惠洗洁精", "拼团车厘子",
                "预售阳澄湖大闸蟹", "积分兑换保温杯", "红富士苹果", "滨江草莓"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Before any community is chosen, the label shows its placeholder prompt.
        assertEquals("选择社区", text(shop, R.id.tv_village));

        click(shop.findViewById(R.id.tv_village));
        // Tapping the label raises an AlertDialog listing the communities, and the first one is
        // picked.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("阳光花园", shadowOf(picker).getItems()[0].toString());
        shadowOf(picker).clickOnItem(0);
        settle();
        assertEquals("阳光花园", text(shop, R.id.tv_village));
        // The choice is kept in the shared preferences as the community id and name plus a house
        // id, all tied here to the first community with id "1".
        assertEquals("1", App.getShare().getString("community_id", null));
        assertEquals("阳光花园", App.getShare().getString("community_name", null));
        assertEquals("1", App.getShare().getString("house_id", null));
        // The store of the other house no longer shows.
        assertFalse(texts(shop).contains("滨江草莓"));
        assertTrue(texts(shop).contains("红富士苹果"));

        // Tapping a product in the tab starts its details screen from home, and settle lets it
        // load before its price is read.
        click(find(shop, "红富士苹果"));
        Activity details = follow(home, ProductsDetailsActivity.class);
        settle();
        assertTrue(texts(root(details)).contains("￥12.80"));
    }

    @Test
    public void productDetailsPickSpecAddToCartBuyNowAndFavour() {
        HomeActivity home = login("13800000101", "123456", HomeActivity.class);
        // Passing this test as the AppRun lets details use its follow to catch each screen it
        // starts.
        Activity details = details(this, home, "红富士苹果");
        List<String> texts = texts(root(details));
        assertTrue(texts.toString(), texts.containsAll(List.of("红富士苹果", "￥12.80", "阳光生鲜超市")));
        // Stock and sales change as other tests buy it.
        assertTrue(texts.stream().anyMatch(t -> t.matches("库存\\d+")) && texts.stream().anyMatch(t -> t.matches("已售\\d+")));

        click(details.findViewById(R.id.btn_join_shop_car));
        View pop = popup();
        // Adding before any spec is chosen is refused at once, so the toast is read without
        // settle.
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        assertEquals("请选择规格类型", toast());
        // The stock shown before a spec is picked is kept to prove that picking 5kg changes it,
        // along with the price (23.80 against 12.80 on the details).
        String stock = text(pop, R.id.tv_product_stock);
        click(find(pop, "5kg装"));
        assertEquals("23.80", text(pop, R.id.tv_product_price));
        assertNotEquals(stock, text(pop, R.id.tv_product_stock));
        // Child 2 of the count view is its plus button, which raises the amount from 1 to 2, so
        // the cart line later shows "2".
        click(((ViewGroup) pop.findViewById(R.id.numberAddSubView)).getChildAt(2));
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        settle();
        assertEquals("加入成功~", toast());

        // The cart line shows the shop, product, spec, unit price and the amount of 2.
        View cart = freshTab(home, R.id.rbtn_tab_car);
        assertTrue(texts(cart).containsAll(List.of("阳光生鲜超市", "红富士苹果", "5kg装", "￥23.80", "2")));

        // Each further tap on the details screen first clears its click guard.
        fresh(details);
        click(details.findViewById(R.id.btn_place_order));
        pop = popup();
        click(find(pop, "2.5kg装"));
        click(pop.findViewById(R.id.btn_pop_place_order));
        // Buying now starts settlement directly with the picked goods as a list extra: the 2.5kg
        // spec carries sku 1 and the base price 12.80 of product 1.
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), buy.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        SettlementParcelableBean goods = ((List<SettlementParcelableBean>) buy.getSerializableExtra("settlementParcelable")).get(0);
        assertEquals(1, goods.getProductId());
        assertEquals(1, goods.getProductSku());
        assertEquals("12.80", goods.getProductPrice());

        fresh(details);
        // Favouring toggles. The first tap stores the favour and a new details screen shows it as
        // favoured. Tapping there removes it again, ending unfavoured.
        click(details.findViewById(R.id.rbtn_collection));
        settle();
        assertEquals("操作成功", toast());
        Activity again = details(this, home, "红富士苹果");
        assertEquals("已收藏", text(root(again), R.id.rbtn_collection));
        click(again.findViewById(R.id.rbtn_collection));
        settle();
        assertEquals("操作成功", toast());
        assertEquals("未收藏", text(root(again), R.id.rbtn_collection));
    }

    @Test
    public void detailsShowEachProductTypeAsItSells() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        // Each pair is a product and a text that its product type adds to the details, such as a
        // points price or a presale label.
        String[][] cases = {
                {"积分兑换保温杯", "390积分/"}, {"秒杀鸡蛋", "￥9.90"}, {"拼团车厘子", "聚团购"},
                {"预售阳澄湖大闸蟹", "预售商品"}, {"团购五常大米", "团购商品"}, {"特惠洗洁精", "特惠商品"},
        };
        for (String[] c : cases) {
            // Each product gets a new details screen reached through details.
            Activity details = details(this, home, c[0]);
            assertTrue(c[1] + " in " + texts(root(details)), texts(root(details)).contains(c[1]));
        }
        // A seckill not yet started can't be bought; a crowd product offers its open group.
        Activity notYet = details(this, home, "秒杀食用盐");
        click(notYet.findViewById(R.id.tv_advance_products_buy));
        assertEquals("活动未到开始时间，请耐心等待", toast());
        Activity crowd = details(this, home, "拼团车厘子");
        click(crowd.findViewById(R.id.btn_join_shop_car));
        assertTrue(texts(popup()).contains("拼团中"));
        // Joining that group and then starting one instead orders no group.
        click(popup().findViewById(R.id.tv_item_go_assemble));
        // The crowd screen needs its guard cleared before the order tap, after which the 1kg spec
        // is picked and the order placed.
        fresh(crowd);
        click(crowd.findViewById(R.id.btn_place_order));
        click(find(popup(), "1kg"));
        click(popup().findViewById(R.id.btn_pop_place_order));
        // getNextStartedActivity takes the intent started by the order tap.
        assertFalse(shadowOf(crowd).getNextStartedActivity().hasExtra("assembleItemId"));
    }

    @Test
    public void cartTabChangesAmountsDeletesAndTotalsTheSelection() {
        HomeActivity home = login("13800000102", "123456", HomeActivity.class);
        // The two products come from different stores, so the cart groups them under two shops.
        addToCart(home, "纯牛奶", "250ml*24");
        addToCart(home, "花生油", "5L");
        View cart = freshTab(home, R.id.rbtn_tab_car);
        assertTrue(texts(cart).toString(), texts(cart).containsAll(List.of("阳光生鲜超市", "花生油", "翠湖便利店", "纯牛奶")));
        // With nothing selected the total is 0.00.
        assertEquals("¥0.00", text(cart, R.id.tv_shop_car_price));

        click(cart.findViewById(R.id.ckbx_select_all));
        // Selecting all gives 138.00, since the oil costs 79.00 and the milk 59.00, as the next
        // steps show.
        assertEquals("¥138.00", text(cart, R.id.tv_shop_car_price));
        View oil = line(cart, "花生油");
        click(plus(oil));
        settle();
        // A second oil adds 79.00, so 138.00 + 79.00 = 217.00, and settle waits for the change to
        // be answered before the total is read.
        assertEquals("¥217.00", text(cart, R.id.tv_shop_car_price));
        // The quota of 2 is reached: nothing more is sent.
        click(plus(line(cart, "花生油")));
        assertEquals("超过最大购买数:2", toast());

        // Unselecting the milk line removes its 59.00, so 217.00 − 59.00 = 158.00.
        click(line(cart, "纯牛奶").findViewById(R.id.iv_select_child));
        assertEquals("¥158.00", text(cart, R.id.tv_shop_car_price));
        // Delete asks through a dialog, and confirming removes only the selected oil line.
        click(cart.findViewById(R.id.iv_shop_car_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("删除成功", toast());
        assertFalse(texts(cart).contains("花生油"));
        assertTrue(texts(cart).contains("纯牛奶"));

        // With the milk unselected nothing is selected, so delete only answers with the prompt.
        click(cart.findViewById(R.id.iv_shop_car_delete));
        assertEquals("没有要删除的商品", toast());
    }

    @Test
    public void cartScreenFromDetailsAndRefusedAdds() {
        HomeActivity home = login("13800000101", "123456", HomeActivity.class);
        addToCart(home, "挂面", "1kg");
        // The mango with its 5kg spec is refused for lack of stock, so it never reaches the cart
        // checked below.
        Activity details = details(this, home, "滨江芒果");
        click(details.findViewById(R.id.btn_join_shop_car));
        View pop = popup();
        click(find(pop, "5kg"));
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        settle();
        assertEquals("该商品暂无库存", toast());

        fresh(details);
        // The details' cart button opens ShopCarActivity, the cart as a screen of its own.
        click(details.findViewById(R.id.rbtn_shop_car));
        Activity car = follow(details, ShopCarActivity.class);
        settle();
        View root = root(car);
        assertTrue(texts(root).toString(), texts(root).contains("挂面"));
        assertFalse(texts(root).contains("滨江芒果"));
        // Plus raises the count from 1 to 2 and minus (child 0) lowers it back to 1. A second
        // minus at 1 is refused with the minimum-count toast, read without settle.
        click(plus(line(root, "挂面")));
        settle();
        assertTrue(texts(line(root, "挂面")).contains("2"));
        View minus = ((ViewGroup) line(root, "挂面").findViewById(R.id.numberAddSubView_shop_car)).getChildAt(0);
        click(minus);
        settle();
        assertTrue(texts(line(root, "挂面")).contains("1"));
        click(((ViewGroup) line(root, "挂面").findViewById(R.id.numberAddSubView_shop_car)).getChildAt(0));
        assertEquals("购买数量不能小于:1", toast());
        // The line is selected, but cancelling the delete dialog leaves it in the cart.
        click(line(root, "挂面").findViewById(R.id.iv_select_child));
        click(car.findViewById(R.id.iv_shop_car_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        assertTrue(texts(root).contains("挂面"));
    }

    // ---- helpers ----

    /**
     * Selects a tab of home, waits for its replies and lets the tabs take a tap at once; returns
     * the tabs' frame, where only the shown tab is visible.
     */
    static View freshTab(HomeActivity home, int tabId) {
        click(home.findViewById(tabId));
        settle();
        // Every BaseFragment held by home gets its guard cleared, not only the shown tab, so any
        // tab can be tapped next.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                fresh(f);
            }
        }
        return home.findViewById(R.id.fl_home_content);
    }

    /** Starts the screen from its button in a tab and waits for its replies. */
    static <T extends Activity> T open(AppRun run, HomeActivity home, int tabId, int button, Class<T> screen) {
        // The button is looked up in the tab frame, so it must belong to that tab. The screen
        // returned is the one home started.
        click(freshTab(home, tabId).findViewById(button));
        T next = run.follow(home, screen);
        settle();
        return next;
    }

    /** Opens the product's details from the shop tab, or from the tab's search when the tab doesn't show it. */
    static Activity details(AppRun run, HomeActivity home, String name) {
        View shown = freshTab(home, R.id.rbtn_tab_shop);
        Activity from = home;
        // search gives null when no view in the tab shows the name, and in that case the tab's
        // search page is used instead.
        if (search(shown, name) == null) {
            click(shown.findViewById(R.id.iv_search));
            from = run.follow(home, SearchPageActivity.class);
            EditText word = from.findViewById(R.id.etv_search_page);
            word.setText(name);
            // The query runs through the editor's search action, the same path the keyboard's
            // search key takes.
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
            shown = from.findViewById(R.id.xrv_search_page);
        }
        // The name is found either in the tab or in the result list, and the details are followed
        // from whichever screen started them.
        click(find(shown, name));
        Activity details = run.follow(from, ProductsDetailsActivity.class);
        settle();
        return details;
    }

    /** Adds one of the product's spec to the cart from its details. */
    private void addToCart(HomeActivity home, String name, String spec) {
        Activity details = details(this, home, name);
        click(details.findViewById(R.id.btn_join_shop_car));
        View pop = popup();
        click(find(pop, spec));
        click(pop.findViewById(R.id.btn_pop_join_shop_car));
        settle();
        assertEquals("加入成功~", toast());
    }

    private static View popup() {
        // Spec choices, the group list and the order buttons all live in the popup window the
        // application showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The cart line (child row) showing the product's name. */
    private static View line(View root, String name) {
        // Climbs from the name's view to the first ancestor holding a select box, which is the
        // cart row. The name must be shown inside a cart line.
        View v = search(root, name);
        while (v.findViewById(R.id.iv_select_child) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View plus(View line) {
        // Child 2 of the row's count view is the plus button, and child 0 is minus.
        return ((ViewGroup) line.findViewById(R.id.numberAddSubView_shop_car)).getChildAt(2);
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so texts and lookups cover everything it shows.
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the screen take a tap again at once: its guard refuses taps within 1.5 s. */
    static void fresh(Object screen) {
        try {
            // Anything that isn't a BaseActivity is taken as a BaseFragment. The field is declared
            // on that base class, not the subclass, so it is looked up there, and setAccessible
            // opens it whatever its access.
            Field f = (screen instanceof BaseActivity ? BaseActivity.class : BaseFragment.class)
                    .getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // Zero puts the last click far in the past, so the 1.5 s window has always passed.
            f.setLong(screen, 0);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of letting the following taps be refused
            // unnoticed.
            throw new AssertionError(e);
        }
    }
}
