/*
 * Shows the evaluations of one order. On start it requests them for the order id taken from the
 * intent. When they arrive, it inflates one row per evaluated item into a vertical container,
 * filled with the goods name plus SKU, star score, text and time. The loading indicator opened in
 * initData is closed by either callback. Leaving through the title bar unbinds the presenter
 * before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SeeOrderEvaluateBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryOrderEvaluatePresenter;

import java.util.List;

/**
 * 查看评价: 订单中每个商品的评分, 评价内容和时间. 订单 id 来自 "orderId".
 */
public class SeeOrderEvaluateActivity extends BaseActivity {

    /**
     * Container the rows are appended to. In this class rows are only added, so each successful
     * response adds to whatever is already there.
     */
    private LinearLayout llEvaluate;
    private QueryOrderEvaluatePresenter queryOrderEvaluatePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_order_evaluate;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        llEvaluate = findViewById(R.id.ll_see_evaluate);
        queryOrderEvaluatePresenter = new QueryOrderEvaluatePresenter(new orderEvaluatePresent());
        // A missing extra yields order id 0, which is still sent with the request.
        queryOrderEvaluatePresenter.reqeust(getIntent().getIntExtra("orderId", 0));
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((TitleBar) findViewById(R.id.titleBar_see_evaluate)).setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void destoryData() {
        if (queryOrderEvaluatePresenter != null) {
            queryOrderEvaluatePresenter.unBind();
        }
        finish();
    }

    private class orderEvaluatePresent implements DataCall<Result<List<SeeOrderEvaluateBean>>> {
        @Override
        public void onSuccess(Result<List<SeeOrderEvaluateBean>> data) {
            closeLoading();
            // A non-200 code, a null list and an empty list all end in the same "no evaluation"
            // toast, leaving the container empty.
            if (data.getStatus_code() != 200 || data.getData() == null || data.getData().isEmpty()) {
                ToastUtils.show("暂无评价");
                return;
            }
            for (SeeOrderEvaluateBean bean : data.getData()) {
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params; addView below attaches it.
                View item = LayoutInflater.from(SeeOrderEvaluateActivity.this).inflate(R.layout.item_see_order_evaluate, llEvaluate, false);
                ((TextView) item.findViewById(R.id.tv_item_evaluate_goods)).setText(bean.getProduct().getData().getName() + " " + bean.getProduct_sku_name());
                ((RatingBar) item.findViewById(R.id.rb_item_evaluate_score)).setRating(bean.getScore());
                ((TextView) item.findViewById(R.id.tv_item_evaluate_content)).setText(bean.getContent());
                ((TextView) item.findViewById(R.id.tv_item_evaluate_time)).setText(bean.getCreated_at());
                llEvaluate.addView(item);
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
