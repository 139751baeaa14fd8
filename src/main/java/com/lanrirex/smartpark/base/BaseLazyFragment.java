/*
 * Base for fragments that load only after a true visible hint, with the same view setup as
 * BaseFragment. Loading needs two flags: isInitView, set once the view is built, and isVisible,
 * set by setUserVisibleHint(true). isCanLoadData calls onLazyLoad only when both hold, then clears
 * both, so it loads once per view. onCreateView never reads getUserVisibleHint, so a fragment that
 * gets no hint never loads.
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

public abstract class BaseLazyFragment extends Fragment {

    private Unbinder mUnbinder;

    private boolean isInitView = false;//初始化页面的重要标志

    private boolean isVisible = false;//判断页面是否可视

    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        setInitListener();
        onClick();
        isInitView = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            // A false hint clears the flag, so a view built later waits for a new true hint.
            isVisible = false;
        }
    }

    /**
     * Hint true before the view exists: the first check returns, and onCreateView's call then
     * loads. View first, hint later: this call loads when the hint arrives.
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        if (isVisible) {
            onLazyLoad();
            isInitView = false;
            isVisible = false;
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
        // Both cleared, so a recreated view loads only after another setUserVisibleHint(true).
        isInitView = false;
        isVisible = false;
        unDestroyView();
    }

    protected void unDestroyView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        // One dialog at a time: repeat calls do nothing until closeLoading clears it.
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

}
