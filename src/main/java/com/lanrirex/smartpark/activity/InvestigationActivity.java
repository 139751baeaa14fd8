/*
 * Lists the surveys of the community whose id is saved in shared preferences, and lets a member
 * answer one. initApi loads the list through InvestigationPresenter. Tapping a survey asks
 * PollVoteDetaikPresenter for its questions, with the member's earlier choices marked. The reply
 * opens a dialog that holds one option list per question. The choices gathered there are sent by
 * comitVote through ComitVolumePresenter, and a successful reply closes the dialog.
 * investigationId, investigationTitle, choiceIds and isVoted are shared by the click handler, the
 * dialog and the submit step, and they are reset each time a survey is opened.
 */
package com.lanrirex.smartpark.activity;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.InvestigationListAdapter;
import com.lanrirex.smartpark.adapter.InvestigationTopicAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.InvestigationBean;
import com.lanrirex.smartpark.bean.InvestigationSerializableBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ComitVolumePresenter;
import com.lanrirex.smartpark.presenter.InvestigationPresenter;
import com.lanrirex.smartpark.presenter.PollVoteDetaikPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷调查: 当前小区的调查列表; 点击一项查询它的题目和自己已选的答案, 在弹窗中逐题选择后提交投票
 */
public class InvestigationActivity extends BaseActivity {
    @BindView(R.id.investigation_titleBar)
    TitleBar investigationTitleBar;
    @BindView(R.id.xrv_investigation)
    XRecyclerView xrvInvestigation;

    private InvestigationPresenter investigationPresenter;
    private PollVoteDetaikPresenter pollVoteDetaikPresenter;
    private ComitVolumePresenter comitVolumePresenter;
    private InvestigationListAdapter investigationListAdapter;
    private SharedPreferences share;
    /**
     * Columns requested for each survey row in the list.
     */
    private String[] mInvestigation = {"title", "titlePic", "startTime", "endTime"};

