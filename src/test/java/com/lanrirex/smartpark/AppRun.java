package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.LoginActivity;
import com.lanrirex.smartpark.activity.StartupPageActivity;
import com.lanrirex.smartpark.http.NetWorkHttp;
import com.lanrirex.smartpark.server.ReplacementServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app as a user does: from the launcher, against the replacement server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected static ReplacementServer server;

    /** Requests under way on RxJava's io scheduler. */
    private static final AtomicInteger busy = new AtomicInteger();
    private static final ExecutorService io = Executors.newCachedThreadPool();

    @Before
    public void startServer() {
        if (server == null) {
            server = ReplacementServer.start(0);
        }
        System.setProperty(NetWorkHttp.SERVER_PROPERTY, server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            busy.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            });
        }));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
    }

    /** Starts the launcher and waits out its 600 ms. */
    protected StartupPageActivity launch() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return startup;
    }

    /** Agrees in the launcher's popup: login follows. */
    protected LoginActivity agree(StartupPageActivity startup) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        return follow(startup, LoginActivity.class);
    }

    /** Starts the activity that from asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    /** Launch, agree once, log in: returns the screen after login. */
    protected <T extends Activity> T login(String phone, String password, Class<T> expected) {
        StartupPageActivity startup = launch();
        LoginActivity login = App.getApp().isAgree() ? follow(startup, LoginActivity.class) : agree(startup);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_authCode)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.rbtn_agreement)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null || !"登陆中,请稍后..".equals(toast()));
        return follow(login, expected);
    }

    /** When a tab's button was last tapped: a tab takes taps 1.5 s apart (its guard reads the wall clock). */
    private static long tapped;

    /** Shows the tab once its replies are in: its view (not a dialog's the home tab may show). */
    protected static View tab(HomeActivity home, int radio) {
        click(home.findViewById(radio));
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_home_content && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Shows the tab, taps its button and follows to the screen it starts. */
    protected <T extends Activity> T enter(HomeActivity home, int radio, int button, Class<T> screen) {
        View tab = tab(home, radio);
        try {
            Thread.sleep(Math.max(0, tapped + 1510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(tab.findViewById(button));
        tapped = System.currentTimeMillis();
        T activity = follow(home, screen);
        settle();
        return activity;
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is under way and the replies have reached the screen. */
    protected static void settle() {
        await(() -> busy.get() == 0);
        idle();
    }

    /** Waits for a reply from the server: idles the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + toast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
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

    /** The first visible view showing the text, or null. */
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

    /** The texts a user sees on the screen, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
