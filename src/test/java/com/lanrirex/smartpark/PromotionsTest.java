/*
 * Drives the promotion screens end to end under Robolectric, logging in and reaching each list
 * from the shop tab with ShopTest.open, then checking rows, paging, category filters and purchase
 * results against fixed expected data. Rows are located by their visible text: find returns the
 * view showing a text, row climbs from it to the list row, and names reads the first text of each
 * laid-out row. Purchase flows go from a row to ProductsDetailsActivity, then through the spec
 * popup or the checkout helpers of CheckoutRun, and read back what the next screen was started
 * with. Each test logs in on its own, and settle follows the steps that wait for data.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanrirex.smartpark.activity.AdvanceProductsActivity;
import com.lanrirex.smartpark.activity.AssembleProductsActivity;
import com.lanrirex.smartpark.activity.CashierPageActivity;
import com.lanrirex.smartpark.activity.DiscountProductsActivity;
import com.lanrirex.smartpark.activity.GroupProductsActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.IntegralListActivity;
import com.lanrirex.smartpark.activity.IntegralProductsActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SeckillProductActivity;
import com.lanrirex.smartpark.activity.SettlementActivity;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Promotions: seckill sessions, group, discount, assemble, advance and points products, the points
 * log (on a tall screen, so lists show whole).
 */
@Config(qualifiers = "w360dp-h2000dp")
public class PromotionsTest extends CheckoutRun {

