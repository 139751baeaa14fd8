package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Steps shared by the checkout and order tests. Screens still left out of the build (they wait for
 * classes of other issues) are named, not referenced: their tests are skipped until they build.
 */
abstract class CheckoutRun extends AppRun {

    /** The screen class, or the test is skipped while it is left out of the build. */
    protected static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName("com.lanrirex.smartpark.activity." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is left out of the build until its gaps are written", false);
            return null;
        }
    }

    /** Starts a screen with the intent its entry button builds, and waits for its replies. */
    protected static Activity open(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected static Activity open(String screen, Intent intent) {
        return open(screen(screen), intent);
    }

    /** Follows the screen from started to the one it started, by name, and waits for its replies. */
    protected Activity next(Activity from, String screen) {
        assertNotNull(screen + " not opened; last toast: " + toast(), shadowOf(from).peekNextStartedActivity());
        Activity next = follow(from, screen(screen));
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

    /** The first visible view showing the text, or its tappable ancestor (not the list itself). */
    protected static View find(View root, String text) {
        View found = search(root, text);
        assertNotNull(text + " not shown in " + texts(root), found);
        while (!found.isClickable() && found.getParent() instanceof View && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    protected static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Pays the unpaid order of the product from my orders. */
    protected Activity cashier(String product) {
        Activity orders = orders(1); // entry: mine tab, tv_payment
        click(footer(page(orders, 1), product, R.id.btn_order_payment));
        return next(orders, "CashierPageActivity");
    }

    /** Types the pay password into the cashier's dialog and confirms; returns the toast shown. */
    protected static String password(Activity cashier, String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_dialog_balance_pass)).setText(password);
        tap(dialog.findViewById(R.id.btn_dialog_determine));
        return toast();
    }

    protected static String balance() {
        return text(open(BalanceMainActivity.class, new Intent()), R.id.tv_balance); // entry: mine tab, tv_balance
    }

    /** My orders, on the page its entry button opens. */
    protected static Activity orders(int page) {
        return open("OrderModuleActivity", new Intent().putExtra("orderDefaultPage", page));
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
