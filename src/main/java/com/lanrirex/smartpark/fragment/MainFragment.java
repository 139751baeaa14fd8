/*
 * Shows the signed-in user's personal center: name, avatar, balance, points, draw count, card
 * value, owner and staff badges and member level. It also routes taps on its many entries to other
 * screens. Three triggers fetch the profile through personalCenterPresenter.reqeust(): onLazyLoad,
 * pull-to-refresh and any RxShopCard bus event. The inner DataCall classes receive presenter
 * results and write them into the views and into shared preferences. userDataBean and card are set
 * by the profile callback and read by the click handler as extras, so they are null until a 200
 * reply arrives. initData must run before any load, because it assigns share and the presenters
 * that later calls use. The logout path clears all preferences, opens login in a fresh task,
 * unbinds presenters and finishes the host activity.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.AfterSaleServiceModuleActivity;
import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.activity.CollectionPageActivity;
import com.lanrirex.smartpark.activity.ComplaintProposalActivity;
import com.lanrirex.smartpark.activity.HousePropertyActivity;
import com.lanrirex.smartpark.activity.IntegralListActivity;
import com.lanrirex.smartpark.activity.LoginActivity;
import com.lanrirex.smartpark.activity.LuckDrawActivity;
import com.lanrirex.smartpark.activity.MyCouponPackageActivity;
import com.lanrirex.smartpark.activity.MyNeighborhoodCircleActivity;
import com.lanrirex.smartpark.activity.MySetUpActivity;
import com.lanrirex.smartpark.activity.OfflineOrderActivity;
import com.lanrirex.smartpark.activity.OrderModuleActivity;
import com.lanrirex.smartpark.activity.OrderServiceActivity;
import com.lanrirex.smartpark.activity.PayRecordActivity;
import com.lanrirex.smartpark.activity.RepairRecordActivity;
import com.lanrirex.smartpark.activity.SettlementAddressActivity;
import com.lanrirex.smartpark.activity.ShopCardMainActivity;
import com.lanrirex.smartpark.activity.SweepCodePageActivity;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.LevelBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxShopCard;
import com.lanrirex.smartpark.bean.UserDataBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DeleteTokenPresenter;
import com.lanrirex.smartpark.presenter.PersonalCenterPresenter;
import com.lanrirex.smartpark.presenter.UserGradePresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.util.RxbusObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainFragment extends BaseFragment {
    @BindView(R.id.iv_message)
    AppCompatImageView ivMessage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_grade)
    AppCompatTextView tvGrade;
    @BindView(R.id.tv_owner)
    AppCompatTextView tvOwner;
    @BindView(R.id.tv_staff)
    AppCompatTextView tvStaff;
    @BindView(R.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.tv_luck)
    AppCompatTextView tvLuck;
    @BindView(R.id.tv_shopcard)
    AppCompatTextView tvShopcard;
    @BindView(R.id.sm_mine)
    SmartRefreshLayout smMine;

    /**
     * App-wide preferences from App.getShare(); "token" is read here to decide on the login
     * prompt, and userGradePresent writes "discount" into it.
     */
    private SharedPreferences share;

    private PersonalCenterPresenter personalCenterPresenter;
    private UserGradePresenter userGradePresenter;
    private DeleteTokenPresenter deleteTokenPresenter;
    /**
     * Null until the first profile reply with status 200; the draw and post cases check it and
     * start their screens without user extras while it is null.
     */
    private UserDataBean userDataBean;

    /**
     * Text shown in tvShopcard and sent as the "card" extra; it stays null before a successful
     * profile load, so the card screen then receives a null extra.
     */
    private String card;
    /**
     * Collects the RxBus subscription made in observeRxBus so onDestroy can end it.
     */
    private CompositeDisposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_new;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be assigned before onLazyLoad runs, since that method reads the token from it.
        share = App.getShare();
        // Only the userDataPresent callbacks close this, so the loading state lasts until the
        // first profile request answers or fails.
        showLoading();

        observeRxBus();

        // Each presenter reports to its own inner callback object below; the fragment never reads
        // results any other way.
        deleteTokenPresenter = new DeleteTokenPresenter(new deleteTokenPresent());
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
        userGradePresenter = new UserGradePresenter(new userGradePresent());

        // Only pull-to-refresh is used here; the onLoadMore callback below is empty.
        smMine.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose initData never ran; clear() disposes the bus
        // subscription so no further events reach this fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        smMine.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ToastUtils.show("页面更新");
                onLazyLoad();
                // The refresh indicator stops right after the request is issued, not when data
                // arrives; the views change later in userDataPresent.onSuccess.
                smMine.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // A missing or empty token shows the login prompt, but the profile is requested either
        // way; a 200 reply then hides the prompt and a 202 reply shows it.
        if (TextUtils.isEmpty(share.getString("token", ""))) {
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.GONE);
        }
        personalCenterPresenter.reqeust();
    }

    @OnClick({R.id.iv_message,
            R.id.iv_setting,
            R.id.tv_login,
            R.id.tv_balance,
            R.id.tv_integral,
            R.id.tv_luck,
            R.id.tv_shopcard,
            R.id.tv_deliver,
            R.id.tv_payment,
            R.id.tv_receive,
            R.id.tv_already_cancle,
            R.id.tv_already_complate,
            R.id.tv_coupon,
            R.id.balance,
            R.id.integral,
            R.id.luck,
            R.id.shopcard,
            R.id.tv_offline,
            R.id.tv_post,
            R.id.tv_follow,
            R.id.tv_complaint,
            R.id.tv_address,
            R.id.tv_payrecord,
            R.id.tv_guarantee, R.id.tv_alltool,
            R.id.tv_house,
            R.id.tv_sv_wait,
            R.id.tv_sv_already_order,
            R.id.tv_sv_already_service,
            R.id.tv_allservice,
            R.id.tv_allorder,
            R.id.tv_evaluate,
            R.id.iv_shop_sweep_code})
    public void onViewClicked(View view) {
        // isFastClick comes from the base class; a tap inside its window only shows a toast and
        // opens nothing.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }

        // Stays null for cases that open nothing, which the final check relies on.
        Intent intent = null;
        switch (view.getId()) {
            // No screen is opened for the message icon; intent stays null.
            case R.id.iv_message:
                break;
            case R.id.iv_setting:
                intent = new Intent(getActivity(), MySetUpActivity.class);
                break;
            case R.id.tv_login:
                // All stored preferences, the token included, are wiped before the login screen
                // opens.
                App.getShare().edit().clear().commit();
                intent = new Intent(getActivity(), LoginActivity.class);
                break;
            // Label and value views share one case, so either tap opens the same screen; the
            // integral, luck and shopcard pairs work the same way.
            case R.id.balance:
            case R.id.tv_balance:
                intent = new Intent(getActivity(), BalanceMainActivity.class);
                break;
            case R.id.tv_complaint:
                intent = new Intent(getActivity(), ComplaintProposalActivity.class);
                break;
            case R.id.integral:
            case R.id.tv_integral:
                intent = new Intent(getActivity(), IntegralListActivity.class);
                break;
            case R.id.tv_guarantee:
                intent = new Intent(getActivity(), RepairRecordActivity.class);
                break;
            case R.id.luck:
            case R.id.tv_luck:
                intent = new Intent(getActivity(), LuckDrawActivity.class);
                if (userDataBean != null) {
                    intent.putExtra("name", userDataBean.getUser_name());
                    intent.putExtra("avatar", userDataBean.getUser_avatar());
                }
                break;
            // orderDefaultPage selects the starting tab: for OrderServiceActivity 0 is all, 1
            // wait, 2 ordered, 3 serviced, 4 completed, 5 cancelled.
            case R.id.tv_sv_wait:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 1);
                break;
            case R.id.tv_sv_already_order:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 2);
                break;
            case R.id.tv_sv_already_service:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 3);
                break;
            // The evaluate entry goes to the after-sale screen, still with page value 4.
            case R.id.tv_evaluate:
                intent = new Intent(getActivity(), AfterSaleServiceModuleActivity.class);
                intent.putExtra("orderDefaultPage", 4);
                break;
            case R.id.tv_already_cancle:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 5);
                break;
            case R.id.tv_already_complate:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 4);
                break;
            case R.id.tv_allservice:
                intent = new Intent(getActivity(), OrderServiceActivity.class);
                intent.putExtra("orderDefaultPage", 0);
                break;
            // OrderModuleActivity gets no page extra for all orders, 1 for payment, 4 for deliver
            // and 5 for receive.
            case R.id.tv_allorder:
                intent = new Intent(getActivity(), OrderModuleActivity.class);
                break;
            case R.id.tv_payment:
                intent = new Intent(getActivity(), OrderModuleActivity.class);
                intent.putExtra("orderDefaultPage", 1);
                break;
            case R.id.tv_deliver:
                intent = new Intent(getActivity(), OrderModuleActivity.class);
                intent.putExtra("orderDefaultPage", 4);
                break;
            case R.id.tv_receive:
                intent = new Intent(getActivity(), OrderModuleActivity.class);
                intent.putExtra("orderDefaultPage", 5);
                break;
            case R.id.shopcard:
            case R.id.tv_shopcard:
                intent = new Intent(getActivity(), ShopCardMainActivity.class);
                intent.putExtra("card", card);
                break;
            case R.id.tv_payrecord:
                intent = new Intent(getActivity(), PayRecordActivity.class);
                break;
            case R.id.tv_offline:
                intent = new Intent(getActivity(), OfflineOrderActivity.class);
                break;
            case R.id.tv_house:
                intent = new Intent(getActivity(), HousePropertyActivity.class);
                break;
            case R.id.tv_coupon:
                intent = new Intent(getActivity(), MyCouponPackageActivity.class);
                break;
            case R.id.tv_post:
                intent = new Intent(getActivity(), MyNeighborhoodCircleActivity.class);
                if (userDataBean != null) {
                    intent.putExtra("mImage", userDataBean.getUser_avatar());
                    intent.putExtra("mUserName", userDataBean.getUser_name());
                }
                break;
            case R.id.tv_follow:
                intent = new Intent(getActivity(), CollectionPageActivity.class);
                break;
            case R.id.tv_address:
                intent = new Intent(getActivity(), SettlementAddressActivity.class);
                break;
            case R.id.iv_shop_sweep_code:
                // Starts the scan screen directly; intent stays null, so the check below does not
                // start a second activity.
                startActivity(new Intent(getActivity(), SweepCodePageActivity.class));
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles the profile response: status 200 fills every view, 202 shows the login prompt, and
     * any other code changes nothing but closing the loading state.
     */
    private class userDataPresent implements DataCall<Result<UserDataBean>> {

        @Override
        public void onSuccess(Result<UserDataBean> result) {
            if (result.getStatus_code() == 200) {
                tvLogin.setVisibility(View.GONE);

                // Under status 200 the data is read without a null check, so the reply is expected
                // to carry a user object.
                userDataBean = result.getData();

                tvName.setText(userDataBean.getUser_name());
                if (!JudgeUtil.isEmpty(userDataBean.getUser_avatar())) {
                    Glide.with(MainFragment.this)
                            .load(userDataBean.getUser_avatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivHead);
                }

                tvBalance.setText(userDataBean.getBalance());
                // Appending "" turns the number into a String, so it is shown as text rather than
                // passed to an int overload of setText.
                tvIntegral.setText(userDataBean.getPoints() + "");
                tvLuck.setText(userDataBean.getShake_num() + "");

                // A null or empty card value falls back to "0.00"; for example a reply with card
                // "" shows 0.00 and passes "0.00" as the extra.
                if (!TextUtils.isEmpty(userDataBean.getCard())) {
                    card = userDataBean.getCard();
                } else {
                    card = "0.00";
                }
                tvShopcard.setText(card);

                // Badges update only when type data is present; without it both keep their
                // previous visibility.
                if (userDataBean.getUser_type_data() != null) {
                    if (userDataBean.getUser_type_data().isIs_owner()) {
                        tvOwner.setVisibility(View.VISIBLE);
                    } else {
                        tvOwner.setVisibility(View.GONE);
                    }

                    if (userDataBean.getUser_type_data().isIs_staff()) {
                        tvStaff.setVisibility(View.VISIBLE);
                    } else {
                        tvStaff.setVisibility(View.GONE);
                    }
                }
                // Grade text is left unchanged when the reply has no member level.
                if (userDataBean.getMember_level() != null) {
                    tvGrade.setText(userDataBean.getMember_level().getName());
                }
            } else if (202 == result.getStatus_code()) {
                tvLogin.setVisibility(View.VISIBLE);
            }
            // The loading dialog is closed here on success. onError shows a toast and also
            // closes it.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * Stores the member discount from a 200 reply in preferences; other codes and errors are
     * ignored and leave any earlier value.
     */
    private class userGradePresent implements DataCall<Result<LevelBean>> {

        @Override
        public void onSuccess(Result<LevelBean> result) {
            if (result.getStatus_code() == 200) {
                SharedPreferences.Editor edit = share.edit();
                // The discount is kept as text, for example 0.95 is stored as "0.95", so readers
                // must parse it back.
                edit.putString("discount", String.valueOf(result.getData().getDiscount()));
                edit.commit();
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Clears every preference, then NEW_TASK with CLEAR_TASK makes login the only activity in a
     * fresh task before the presenters are released.
     */
    private void logout() {
        App.getShare().edit().clear().commit();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        unDestroyView();
    }

    /**
     * Logs out on a 200 reply and also after a failure, so a network error still ends the session
     * locally; other status codes leave the user signed in.
     */
    private class deleteTokenPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                logout();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());

            logout();
        }
    }

    /**
     * Unbinds the presenters and finishes the host activity; getActivity() must still return an
     * attached activity when this runs.
     */
    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (personalCenterPresenter != null) {
            personalCenterPresenter.unBind();
        }
        if (userGradePresenter != null) {
            userGradePresenter.unBind();
        }
        getActivity().finish();
    }

    //事件监听
    private void observeRxBus() {
        // A new container is made on each call, replacing the one onDestroy would clear.
        disposable = new CompositeDisposable();
        // Every RxShopCard event reloads the whole profile, which refreshes the card value along
        // with the other fields.
        RxBus.getDefault().toObserverable(RxShopCard.class).subscribe(new RxbusObserver<RxShopCard>() {
            @Override
            public void onRxNext(RxShopCard rxShopCard) {
                personalCenterPresenter.reqeust();
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                // Handing the subscription to the container lets onDestroy stop bus delivery to
                // this fragment.
                disposable.add(d);
            }
        });
    }
}
