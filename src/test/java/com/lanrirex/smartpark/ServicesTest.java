/*
 * Covers the home-service screens: categories and stores reached from the services tab's grid,
 * booking a service or dry cleaning through a booking form, and the order lists that show each
 * order by status. Screens are reached through service, enter, or a direct Robolectric launch in
 * open; rows are taken by index from a list with row, and pages of a ViewPager with page. Booking
 * flows fill the time and the address with fillForm, then read the toast and the intent the screen
 * started. Later screens look up the same order again to see its status change.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.activity.CashierPageActivity;
import com.lanrirex.smartpark.activity.DeliverWaterDetailsActivity;
import com.lanrirex.smartpark.activity.DryCleaningActivity;
import com.lanrirex.smartpark.activity.DryCleaningOrderActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.OrderServiceActivity;
import com.lanrirex.smartpark.activity.ServiceOrderDetailsActivity;
import com.lanrirex.smartpark.activity.ServicePageTypeOneActivity;
import com.lanrirex.smartpark.activity.ServiceShopPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Home services: categories and stores, booking, service orders, dry cleaning and its orders. */
public class ServicesTest extends CommunityRun {

    /**
     * A category screen lists stores on the left and the selected store's items with prices on the
     * right; tapping another store replaces the right list. A store screen lists its categories on
     * the left instead.
     */
    @Test
    public void categoryListsItsStoresAndStoreItsCategories() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity category = service(home, "家庭保洁", ServicePageTypeOneActivity.class);
        assertEquals(Arrays.asList("洁家家政", "翠湖到家"), texts(category.findViewById(R.id.rv_service_left)));
        assertEquals(Arrays.asList("日常保洁", "¥60.00", "深度保洁", "¥300.00"), right(category));
        click(row(category, R.id.rv_service_left, 1));
        settle();
        assertEquals(Arrays.asList("开荒保洁", "¥400.00"), right(category));

        Activity store = service(home, "洁家家政", ServiceShopPageActivity.class);
        assertEquals(Arrays.asList("家庭保洁", "家电维修"), texts(store.findViewById(R.id.rv_service_left)));
        click(row(store, R.id.rv_service_left, 1));
        settle();
        assertEquals(Arrays.asList("油烟机清洗", "¥150.00"), right(store));

