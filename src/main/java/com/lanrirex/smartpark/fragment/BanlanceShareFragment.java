/*
 * Presents a full-width bottom dialog, half the screen tall, that lists balance share entries and
 * hands the user's choice back to the host. onCreateDialog inflates the list into an AlertDialog,
 * and onCreateView then resizes the dialog window. onActivityCreated starts the list request whose
 * result fills BalanceShareAdapter. A tap on an entry is forwarded through the OnBalanceShare set
 * by setOnBalanceShare, after which the dialog closes; a failed request closes it with a toast.
 */
package com.lanrirex.smartpark.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.BalanceShareAdapter;
import com.lanrirex.smartpark.bean.BalanceShareBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BalanceShareListPresenter;
import com.luck.picture.lib.tools.ScreenUtils;

public class BanlanceShareFragment extends DialogFragment {

    /**
     * Host callback; while it is null, tapping an entry neither forwards the choice nor dismisses
     * the dialog.
     */
    private OnBalanceShare onBalanceShare;
    private RecyclerView rvShare;
    private BalanceShareAdapter balanceShareAdapter;
    private BalanceShareListPresenter balanceShareListPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Before attachment the plain base dialog is returned and initView never runs, which
        // leaves rvShare and balanceShareAdapter null.
        if (getContext() == null || !isAdded()) {
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.optiondialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_balance, null);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        initView(view);
        b.setView(view);
        return b.create();
    }

    private void initView(View view) {
        rvShare = view.findViewById(R.id.rv_share);

        rvShare.setLayoutManager(new LinearLayoutManager(getContext()));

        balanceShareAdapter = new BalanceShareAdapter(getContext());
        rvShare.setAdapter(balanceShareAdapter);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment has already created the dialog by this point, so its window can be
        // reshaped before it is shown.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height; for example, a 1920-pixel screen gives a 960-pixel dialog.
        params.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5);

        window.setAttributes(params);
        // The dialog's content is the view given to the builder in onCreateDialog; this method
        // only adjusts the window.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is requested once the host activity exists, and the result arrives in
        // balanceSharePresent.
        balanceShareListPresenter = new BalanceShareListPresenter(new balanceSharePresent());
        balanceShareListPresenter.reqeust();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after onActivityCreated has run, hence the null check.
        if (balanceShareListPresenter != null) {
            balanceShareListPresenter.unBind();
        }
    }

    public void setOnBalanceShare(OnBalanceShare onBalanceShare) {
        this.onBalanceShare = onBalanceShare;
    }

    /**
     * 获取余额分享列表
     */
    private class balanceSharePresent implements DataCall<Result<BalanceShareBean>> {

        public void onSuccess(Result<BalanceShareBean> result) {
            // All three conditions must hold; otherwise the list stays empty and the dialog stays
            // open with no message.
            if (result.getStatus_code() == 200 && result.getList() != null && result.getList().getFather() != null) {
                balanceShareAdapter.setDataList(result.getList().getFather(), false);
                // The tap listener is registered only once data arrives, so the entries and their
                // handler come together.
                balanceShareAdapter.setOnBalanceShare(new BalanceShareAdapter.OnBalanceShare() {
                    @Override
                    public void onShare(String code, int id) {
                        if (onBalanceShare != null) {
                            onBalanceShare.onShare(code, id);
                            // Dismisses only after the host has been told, so the host receives
                            // the code and id before the dialog goes away.
                            BanlanceShareFragment.this.dismiss();
                        }
                    }
                });
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            if (isAdded()) {
                // dismissAllowingStateLoss avoids an exception when the error arrives after state
                // has been saved, and the isAdded check skips dismissal once the fragment is
                // detached.
                dismissAllowingStateLoss();
            }
        }
    }


    public interface OnBalanceShare {
        /**
         * Receives the code and id the adapter reports for the tapped entry.
         */
        void onShare(String code,int pid);
    }
}
