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
public class ServicesTest extends AppRun {

    @Test
    public void categoryListsItsStoresAndStoreItsCategories() {
        login("13800000000", "123456", HomeActivity.class);
        Activity category = open(ServicePageTypeOneActivity.class, "cateId", 14001); // entry: services tab, rv_service_sort
        assertEquals(Arrays.asList("洁家家政", "翠湖到家"), texts(category.findViewById(R.id.rv_service_left)));
        assertEquals(Arrays.asList("日常保洁", "¥60.00", "深度保洁", "¥300.00"), right(category));
        click(row(category, R.id.rv_service_left, 1));
        settle();
        assertEquals(Arrays.asList("开荒保洁", "¥400.00"), right(category));

        Activity store = open(ServiceShopPageActivity.class, "storeId", 14101); // entry: services tab, rv_service_sort
        assertEquals(Arrays.asList("家庭保洁", "家电维修"), texts(store.findViewById(R.id.rv_service_left)));
        click(row(store, R.id.rv_service_left, 1));
        settle();
        assertEquals(Arrays.asList("油烟机清洗", "¥150.00"), right(store));

        // A store that serves other communities only is left out of the resident's community.
        App.getShare().edit().putString("community_id", "r1").commit();
        try {
            category = open(ServicePageTypeOneActivity.class, "cateId", 14001); // entry: services tab, rv_service_sort
            assertEquals(Arrays.asList("洁家家政"), texts(category.findViewById(R.id.rv_service_left)));
        } finally {
            App.getShare().edit().remove("community_id").commit();
        }
    }

    @Test
    public void bookingAServiceMakesAnUnpaidOrderPaidAtTheCashier() {
        login("13800000000", "123456", HomeActivity.class);
        Activity store = open(ServiceShopPageActivity.class, "storeId", 14101); // entry: services tab, rv_service_sort
        click(row(store, R.id.xrv_service_right, 0));
        settle();
        Dialog book = ShadowDialog.getLatestDialog();
        assertTrue(texts(book.getWindow().getDecorView()).containsAll(Arrays.asList("日常保洁", "¥60.00", "2小时  ¥120.00", "3小时  ¥180.00")));
        click(find(book.getWindow().getDecorView(), "3小时  ¥180.00"));
        fillForm(book.getWindow().getDecorView(), "阳光花园1号楼2单元301");
        click(book.findViewById(R.id.tv_service_book_submit));
        settle();
        assertEquals("预约成功", toast());
        Intent cashier = shadowOf(store).getNextStartedActivity();
        assertEquals("com.lanrirex.smartpark.activity.CashierPageActivity", cashier.getComponent().getClassName());
        assertEquals(1, cashier.getIntExtra("type", 0));
        int orderId = cashier.getIntExtra("settlementOrderId", 0);

        Activity orders = open(OrderServiceActivity.class, "orderDefaultPage", 1); // entry: mine tab, tv_sv_wait
        View unpaid = page(orders, R.id.viewpager_order, 1);
        assertEquals(Arrays.asList("洁家家政", "未支付", "日常保洁", "3小时", "¥180.00 x1", "合计: ¥180.00"),
                texts(row(unpaid, R.id.xrv_frag_give_water_order, 0)));
        click(row(unpaid, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity details = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        String info = ((TextView) details.findViewById(R.id.tv_service_order_details_info)).getText().toString();
        assertTrue(info, info.contains("服务门店: 洁家家政") && info.contains("服务地址: 阳光花园1号楼2单元301"));
        click(details.findViewById(R.id.tv_service_order_pay));
        assertEquals(orderId, shadowOf(details).getNextStartedActivity().getIntExtra("settlementOrderId", 0));
    }

    @Test
    public void serviceOrdersAreListedByStatus() {
        login("13800000000", "123456", HomeActivity.class);
        Activity orders = open(OrderServiceActivity.class, "orderDefaultPage", 3); // entry: mine tab, tv_sv_already_service
        View waiting = page(orders, R.id.viewpager_order, 3);
        List<String> rows = texts(waiting);
        assertTrue(rows.toString(), rows.contains("深度保洁") && !rows.contains("空调维修"));
        View done = page(orders, R.id.viewpager_order, 4);
        assertEquals(Arrays.asList("快修师傅", "服务完成", "空调维修", "挂机", "¥80.00 x1", "合计: ¥80.00"), texts(done));

        click(row(waiting, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity details = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("待服务"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_service_order_pay).getVisibility());
    }

    @Test
    public void dryCleaningOrderThenCancelIt() {
        login("13800000000", "123456", HomeActivity.class);
        Activity cleaning = open(DryCleaningActivity.class, null, 0); // entry: none in the code starts DryCleaningActivity
        assertEquals(Arrays.asList("衣物干洗", "鞋类清洗"), texts(cleaning.findViewById(R.id.rv_dry_cleaning)));
        assertEquals(Arrays.asList("西装", "¥30.00", "羽绒服", "¥45.00"), texts(cleaning.findViewById(R.id.xrv_dry_cleaning)));
        click(row(cleaning, R.id.rv_dry_cleaning, 1));
        settle();
        click(row(cleaning, R.id.xrv_dry_cleaning, 0));
        DeliverWaterDetailsActivity details = follow(cleaning, DeliverWaterDetailsActivity.class);
        settle();
        View screen = details.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("运动鞋", "¥25.00", "上门取送")));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_serve_book_sku).getVisibility());
        click(find(screen, "+"));
        fillForm(screen, "阳光花园1号楼2单元301");
        click(details.findViewById(R.id.tv_deliver_water_book));
        settle();
        assertEquals("预约成功", toast());
        DryCleaningOrderActivity orders = follow(details, DryCleaningOrderActivity.class);
        View all = page(orders, R.id.viewpager_dry_cleaning, 0);
        View mine = row(all, R.id.xrv_frag_give_water_order, 0);
        assertTrue(texts(mine).containsAll(Arrays.asList("待配送", "运动鞋 x2", "¥50.00", "取消预约")));

