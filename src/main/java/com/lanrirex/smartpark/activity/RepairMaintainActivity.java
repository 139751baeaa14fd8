/*
 * Builds and submits a repair work order from a form screen. On startup it reads the saved region
 * id and requests the user's bound rooms and the repair classes. Each response callback fills a
 * list of display names that runs parallel to its bean list, and the pickers store the chosen ids
 * in fields. Choosing a class requests that class's subclasses. Choosing pictures starts a chain
 * of uploads in which each successful response appends the returned path and starts the next
 * upload. Submitting checks the stored choices and typed fields, builds one order bean with the
 * joined image paths and posts it; success or the back button then unbinds every presenter, clears
 * the picture cache and finishes the screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GridImageAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterRepairClassBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.RepairOrderSubmitBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostComplaintPresenter;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;
import com.lanrirex.smartpark.presenter.RepairMeAddressPresenter;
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
 * 创建工单
 */

public class RepairMaintainActivity extends BaseActivity {


    @BindView(R.id.titleBar_repair_maintain)
    TitleBar titleBarRepairMaintain;
    @BindView(R.id.tv_repair_place)
    TextView tvRepairPlace;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_repair_subclass)
    TextView tvRepairSubclass;
    @BindView(R.id.et_repair_people)
    EditText etRepairPeople;
    @BindView(R.id.et_repair_people_phone)
    EditText etRepairPeoplePhone;
    @BindView(R.id.etv_repair_region)
    EditText etvRepairRegion;
    @BindView(R.id.etv_repair_count)
    EditText etvRepairCount;
    @BindView(R.id.rv_repair_picture)
    RecyclerView rvRepairPicture;
    @BindView(R.id.ll_me_place_layout)
    LinearLayout llMePlaceLayout;
    /**
     * Preferences from App.getShare(), read for regionId, phone, memberId and name; a missing key
     * falls back to "", which the JudgeUtil.isEmpty checks treat as not set.
     */
    private SharedPreferences share;


    private PostComplaintPresenter postRepairPresenter;//发布
    private RepairMeAddressPresenter repairClassPresenter;//工单类型
    private UploadPicturePresenter uploadPicturePresenter;//上传图片
    /**
     * Same presenter type as repairClassPresenter but a separate instance with its own callback,
     * so class and subclass responses reach different handlers and each is unbound on its own in
     * destoryData.
     */
    private RepairMeAddressPresenter repairSubClassPresenter;//工单子类型


    private GridImageAdapter gridImageAdapter;//图片列表

    /**
     * Set only by the region picker or selectOwnRoom. Picker index 0 gives 1 and index 1 gives 2.
     * Submitting checks the value: 1 needs a chosen room and 2 needs a typed public place.
     */
    private int mRepairPlace = 0;//0是没选择，1是个人 2是公共
    /**
     * Picker labels; initDataCreate fills this list and regionType with the same two entries in
     * the same order.
     */
    private List<String> regionTypeList = new ArrayList<>();//工单地址类型
    /**
     * Codes sent as the report nature, read at the label's index: 0 gives "PRIVATE", 1 gives
     * "PUBLIC".
     */
    private List<String> regionType = new ArrayList<>();//工单地址类型


    /**
     * Room id put on the order when the place is personal; copied from the chosen room's estate
     * id, and submit refuses mRepairPlace 1 while it is empty.
     */
    private String mHousePropertyId;//物业ID
    private String mLocationType;//位置类型
    private String mRegionId;//小区ID
    /**
     * On submit these three combine as building-unit-room when a building name is set, e.g. "A",
     * "2", "301" gives "A-2-301"; otherwise only the room name is sent.
     */
    private String mRoomName;//房间位置
    private String mBuildingName;//楼栋名称
    private String mUnits;//单元

    private String mReportNature;//公共或者个人

    private QueryPropertyUserPresenter queryPropertyUserPresenter;//查询绑定房间
    /**
     * Parallel to roomNameList. The room picker and selectOwnRoom use the same index in both lists.
     */
    private List<PropertyUserBean.ListBean.LiBean> roomBeans;//房间bean
    private List<String> roomNameList = new ArrayList<>();//房间列表
    /**
     * Parallel to repairClassList; the class picker index reads the id from here and the label
     * from there.
     */
    private List<PropertyNoticeBean.ListBean> repairClassBean;//工单类型
    private List<String> repairClassList = new ArrayList<>();//工单类型
    /**
     * Null until a class is picked; both the subclass picker and submit refuse to go on while it
     * is null.
     */
    private String mClassId;//工单类型ID

    /**
     * Replaced as a whole by each subclass response; the subclass picker index reads ids from it.
     */
    private List<PropertyNoticeBean.ListBean> mSubClasslist;//工单子类型列表
    private List<String> subClasslist = new ArrayList<>();//工单子类型
    private String mSubClassId;//工单子类型ID

    /**
     * Cap passed to both the adapter and the gallery picker.
     */
    private int maxSelectNum = 3;//图片数量
    /**
     * Comma-joined upload paths, e.g. uploads returning p1 then p2 leave "p1,p2".
     */
    private StringBuilder mImageUrl = new StringBuilder();//图片路径
    /**
     * Count of pictures in the current batch that have uploaded; submit waits until it reaches
     * selectList.size().
     */
    private int imagePosition;//上传图片用
    private List<LocalMedia> selectList = new ArrayList<>();
    private CustomPopWindow mClassPopWindow;//工单类型PoPWindow;
    private CustomPopWindow mSubClassPopWindow;//工单子类型PoPWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_maintain;
    }

    @Override
    protected void initData() {
        // Region id is read once here and decides whether the room query is sent at all.
        super.initData();
        share = App.getShare();
        mRegionId = share.getString("regionId", "");

        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());//查询绑定房间
        repairClassPresenter = new RepairMeAddressPresenter(new getRepairClassPresent());//工单类型
        repairSubClassPresenter = new RepairMeAddressPresenter(new getRepairSubClassPresent());//工单子类型
        postRepairPresenter = new PostComplaintPresenter(new postRepairPresent());//发布工单
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());//上传图片

        // Three-column grid for the picture thumbnails.
        rvRepairPicture.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        // The adapter starts with the same list instance; onActivityResult later hands it each new
        // selection.
        gridImageAdapter.setList(selectList);
        rvRepairPicture.setAdapter(gridImageAdapter);


        // Region labels and codes must exist before the room response arrives, because
        // selectOwnRoom reads index 0 of both lists.
        initDataCreate();
        initDataApi();
    }

    /**
     * The room query goes out only when a region is saved, and the class query goes out in every
     * case.
     */
    private void initDataApi() {
        if (JudgeUtil.isEmpty(mRegionId)) {
            ToastUtils.show("没有选择小区");
        } else {
            String phone = share.getString("phone", "");
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("token", "YOUR_API_TOKEN");
            queryPropertyUserPresenter.reqeust(map);
        }

        // Same request shape as initSubclassApi, but the parent-id filter is "0" rather than a
        // chosen class id.
        String[] columns = {"name", "parentId"};
        PropertyFilterRepairClassBean bean = new PropertyFilterRepairClassBean();
        PropertyFilterRepairClassBean.Databean data = new PropertyFilterRepairClassBean.Databean("0");
        bean.setParentId(data);
        Map<String, Object> map = new HashMap<>();
        map.put("table", "ReportClass");
        map.put("token", "YOUR_API_TOKEN");
        map.put("filter", bean);
        map.put("columns", columns);
        repairClassPresenter.reqeust(map);
    }

    /**
     * Reads mClassId, so it is only called from the class picker after that id has been set.
     */
    private void initSubclassApi() {
        String[] columns = {"name", "parentId"};
        PropertyFilterRepairClassBean bean = new PropertyFilterRepairClassBean();
        PropertyFilterRepairClassBean.Databean data = new PropertyFilterRepairClassBean.Databean(mClassId);
        bean.setParentId(data);
        Map<String, Object> map = new HashMap<>();
        map.put("table", "ReportClass");
        map.put("token", "YOUR_API_TOKEN");
        map.put("filter", bean);
        map.put("columns", columns);
        repairSubClassPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back arrow goes through destoryData rather than a plain finish, so presenters are
        // unbound and the image cache is cleared.
        titleBarRepairMaintain.setOnTitleBarListener(new OnTitleBarListener() {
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
     * 图片回调
     *
     * @param requestCode 请求值
     * @param resultCode  结果码
     * @param data        返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves the earlier selection and its uploaded paths as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The new selection replaces the old one rather than adding to it, so at most
                    // maxSelectNum pictures are ever tracked.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Results from an earlier batch are dropped.
                    uploadPicturePresenter.cancel();
                    //从第一张开始上传，其余在上传回调中依次上传
                    uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                    // Counter and path buffer restart for the new batch, so submit waits for every
                    // picture in it.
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
     * Single handler for the type, subclass, place and room selectors and for the create button.
     */
    @OnClick({R.id.tv_repair_type, R.id.tv_repair_subclass, R.id.tv_repair_place, R.id.tv_repair_address, R.id.btn_create_work_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_repair_type://工单类型
                // The class picker opens only after the class response has filled the names.
                if (repairClassList.size() > 0) {
                    showClassType();//工单类型pickView
                } else ToastUtils.show("没有分类");

                break;
            case R.id.tv_repair_subclass://工单子类型
                if (mClassId == null) {
                    ToastUtils.show("请先选择报修类型");
                    return;
                }
                repairSubClassView();
                break;
            case R.id.tv_repair_place:
                showRegionType();//地点类型pickView
                break;
            case R.id.tv_repair_address://选择房间
                // The room picker opens only when the room response matched the saved region and
                // added names.
                if (roomNameList.size() > 0)
                    showAddress();//房间pickView
                else ToastUtils.show("没有房间");
                break;
            case R.id.btn_create_work_order: //发布

                // Submit reads preferences and trimmed inputs, then checks region, place, room or
                // public place, class, subclass, contact, phone, member and pictures in that
                // order; the first check that fails shows a toast and returns without sending
                // anything.
                String memberId = share.getString("memberId", "");
                String regionId = share.getString("regionId", "");
                String content = etvRepairCount.getText().toString().trim();
                String contact = etRepairPeople.getText().toString().trim();
                String phone = etRepairPeoplePhone.getText().toString().trim();

                List<RepairOrderSubmitBean> repairOrderSubmitBeanList = new ArrayList<>();
                RepairOrderSubmitBean bean = new RepairOrderSubmitBean();

                if (JudgeUtil.isEmpty(regionId)) {
                    ToastUtils.show("没有选择小区");
                    return;
                }

                // mRepairPlace 0 means neither the place picker nor selectOwnRoom has run yet.
                if (mRepairPlace == 0) {
                    ToastUtils.show("请选择维修地点");
                    return;
                }else if (mRepairPlace == 1) {


                    if (JudgeUtil.isEmpty(mHousePropertyId)) {
                        ToastUtils.show("请选个人择详细地址");
                        return;
                    } else {
                        bean.setRoomId(mHousePropertyId);
                        // With building "A", unit "2" and room "301" the room name becomes
                        // "A-2-301"; with no building name it is just "301".
                        if (!JudgeUtil.isEmpty(mBuildingName))
                            bean.setRoomName(mBuildingName + "-" + mUnits + "-" + mRoomName);
                        else bean.setRoomName(mRoomName);
                    }
                }

                // Read on every submit but put on the order only for public places.
                String place = etvRepairRegion.getText().toString().trim();

                if (mRepairPlace == 2) {
                    if (JudgeUtil.isEmpty(place)) {
                        ToastUtils.show("请填写公共详细地址");
                        return;
                    } else bean.setPlace(place);
                }
                if (mClassId == null) {
                    ToastUtils.show("请先选择报修类型");
                    return;
                }
                if (mSubClassId == null) {
                    ToastUtils.show("请先选择报修类型");
                    return;
                }
                if (JudgeUtil.isEmpty(contact)) {
                    ToastUtils.show("请填写联系人");
                    return;
                }
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请填写联系电话");
                    return;
                }
                if (JudgeUtil.isEmpty(memberId)) {
                    ToastUtils.show("无物管权限");
                    return;
                }
                // With 3 pictures selected and 2 uploaded, 3 > 2 blocks submit; with no pictures,
                // 0 > 0 is false and the order goes out with an empty image string.
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("图片准备中");
                    return;
                }

                // Content is not checked, so an order can be posted with an empty description.
                bean.setContent(content);
                bean.setReportNature(mReportNature);
                bean.setReportClassMain(mClassId);
                bean.setReportClassSub(mSubClassId);
                bean.setRegionId(regionId);
                bean.setMemberId(memberId);
                bean.setReportType("repair");
                bean.setLocationType(mLocationType);
                bean.setContact(contact);
                bean.setStatus("pendingOrder");
                bean.setPhone(phone);
                // All uploaded paths as one comma-separated string.
                bean.setImage(mImageUrl.toString());

                repairOrderSubmitBeanList.add(bean);

                Map<String, Object> map = new HashMap<>();
                // The server gets the order as a one-element list under "data".
                map.put("data", repairOrderSubmitBeanList);
                map.put("table", "ReportList");
                map.put("token", "YOUR_API_TOKEN");
                postRepairPresenter.reqeust(map);
                break;
        }
    }


    /**
     * 报修类型
     */
    private void showClassType() {
        // One-level picker over repairClassList; options1 indexes both that list and
        // repairClassBean.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String classStr = "";
                //返回的分别是三个级别的选中位置
                if (repairClassList.size() > 0)
                    classStr = repairClassList.get(options1);
                // Choosing a class stores its id and requests that class's subclasses. Until that
                // response arrives, subclasslist is empty and no subclass is chosen.
                mClassId = repairClassBean.get(options1).getId();
                mSubClassId = null;
                tvRepairSubclass.setText("");
                subClasslist.clear();

                initSubclassApi();
                tvRepairType.setText(classStr);


            }
        }).setTitleText("报修分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(repairClassList);
        pvOptions.show();
    }

    /**
     * 报修子类型
     */
    private void repairSubClassView() {
        // One-level picker over subClasslist, which holds only the subclasses of the last class
        // whose response has arrived.
        OptionsPickerView mSubOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String classStr = "";
                //返回的分别是三个级别的选中位置
                if (subClasslist.size() > 0)
                    classStr = subClasslist.get(options1);
                // Stops an index that falls outside the list, e.g. when the picker opened on an
                // empty list right after a class change, so mSubClassId stays null.
                if (options1 >= subClasslist.size())
                    return;
                mSubClassId = mSubClasslist.get(options1).getId();
                tvRepairSubclass.setText(classStr);


            }
        }).setTitleText("报修分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        mSubOptions.setPicker(subClasslist);
        mSubOptions.show();
    }

    /**
     * 房间位置
     */
    private void showAddress() {
        // One-level picker over roomNameList; options1 picks the matching bean in roomBeans.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String addStr = "";
                //返回的分别是三个级别的选中位置
                if (roomNameList.size() > 0)
                    addStr = roomNameList.get(options1);
                PropertyUserBean.ListBean.LiBean user = roomBeans.get(options1);
                // The estate id becomes the order's room id and the estate type its location type.
                mHousePropertyId = user.getEstateId();
                mLocationType = user.getEstateType();
                // Building name and unit always come from the new room. A missing value clears
                // the earlier room's value.
                mBuildingName = user.getBuildingName() != null ? user.getBuildingName().getName() : null;
                mUnits = user.getUnit();

                mRoomName = addStr;
                tvRepairAddress.setText(addStr);


            }
        }).setTitleText("房间选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(roomNameList);
        pvOptions.show();
    }

    /**
     * 地点类型
     */
    private void showRegionType() {
        // Two-entry picker for personal or public; the chosen index sets which input is shown and
        // which place rule submit applies.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String regionStr = "";
                //返回的分别是三个级别的选中位置
                if (regionTypeList.size() > 0)
                    regionStr = regionTypeList.get(options1);

                // Index 0 shows the room selector and hides the public-place field; index 1 does
                // the reverse.
                if (options1 == 0) {
                    etvRepairRegion.setVisibility(View.GONE);
                    llMePlaceLayout.setVisibility(View.VISIBLE);
                    mRepairPlace = 1;//选择了个人地址


                } else {
                    etvRepairRegion.setVisibility(View.VISIBLE);
                    llMePlaceLayout.setVisibility(View.GONE);
                    mRepairPlace = 2;

                }
                // Same index as the label, so "个人区域" sends "PRIVATE" and "公共区域" sends "PUBLIC".
                mReportNature = regionType.get(options1);
                tvRepairPlace.setText(regionStr);


            }
        }).setTitleText("区域类型")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(regionTypeList);
        pvOptions.show();
    }

    /**
     * Opens a bottom dialog with camera, album and cancel buttons; both the camera and the album
     * return through CHOOSE_REQUEST to onActivityResult.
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
                                    // Camera capture yields one compressed image, and the upload
                                    // reads its compressed path.
                                    PictureSelector.create(RepairMaintainActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();

                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The gallery allows 1 to maxSelectNum images, shows 4 per row
                                    // and compresses them before returning.
                                    PictureSelector.create(RepairMaintainActivity.this)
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
     * Fills the two parallel lists with the same order: personal at index 0, public at index 1.
     */
    private void initDataCreate() {
        regionTypeList.add("个人区域");
        regionTypeList.add("公共区域");

        regionType.add("PRIVATE");
        regionType.add("PUBLIC");

    }

    /**
     * Called from the back arrow and after a successful post; each presenter is null-checked
     * before it is unbound.
     */
    @Override
    protected void destoryData() {
        if (queryPropertyUserPresenter != null)
            queryPropertyUserPresenter.unBind();
        if (repairClassPresenter != null)
            repairClassPresenter.unBind();
        if (repairSubClassPresenter != null)
            repairSubClassPresenter.unBind();
        if (postRepairPresenter != null)
            postRepairPresenter.unBind();
        if (uploadPicturePresenter != null)
            uploadPicturePresenter.unBind();

        // Removes the picture selector's cached image files, including the compressed copies made
        // for upload.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());

        // Closes the screen after cleanup, so both callers leave the form.
        finish();
    }


    /**
     * 上传图片
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {


        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            if (data.getStatus_code() == 200) {
                imagePosition++;
                mImageUrl.append(data.getData().getPath());
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("图片准备中...");
                    mImageUrl.append(",");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * 观察房产
     * 不分页  物业用户绑定房产列表
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {


        @Override
        public void onSuccess(Result<PropertyUserBean> data) {
            // The response counts only when type is "success" and the list is non-empty. Otherwise
            // no rooms are loaded and selectOwnRoom is not called.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                //筛选相同小区
                String minParkId = share.getString("regionId", "");
                // Only the first entry whose region id equals the saved one is used; its rooms are
                // appended to roomNameList.
                for (int i = 0; i < data.getData().getList().size(); i++) {

                    if (minParkId.equals(data.getData().getList().get(i).getRegionId())) {

                        roomBeans = data.getData().getList().get(i).getLi();

                        for (int j = 0; j < roomBeans.size(); j++) {
                            PropertyUserBean.ListBean.LiBean room = roomBeans.get(j);
                            roomNameList.add(room.getRoomName());

                        }
                        break;

                    }

                }
                // Runs whether or not a region matched; it fills the room fields only when names
                // were added.
                selectOwnRoom();

            } else ToastUtils.show("失败!");
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());

        }
    }

    /**
     * 工单分类
     */
    private class getRepairClassPresent implements DataCall<Result<PropertyNoticeBean>> {


        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Names are appended in response order, so the picker index lines up with
            // repairClassBean.
            if (data.getType().equals("success")) {

                repairClassBean = data.getData().getList();
                for (int i = 0; i < repairClassBean.size(); i++) {

                    PropertyNoticeBean.ListBean repairClass = repairClassBean.get(i);
                    repairClassList.add(repairClass.getName());


                }

            } else ToastUtils.show("失败!");
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());

        }
    }

    /**
     * 工单子分类
     */
    private class getRepairSubClassPresent implements DataCall<Result<PropertyNoticeBean>> {


        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            if (data.getType().equals("success")) {

                mSubClasslist = data.getData().getList();

                // Cleared before refilling, so the picker shows only the latest class's subclasses
                // and indexes line up with mSubClasslist.
                subClasslist.clear();
                for (int i = 0; i < mSubClasslist.size(); i++) {

                    PropertyNoticeBean.ListBean repairClass = mSubClasslist.get(i);
                    subClasslist.add(repairClass.getName());


                }

            } else ToastUtils.show("失败!");
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());

        }
    }

    /**
     * 发布工单回调
     */
    private class postRepairPresent implements DataCall<Result> {


        @Override
        public void onSuccess(Result data) {

            // Only a "success" type closes the form; any other type keeps the entered data so the
            // user can submit again.
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else ToastUtils.show("失败!");

            // Loading is closed on success and on failure alike.
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    /**
     * 选择默认地址
     */
    private void selectOwnRoom() {
        // Defaults the form to a personal place, fills the contact name and phone from
        // preferences, and preselects the first room when there is one.
        etvRepairRegion.setVisibility(View.GONE);
        llMePlaceLayout.setVisibility(View.VISIBLE);
        mRepairPlace = 1;//选择了个人地址
        mReportNature = regionType.get(0);//公共或者个人
        tvRepairPlace.setText(regionTypeList.get(0));

        String phone = share.getString("phone", "");
        String name = share.getString("name", "");
        etRepairPeoplePhone.setText(phone);
        etRepairPeople.setText(name);

        if (roomNameList != null && !roomNameList.isEmpty()) {
            String addStr = roomNameList.get(0);
            PropertyUserBean.ListBean.LiBean user = roomBeans.get(0);
            mHousePropertyId = user.getEstateId();//房产ID
            mLocationType = user.getEstateType();//位置类型
            // Building name and unit are overwritten only when the room has them, unlike in
            // showAddress.
            if (user.getBuildingName()!=null)
                mBuildingName = user.getBuildingName().getName();
            if (user.getUnit()!=null)
                mUnits = user.getUnit();

            mRoomName = addStr;//房间位置名称
            tvRepairAddress.setText(addStr);
        }
    }


}
