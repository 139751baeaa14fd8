/*
 * Launches the app the way the launcher would and reports what its first screen shows. show asks
 * the package manager for this package's launch intent, builds that activity through Robolectric
 * and runs the main looper for one second, so that delayed work such as a dialog can appear. It
 * then collects the texts of the window, plus those of the latest dialog if it is showing. run
 * prints them and fails when there are none, and StartTest reuses show.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The start command (see README): starts the replacement server, launches the manifest's
 * launcher activity as Android would and prints the texts of the screen it shows.
 */
public class Start extends AppRun {

    @Test
    public void run() {
        List<String> screen = show();
        System.out.println("The app shows:");
        for (String text : screen) {
            System.out.println("  " + text);
        }
        assertFalse(screen.isEmpty());
    }

    static List<String> show() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity;
        try {
            // The class is taken from the intent, so whichever activity the manifest marks as
            // launcher is the one started.
            activity = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }
}
