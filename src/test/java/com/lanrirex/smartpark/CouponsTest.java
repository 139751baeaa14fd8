/*
 * Checks the coupon centre, the user's coupon pack, the lucky draw and the shake screen, each
 * reached from a home tab through ShopTest.open. Rows are found by walking the view tree for a
 * TextView whose whole text matches and climbing to the RecyclerView child that holds it, so only
 * rows already laid out can be found. Tabbed screens are read through page, which selects a tab,
 * settles, and takes that tab's fragment view from the pager's adapter. A shake is imitated by
 * pushing accelerometer events through Robolectric's shadow SensorManager. Several tests read a
 * count before an action and compare it afterwards, so they hold for whatever count the account
 * starts with.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrirex.smartpark.activity.CouponCorePageActivity;
import com.lanrirex.smartpark.activity.CouponDetailsActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.LuckDrawActivity;
import com.lanrirex.smartpark.activity.LuckLogActivity;
import com.lanrirex.smartpark.activity.LuckRulesActivity;
import com.lanrirex.smartpark.activity.MyCouponPackageActivity;
import com.lanrirex.smartpark.activity.PrizeListActivity;
import com.lanrirex.smartpark.activity.ShakeActivity;
import com.lanrirex.smartpark.activity.ShakeCouponActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

/** Coupons and luck: the coupon centre, my coupons, the lucky draw, the shake, the prizes. */
public class CouponsTest extends AppRun {

