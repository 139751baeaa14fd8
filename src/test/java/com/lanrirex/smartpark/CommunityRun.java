package com.lanrirex.smartpark;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Steps shared by the community, neighbourhood-circle and home-services tests. */
abstract class CommunityRun extends AppRun {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Logs the resident in; the home tab keeps the first community of app/member/findByMobile. */
    protected HomeActivity resident() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        settle();
        return home;
    }

    /** Lets the 1.5 s guard against repeated taps (it reads the wall clock) pass. */
    protected static void pause() throws InterruptedException {
        Thread.sleep(1600);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        shadowOf(picker).clickOnItem(index);
        idle();
    }

    /** The row of a list whose texts contain the text, scrolled to as a user would. */
    protected static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static boolean listed(RecyclerView list, String text) {
        try {
            return row(list, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Taps the row: the first view in it that takes taps. */
    protected static void tapRow(RecyclerView list, String text) {
        click(tappable(row(list, text)));
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the add-picture cell, chooses the album, and hands a picture the test made back the way
     * PictureSelector does (its result intent); the screen then uploads it.
     */
    protected static void givePicture(Activity activity, RecyclerView grid) throws IOException {
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_grid_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_album));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("PictureSelector not opened", asked);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }
}
