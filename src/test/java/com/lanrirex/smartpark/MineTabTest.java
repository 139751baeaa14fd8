package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.LoginActivity;
import com.lanrirex.smartpark.activity.MySetUpActivity;
import com.lanrirex.smartpark.activity.VersionUpgradeActivity;
import com.lanrirex.smartpark.base.BaseFragment;

import org.junit.Ignore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** The mine tab: profile, its links, settings. */
public class MineTabTest extends AppRun {

    @Ignore("MainFragment compiles only once the screens it links are written (see the branch's report); "
            + "enable after merging, with MainFragment in HomeActivity's slot 5")
    @Test
    public void mineTabShowsTheProfileAndOpensItsScreens() {
        HomeActivity home = login("13800003004", "123456", HomeActivity.class);
        click(home.findViewById(R.id.rbtn_tab_mine));
        settle();
        List<String> screen = texts(home.findViewById(R.id.fl_home_content));
        assertTrue(screen.toString(), screen.containsAll(List.of("郑十", "黄金会员", "88.50", "120", "3", "66.00")));

        String[][] links = {
                {"iv_setting", "MySetUpActivity"}, {"balance", "BalanceMainActivity"}, {"tv_balance", "BalanceMainActivity"},
                {"integral", "IntegralListActivity"}, {"luck", "LuckDrawActivity"}, {"shopcard", "ShopCardMainActivity"},
                {"tv_complaint", "ComplaintProposalActivity"}, {"tv_guarantee", "RepairRecordActivity"},
                {"tv_payrecord", "PayRecordActivity"}, {"tv_offline", "OfflineOrderActivity"},
                {"tv_house", "HousePropertyActivity"}, {"tv_coupon", "MyCouponPackageActivity"},
                {"tv_post", "MyNeighborhoodCircleActivity"}, {"tv_follow", "CollectionPageActivity"},
                {"tv_address", "SettlementAddressActivity"}, {"iv_shop_sweep_code", "SweepCodePageActivity"},
                {"tv_sv_wait", "OrderServiceActivity"}, {"tv_already_cancle", "OrderServiceActivity"},
                {"tv_evaluate", "AfterSaleServiceModuleActivity"}, {"tv_allorder", "OrderModuleActivity"},
                {"tv_receive", "OrderModuleActivity"},
        };
        for (String[] link : links) {
            Intent next = tap(home, link[0]);
            assertEquals(link[0], "com.lanrirex.smartpark.activity." + link[1], next.getComponent().getClassName());
        }
        assertEquals("66.00", tap(home, "tv_shopcard").getStringExtra("card"));
        assertEquals("郑十", tap(home, "tv_luck").getStringExtra("name"));
        assertEquals(5, tap(home, "tv_receive").getIntExtra("orderDefaultPage", -1));
        assertEquals(1, tap(home, "tv_sv_wait").getIntExtra("orderDefaultPage", -1));

        tap(home, "tv_balance");
        click(home.findViewById(R.id.tv_balance));
        assertEquals("请勿连续点击", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void settingsOpenTheVersionPageAndLogOut() {
        login("13800003004", "123456", HomeActivity.class);
        MySetUpActivity setUp = Robolectric.buildActivity(MySetUpActivity.class).setup().get(); // entry: mine tab, iv_setting
        click(setUp.findViewById(R.id.tv_version));
        follow(setUp, VersionUpgradeActivity.class);

        String token = App.getShare().getString("token", null);
        click(setUp.findViewById(R.id.tv_logout));
        settle();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setUp.isFinishing());
        assertNull(App.getShare().getString("token", null));

        // The server no longer knows the token: the balance screen gets no profile with it (88.50).
        App.getShare().edit().putString("token", token).commit();
        BalanceMainActivity balance = Robolectric.buildActivity(BalanceMainActivity.class).setup().get();
        settle();
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
    }

    /**
     * Taps a view of the mine tab as a user who waited out the tab's fast-tap guard (1.5 s of wall
     * time, which a test does not wait); returns the screen it starts.
     */
    private static Intent tap(HomeActivity home, String id) {
        try {
            Field last = BaseFragment.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                last.setLong(tab, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(home.findViewById(home.getResources().getIdentifier(id, "id", home.getPackageName())));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
