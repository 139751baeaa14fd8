/*
 * Base for fragments. It inflates getContentView, binds ButterKnife, then runs initData,
 * setInitListener and onClick. It calls onLazyLoad once per created view: at once if the visible
 * hint is already true, or else on the first later true hint. It also offers one loading dialog
 * and a 1500 ms double-tap guard like the activity base.
 */
package com.lanrirex.smartpark.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrirex.smartpark.view.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    /**
     * True from view creation until onLazyLoad has run, which keeps the load to once per view.
     */
    private boolean isFirstLoad = false;

    private Dialog dialog;
    private long lastClickTime;
    private int MIN_DELAY_TIME = 1500;  // 1.5秒

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        setInitListener();
        onClick();
        this.isFirstLoad = true;
        // The visible hint defaults to true, so a fragment that is never given a hint loads here,
        // as soon as its view exists.
        if (getUserVisibleHint()) {
            onLazyLoad();
            this.isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that come before onCreateView find the flag false and do nothing; the check in
        // onCreateView covers them.
        if (this.isFirstLoad && isVisibleToUser) {
            onLazyLoad();
            this.isFirstLoad = false;
        }
    }

    protected abstract int getContentView();

    protected void onClick() {
    }

    protected void setInitListener() {
    }

    protected void initData() {
    }

    /**
     * 页面跳转封装
     */
    protected void intentGo(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * 方法 onLazyLoad
     */
    public abstract void onLazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visible hint between view destruction and recreation does not load
        // into a missing view.
        isFirstLoad = false;
        unDestroyView();
    }

    protected void unDestroyView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released only here, not in onDestroyView; a recreated view binds again and
        // replaces mUnbinder.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(getActivity(), "加载中...");
            dialog.show();
        }
    }

    /**
     * 关闭等待中
     */
    public void closeLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Same rule as in the activity base: true within 1500 ms of the previous call, with the time
     * updated on every call.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
