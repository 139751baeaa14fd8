/*
 * Robolectric tests that log in through the base class, drive HomeActivity's bottom tabs and check
 * shown text, stored preferences and the next started Intent. The tabs fill from server replies,
 * so each test settles before reading views. Views are found by id or by shown text, and a tap
 * climbs to the nearest ancestor that takes clicks. started() takes the next Intent off the
 * shadow's queue, so each click that opens a screen needs one started() read or later checks see
 * the wrong Intent. later() spends real time so the home tab's repeated-tap guard lets the next
 * click through.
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
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrirex.smartpark.activity.*;
import com.lanrirex.smartpark.bean.RxHome;
import com.lanrirex.smartpark.util.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home screen's tabs: home, services, doors, and RxHome switching them. */
public class HomeTabsTest extends AppRun {

    @Test
    public void homeTabShowsTheCommunityAndReloadsForAnother() {
        // This phone has a bound house, so the title, the regionId and the memberId get filled in.
        HomeActivity home = homeTab("13800000000");
        assertEquals("阳光花园", text(home, R.id.tv_home_title_name));
        // The first community's ids land in App's shared preferences; the pull below and the door
        // tab's requests depend on them.
        assertEquals("r1", App.getShare().getString("regionId", null));
        assertEquals("m1", App.getShare().getString("memberId", null));
        // The banner widget wraps its pager as child 0, and the count is read from the pager's
        // adapter.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_dvertisement)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        assertTrue(home.findViewById(R.id.ll_home_image_three).isShown());
        // The gift pack's and the popup's replies come in either order: the popup is one of the two shown.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rv_product) != null)
                .findFirst().get();
        assertTrue(popup.isShowing());
        // The popup is dismissed through its own close button before the rest of the tab is
        // checked.
        popup.findViewById(R.id.iv_close).performClick();
        // The first load asks before a community is stored: the stores of every community only.
        List<String> shown = texts(home.findViewById(R.id.srl_home_frag));
        assertTrue(shown.contains("鲜果时光"));
        assertFalse(shown.contains("阳光便利店"));
        assertFalse(home.findViewById(R.id.ll_notice_layout).isShown());

        // With the community stored, a pull adds its stores, notices and video.
        pull(home, R.id.srl_home_frag);
        shown = texts(home.findViewById(R.id.srl_home_frag));
        assertTrue(shown.containsAll(List.of("鲜果时光", "阳光便利店")));
        assertFalse(shown.contains("翠湖洗衣坊"));
        assertEquals(List.of("小区停水通知", "电梯年检安排", "春季绿化修剪通知"), ticker(home));
        assertTrue(home.findViewById(R.id.ll_today_spot_layout).isShown());

        // The title tap opens a list dialog of communities; item 1 is the second one, and settle
        // waits for the reload that follows.
        click(home.findViewById(R.id.tv_home_title_name));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertEquals("翠湖小区", text(home, R.id.tv_home_title_name));
        assertEquals("r2", App.getShare().getString("regionId", null));
        // After the switch, r2's stores replace r1's, while the store shown for every community
        // stays.
        shown = texts(home.findViewById(R.id.srl_home_frag));
        assertTrue(shown.containsAll(List.of("鲜果时光", "翠湖洗衣坊")));
        assertFalse(shown.contains("阳光便利店"));
        assertEquals(List.of("翠湖小区消防演练"), ticker(home));
    }

    @Test
    public void homeTabButtonsOpenTheirScreens() {
        HomeActivity home = homeTab("13800000000");
        // buttons[i] pairs with screens[i], so both arrays must keep the same length and order.
        int[] buttons = {R.id.rbtn_online_payment, R.id.rbtn_home_repair, R.id.rbtn_home_neighborhood,
                R.id.rbtn_customer_service, R.id.ll_banshi, R.id.ll_jiashu, R.id.ll_zuke, R.id.ll_huodong,
                R.id.ll_wenjuan, R.id.ll_zufang, R.id.iv_home_sweep_code, R.id.iv_home_search};
        Class<?>[] screens = {OnlinePaymentActivity.class, RepairMaintainActivity.class, NeighborhoodCircleActivity.class,
                QuickPhoneActivity.class, WorkGuideActivity.class, FamilyNewsActivity.class, ComplaintProposalActivity.class,
                CommunityPartyActivity.class, InvestigationActivity.class, HouseLeaseActivity.class,
                SweepCodePageActivity.class, SearchPageActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Without the wait, the guard would swallow each click after the first and started()
            // would fail.
            later();
            click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        // The store row is found by its name, and its Intent carries the store's id.
        tap(home.findViewById(R.id.rv_home_shopping), "鲜果时光");
        Intent store = started(home);
        assertEquals(ShopPageActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1001, store.getIntExtra("storeId", 0));
        click(home.findViewById(R.id.iv_three_first));
        Intent grid = started(home);
        assertEquals(ShopTwoLevelActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(1, grid.getIntExtra("categoryId", 0));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_dvertisement)).getChildAt(0);
        // A tap on the first banner page starts a plain ACTION_VIEW Intent rather than a screen of
        // the app.
        click(banner.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, started(home).getAction());
    }