        click(mine.findViewById(R.id.tv_give_water_order_cancel));
        settle();
        assertEquals("操作成功", toast());
        mine = row(all, R.id.xrv_frag_give_water_order, 0);
        assertTrue(texts(mine).contains("已取消"));
        assertFalse(texts(mine).contains("取消预约"));
    }

    @Test
    public void deliveredOrderIsConfirmedFromItsDetails() {
        login("13800000000", "123456", HomeActivity.class);
        Activity orders = open(DryCleaningOrderActivity.class, null, 0); // entry: DeliverWaterDetailsActivity after an order
        View delivered = page(orders, R.id.viewpager_dry_cleaning, 2);
        assertTrue(texts(delivered).containsAll(Arrays.asList("已配送", "羽绒服 x2", "确认完成")));
        click(row(delivered, R.id.xrv_frag_give_water_order, 0));
        ServiceOrderDetailsActivity details = follow(orders, ServiceOrderDetailsActivity.class);
        settle();
        assertEquals(View.GONE, details.findViewById(R.id.tv_service_order_cancel).getVisibility());
        click(details.findViewById(R.id.tv_service_order_confirm));
        settle();
        assertEquals("操作成功", toast());
        assertTrue(texts(details.getWindow().getDecorView()).contains("已收货"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_service_order_confirm).getVisibility());
    }

    @Test
    public void bookingFormRefusesWhatIsMissingOrWrong() {
        login("13800000000", "123456", HomeActivity.class);
        Activity cleaning = open(DryCleaningActivity.class, null, 0); // entry: none in the code starts DryCleaningActivity
        click(row(cleaning, R.id.xrv_dry_cleaning, 0));
        DeliverWaterDetailsActivity details = follow(cleaning, DeliverWaterDetailsActivity.class);
        settle();
        View screen = details.getWindow().getDecorView();
        View book = details.findViewById(R.id.tv_deliver_water_book);
        click(book);
        assertEquals("请选择服务规格", toast());
        click(find(screen, "套装  ¥50.00"));
        click(book);
        assertEquals("请选择服务时间", toast());
        fillForm(screen, " ");
        click(book);
        assertEquals("请输入服务地址", toast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // The app takes a prefixed mobile number; the server refuses it and nothing is ordered.
        ((TextView) screen.findViewById(R.id.et_serve_book_address)).setText("阳光花园1号楼2单元301");
        ((TextView) screen.findViewById(R.id.et_serve_book_phone)).setText("8613800000000");
        click(book);
        settle();
        assertEquals("联系电话不是11位手机号", toast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Starts a screen as its entry would, with one int extra, and waits for its first replies. */
    private static Activity open(Class<? extends Activity> screen, String extra, int value) {
        Intent intent = new Intent(App.getApp(), screen);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Picks the first day and its second time, and fills the address (the contact comes from the login). */
    private static void fillForm(View form, String address) {
        click(form.findViewById(R.id.tv_serve_book_time));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        ((TextView) form.findViewById(R.id.et_serve_book_address)).setText(address);
    }

    private static List<String> right(Activity activity) {
        return texts(activity.findViewById(R.id.xrv_service_right));
    }

    private static View row(Activity activity, int listId, int index) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(index);
    }

    private static View row(View root, int listId, int index) {
        return ((ViewGroup) root.findViewById(listId)).getChildAt(index);
    }

    /** Shows the pager's page and returns its view once its list has arrived. */
    private static View page(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
