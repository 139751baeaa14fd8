/*
 * Loads one post through dynamicDetailsPresenter and fills the header, image grid, counts and
 * comment list from the result. Pull-to-refresh and successful comments or replies repeat that
 * same load. Clicks on the publish text and the like button arrive through onViewClicked. Tapping
 * a comment sets replyBean and itemReplyId and then builds a fresh reply popup. Each write
 * presenter gets its own commentDynamicPresent, whose fixed state decides the toast and follow-up.
 * destoryData unbinds all five presenters before finishing, and the title bar's left button calls
 * it.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.DynamicCommentListAdapter;
import com.lanrirex.smartpark.adapter.DynamicReplyListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.NeighborhoodCircleDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CancelFavorDynamicPresenter;
import com.lanrirex.smartpark.presenter.CommentDynamicPresenter;
import com.lanrirex.smartpark.presenter.DynamicDetailsPresenter;
import com.lanrirex.smartpark.presenter.FavorDynamicPresenter;
import com.lanrirex.smartpark.presenter.ReplyDynamicCommentPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.MultiImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one post (dynamicId) with its comments. The user can comment, like or unlike the post, or
 * reply to a comment in a popup. All write requests report through commentDynamicPresent, each
 * instance created with the operation it serves.
 */
public class NeighborhoodCircleDetailsActivity extends BaseActivity {
    @BindView(R.id.neighborhood_circle_details_titleBar)
    TitleBar neighborhoodCircleTitleBar;
    @BindView(R.id.iv_dynamic_details_image)
    ImageView ivDynamicDetailsImage;
    @BindView(R.id.tv_dynamic_details_name)
    TextView tvDynamicDetailsName;
    @BindView(R.id.tv_dynamic_details_time)
    TextView tvDynamicDetailsTime;
    @BindView(R.id.tv_dynamic_details_count)
    TextView tvDynamicDetailsCount;
    @BindView(R.id.multiimageview_dynamic_details)
    MultiImageView multiimageviewDynamicDetails;
    @BindView(R.id.tv_dynamic_details_like_num)
    TextView tvDynamicDetailsLikeNum;
    @BindView(R.id.tv_dynamic_details_comment_num)
    TextView tvDynamicDetailsCommentNum;
    @BindView(R.id.rv_dynamic_details_comment)
    RecyclerView rvDynamicDetailsComment;
    @BindView(R.id.srl_dynamic_details)
    SmartRefreshLayout srlDynamicDetails;
    @BindView(R.id.etv_dynamic_details_comment)
    EditText etvDynamicDetailsComment;
    @BindView(R.id.tv_dynamic_details_publish)
    TextView tvDynamicDetailsPublish;
    @BindView(R.id.rbtn_dynamic_details_collection)
    RadioButton rbtnDynamicDetailsCollection;
    /**
     * Post id read from the intent extra "dynamicId", or 0 when the extra is absent. It is sent
     * with every load, like and unlike, and as topic_id on comments.
     */
    private int dynamicId;
    private DynamicDetailsPresenter dynamicDetailsPresenter;
    private CommentDynamicPresenter commentDynamicPresenter;
    private FavorDynamicPresenter favorDynamicPresenter;
    private CancelFavorDynamicPresenter cancelFavorDynamicPresenter;
    private ReplyDynamicCommentPresenter replyDynamicCommentPresenter;
    private DynamicCommentListAdapter dynamicCommentListAdapter;
    /**
     * Set just before each write request. commentDynamicPresent picks its toast and follow-up from
     * the operation its instance was created with.
     */
    private int operationState = 0;//0是无操作，1是评论帖子，2是点赞帖子，3是取消点赞,4是帖子评论回复
    /**
     * Local like state that starts at 0 on every open. Only clicks and a failed like or unlike
     * change it; the loaded post does not set it.
     */
    private int isFavorite = 0;//0为不赞，1为已赞
    /**
     * One-based floor number of the tapped comment, used only in the popup title.
     */
    private int itemReplyId;
    /**
     * Holds the most recently shown reply popup, so the hide area and a successful reply can
     * dismiss it.
     */
    private CustomPopWindow customPopWindow;
    /**
     * Comment the popup is built for. Its id becomes reply_id, and its nested replies fill the
     * popup list.
     */
    private NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX replyBean;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        //不能压缩view
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        // Each presenter takes its callback at construction. The one details callback serves the
        // first load, pull-to-refresh and the reloads after a comment or reply.
        dynamicDetailsPresenter = new DynamicDetailsPresenter(new dynamicDetailsPresent());
        commentDynamicPresenter = new CommentDynamicPresenter(new commentDynamicPresent(1));
        // Comment, like, unlike and reply all use commentDynamicPresent, each instance with its
        // own operation.
        cancelFavorDynamicPresenter = new CancelFavorDynamicPresenter(new commentDynamicPresent(3));
        favorDynamicPresenter = new FavorDynamicPresenter(new commentDynamicPresent(2));
        replyDynamicCommentPresenter = new ReplyDynamicCommentPresenter(new commentDynamicPresent(4));
        rvDynamicDetailsComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dynamicCommentListAdapter = new DynamicCommentListAdapter(this);
        rvDynamicDetailsComment.setAdapter(dynamicCommentListAdapter);
        // This is the first load. The showLoading above stays until
        // dynamicDetailsPresent closes it.
        dynamicDetailsPresenter.reqeust(dynamicId);
        // Only pull-to-refresh is used, and each load replaces the whole comment list, so paging
        // stays off.
        srlDynamicDetails.setEnableLoadMore(false);
    }

    @OnClick({R.id.tv_dynamic_details_publish, R.id.rbtn_dynamic_details_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dynamic_details_publish:
                String comment = etvDynamicDetailsComment.getText().toString();
                // When JudgeUtil.isEmpty reports the text empty, only a toast is shown and no
                // request is made.
                if (JudgeUtil.isEmpty(comment)) {
                    ToastUtils.show("请填写要评论的内容");
                    return;
                }
                // Comment body: content is the typed text and topic_id is the post id.
                Map<String, Object> map = new HashMap<>();
                map.put("content", comment);
                map.put("topic_id", dynamicId);
                operationState = 1;
                commentDynamicPresenter.reqeust(map);
                break;
            case R.id.rbtn_dynamic_details_collection:
                // isFavorite and the button's checked state change immediately, without waiting
                // for the request result; onError switches them back.
                if (isFavorite == 0) {
                    isFavorite = 1;
                    operationState = 2;
                    favorDynamicPresenter.reqeust(dynamicId);
                    rbtnDynamicDetailsCollection.setChecked(true);
                } else {
                    isFavorite = 0;
                    operationState = 3;
                    cancelFavorDynamicPresenter.reqeust(dynamicId);
                    rbtnDynamicDetailsCollection.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        neighborhoodCircleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back unbinds the presenters and finishes the activity through destoryData.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        srlDynamicDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.show("页面刷新");
                // Reloads the whole post. dynamicDetailsPresent ends the refresh animation on both
                // success and error.
                dynamicDetailsPresenter.reqeust(dynamicId);
            }
        });
        dynamicCommentListAdapter.setOnItemClickListener(new DynamicCommentListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(NeighborhoodCircleDetailsBean.RepliesBeanX.DataBeanXXXX bean, int position) {
                // Adapter positions start at 0, so the first comment appears as floor 1.
                itemReplyId = position + 1;
                replyBean = bean;
                // A new popup is inflated for every tap and shows the comment just stored.
                popInitView();
            }
        });
    }

    private void popInitView() {
        // Inflated without a parent because the popup supplies its own window; the full-screen
        // size is set on the builder instead.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dynamic_details_reply_list, null);
        handleListView(contentView);
        // The created window is stored in customPopWindow and shown at once, anchored to the
        // bottom.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //设置宽高
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void handleListView(View view){
        ImageView replyImageView = view.findViewById(R.id.iv_pop_dynamic_reply_image);
        TextView replyTitleView = view.findViewById(R.id.tv_pop_dynamic_reply_title);
        TextView replyTimeView = view.findViewById(R.id.tv_pop_dynamic_reply_time);
        TextView replyCountView = view.findViewById(R.id.tv_pop_dynamic_reply_count);
        TextView replyNameView = view.findViewById(R.id.tv_pop_dynamic_reply_name);
        EditText etv_pop_dynamic_reply_comment = view.findViewById(R.id.etv_pop_dynamic_reply_comment);
        RecyclerView replyRecyclerView = view.findViewById(R.id.rv_pop_dynamic_reply);

        // Without a stored comment the header and list stay empty, but both click handlers below
        // are still attached.
        if (replyBean != null){
            replyTitleView.setText(itemReplyId + "楼的回复");
            replyTimeView.setText(replyBean.getCreated_at());
            replyCountView.setText(replyBean.getContent());
            replyNameView.setText(replyBean.getUser().getData().getName());
            // The avatar loads, cropped to a circle, only when a URL is present; otherwise the
            // image view stays as inflated.
            if (replyBean.getUser().getData().getAvatar() != null){
                Glide.with(this).load(replyBean.getUser().getData().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(replyImageView);
            }
            replyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DynamicReplyListAdapter dynamicReplyListAdapter = new DynamicReplyListAdapter(this);
            replyRecyclerView.setAdapter(dynamicReplyListAdapter);
            // A fresh adapter receives the tapped comment's nested replies, so nothing carries
            // over from an earlier popup.
            dynamicReplyListAdapter.addAll(replyBean.getReplies().getData());
            dynamicReplyListAdapter.notifyDataSetChanged();
        }

        view.findViewById(R.id.tv_pop_dynamic_reply_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the popup's own text field, not the comment box on the page.
                String comment = etv_pop_dynamic_reply_comment.getText().toString();
                if (JudgeUtil.isEmpty(comment)) {
                    ToastUtils.show("请填写要评论的内容");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("content", comment);
                // Replies go to the tapped comment's id, not to the post. The reply callback
                // closes the popup and reloads the post.
                map.put("reply_id", replyBean.getId());
                operationState = 4;
                replyDynamicCommentPresenter.reqeust(map);
            }
        });
        // Tapping this area closes the popup without sending anything.
        view.findViewById(R.id.ll_pop_dynamic_reply_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Handles every load of the post. Only status 200 updates the views, but the refresh indicator
     * and the loading dialog close on every outcome. A failed or rejected load therefore never
     * leaves them spinning.
     */
    private class dynamicDetailsPresent implements DataCall<Result<NeighborhoodCircleDetailsBean>> {
        @Override
        public void onSuccess(Result<NeighborhoodCircleDetailsBean> beanResult) {
            if (beanResult.getStatus_code() == 200) {
                if (beanResult.getData().getUser().getData().getAvatar() != null) {
                    Glide.with(NeighborhoodCircleDetailsActivity.this)
                            .load(beanResult.getData().getUser().getData().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivDynamicDetailsImage);
                }
                tvDynamicDetailsName.setText(beanResult.getData().getUser().getData().getName());
                tvDynamicDetailsTime.setText(beanResult.getData().getCreated_at());
                tvDynamicDetailsCount.setText(beanResult.getData().getBody());
                // The grid gets the image list, and its click listener reads the same list from
                // this result to open the gallery at the tapped position.
                multiimageviewDynamicDetails.setList(beanResult.getData().getImage());
                multiimageviewDynamicDetails.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {//回调去预览
                        Intent intent = new Intent(NeighborhoodCircleDetailsActivity.this, GalleryActivity.class);
                        intent.putStringArrayListExtra("imagePath", (ArrayList<String>) beanResult.getData().getImage());
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
                // Both counts come from the server result, so they change only after a reload, not
                // when the like button is tapped.
                tvDynamicDetailsCommentNum.setText(beanResult.getData().getReply_count() + "条评论");
                tvDynamicDetailsLikeNum.setText(beanResult.getData().getFavorite_count() + "个赞");
                // Clearing before adding makes each load replace the list rather than append a
                // second copy.
                dynamicCommentListAdapter.clearList();
                dynamicCommentListAdapter.addAll(beanResult.getData().getReplies().getData());
                dynamicCommentListAdapter.notifyDataSetChanged();
            }
            srlDynamicDetails.finishRefresh();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            srlDynamicDetails.finishRefresh();
            closeLoading();
        }
    }

    private class commentDynamicPresent implements DataCall<Result<NeighborhoodCircleDetailsBean>> {
        private final int state;

        commentDynamicPresent(int state) {
            this.state = state;
        }

        @Override
        public void onSuccess(Result<NeighborhoodCircleDetailsBean> result) {
            // A non-200 result shows nothing.
            if (result.getStatus_code() == 200) {
                String content = null;
                // States 1 and 4 change the comment list, so they reopen the loading dialog and
                // reload the post, and dynamicDetailsPresent closes the dialog. States 2 and 3
                // only show a toast, because the button already changed on click.
                if (state == 1) {
                    showLoading();
                    dynamicDetailsPresenter.reqeust(dynamicId);
                    content = "评论成功";
                } else if (state == 2) {
                    content = "点赞成功";
                } else if (state == 3) {
                    content = "取消点赞";
                } else if (state == 4) {
                    showLoading();
                    dynamicDetailsPresenter.reqeust(dynamicId);
                    // The reply popup closes only after the server accepts the reply, so a failed
                    // reply keeps the popup and its typed text.
                    customPopWindow.dissmiss();
                    content = "回复成功";
                } else {
                    content = "操作成功";
                }

                // The page's comment box is cleared after every successful operation, likes and
                // unlikes included.
                etvDynamicDetailsComment.setText("");
                ToastUtils.show(content);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A like or unlike that did not reach the server leaves the post as it was.
            if (state == 2 || state == 3) {
                // Reverses the click: a failed like (2) sets isFavorite back to 0 and unchecks the
                // button, and a failed unlike (3) sets it to 1 and checks it.
                isFavorite = state == 2 ? 0 : 1;
                rbtnDynamicDetailsCollection.setChecked(isFavorite == 1);
            }
            // Every failure, including comments and replies, shows the exception message.
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void destoryData() {
        // Unbinds all five presenters, then finishes. The back button in the title bar reaches
        // this.
        dynamicDetailsPresenter.unBind();
        commentDynamicPresenter.unBind();
        favorDynamicPresenter.unBind();
        cancelFavorDynamicPresenter.unBind();
        replyDynamicCommentPresenter.unBind();
        finish();
    }
}
