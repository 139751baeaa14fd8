package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.OrderModuleActivity;
import com.lanrirex.smartpark.activity.SettlementActivity;
import com.lanrirex.smartpark.base.BaseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Steps shared by the checkout and order tests. */
abstract class CheckoutRun extends AppRun {

    /** Follows the screen from started to the one it started, and waits for its replies. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        assertNotNull(screen.getSimpleName() + " not opened; last toast: " + toast(), shadowOf(from).peekNextStartedActivity());
        T next = follow(from, screen);
        settle();
        return next;
    }

    /** The screen finished: its caller gets its result as Android would hand it back. */
    protected static void back(Activity from, Activity to) {
        assertTrue(from.getClass().getSimpleName() + " still open", from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the replies it asks for. */
    protected static void tap(View view) {
        click(view);
        settle();
    }

    /** The title bar's right-hand button. */
    protected static void clickRight(Activity activity, int titleBar) {
        click(((TitleBar) activity.findViewById(titleBar)).getChildAt(2));
    }

    /** Taps the view and picks the entry from the list the picker shows. */
    protected static void pick(View view, String entry) {
        click(view);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(shadowOf(picker).getItems()).indexOf(entry);
        assertTrue(entry + " not offered in " + Arrays.toString(shadowOf(picker).getItems()), index >= 0);
        shadowOf(picker).clickOnItem(index);
        idle();
    }

    /** Chooses the entry in the list of the dialog shown (the region picker shows a level 200 ms after its reply). */
    protected static void choose(String entry) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View item = search(shown, entry);
        ListView list = (ListView) item.getParent();
        int position = list.indexOfChild(item) + list.getFirstVisiblePosition();
        list.performItemClick(item, position, position);
        settle();
    }


    /** The list row (a direct child of the list) showing the text. */
    protected static View row(View root, String text) {
        View v = search(root, text);
        assertNotNull(text + " not listed in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lets the screen take a tap again at once: its guard refuses taps within 1.5 s. */
    protected static void fresh(Activity screen) {
        try {
            Field f = BaseActivity.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(screen, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Buys the product of the details screen at once, in the spec: the settlement it opens. */
    protected Activity buyNow(Activity details, String spec) {
        View now = details.findViewById(R.id.btn_place_order);
        click(now.getVisibility() == View.VISIBLE ? now : details.findViewById(R.id.tv_advance_products_buy));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(find(pop, spec));
        click(pop.findViewById(R.id.btn_pop_place_order));
        return next(details, SettlementActivity.class);
    }

    /** My orders, on the page the mine tab's button opens. */
    protected Activity orders(HomeActivity home, int button) {
        return enter(home, R.id.rbtn_tab_mine, button, OrderModuleActivity.class);
    }

    /** Selects the tab and returns its page once its list has loaded. */
    protected static View page(Activity module, int index) {
        ((TabLayout) module.findViewById(R.id.tab_title_order)).getTabAt(index).select();
        settle();
        for (Fragment f : ((FragmentActivity) module).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("page " + index + " not shown");
    }

    /** The states the page's orders show in their title rows. */
    protected static Set<String> states(View page) {
        Set<String> states = new HashSet<>();
        ViewGroup list = page.findViewById(R.id.xrv_frag_order);
        for (int i = 0; i < list.getChildCount(); i++) {
            View state = list.getChildAt(i).findViewById(R.id.tv_store_state);
            if (state != null) {
                states.add(texts(state).isEmpty() ? "" : texts(state).get(0));
            }
        }
        return states;
    }

    /** The button of the footer row that follows the goods row showing the product. */
    protected static View footer(View page, String product, int button) {
        ViewGroup list = page.findViewById(R.id.xrv_frag_order);
        View goods = row(list, product);
        for (int i = list.indexOfChild(goods) + 1; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(button);
            if (found != null) {
                assertEquals(View.VISIBLE, found.getVisibility());
                return found;
            }
        }
        assertNotNull(product + " has no footer", null);
        return null;
    }
}