    /**
     * The session tab at index 1 is the one running: it is selected on entry and counts down to
     * its end, in a form such as "2天 03:04:05". Buying a product with specs goes from details to
     * the spec popup to SettlementActivity, whose intent carries a list of
     * SettlementParcelableBean under "settlementParcelable".
     */
    @Test
    public void seckillSessionsShowTheirProductsAndBuyingSettlesASeckillOrder() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity seckill = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_seckill_more, SeckillProductActivity.class);
        TabLayout tabs = seckill.findViewById(R.id.tab_seckill_time);
        assertEquals(List.of("08:00场", "10:00场", "20:00场"), texts(tabs));
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("距结束:", text(seckill, R.id.tv_seckill_type));
        assertTrue(text(seckill, R.id.tv_seckill_count_down).matches("\\d+天 \\d\\d:\\d\\d:\\d\\d"));
        List<String> eggs = texts(row(seckill, "秒杀鸡蛋"));
        assertTrue(eggs.containsAll(List.of("秒杀价:￥9.90", "原价:￥25.00")));
        // The sold count varies, so only its form "已抢购:N件" is checked; the whole row is printed if
        // no text matches.
        assertTrue(eggs.toString(), eggs.stream().anyMatch(t -> t.matches("已抢购:\\d+件")));

        click(find(seckill, "秒杀鸡蛋"));
        Activity details = follow(seckill, ProductsDetailsActivity.class);
        // The details screen loads its price after opening, so settle runs before the price is
        // read.
        settle();
        assertTrue(texts(root(details)).contains("￥9.90"));
        click(details.findViewById(R.id.tv_advance_products_buy));
        // The buy button opens a PopupWindow rather than a dialog, so its content view comes from
        // the application's shadow, not from ShadowDialog.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(find(pop, "30枚"));
        click(pop.findViewById(R.id.btn_pop_place_order));
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), buy.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        SettlementParcelableBean goods = ((List<SettlementParcelableBean>) buy.getSerializableExtra("settlementParcelable")).get(0);
        assertEquals(13, goods.getProductId());
        assertEquals(3, goods.getProductsType());
        assertEquals(1, goods.getSeckillId());
        assertEquals(15, goods.getProductSku());
        assertEquals("9.90", goods.getProductPrice());

        // One without specs is ordered as it is, in its session.
        click(find(seckill, "秒杀酸奶"));
        details = follow(seckill, ProductsDetailsActivity.class);
        settle();
        click(details.findViewById(R.id.tv_advance_products_buy));
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.btn_pop_place_order));
        @SuppressWarnings("unchecked")
        SettlementParcelableBean plain = ((List<SettlementParcelableBean>) shadowOf(details).getNextStartedActivity().getSerializableExtra("settlementParcelable")).get(0);
        // With no spec to pick, the order goes straight from the popup and still carries session
        // id 1 and its own seckill price.
        assertEquals(21, plain.getProductId());
        assertEquals(1, plain.getSeckillId());
        assertEquals("6.00", plain.getProductPrice());
    }

    /**
     * Tapping a product whose session has not begun or has ended raises a toast instead of opening
     * details; the last tap is checked to start nothing.
     */
    @Test
    public void seckillNotBegunOrEndedCantBeBought() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity seckill = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_seckill_more, SeckillProductActivity.class);
        click(find(seckill, "秒杀食用盐"));
        assertEquals("活动未到开始时间，请耐心等待", toast());

        TabLayout tabs = seckill.findViewById(R.id.tab_seckill_time);
        // Tab 2 is a later session: the header counts to its start, and the list is replaced, so
        // the running session's 秒杀鸡蛋 is gone.
        click(tabs.getTabAt(2).view);
        settle();
        assertEquals("距开始:", text(seckill, R.id.tv_seckill_type));
        assertFalse(texts(root(seckill)).contains("秒杀鸡蛋"));
        click(find(seckill, "秒杀牛奶"));
        assertEquals("活动未到开始时间，请耐心等待", toast());

        // Tab 0 is an ended session: the header reads 已结束 and the countdown view is hidden, not
        // left blank.
        click(tabs.getTabAt(0).view);
        settle();
        assertEquals("已结束", text(seckill, R.id.tv_seckill_type));
        assertEquals(View.GONE, seckill.findViewById(R.id.tv_seckill_count_down).getVisibility());
        click(find(seckill, "秒杀面包"));
        assertEquals("活动已结束", toast());
        assertNull(shadowOf(seckill).getNextStartedActivity());
    }

    @Test
    public void groupBuyingPagesByCategoryAndOpensDetails() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity group = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_group_more, GroupProductsActivity.class);
        RecyclerView list = group.findViewById(R.id.rv_goods_shop_group_products);
        // The first page holds 5 rows; one load-more brings the count to 6, adding 团购青菜 but not
        // 团购橙子, which only shows under its category.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(row(group, "团购五常大米")).containsAll(List.of("距结束:", "￥129.00", "零售价159.00")));
        ((SmartRefreshLayout) group.findViewById(R.id.sm_product)).autoLoadMore();
        settle();
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("团购青菜"));
        assertFalse(texts(list).contains("团购橙子"));

        // Choosing a category replaces the list rather than appending, leaving exactly its three
        // products in order, one of them not yet started.
        click(find(group, "生鲜果蔬"));
        settle();
        assertEquals(List.of("团购苹果", "团购青菜", "团购橙子"), names(list));
        assertTrue(texts(row(group, "团购橙子")).contains("距开始:"));
        click(find(group, "团购苹果"));
        // The row tap is checked through the started intent: product id, productsType 6 and status
        // 2.
        Intent intent = shadowOf(group).getNextStartedActivity();
        assertEquals(ProductsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11012, intent.getIntExtra("productsID", 0));
        assertEquals(6, intent.getIntExtra("productsType", 0));
        assertEquals(2, intent.getIntExtra("status", 0));
    }

    @Test
    public void discountAndAssembleListsOpenDetails() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity discount = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_odds_more, DiscountProductsActivity.class);
        // A discount row shows its price and the retail price; its tap opens details with
        // productsType 7.
        assertTrue(texts(row(discount, "特惠大米")).containsAll(List.of("￥39.90", "零售价59.90")));
        click(find(discount, "特惠洗洁精"));
        Intent intent = shadowOf(discount).getNextStartedActivity();
        assertEquals(18, intent.getIntExtra("productsID", 0));
        assertEquals(7, intent.getIntExtra("productsType", 0));

        Activity assemble = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_assemble_more, AssembleProductsActivity.class);
        // An assemble row shows the crowd size, the group price and the single-buy price; a tap
        // opens details with productsType 4.
        assertTrue(texts(row(assemble, "拼团车厘子")).containsAll(List.of("3人团", "￥79.00", "单买价￥99.00")));
        assertTrue(texts(row(assemble, "拼团芒果")).contains("2人团"));
        assertFalse("an ended crowd", texts(root(assemble)).contains("拼团葡萄"));
        click(find(assemble, "拼团芒果"));
        intent = shadowOf(assemble).getNextStartedActivity();
        assertEquals(11031, intent.getIntExtra("productsID", 0));
        assertEquals(4, intent.getIntExtra("productsType", 0));
    }

    @Test
    public void advanceSaleByCategory() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity advance = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_advance_more, AdvanceProductsActivity.class);
        RecyclerView list = advance.findViewById(R.id.rv_advance_products);
        // The unfiltered advance list shows two products; 生鲜果蔬 swaps 预售新米 for a not-yet-started
        // 预售脐橙.
        assertEquals(List.of("预售阳澄湖大闸蟹", "预售新米"), names(list));
        assertTrue(texts(row(advance, "预售新米")).containsAll(List.of("距结束:", "￥99.00")));

        click(find(advance, "生鲜果蔬"));
        settle();
        assertEquals(List.of("预售阳澄湖大闸蟹", "预售脐橙"), names(list));
        assertTrue(texts(row(advance, "预售脐橙")).contains("距开始:"));
        click(find(advance, "日用百货"));
        settle();
        // An empty category raises 暂无数据 and also clears the adapter, so rows of the previous
        // category do not linger.
        assertEquals("暂无数据", toast());
        assertEquals(0, list.getAdapter().getItemCount());

        // Tapping tv_advance_shop_conduct brings 预售新米 back after the empty category; its row opens
        // details with productsType 5.
        click(advance.findViewById(R.id.tv_advance_shop_conduct));
        settle();
        click(find(advance, "预售新米"));
        Intent intent = shadowOf(advance).getNextStartedActivity();
        assertEquals(11041, intent.getIntExtra("productsID", 0));
        assertEquals(5, intent.getIntExtra("productsType", 0));
    }

    @Test
    public void pointsProductsByCategory() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity points = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_integral_more, IntegralProductsActivity.class);
        RecyclerView list = points.findViewById(R.id.xrv_goods_shop_integral_products);
        assertEquals(List.of("积分兑换苹果"), names(list));
        click(find(points, "蔬菜"));
        settle();
        // 蔬菜 has no points products, so the adapter is empty.
        assertEquals(0, list.getAdapter().getItemCount());

        ViewGroup title = points.findViewById(R.id.titleBar_integral_products);
        // The title bar's second child opens an AlertDialog of categories; item 2 is 日用百货, and the
        // child's text becomes that name followed by ▼.
        click(title.getChildAt(1));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(2);
        settle();
        assertEquals("日用百货▼", ((TextView) title.getChildAt(1)).getText().toString());
        assertEquals(List.of("积分兑换保温杯", "积分兑换抽纸"), names(list));
        click(find(points, "积分兑换保温杯"));
        Activity details = follow(points, ProductsDetailsActivity.class);
        settle();
        assertTrue(texts(root(details)).contains("390积分/"));
    }

    @Test
    public void pointsGoodsShowWhatThePointsPaymentTakesAndTheLogShowsIt() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity points = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.tv_integral_more, IntegralProductsActivity.class);
        click(find(points, "积分兑换苹果"));
        Activity details = next(points, ProductsDetailsActivity.class);
        assertTrue(texts(root(details)).contains("150积分/"));
        Activity settlement = buyNow(details, "默认");
        pick(settlement.findViewById(R.id.ll_delivery_layout), "自提");
        settle();
        assertEquals("150积分", text(settlement, R.id.tv_settlement_price));
        fresh(settlement);
        tap(settlement.findViewById(R.id.tv_settlement));
        Activity cashier = next(settlement, CashierPageActivity.class);
        assertEquals("￥15.00/150.0积分", text(cashier, R.id.tv_cashier_price));
        click(cashier.findViewById(R.id.rbt_cashier_integral));
        tap(cashier.findViewById(R.id.tv_cashier_payment));
        assertEquals("支付成功!", toast());

        IntegralListActivity log = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_integral, IntegralListActivity.class);
        // Child 0 is the newest entry; its first text is the reason and its third the amount, and
        // the second, a time, is left out of the comparison.
        List<String> line = texts(((RecyclerView) log.findViewById(R.id.rv_integral)).getChildAt(0));
        assertEquals(List.of("积分兑换", "- 150"), List.of(line.get(0), line.get(2)));
    }

    @Test
    public void pointsHistoryNewestFirstPageByPage() {
        // This member has a fixed history: 10 rows on the first page, newest first, 11 after one
        // load-more, and a second load-more only toasts 没有更多了 and leaves the count at 11.
        HomeActivity home = login("13800011001", "123456", HomeActivity.class);
        IntegralListActivity log = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_integral, IntegralListActivity.class);
        RecyclerView list = log.findViewById(R.id.rv_integral);
        assertEquals(10, list.getAdapter().getItemCount());
        // Each row reads reason, time, then a signed amount: "+" for points earned, "-" for points
        // spent.
        assertEquals(List.of("购物返积分", "2024-05-11 09:00:00", "+ 135"), texts(list.getChildAt(0)));
        assertEquals(List.of("物业缴费抵扣", "2024-05-05 09:00:00", "- 100"), texts(list.getChildAt(6)));
        SmartRefreshLayout more = log.findViewById(R.id.sm_integral);
        more.autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(List.of("签到奖励", "2024-05-01 09:00:00", "+ 5"), texts(list.getChildAt(10)));
        more.autoLoadMore();
        settle();
        assertEquals("没有更多了", toast());
        assertEquals(11, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The first text of each row of the list. */
    private static List<String> names(RecyclerView list) {
        // Only laid-out children are read, so rows below the screen would be missed; each row must
        // show at least one text, or get(0) fails.
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    /** The row (direct child of a list) that shows the text. */
    private static View row(Activity activity, String text) {
        // The text must sit inside a RecyclerView row; the loop climbs parents until the next one
        // is the list, so the returned view is the row itself.
        View v = find(root(activity), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Searches the activity's whole view tree through the shared find on its root.
     */
    private static View find(Activity activity, String text) {
        return find(root(activity), text);
    }

}
