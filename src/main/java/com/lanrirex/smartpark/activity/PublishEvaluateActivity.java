/*
 * Lets the user rate and review the goods of one order. It loads the order's details to list each
 * product with its quantity, then posts a score and text for that order. The order id read in
 * initData serves both requests. Before sending, the publish button checks for at least one star,
 * non-empty trimmed text and no rapid repeat click. A 200 reply sets RESULT_OK and closes the
 * screen, while destoryData unbinds both presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostOrderEvaluatePresenter;
import com.lanrirex.smartpark.presenter.QueryOrderDetailsPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评价: 为已收货订单的商品打分 (1-5 星) 并填写评价内容. 订单 id 来自 "orderId".
 */
public class PublishEvaluateActivity extends BaseActivity {

    private TextView tvGoods;
    private RatingBar rbScore;
    private EditText etContent;
    private int orderId;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private PostOrderEvaluatePresenter postOrderEvaluatePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        tvGoods = findViewById(R.id.tv_evaluate_goods);
        rbScore = findViewById(R.id.rb_evaluate_score);
        etContent = findViewById(R.id.et_evaluate_content);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // A missing extra defaults to 0, which is still sent to both presenters as the order id.
        orderId = getIntent().getIntExtra("orderId", 0);
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        postOrderEvaluatePresenter = new PostOrderEvaluatePresenter(new postEvaluatePresent());
        queryOrderDetailsPresenter.reqeust(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((TitleBar) findViewById(R.id.titleBar_publish_evaluate)).setOnTitleBarListener(new OnTitleBarListener() {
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
        findViewById(R.id.tv_evaluate_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // The order of checks decides the message: with no stars and empty text, the user
                // sees only the rating prompt.
                if (rbScore.getRating() < 1) {
                    ToastUtils.show("请为商品评分");
                    return;
                }
                if (JudgeUtil.isEmpty(content)) {
                    ToastUtils.show("请填写评价内容");
                    return;
                }
                // The fast-click check comes last, so problems with the form are reported before
                // any repeat-click message.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                showLoading();
                Map<String, Object> params = new HashMap<>();
                // getRating returns a float and the cast truncates it, so 3.5 stars is sent as 3.
                params.put("score", (int) rbScore.getRating());
                params.put("content", content);
                postOrderEvaluatePresenter.reqeust(orderId, params);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (queryOrderDetailsPresenter != null) {
            queryOrderDetailsPresenter.unBind();
        }
        if (postOrderEvaluatePresenter != null) {
            postOrderEvaluatePresenter.unBind();
        }
        finish();
    }

    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {
        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            // On a non-200 status the goods text stays as the layout had it and no message is
            // shown; the loading indicator closes either way.
            if (data.getStatus_code() == 200) {
                StringBuilder goods = new StringBuilder();
                for (OrderDetailsBean.ItemsBean.DataBeanX item : data.getData().getItems().getData()) {
                    // Items are joined one per line as name, " x" and amount, with no separator
                    // before the first; for example, two items give "Tea x2" and "Cup x1" on
                    // separate lines.
                    goods.append(goods.length() > 0 ? "\n" : "").append(item.getProduct_name()).append(" x").append(item.getAmount());
                }
                tvGoods.setText(goods);
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class postEvaluatePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            // The server's message is shown for every reply; only status 200 also returns
            // RESULT_OK to the caller and closes the screen.
            ToastUtils.show(data.getMessage());
            if (data.getStatus_code() == 200) {
                setResult(RESULT_OK);
                destoryData();
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