    /**
     * The survey opened in the vote dialog.
     */
    private String investigationId, investigationTitle;
    /**
     * The chosen option id per question, in question order; null until chosen.
     */
    private String[] choiceIds;
    /**
     * True when the member has already voted in the open survey: the choices are shown, not taken.
     */
    private boolean isVoted;
    /**
     * Kept so that the submit callback, which runs outside the dialog, can dismiss it after a
     * successful vote.
     */
    private BaseNiceDialog voteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investigation;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        investigationPresenter = new InvestigationPresenter(new investigationPresent());
        pollVoteDetaikPresenter = new PollVoteDetaikPresenter(new pollVotePresent());
        comitVolumePresenter = new ComitVolumePresenter(new comitVolumePresent());
        xrvInvestigation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        investigationListAdapter = new InvestigationListAdapter(this);
        xrvInvestigation.setAdapter(investigationListAdapter);
        xrvInvestigation.setLoadingMoreEnabled(false);
        showLoading();
        initApi();
    }

    private void initApi() {
        String regionId = share.getString("regionId", "");
        Map<String, Object> eq = new HashMap<>();
        eq.put("eq", regionId);
        Map<String, Object> filter = new HashMap<>();
        // The filter has the shape {"regionId": {"eq": id}}, matching surveys of the saved
        // community. The newest are sorted first.
        filter.put("regionId", eq);
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        sortTimeBean.setCreateTime("desc");
        Map<String, Object> params = new HashMap<>();
        params.put("columns", mInvestigation);
        params.put("filter", filter);
        params.put("order", sortTimeBean);
        params.put("table", "Investigation");
        params.put("token", "YOUR_API_TOKEN");
        investigationPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        investigationTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvInvestigation.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request is ended at once, so the success handler does
                // not append a second copy of the list.
                if (investigationPresenter.isRunning()) {
                    xrvInvestigation.refreshComplete();
                    return;
                }
                investigationListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        investigationListAdapter.setOnItemClickListener(new InvestigationListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<InvestigationSerializableBean> votes, String title, String id) {
                String memberId = share.getString("memberId", "");
                // A member id is needed both to fetch the member's earlier answers and to vote, so
                // without one the survey is not opened.
                if (JudgeUtil.isEmpty(memberId)) {
                    ToastUtils.show("没有物管权限");
                    return;
                }
                // Kept for the dialog's title and for every vote row that comitVote builds.
                investigationId = id;
                investigationTitle = title;
                Map<String, Object> params = new HashMap<>();
                params.put("investigationId", id);
                params.put("memberId", memberId);
                params.put("token", "YOUR_API_TOKEN");
                showLoading();
                pollVoteDetaikPresenter.reqeust(params);
            }
        });
    }

    /**
     * The vote dialog: the survey title, then each question with its options.
     */
    private void showVoteDialog(final List<InvestigationSerializableBean.DataBean> topics) {
        // One empty slot per question. For example, 3 questions give [null, null, null], and each
        // slot is filled when an option of that question is tapped.
        choiceIds = new String[topics.size()];
        isVoted = false;
        // A single selected option on any question marks the whole survey as already voted, which
        // makes the dialog show the choices as read-only.
        for (InvestigationSerializableBean.DataBean topic : topics) {
            for (InvestigationSerializableBean.DataBean.ContentBean option : topic.getContent()) {
                if (option.isSelect()) {
                    isVoted = true;
                }
            }
        }
        voteDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_investigation_vote)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_vote_title, investigationTitle);
                        LinearLayout topicLayout = holder.getView(R.id.ll_dialog_vote_topics);
                        for (int i = 0; i < topics.size(); i++) {
                            // Each question's index is passed along, so a tap on one of its
                            // options writes to the same slot in choiceIds.
                            topicLayout.addView(topicView(topicLayout, i, topics.get(i)));
                        }
                        holder.setText(R.id.btn_dialog_determine, isVoted ? "已投票" : "提交");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                comitVote();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)
                .setWidth(350)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private View topicView(LinearLayout parent, final int index, InvestigationSerializableBean.DataBean topic) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_investigation_question, parent, false);
        TextView titleView = view.findViewById(R.id.tv_item_question_title);
        // Questions are numbered from 1, so index 0 with the title "Parking" reads "1.Parking".
        titleView.setText((index + 1) + "." + topic.getTitle());
        RecyclerView optionView = view.findViewById(R.id.rv_item_question_option);
        optionView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final InvestigationTopicAdapter topicAdapter = new InvestigationTopicAdapter(this);
        topicAdapter.setOnItemClickListener(new InvestigationTopicAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, int mPosition, boolean isCheck) {
                // isCheck marks an option the member chose in an earlier vote. Tapping it only
                // shows the "already taken part" message and records nothing.
                if (isCheck) {
                    ToastUtils.show("您已参与过该调查");
                    return;
                }
                choiceIds[index] = id;
                // Records the tapped row in the adapter, then redraws the list so the highlight
                // moves to that row.
                topicAdapter.setmPosition(mPosition);
                topicAdapter.notifyDataSetChanged();
            }
        });
        // isVoted is passed to the adapter along with the options. It is set in showVoteDialog
        // before the dialog is shown, and it is read here when each question view is built.
        topicAdapter.addAll(topic.getContent(), isVoted);
        optionView.setAdapter(topicAdapter);
        return view;
    }

    private void comitVote() {
        // Even if the dialog is open, a member who has already voted cannot submit again.
        if (isVoted) {
            ToastUtils.show("您已参与过该调查");
            return;
        }
        // Questions are checked in order, and the first unanswered one is named. For example, with
        // question 1 and 3 answered and 2 empty, the message asks for question 2.
        for (int i = 0; i < choiceIds.length; i++) {
            if (choiceIds[i] == null) {
                ToastUtils.show("请回答第" + (i + 1) + "题");
                return;
            }
        }
        String memberId = share.getString("memberId", "");
        // One row per question, each made of member, survey and chosen option, all written to the
        // InvestigationVote table in a single request.
        List<Map<String, Object>> votes = new ArrayList<>();
        for (String choiceId : choiceIds) {
            Map<String, Object> vote = new HashMap<>();
            vote.put("memberId", memberId);
            vote.put("investigation", investigationId);
            vote.put("option", choiceId);
            votes.add(vote);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("data", votes);
        params.put("table", "InvestigationVote");
        params.put("token", "YOUR_API_TOKEN");
        showLoading();
        comitVolumePresenter.reqeust(params);
    }

    private class investigationPresent implements DataCall<Result<InvestigationBean>> {

        @Override
        public void onSuccess(Result<InvestigationBean> data) {
            if (data.getType().equals("success")) {
                investigationListAdapter.addAll(data.getData().getList());
                if (data.getData().getList().isEmpty()) {
                    ToastUtils.show("暂无调查");
                }
            } else {
                ToastUtils.show(data.getContent());
            }
            investigationListAdapter.notifyDataSetChanged();
            xrvInvestigation.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvInvestigation.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class pollVotePresent implements DataCall<Result<InvestigationSerializableBean>> {

        @Override
        public void onSuccess(Result<InvestigationSerializableBean> data) {
            closeLoading();
            if (data.getType().equals("success")) {
                // The reply's inner data is the list of questions, and each question carries its
                // options and the member's earlier selections.
                showVoteDialog(data.getData().getData());
            } else {
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class comitVolumePresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getType().equals("success")) {
                ToastUtils.show("投票成功");
                // The dialog stays open when a submit fails, so the member can try again.
                voteDialog.dismiss();
            } else {
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // The three presenters are created together in initData, so checking the first one covers
        // all of them.
        if (investigationPresenter != null) {
            investigationPresenter.unBind();
            pollVoteDetaikPresenter.unBind();
            comitVolumePresenter.unBind();
        }
        finish();
    }
}
