/*
 * Builds a complaint or suggestion from a type picker, name, phone, content and up to three
 * optional images, and posts it to the "Suggest" table. Images picked from the camera or album
 * arrive in onActivityResult, which starts a chain of uploads: each successful upload appends the
 * returned path to mImageUrl and requests the next image, with imagePosition counting finished
 * uploads. Submission stays blocked while selectList.size() exceeds imagePosition, so the
 * comma-joined URL string is complete before it goes into the request. A successful post, or the
 * back arrow, runs destoryData, which unbinds both presenters, deletes the picture cache and
 * finishes.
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
import com.lanrirex.smartpark.bean.ComplaintBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostComplaintPresenter;
import com.lanrirex.smartpark.presenter.UploadPicturePresenter;
import com.lanrirex.smartpark.util.FullyGridLayoutManager;
import com.lanrirex.smartpark.util.GlideEngine;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 新建投诉建议
 */

public class NewComplaintProposalActivity extends BaseActivity {
    @BindView(R.id.titleBar_new_complaint)
    TitleBar titleBarNewComplaint;
    @BindView(R.id.tv_new_complaint)
    TextView tvNewComplaint;
    @BindView(R.id.etv_new_complaint)
    EditText etvNewComplaint;
    @BindView(R.id.etv_complaint_name)
    EditText etvComplaintName;
    @BindView(R.id.etv_complaint_phone)
    EditText etvComplaintPhone;
    @BindView(R.id.rv_new_complaint_picture)
    RecyclerView rvNewComplaintPicture;
    private PostComplaintPresenter postComplaintPresenter;
    /**
     * Display labels shown in the picker, kept index-aligned with complaintProposalType.
     */
    private List<String> complaintProposalTypeList = new ArrayList<>();
    /**
     * Server codes for the types; the picker index chosen in complaintProposalTypeList selects the
     * code at the same index.
     */
    private List<String> complaintProposalType = new ArrayList<>();
    /**
     * Server code of the chosen type; stays null until the picker is confirmed, which the submit
     * check rejects.
     */
    private String complaintChoose;
    private SharedPreferences share;
    private UploadPicturePresenter uploadPicturePresenter;
    private GridImageAdapter gridImageAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Comma-joined server paths of uploaded images, sent as the annex; emptied whenever a new
     * selection starts.
     */
    private StringBuilder mImageUrl = new StringBuilder();
    /**
     * Count of images uploaded so far, which is also the index of the next image to upload; submit
     * compares it with selectList.size().
     */
    private int imagePosition;
    /**
     * Cap applied both to the grid adapter's add slot and to the gallery's multi-select.
     */
    private int maxSelectNum = 3;
    private ArrayList<ComplaintBean> mComplaintList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_complaint_proposal;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        postComplaintPresenter = new PostComplaintPresenter(new postComplaintPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        // Four thumbnails per row.
        rvNewComplaintPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        gridImageAdapter.setList(selectList);
        rvNewComplaintPicture.setAdapter(gridImageAdapter);
        initDataCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave the current selection and uploads
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Any upload still running for an earlier selection is cancelled so its
                    // callback cannot add paths to the new selection.
                    uploadPicturePresenter.cancel();
                    // Only the first image is requested here; later ones are chained from
                    // uploadPicturePresent.onSuccess.
                    uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                    // The counter and URL buffer are reset because the new selection replaces the
                    // old one instead of adding to it.
                    imagePosition = 0;
                    mImageUrl.setLength(0);
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    ToastUtils.show("图片准备中...");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called by the grid's add slot; shows a bottom dialog with camera, album and cancel buttons.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_camera_album)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A camera shot returns one compressed image under the same
                                    // request code as the album, so both paths end in the same
                                    // upload chain.
                                    PictureSelector.create(NewComplaintProposalActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The album allows one to maxSelectNum images, returned
                                    // compressed so getCompressPath is what gets uploaded.
                                    PictureSelector.create(NewComplaintProposalActivity.this)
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
                    .setWidth(350)
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager());
        }
    };

    /**
     * Drives the sequential upload chain, one image at a time.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {

        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            if (data.getStatus_code() == 200) {
                // Example with three images: the first success makes imagePosition 1 and the
                // buffer "a", 3 > 1 so "," is added and index 1 is requested; after the third,
                // imagePosition is 3 and the buffer "a,b,c", ending the chain.
                imagePosition++;
                mImageUrl.append(data.getData().getPath());
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("第" + imagePosition + "图片准备中");
                    // The comma goes in only when another path will follow, so the string never
                    // ends with a separator.
                    mImageUrl.append(",");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                } else {
                    ToastUtils.show("图片准备中完毕");

                }
            } else {
                // On a failed status the chain stops with imagePosition below the list size, so
                // submit keeps reporting that images are being prepared until a new selection
                // restarts it.
                ToastUtils.show("图片上传失败");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }


    private class postComplaintPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // A "success" type ends the screen; any other type leaves the form filled so the user
            // can retry.
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());

        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        titleBarNewComplaint.setOnTitleBarListener(new OnTitleBarListener() {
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

    /**
     * The type row opens the picker; the post button validates and submits.
     */
    @OnClick({R.id.ll_new_complaint_layout, R.id.btn_complaint_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_new_complaint_layout:
                showRentalType();
                break;
            case R.id.btn_complaint_post:
                // Region and member ids come from shared preferences and default to "", which the
                // empty checks below reject.
                String regionId = share.getString("regionId", "");
                String memberId = share.getString("memberId", "");
                String etContent = etvNewComplaint.getText().toString().trim();
                String etName = etvComplaintName.getText().toString().trim();
                String etPhone = etvComplaintPhone.getText().toString().trim();
                // Checks run in this order and only the first failing one is shown as a toast.
                if (JudgeUtil.isEmpty(regionId)) {
                    ToastUtils.show("没有小区信息");
                } else if (JudgeUtil.isEmpty(memberId)) {
                    ToastUtils.show("无物管权限");
                } else if (JudgeUtil.isEmpty(etName)) {
                    ToastUtils.show("请填写昵称");
                } else if (JudgeUtil.isEmpty(etPhone)) {
                    ToastUtils.show("请填写联系电话");
                } else if (JudgeUtil.isEmpty(complaintChoose)) {
                    ToastUtils.show("请选择上传类型");
                } else if (JudgeUtil.isEmpty(etContent)) {
                    ToastUtils.show("请填写要发表的内容");
                } else if (selectList.size() > imagePosition) {
                    ToastUtils.show("图片准备中");
                } else {
                    mComplaintList = new ArrayList<>();
                    Map<String, Object> map = new HashMap();
                    ComplaintBean complaintBean = new ComplaintBean();
                    // The phone text must parse as a long, since Long.parseLong throws
                    // NumberFormatException otherwise.
                    complaintBean.setPhone(Long.parseLong(etPhone));
                    complaintBean.setApplicant(etName);
                    complaintBean.setRegionId(regionId);
                    complaintBean.setMemberId(memberId);
                    complaintBean.setContent(etContent);
                    complaintBean.setAnnex(mImageUrl.toString());
                    complaintBean.setType(complaintChoose);
                    mComplaintList.add(complaintBean);
                    // The request body holds a one-element list of beans under "data", with the
                    // table name and token alongside.
                    map.put("data", mComplaintList);
                    map.put("table", "Suggest");
                    map.put("token", "YOUR_API_TOKEN");
                    postComplaintPresenter.reqeust(map);
                }
                break;
            default:
        }
    }

    private void showRentalType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Both lists are read at the same index, so option 0 shows the first label and
                // stores "advice", option 1 stores "complaint".
                String tx = complaintProposalTypeList.size() > 0 ?
                        complaintProposalTypeList.get(options1) : "";
                complaintChoose = complaintProposalType.size() > 0 ?
                        complaintProposalType.get(options1) : "";
                tvNewComplaint.setText(tx);
            }
        })
                .setTitleText("选择类型")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(complaintProposalTypeList);
        pvOptions.show();
    }

    /**
     * Fills the two parallel type lists; they must grow together so picker indices line up.
     */
    private void initDataCreate() {
        complaintProposalTypeList.add("建议");
        complaintProposalTypeList.add("投诉");
        complaintProposalType.add("advice");
        complaintProposalType.add("complaint");
    }

    @Override
    protected void destoryData() {
        if (postComplaintPresenter != null) {
            postComplaintPresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        // Removes the compressed copies and camera shots PictureSelector left in its image cache.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        finish();
    }
}
