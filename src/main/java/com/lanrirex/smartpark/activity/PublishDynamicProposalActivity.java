/*
 * Lets the user write a post, pick a topic from a list fetched from the server and attach images
 * before publishing. initData creates three presenters, each reporting back through one of the
 * inner callback classes, and requests the topic list at once. Picked images are uploaded one
 * after another: each successful upload appends a server id to mImageUrl and advances
 * imagePosition until it reaches the size of selectList. The title bar's right button checks the
 * stored region, the text, the chosen topic and upload progress, then sends the post with the
 * collected image ids. Pressing back, or a successful post, unbinds all presenters and finishes
 * the screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GridImageAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.DynamicClassBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DynamicClassPresenter;
import com.lanrirex.smartpark.presenter.PublishDynamicPresenter;
import com.lanrirex.smartpark.presenter.UploadPicturePresenter;
import com.lanrirex.smartpark.util.FullyGridLayoutManager;
import com.lanrirex.smartpark.util.GlideEngine;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:发布动态
 */
public class PublishDynamicProposalActivity extends BaseActivity {
    @BindView(R.id.titleBar_neighborhood_circle)
    TitleBar titleBarNeighborhoodCircle;
    @BindView(R.id.tv_dynamic_topic_name)
    TextView tvDynamicTopicName;
    @BindView(R.id.etv_dynamic_content)
    EditText etvDynamicContent;
    @BindView(R.id.rv_dynamic_picture)
    RecyclerView rvDynamicPicture;
    /**
     * Topic names shown in the picker, filled in the same order as dynamicClassBeans so one index
     * serves both.
     */
    private List<String> topicNameList = new ArrayList<>();
    /**
     * Server ids of uploaded images in upload order; copied into an int array when publishing.
     */
    private List<Integer> mImageUrl = new ArrayList<>();
    private List<DynamicClassBean> dynamicClassBeans;
    /**
     * Images from the latest pick; each new pick result replaces this list rather than adding to
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private SharedPreferences share;
    private DynamicClassPresenter dynamicClassPresenter;
    private PublishDynamicPresenter publishDynamicPresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    /**
     * Upper bound on images, given both to the grid adapter and to the gallery picker.
     */
    private int maxSelectNum = 9;
    /**
     * Index of the next image to upload, which also equals the number of images uploaded so far;
     * publishing waits until it reaches the size of selectList.
     */
    private int imagePosition;
    /**
     * Id of the chosen topic; 0 means none is chosen, and the publish check rejects it.
     */
    private int dynamicClass = 0;
    private GridImageAdapter gridImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        dynamicClassPresenter = new DynamicClassPresenter(new dynamicClassPresent());
        publishDynamicPresenter = new PublishDynamicPresenter(new publishDynamicPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        // Three image cells per row, laid out vertically.
        rvDynamicPicture.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        // The adapter holds this list object, so after selectList is reassigned the new list must
        // be passed in again.
        gridImageAdapter.setList(selectList);
        rvDynamicPicture.setAdapter(gridImageAdapter);
        // The topic list is requested here so the picker has names when the topic row is tapped.
        dynamicClassPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarNeighborhoodCircle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A second tap soon after the first shows a toast instead of sending the post
                // again.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                } else {
                    // Both region values default to an empty string, so a missing key fails the
                    // checks below.
                    String regionId = share.getString("regionId", "");
                    String regionName = share.getString("regionName", "");
                    String dynamicContent = etvDynamicContent.getText().toString().trim();
                    if (JudgeUtil.isEmpty(regionId)) {
                        ToastUtils.show("没有选择小区");
                    } else if (JudgeUtil.isEmpty(regionName)) {
                        ToastUtils.show("没有选择小区");
                    } else if (JudgeUtil.isEmpty(dynamicContent)) {
                        ToastUtils.show("请填写发表内容");
                    } else if (dynamicClass == 0) {
                        ToastUtils.show("请选择话题");
                    } else {
                        // Example: with three images picked and imagePosition at 2, the third
                        // upload has not finished, so the post is held back.
                        if (selectList.size() > imagePosition) {
                            ToastUtils.show("图片准备中..");
                        } else {
                            // With no images picked both counts are 0, so an empty id array is
                            // sent.
                            int[] imageID = new int[mImageUrl.size()];
                            for (int i = 0; i < mImageUrl.size(); i++) {
                                imageID[i] = mImageUrl.get(i);
                            }
                            Map<String, Object> params = new HashMap<>();
                            params.put("body", dynamicContent);
                            params.put("cate_id", dynamicClass);
                            params.put("community_id", regionId);
                            params.put("community_name", regionName);
                            publishDynamicPresenter.reqeust(params, imageID);
                        }
                    }
                }
            }
        });
    }


    private class dynamicClassPresent implements DataCall<Result<List<DynamicClassBean>>> {

        @Override
        public void onSuccess(Result<List<DynamicClassBean>> result) {
            // Only status 200 stores the topics; any other code shows the server message and
            // leaves the lists unchanged.
            if (result.getStatus_code() == 200) {
                dynamicClassBeans = result.getData();
                // Each successful reply appends its names to topicNameList.
                for (int i = 0; i < dynamicClassBeans.size(); i++) {
                    DynamicClassBean dynamicClassBean = dynamicClassBeans.get(i);
                    topicNameList.add(dynamicClassBean.getName());
                }
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Only status 200 shows success and closes the screen. Other codes show the server message.
     */
    private class publishDynamicPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                ToastUtils.show("发表成功");
                destoryData();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {

        @Override
        public void onSuccess(Result<UploadPictureBean> result) {
            // Each success records the id and requests the next image, so uploads run one at a
            // time. Example with two images: the first success sets imagePosition to 1 and uploads
            // selectList.get(1); the second sets it to 2 and reports completion. A non-200 reply
            // or an error ends the chain with imagePosition below the list size, so publishing
            // stays blocked until a new pick.
            if (result.getStatus_code() == 200) {
                mImageUrl.add(result.getData().getId());
                imagePosition++;
                if (selectList.size() > imagePosition) {
                    // After the increment imagePosition equals the number of images already
                    // uploaded.
                    ToastUtils.show("第" + imagePosition + "图片准备中..");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                } else {
                    ToastUtils.show("图片准备完毕");
                }
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @OnClick({R.id.ll_choice_topic_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_topic_layout:
                // The picker opens only once topic names have arrived.
                if (topicNameList.size() > 0) {
                    showTopicView();
                } else {
                    ToastUtils.show("没有话题");
                }
                break;
            default:
                break;
        }
    }


    private void showTopicView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stays empty if no names are loaded, so the label is cleared.
                String topicName = "";
                if (topicNameList.size() > 0) {
                    // options1 indexes topicNameList and dynamicClassBeans alike, because both
                    // were filled in the same loop.
                    topicName = topicNameList.get(options1);
                }
                // This id becomes the cate_id sent with the post.
                dynamicClass = dynamicClassBeans.get(options1).getId();
                tvDynamicTopicName.setText(topicName);
            }
        }).setTitleText("选择话题")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Single-level picker, so only options1 carries a choice.
        pvOptions.setPicker(topicNameList);
        pvOptions.show();
    }

    /**
     * 点击添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Bottom dialog offering camera, album or cancel; both picking paths return through
            // onActivityResult with CHOOSE_REQUEST.
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_camera_album)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The camera path yields one compressed photo.
                                    PictureSelector.create(PublishDynamicProposalActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The gallery path allows one to maxSelectNum images;
                                    // compression makes getCompressPath usable for the upload
                                    // below.
                                    PictureSelector.create(PublishDynamicProposalActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(maxSelectNum)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .compress(true)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.2f)
                    .setWidth(350)//dp
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current images and upload progress as they were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                uploadPicturePresenter.cancel();
                // The new chain starts at the first image, and imagePosition and mImageUrl are
                // reset so that ids from the previous pick are dropped.
                uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                imagePosition = 0;
                mImageUrl.clear();
                // Passes the new list object to the adapter because selectList was just
                // reassigned.
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
                ToastUtils.show("图片准备中...");
            }
        }
    }

    @Override
    protected void destoryData() {
        // Null checks keep this working if it runs before initData has created the presenters.
        if (dynamicClassPresenter != null) {
            dynamicClassPresenter.unBind();
        }

        if (publishDynamicPresenter != null) {
            publishDynamicPresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        // Every path that calls this method ends by closing the screen.
        finish();
    }
}
