/*
 * Shows a screen whose only bound view is a title bar, and its back button finishes the activity.
 * It also declares two DataCall callbacks. One handles an upload reply: it finishes the screen
 * when the reply's type is "success" and shows a failure toast otherwise. The other handles a
 * picture-upload reply and reads only its status code.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.core.DataCall;

public class VisitorInvitationActivity extends BaseActivity {
    @BindView(R.id.titleBar_visitor_invitation)
    TitleBar titleBarVisitorInvitation;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarVisitorInvitation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_invitation;
    }

    @Override
    protected void destoryData() {
        finish();
    }

    /**
     * 上传租房
     */
    private class postLeasePresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Any type other than exactly "success" counts as a failure, and the screen stays
            // open.
            String type = result.getType();
            if (type.equals("success")) {
                ToastUtils.show("上传成功");
                // Success closes the screen through destoryData, the same path the back button
                // takes.
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both callbacks show the throwable's message on error and leave the screen open.
            ToastUtils.show(e.getMessage());
        }
    }

    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {

        @Override
        public void onSuccess(Result<UploadPictureBean> result) {
            result.getStatus_code();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