        // With the community chosen in the shop tab, a store that serves other communities only is left out.
        pick(tab(home, R.id.rbtn_tab_shop).findViewById(R.id.tv_village), "阳光花园");
        category = service(home, "家庭保洁", ServicePageTypeOneActivity.class);
        assertEquals(Arrays.asList("洁家家政"), texts(category.findViewById(R.id.rv_service_left)));
    }

    @Test
    public void bookingAServiceMakesAnUnpaidOrderPaidAtTheCashier() {
        HomeActivity home = login("13800009001", "123456", HomeActivity.class);
        Activity store = service(home, "洁家家政", ServiceShopPageActivity.class);
        click(row(store, R.id.xrv_service_right, 0));
        settle();
        Dialog book = ShadowDialog.getLatestDialog();
        // The duration options multiply the base price: ¥60.00 × 2 gives ¥120.00 and × 3 gives
        // ¥180.00.
        assertTrue(texts(book.getWindow().getDecorView()).containsAll(Arrays.asList("日常保洁", "¥60.00", "2小时  ¥120.00", "3小时  ¥180.00")));
        click(withText(book.getWindow().getDecorView(), "3小时  ¥180.00"));
        fillForm(book.getWindow().getDecorView(), "阳光花园1号楼2单元301");
        click(book.findViewById(R.id.tv_service_book_submit));
        settle();
        assertEquals("预约成功", toast());
        // A successful booking starts the cashier from the store screen, with type 1 and the new
        // order's id, which is kept for the later check.
        Intent cashier = shadowOf(store).getNextStartedActivity();
        assertEquals(CashierPageActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(1, cashier.getIntExtra("type", 0));
        int orderId = cashier.getIntExtra("settlementOrderId", 0);

        Activity orders = enter(home, R.id.rbtn_tab_mine, R.id.tv_sv_wait, OrderServiceActivity.class);
        // Page 1 of the orders pager holds unpaid orders; the new one is row 0, with the chosen
        // duration and its price.
        View unpaid = page(orders, R.id.viewpager_order, 1);
        assertEquals(Arrays.asList("洁家家政", "未支付", "日常保洁", "3小时", "¥180.00 x1", "合计: ¥180.00"),
                texts(row(unpaid, R.id.xrv_frag_give_water_order, 0)));
        click(row(unpaid, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity details = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        String info = ((TextView) details.findViewById(R.id.tv_service_order_details_info)).getText().toString();
        assertTrue(info, info.contains("服务门店: 洁家家政") && info.contains("服务地址: 阳光花园1号楼2单元301"));
        click(details.findViewById(R.id.tv_service_order_pay));
        CashierPageActivity pay = follow(details, CashierPageActivity.class);
        settle();
        // Paying from the details opens the cashier for the same order id that the booking
        // produced.
        assertEquals(orderId, pay.getIntent().getIntExtra("settlementOrderId", 0));
        assertEquals("￥180.00", ((TextView) pay.findViewById(R.id.tv_cashier_price)).getText().toString());
        click(pay.findViewById(R.id.rbt_cashier_balance));
        click(pay.findViewById(R.id.tv_cashier_payment));
        // Balance payment asks for the password in a dialog before paying.
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.et_dialog_balance_pass)).setText("123456");
        click(password.findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("支付成功!", toast());
        // After payment the cashier opens a new OrderServiceActivity, whose page 2 shows the order
        // as paid.
        orders = follow(pay, OrderServiceActivity.class);
        assertEquals(Arrays.asList("洁家家政", "已支付", "日常保洁", "3小时", "¥180.00 x1", "合计: ¥180.00"),
                texts(row(page(orders, R.id.viewpager_order, 2), R.id.xrv_frag_give_water_order, 0)));
        // A pull on the first list's unpaid page reloads it: the paid order has left it.
        ((XRecyclerView) unpaid.findViewById(R.id.xrv_frag_give_water_order)).refresh();
        settle();
        assertFalse(texts(unpaid).contains("日常保洁"));
        // The balance screen shows what is left after the ¥180.00 payment.
        BalanceMainActivity balance = enter(home, R.id.rbtn_tab_mine, R.id.tv_balance, BalanceMainActivity.class);
        assertEquals("320.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void serviceOrdersAreListedByStatus() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity orders = enter(home, R.id.rbtn_tab_mine, R.id.tv_sv_already_service, OrderServiceActivity.class);
        // Page 3 holds orders waiting for service and page 4 finished ones; each order shows on
        // its own status page only.
        View waiting = page(orders, R.id.viewpager_order, 3);
        List<String> rows = texts(waiting);
        assertTrue(rows.toString(), rows.contains("深度保洁") && !rows.contains("空调维修"));
        View done = page(orders, R.id.viewpager_order, 4);
        assertEquals(Arrays.asList("快修师傅", "服务完成", "空调维修", "挂机", "¥80.00 x1", "合计: ¥80.00"), texts(done));

        click(row(waiting, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity details = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("待服务"));
        // An order already paid and waiting for service has its pay button hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_service_order_pay).getVisibility());
    }

    @Test
    public void dryCleaningOrderThenCancelItAndConfirmADeliveredOne() {
        login("13800000000", "123456", HomeActivity.class);
        Activity cleaning = open(DryCleaningActivity.class); // entry: none in the code starts DryCleaningActivity
        assertEquals(Arrays.asList("衣物干洗", "鞋类清洗"), texts(cleaning.findViewById(R.id.rv_dry_cleaning)));
        assertEquals(Arrays.asList("西装", "¥30.00", "羽绒服", "¥45.00"), texts(cleaning.findViewById(R.id.xrv_dry_cleaning)));
        // Category 1 holds shoe cleaning; its row 0, 运动鞋, opens the booking details.
        click(row(cleaning, R.id.rv_dry_cleaning, 1));
        settle();
        click(row(cleaning, R.id.xrv_dry_cleaning, 0));
        DeliverWaterDetailsActivity details = follow(cleaning, DeliverWaterDetailsActivity.class);
        settle();
        View screen = details.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("运动鞋", "¥25.00", "上门取送")));
        // This item has no specs, so the spec section is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_serve_book_sku).getVisibility());
        // One "+" raises the quantity to 2, so the order shows "运动鞋 x2" at 2 × ¥25.00 = ¥50.00.
        click(withText(screen, "+"));
        fillForm(screen, "阳光花园1号楼2单元301");
        click(details.findViewById(R.id.tv_deliver_water_book));
        settle();
        assertEquals("预约成功", toast());
        DryCleaningOrderActivity orders = follow(details, DryCleaningOrderActivity.class);
        // Page 0 lists every order, with the new one at the top and a cancel button.
        View all = page(orders, R.id.viewpager_dry_cleaning, 0);
        View mine = row(all, R.id.xrv_frag_give_water_order, 0);
        assertTrue(texts(mine).containsAll(Arrays.asList("待配送", "运动鞋 x2", "¥50.00", "取消预约")));

        click(mine.findViewById(R.id.tv_give_water_order_cancel));
        settle();
        assertEquals("操作成功", toast());
        // The row is looked up again after the reply instead of reusing mine; once cancelled, the
        // order shows 已取消 and loses its cancel button.
        mine = row(all, R.id.xrv_frag_give_water_order, 0);
        assertTrue(texts(mine).contains("已取消"));
        assertFalse(texts(mine).contains("取消预约"));

        // Page 2 holds delivered orders; confirming one from its details turns it 已收货 and hides
        // the confirm button, and a delivered order shows no cancel button.
        View delivered = page(orders, R.id.viewpager_dry_cleaning, 2);
        assertTrue(texts(delivered).containsAll(Arrays.asList("已配送", "羽绒服 x2", "确认完成")));
        click(row(delivered, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity order = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        assertEquals(View.GONE, order.findViewById(R.id.tv_service_order_cancel).getVisibility());
        click(order.findViewById(R.id.tv_service_order_confirm));
        settle();
        assertEquals("操作成功", toast());
        assertTrue(texts(order.getWindow().getDecorView()).contains("已收货"));
        assertEquals(View.GONE, order.findViewById(R.id.tv_service_order_confirm).getVisibility());
    }

    @Test
    public void bookingFormRefusesWhatIsMissingOrWrong() {
        login("13800000000", "123456", HomeActivity.class);
        Activity cleaning = open(DryCleaningActivity.class); // entry: none in the code starts DryCleaningActivity
        click(row(cleaning, R.id.xrv_dry_cleaning, 0));
        DeliverWaterDetailsActivity details = follow(cleaning, DeliverWaterDetailsActivity.class);
        settle();
        View screen = details.getWindow().getDecorView();
        View book = details.findViewById(R.id.tv_deliver_water_book);
        click(book);
        assertEquals("请选择服务规格", toast());
        // Labels are matched whole, so the two spaces in "套装  ¥50.00" must be given.
        click(withText(screen, "套装  ¥50.00"));
        click(book);
        assertEquals("请选择服务时间", toast());
        // An address of a single space is refused like an empty one.
        fillForm(screen, " ");
        click(book);
        assertEquals("请输入服务地址", toast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // The app takes a prefixed mobile number; the server refuses it and nothing is ordered.
        ((TextView) screen.findViewById(R.id.et_serve_book_address)).setText("阳光花园1号楼2单元301");
        ((TextView) screen.findViewById(R.id.et_serve_book_phone)).setText("8613800000000");
        click(book);
        settle();
        // The 13-digit number passes the form but the server refuses it, so no screen is started.
        assertEquals("联系电话不是11位手机号", toast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Starts a screen that no screen of the app starts, and waits for its first replies. */
    private static Activity open(Class<? extends Activity> screen) {
        // setup runs the activity through create, start and resume with an explicit intent for the
        // class; settle then waits for its first data.
        Activity activity = Robolectric.buildActivity(screen, new Intent(App.getApp(), screen)).setup().get();
        settle();
        return activity;
    }

    /** Taps the entry of the services tab's grid: the category or store it opens. */
    private <T extends Activity> T service(HomeActivity home, String entry, Class<T> screen) {
        // Shows the services tab, taps the grid entry by its text, and returns the screen started
        // from home once settled.
        tapRow(tab(home, R.id.rbtn_tab_service).findViewById(R.id.rv_service_sort), entry);
        T activity = follow(home, screen);
        settle();
        return activity;
    }

    /** Picks the first day and its second time, and fills the address (the contact comes from the login). */
    private static void fillForm(View form, String address) {
        click(form.findViewById(R.id.tv_serve_book_time));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The time list opens only after the day is handled, so idle runs before the next latest
        // dialog is read.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        ((TextView) form.findViewById(R.id.et_serve_book_address)).setText(address);
    }

    private static List<String> right(Activity activity) {
        return texts(activity.findViewById(R.id.xrv_service_right));
    }

    /**
     * Indexes count laid-out children only, not adapter positions.
     */
    private static View row(Activity activity, int listId, int index) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(index);
    }

    private static View row(View root, int listId, int index) {
        return ((ViewGroup) root.findViewById(listId)).getChildAt(index);
    }

    /** Shows the pager's page and returns its view once its list has arrived. */
    private static View page(Activity activity, int pagerId, int index) {
        // The page's fragment view is read after settle, so the list on it has its data.
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given one, or
     * null if no view in the tree matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
