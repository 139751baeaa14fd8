/*
 * Checks the home screen's mine tab for a resident: the profile figures it shows, the screen and
 * extras each entry starts, its guard against quick repeated taps, and logging out from settings.
 * Each entry tap first sleeps past the tab's tap guard, then takes the intent from the activity's
 * shadow instead of launching the screen.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrirex.smartpark.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mine tab: profile, its links, settings. */
public class MineTabTest extends AppRun {

    @Test
    public void mineTabShowsTheProfileAndOpensItsScreens() {
        HomeActivity home = mineTab();
        List<String> screen = texts(home.findViewById(R.id.fl_home_content));
        // The profile row holds the member's name and level, the balance, points, a count and the
        // shop card balance, so the profile must have loaded before these are read.
        assertTrue(screen.toString(), screen.containsAll(List.of("郑十", "黄金会员", "88.50", "120", "3", "66.00")));

        // ids[i] is paired with screens[i], so both arrays must keep the same length and order.
        // Several screens appear twice because an icon and its label start the same one.
        int[] ids = {R.id.iv_setting, R.id.balance, R.id.tv_balance, R.id.integral, R.id.luck, R.id.tv_luck,
                R.id.shopcard, R.id.tv_shopcard, R.id.tv_complaint, R.id.tv_guarantee, R.id.tv_payrecord, R.id.tv_offline,
                R.id.tv_house, R.id.tv_coupon, R.id.tv_post, R.id.tv_follow, R.id.tv_address, R.id.iv_shop_sweep_code,
                R.id.tv_sv_wait, R.id.tv_already_cancle, R.id.tv_evaluate, R.id.tv_allorder, R.id.tv_receive};
        Class<?>[] screens = {MySetUpActivity.class, BalanceMainActivity.class, BalanceMainActivity.class,
                IntegralListActivity.class, LuckDrawActivity.class, LuckDrawActivity.class, ShopCardMainActivity.class,
                ShopCardMainActivity.class, ComplaintProposalActivity.class, RepairRecordActivity.class,
                PayRecordActivity.class, OfflineOrderActivity.class, HousePropertyActivity.class,
                MyCouponPackageActivity.class, MyNeighborhoodCircleActivity.class, CollectionPageActivity.class,
                SettlementAddressActivity.class, SweepCodePageActivity.class, OrderServiceActivity.class,
                OrderServiceActivity.class, AfterSaleServiceModuleActivity.class, OrderModuleActivity.class,
                OrderModuleActivity.class};
        // The intents are kept by view id, so the extras of particular entries can be checked
        // after the loop.
        Map<Integer, Intent> started = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            started.put(ids[i], tap(home, ids[i]));
            assertEquals(screens[i].getName(), started.get(ids[i]).getComponent().getClassName());
        }
        assertEquals("66.00", started.get(R.id.tv_shopcard).getStringExtra("card"));
        assertEquals("郑十", started.get(R.id.tv_luck).getStringExtra("name"));
        // The order entries pass the page to open as an int extra: 5 for the receive entry and 1
        // for the waiting entry. The default of -1 would show the extra is missing.
        assertEquals(5, started.get(R.id.tv_receive).getIntExtra("orderDefaultPage", -1));
        assertEquals(1, started.get(R.id.tv_sv_wait).getIntExtra("orderDefaultPage", -1));

        // tap() sleeps, so the first balance tap passes the guard and its intent is consumed. The
        // plain click right after falls within 1.5 s, so it is refused with a toast, and no second
        // intent is left to read.
        tap(home, R.id.tv_balance);
        click(home.findViewById(R.id.tv_balance));
        assertEquals("请勿连续点击", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Settings open the version page, and logging out clears the task back to login, finishes
     * settings and drops the stored token. The old token is then no longer accepted by the server.
     */
    @Test
    public void settingsOpenTheVersionPageAndLogOut() {
        HomeActivity home = mineTab();
        click(home.findViewById(R.id.iv_setting));
        MySetUpActivity setUp = follow(home, MySetUpActivity.class);
        click(setUp.findViewById(R.id.tv_version));
        follow(setUp, VersionUpgradeActivity.class);

        // The token is saved before logging out so it can be put back afterwards to show the
        // server has dropped it.
        String token = App.getShare().getString("token", null);
        click(setUp.findViewById(R.id.tv_logout));
        settle();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag removes the home screen underneath, so back cannot return to a
        // logged-in screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setUp.isFinishing());
        assertNull(App.getShare().getString("token", null));

        // The server no longer knows the token: the balance screen gets no profile with it (88.50).
        App.getShare().edit().putString("token", token).commit();
        BalanceMainActivity balance = Robolectric.buildActivity(BalanceMainActivity.class).setup().get();
        settle();
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
    }

    /** Logs in as 13800003004 and opens the mine tab, once its profile is in. */
    private HomeActivity mineTab() {
        HomeActivity home = login("13800003004", "123456", HomeActivity.class);
        click(home.findViewById(R.id.rbtn_tab_mine));
        // The settle() lets the profile arrive before the tests read figures or tap entries that
        // pass profile values as extras.
        settle();
        return home;
    }

    /** Taps a view of the mine tab after waiting out the tab's guard against fast taps (1.5 s); returns the screen it starts. */
    private static Intent tap(HomeActivity home, int id) {
        try {
            // A 1510 ms sleep clears the 1500 ms guard by 10 ms; an interrupt fails the test
            // instead of tapping too early.
            Thread.sleep(1510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(home.findViewById(id));
        // This returns the intent the tap started, or null when the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }
}