    @Test
    public void takeACouponOnceOnly() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        CouponCorePageActivity centre = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.iv_coupon_more, CouponCorePageActivity.class);
        View root = centre.getWindow().getDecorView();
        // This row matches whole texts, so each expected string must be the complete text of one
        // TextView.
        assertTrue(texts(row(root, "全场满100减10")).containsAll(List.of("￥10", "满100可用", "领取后7天内有效", "最多可领取1张")));
        assertTrue(texts(row(root, "生鲜8.8折券")).contains("8.8折"));
        // A coupon that must not be offered in the centre at all.
        assertFalse(texts(root).contains("春节满50减5"));

        // The same receive view is tapped twice; the second tap meets the per-person limit the row
        // states.
        View take = row(root, "全场满100减10").findViewById(R.id.ll_item_coupon_core_receive);
        click(take);
        settle();
        assertEquals("领取成功", toast());
        click(take);
        settle();
        assertEquals("该优惠券每人限领1张", toast());
    }

    @Test
    public void myCouponsDetailsAndUseGoHome() {
        // Takes two coupons first, so the unused page of the pack has both of them.
        HomeActivity home = login("13800012001", "123456", HomeActivity.class);
        CouponCorePageActivity centre = ShopTest.open(this, home, R.id.rbtn_tab_shop, R.id.iv_coupon_more, CouponCorePageActivity.class);
        click(row(centre.getWindow().getDecorView(), "全场满100减10").findViewById(R.id.ll_item_coupon_core_receive));
        settle();
        click(row(centre.getWindow().getDecorView(), "生鲜8.8折券").findViewById(R.id.ll_item_coupon_core_receive));
        settle();

        Activity mine = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_coupon, MyCouponPackageActivity.class);
        // Pages 1 and 2 are read first and page 0 last, so the unused tab is the selected one when
        // its rows are searched and refreshed below.
        assertTrue(texts(page(mine, 1)).containsAll(List.of("生鲜8.8折券", "8.8折")));
        assertTrue(texts(page(mine, 2)).contains("春节满50减5"));
        View unused = page(mine, 0);
        assertTrue(texts(row(unused, "全场满100减10")).contains("￥10"));

        click(row(unused, "生鲜8.8折券").findViewById(R.id.ll_item_user_coupon_layout));
        CouponDetailsActivity details = follow(mine, CouponDetailsActivity.class);
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of("8.8折", "满50可用",
                "2099-06-30 23:59:59失效", "限生鲜分类使用", "生鲜类商品可用,每人限领3张。")));
        // Child 2 of the title bar is its right-hand button; the confirm dialog that follows
        // deletes the coupon.
        click(((ViewGroup) details.findViewById(R.id.coupon_details_titleBar)).getChildAt(2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("删除成功", toast());
        assertTrue(details.isFinishing());
        ((XRecyclerView) unused.findViewById(R.id.xrv_frag_user_coupon)).refresh();
        settle();
        // After the refresh the deleted coupon is gone from the unused list.
        assertFalse(texts(unused).contains("生鲜8.8折券"));

        RadioButton homeTab = home.findViewById(R.id.rbtn_tab_home);
        assertFalse(homeTab.isChecked());
        // Using a coupon checks the home tab and finishes the pack screen.
        click(row(unused, "全场满100减10").findViewById(R.id.ll_item_user_coupon_use));
        assertTrue(homeTab.isChecked());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void luckyDrawUsesACountAndShowsThePrize() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity luck = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_luck, LuckDrawActivity.class);
        // luckCount reads the ticket count shown before the draw.
        int count = luckCount(luck);
        assertEquals("奖品池:3", text(luck, R.id.tv_total));
        RecyclerView winners = luck.findViewById(R.id.rv_luck);

        click(luck.findViewById(R.id.btn_luck));
        Activity shake = follow(luck, ShakeActivity.class);
        click(shake.findViewById(R.id.btn_shake));
        settle();
        List<String> won = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(won.get(0).startsWith("恭喜您抽中"));
        // The prize name is the rest of the first dialog text after the congratulation prefix.
        String prize = won.get(0).substring("恭喜您抽中".length());
        // The dialog reports one ticket fewer than before the draw.
        assertTrue(won.contains("您还有" + (count - 1) + "张抽奖券"));

        ((SmartRefreshLayout) luck.findViewById(R.id.sm_luck)).autoRefresh();
        settle();
        // After the refresh the draw screen's own count has dropped by one as well.
        assertEquals(count - 1, luckCount(luck));
        // The newest winner is the list's first row; its first three texts are the masked name,
        // the masked phone and the prize.
        assertEquals(List.of("张*", "138****0000", prize), texts(winners.getChildAt(0)).subList(0, 3));

        click(luck.findViewById(R.id.btn_record));
        Activity log = follow(luck, LuckLogActivity.class);
        settle();
        // The draw log shows the same prize as its first entry.
        assertEquals(prize, text(((RecyclerView) log.findViewById(R.id.rv_luck)).getChildAt(0), R.id.tv_name));

        click(luck.findViewById(R.id.tv_total));
        PrizeListActivity prizes = follow(luck, PrizeListActivity.class);
        settle();
        // The prize list's texts are compared in full and in order.
        assertEquals(List.of("满30减5优惠券", "精美保温杯", "智能电饭煲"), texts(prizes.findViewById(R.id.rv_luck)));

        click(luck.findViewById(R.id.tv_rules));
        LuckRulesActivity rules = follow(luck, LuckRulesActivity.class);
        // The rules screen gets its text from the intent's "rules" extra.
        assertTrue(rules.getIntent().getStringExtra("rules").contains("每张抽奖券可抽奖一次"));
    }

    @Test
    public void aShakeDrawsAndItsTicketTurnsUsed() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        Activity luck = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_luck, LuckDrawActivity.class);
        click(luck.findViewById(R.id.tv_luck));
        ShakeCouponActivity tickets = follow(luck, ShakeCouponActivity.class);
        // Ticket counts of the unused and used tabs are taken before the shake, to compare
        // afterwards.
        int unused = ticketCount(tickets, 0);
        int used = ticketCount(tickets, 1);
        assertTrue(texts(page(tickets, 2)).containsAll(List.of("活动赠送", "有效期至2024-01-31 23:59:59", "已过期")));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be registered before ShakeActivity starts, so the screen finds a
        // sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        click(luck.findViewById(R.id.btn_luck));
        Activity shake = follow(luck, ShakeActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        // Readings of 0 on x bring no dialog, so the latest dialog is still the earlier one.
        shakeTwice(sensors, accelerometer, 0f);
        assertSame(before, ShadowDialog.getLatestDialog());
        // Readings of 18 then -18 on x count as a shake and draw.
        shakeTwice(sensors, accelerometer, 18f);
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(texts(won.getWindow().getDecorView()).get(0).startsWith("恭喜您抽中"));
        // Backing out of the screen lets go of the accelerometer: a shake after it draws nothing.
        click(won.findViewById(R.id.tv_next));
        click(((ViewGroup) shake.findViewById(R.id.tb_luck)).getChildAt(0));
        assertTrue(shake.isFinishing());
        // This shake comes after the screen finished; the counts below show that only one ticket
        // was used.
        shakeTwice(sensors, accelerometer, 18f);

        click(luck.findViewById(R.id.tv_luck));
        ShakeCouponActivity after = follow(luck, ShakeCouponActivity.class);
        // Exactly one ticket moved from the unused tab to the used tab.
        assertEquals(unused - 1, ticketCount(after, 0));
        assertEquals(used + 1, ticketCount(after, 1));
    }

    @Test
    public void noDrawWithoutALuckCount() {
        HomeActivity home = login("13800012001", "123456", HomeActivity.class);
        Activity luck = ShopTest.open(this, home, R.id.rbtn_tab_mine, R.id.tv_luck, LuckDrawActivity.class);
        // This account starts with a single ticket.
        assertEquals(1, luckCount(luck));
        click(luck.findViewById(R.id.btn_luck));
        Activity shake = follow(luck, ShakeActivity.class);
        click(shake.findViewById(R.id.btn_shake));
        settle();
        Dialog won = ShadowDialog.getLatestDialog();
        // After the last ticket the dialog reports 0 left and offers a back button, and tv_next
        // finishes the screen.
        assertTrue(texts(won.getWindow().getDecorView()).containsAll(List.of("您还有0张抽奖券", "返回")));
        click(won.findViewById(R.id.tv_next));
        assertTrue(shake.isFinishing());

        click(luck.findViewById(R.id.btn_luck));
        Activity again = follow(luck, ShakeActivity.class);
        click(again.findViewById(R.id.btn_shake));
        settle();
        // With no tickets left the shake is refused by toast and no new dialog opens.
        assertEquals("您的抽奖券已用完", toast());
        assertSame(won, ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    /** Two accelerometer readings of the strength on the x axis, and the replies they bring. */
    private static void shakeTwice(SensorManager sensors, Sensor accelerometer, float x) {
        // Each call sends x, then -x, with y at 9.8 and z at 1; with x = 0 the two readings are
        // the same.
        for (float reading : new float[]{x, -x}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{reading, 9.8f, 1f}).build());
        }
        // settle lets any draw request the shake started complete.
        settle();
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        // withText searches depth first and returns the first match in child order.
        View view = withText(root, text);
        assertNotNull("no row shows " + text, view);
        // Climbs until the parent is a RecyclerView, so the text must sit inside a list's row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String text) {
        // The match is on the whole text, not on a part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing in this subtree shows the text.
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int luckCount(Activity luck) {
        // Strips the "抽奖券:" prefix, so "抽奖券:3" gives 3; any other text throws
        // NumberFormatException.
        return Integer.parseInt(text(luck, R.id.tv_luck).replace("抽奖券:", ""));
    }

    private static int ticketCount(Activity tickets, int index) {
        // Counts adapter items, so rows off screen are counted too.
        return ((RecyclerView) page(tickets, index).findViewById(R.id.rv_luck)).getAdapter().getItemCount();
    }

    /** Taps the tab and returns its page once loaded. */
    private static View page(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_user_coupon)).getTabAt(index).select();
        // settle lets the selected page load its data before it is read.
        settle();
        ViewPager pager = activity.findViewById(R.id.viewpager_user_coupon);
        // Returns the view of the fragment the adapter gives for that index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