    @Test
    public void withoutAHouseGatedButtonsAskToBindOne() {
        // This phone has no house: the load shows a toast and hides the title.
        HomeActivity home = homeTab("13800001001");
        assertEquals("请先去绑定房产", toast());
        assertFalse(home.findViewById(R.id.tv_home_title_name).isShown());
        // Each gated button answers with a toast and starts nothing, so the started-activity queue
        // stays empty.
        for (int id : new int[]{R.id.rbtn_home_repair, R.id.rbtn_online_payment, R.id.ll_zufang}) {
            later();
            click(home.findViewById(id));
            assertEquals("请先绑定房产", toast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        later();
        // Complaints are not gated and open even without a house.
        click(home.findViewById(R.id.ll_zuke));
        assertEquals(ComplaintProposalActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void serviceTabShowsTheMenuAndItsButtons() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        click(home.findViewById(R.id.rbtn_tab_service));
        settle();
        View menu = home.findViewById(R.id.rv_service_sort);
        assertTrue(texts(menu).containsAll(List.of("家庭保洁", "家电维修", "洁家家政")));
        // Each menu row picks its own screen and extra: one row opens the type-one page with a
        // cateId, another opens a service shop with a storeId.
        tap(menu, "家电维修");
        Intent type1 = started(home);
        assertEquals(ServicePageTypeOneActivity.class.getName(), type1.getComponent().getClassName());
        assertEquals(14002, type1.getIntExtra("cateId", 0));
        tap(menu, "洁家家政");
        Intent type2 = started(home);
        assertEquals(ServiceShopPageActivity.class.getName(), type2.getComponent().getClassName());
        assertEquals(14101, type2.getIntExtra("storeId", 0));
        int[] buttons = {R.id.rbtn_investigation, R.id.rbtn_tenant_register, R.id.rbtn_relatives};
        Class<?>[] screens = {InvestigationActivity.class, HouseLeaseActivity.class, FamilyNewsActivity.class};
        // The service tab's buttons are tapped back to back, with no later() wait.
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
    }

    @Test
    public void doorTabListsTheResidentsDoorsAndOpensThem() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        settle(); // the home tab stores the member and community the doors are asked for
        click(home.findViewById(R.id.rbtn_tab_door));
        // The pull asks for the doors with the member and community stored by the home tab.
        pull(home, R.id.srl_open_door);
        View doors = home.findViewById(R.id.rv_all_door);
        List<String> shown = texts(doors);
        // The doors must be shown in exactly this order.
        assertEquals(List.of("东门", "1号楼2单元", "地下车库"), shown);

        // Each tap sends an open request, and the reply decides whether the success or the failure
        // toast is shown.
        tap(doors, "东门");
        settle();
        assertEquals("开门成功", toast());
        tap(doors, "地下车库");
        settle();
        assertEquals("开门失败", toast());
        // This door's grant has no card: the person id opens it.
        tap(doors, "1号楼2单元");
        settle();
        assertEquals("开门成功", toast());
    }

    @Test
    public void rxHomeSwitchesTheTab() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        RadioGroup tabs = home.findViewById(R.id.rg_home_tab);
        click(home.findViewById(R.id.rbtn_tab_mine));
        assertEquals(R.id.rbtn_tab_mine, tabs.getCheckedRadioButtonId());
        // RxHome(3) selects the door tab; idle lets the posted event run before the checked tab is
        // read.
        RxBus.getDefault().post(new RxHome(3));
        idle();
        assertEquals(R.id.rbtn_tab_door, tabs.getCheckedRadioButtonId());
        assertTrue(home.findViewById(R.id.srl_open_door).isShown());
        // RxHome(0) goes back to the home tab, and the door page is then hidden.
        RxBus.getDefault().post(new RxHome(0));
        idle();
        assertEquals(R.id.rbtn_tab_home, tabs.getCheckedRadioButtonId());
        assertTrue(home.findViewById(R.id.srl_home_frag).isShown());
        assertFalse(home.findViewById(R.id.srl_open_door).isShown());
    }

    /** Logs in and opens the home tab, once its replies are in. */
    private HomeActivity homeTab(String phone) {
        HomeActivity home = login(phone, "123456", HomeActivity.class);
        // The home tab is clicked explicitly, then settle waits for its replies before the
        // activity is handed back.
        click(home.findViewById(R.id.rbtn_tab_home));
        settle();
        return home;
    }

    /** Pulls a SmartRefreshLayout down and waits for the replies. */
    private static void pull(Activity screen, int id) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(id)).autoRefresh();
        // autoRefresh starts the refresh as if it were pulled, and settle waits for what it asks.
        settle();
    }

    /** Lets the home tab's guard against repeated taps (1.5 s of the wall clock) pass. */
    private static void later() {
        try {
            // 1510 ms is 10 ms past the 1.5 s guard.
            Thread.sleep(1510);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of going on while the guard could still be
            // active.
            throw new AssertionError(e);
        }
    }

    private static Intent started(Activity screen) {
        // The Intent is removed from the queue, so a second call sees the next screen started, or
        // null.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /** The notice ticker's lines, shown one at a time. */
    private static List<String> ticker(Activity screen) {
        // Child 0 of the ticker holds one TextView per notice, and all of them are read, not only
        // the visible line.
        ViewGroup lines = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tv_banner_text)).getChildAt(0);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row showing the text: the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        // The text must sit inside a view that takes clicks, such as the row's layout, or the
        // climb never stops at a listener.
        View view = withText(root, text);
        assertTrue("not shown: " + text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View withText(View view, String text) {
        // contentEquals compares the characters even when the text is a Spanned; the search is
        // depth-first and returns the first match, or null when no view shows the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
        return null;
    }
}
