/*
 * Shows the startup layout, waits 600 ms, and then either goes straight to LoginActivity when the
 * App reports the agreement as accepted, or shows AgreePopView. Accepting in the popup also goes
 * to login and finishes this screen. The content action opens UserAgreementActivity with the
 * popup's flag and leaves this screen in place. The pending delayed callback is cleared in
 * onDestroy, so the popup is not shown after the activity is gone.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.presenter.UpdateTokenPresenter;
import com.lanrirex.smartpark.util.AppStatusManager;
import com.lanrirex.smartpark.view.AgreePopView;

public class StartupPageActivity extends AppCompatActivity {

    private UpdateTokenPresenter updateTokenPresenter;

    /**
     * Created during construction on the main thread, so the delayed runnable runs on that looper
     * and can touch the UI.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_page);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAgreePopView();
            }
        }, 600);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showAgreePopView() {
        // Users who have already agreed skip the popup entirely.
        boolean isAgree = ((App) getApplication()).isAgree();
        if (isAgree) {
            jump();
            return;
        }
        AgreePopView agreePopView = new AgreePopView(this);
        agreePopView.setOnAgreeListener(new AgreePopView.OnAgreeListener() {
            @Override
            public void agree() {
                jump();
            }

            @Override
            public void content(boolean isAgree) {
                // This screen is not finished here, so back navigation from the agreement page
                // returns to it.
                Intent intent = new Intent(StartupPageActivity.this, UserAgreementActivity.class);
                AppStatusManager.getInstance().setAppStatus(1);
                intent.putExtra("isAgree", isAgree);
                startActivity(intent);
            }
        });
        agreePopView.showBottomDialog();
    }

    private void jump() {
        Intent intent = new Intent(StartupPageActivity.this, LoginActivity.class);
        // finish comes after startActivity, so the startup page leaves the back stack and back
        // from login does not return to it.
        AppStatusManager.getInstance().setAppStatus(1);
        startActivity(intent);
        finish();
    }
}
