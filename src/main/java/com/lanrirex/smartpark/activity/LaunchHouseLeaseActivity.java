/*
 * Lets a resident publish a rental or sale listing for one of their rooms, shops or garages. On
 * start it loads the user's properties by phone number and keeps only the entry whose region
 * matches the stored region id; that entry fills the room picker. Picking a room fetches its
 * floor, area and remark. Picked photos are uploaded one at a time into a comma-joined path
 * string. The submit button checks the required fields, an owner resident type and finished
 * uploads, then posts one record to the RentalSale table and closes the screen on success.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.lanrirex.smartpark.bean.LaunchHouseLeaseBean;
import com.lanrirex.smartpark.bean.PropertyFilterIdBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostComplaintPresenter;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;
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

// 发布-租售界面
public class LaunchHouseLeaseActivity extends BaseActivity {

    @BindView(R.id.titleBar_launch_house_lease)
    TitleBar titleBarLaunchHouseLease;
    @BindView(R.id.tv_launch_lease_type)
    TextView tvLaunchLeaseType;
    @BindView(R.id.tv_launch_lease_room)
    TextView tvLaunchLeaseRoom;
    @BindView(R.id.et_launch_lease_title)
    EditText etLaunchLeaseTitle;
    @BindView(R.id.et_launch_house_lease_price)
    EditText etLaunchHouseLeasePrice;
    @BindView(R.id.et_launch_house_lease_contacts)
    EditText etLaunchHouseLeaseContacts;
    @BindView(R.id.et_launch_lease_contact_mode)
    EditText etLaunchLeaseContactMode;
    @BindView(R.id.tv_launch_lease_pay_mode)
    TextView tvLaunchLeasePayMode;
    @BindView(R.id.tv_launch_lease_elevator)
    TextView tvLaunchLeaseElevator;
    @BindView(R.id.et_launch_lease_heating_mode)
    EditText etLaunchLeaseHeatingMode;
    @BindView(R.id.et_launch_lease_property_right)
    EditText etLaunchLeasePropertyRight;
    @BindView(R.id.et_launch_lease_room_oriented)
    EditText etLaunchLeaseRoomOriented;
    @BindView(R.id.et_launch_lease_describe)
    EditText etLaunchLeaseDescribe;
    @BindView(R.id.rv_launch_lease_picture)
    RecyclerView rvLaunchLeasePicture;

    @BindView(R.id.et_launch_lease_room_structure)
    EditText etLaunchLeaseRoomStructure;

    @BindView(R.id.et_launch_lease_room_style)
    EditText etLaunchLeaseRoomStyle;

    /**
     * Shared preferences from App, read for phone, memberId, regionName and regionId.
     */
    private SharedPreferences share;

    /**
     * Posts the finished listing; postLeasePresent handles the reply and closes the screen on
     * success.
     */
    private PostComplaintPresenter postLeasePresenter;
    private QueryPropertyUserPresenter queryPropertyUserPresenter;
    private UploadPicturePresenter uploadPicturePresenter;

    /**
     * Properties of the matched region, filled by getPropertyUserPresent in the same loop as
     * roomList, so picker position N in roomList is entry N here.
     */
    private List<PropertyUserBean.ListBean.LiBean> userRoomList;

    private GridImageAdapter gridImageAdapter;
    /**
     * Limit of 3 photos, shared by the grid adapter and the gallery picker.
     */
    private int maxSelectNum = 3;
    /**
     * Number of photos already uploaded. It is reset to 0 on each new selection and raised on each
     * successful upload; submission waits until it reaches the size of selectList.
     */
    private int imagePosition;
    /**
     * Fetches the detail row of the chosen room, shop or garage; roomDataPresent handles the
     * reply.
     */
    private PropertyNoticePresenter roomDataPresenter;
    /**
     * Id of the chosen property, set only by showChoiceRoom and required before submit.
     */
    private String mHousePropertyId;
    private String mLocationType;
    /**
     * Resident type of the chosen property. Submission demands "owner", so while no room is picked
     * it stays null and blocks submit.
     */
    private String mResidentType;
    /**
     * Filled by roomDataPresent from the first row of the property lookup and copied into the
     * listing on submit. They stay null if that lookup fails or returns no rows.
     */
    private String mRoomStatus,mFloor,mBuiltarea,mRemark;

    /**
     * Columns requested per table in showChoiceRoom: rooms get floor and use area, shops drop
     * floor, and garages drop both floor and use area.
     */
    String[] mRoom = {"floor", "roomStatus", "builtarea", "remark", "useArea"};
    String[] mShop = {"roomStatus", "builtarea", "remark", "useArea"};
    String[] mGarage = {"roomStatus", "builtarea", "remark"};

    // 出租类型
    private List<String> rentalTypeList;
    /**
     * Codes sent to the server, in the same order as the labels in rentalTypeList, so one picker
     * index maps a label to its code.
     */
    private List<String> rentalType;
    // 付款方式
    private List<String> payTypeList;
    /**
     * Payment codes parallel to payTypeList; for example, index 1 pairs "押一付三" with "oneAndThree".
     */
    private List<String> payType;
    // 电梯类型
    private List<String> elevatorTypeList;
    /**
     * Elevator codes parallel to elevatorTypeList: index 0 is "yes" and index 1 is "no".
     */
    private List<String> elevatorType;
    // 发布提交参数
    private String roomLeaseMode, leaseIsElevator, leasePaymode;

    // 已选图片
    private java.util.List<LocalMedia> selectList = new java.util.ArrayList<>();
    // 房间列表
    private java.util.List<String> roomList;
    /**
     * Uploaded image paths joined with commas, e.g. "p1,p2,p3" after three uploads; emptied when a
     * new selection arrives.
     */
    private StringBuilder mImageUrl;

    /**
     * Sets up state in an order the later callbacks rely on. The preferences, roomList and
     * mImageUrl exist before any presenter is built, initDataCreate fills the picker lists before
     * any picker can open, and the user lookup starts last. getPropertyUserPresent closes the
     * loading indicator shown here on either outcome.
     */
    @Override
    protected void initData() {
        super.initData();
        showLoading();

        // Keeps the keyboard hidden when the screen opens and pans the window, rather than
        // resizing it, when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        share = App.getShare();
        roomList = new ArrayList<>();
        mImageUrl = new StringBuilder();

        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());
        postLeasePresenter = new PostComplaintPresenter(new postLeasePresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        roomDataPresenter = new PropertyNoticePresenter(new roomDataPresent());


        // Three columns, matching maxSelectNum, so all selected photos fit in one row.
        rvLaunchLeasePicture.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setSelectMax(maxSelectNum);
        // The adapter gets the initial empty list. onActivityResult later reassigns selectList,
        // not mutates it, and hands the new list to the adapter again.
        gridImageAdapter.setList(selectList);
        rvLaunchLeasePicture.setAdapter(gridImageAdapter);

        initDataCreate();

        initApi();

    }

    /**
     * Asks for the user's properties by the stored phone number, sending an empty string when no
     * phone is stored. The reply lands in getPropertyUserPresent.
     */
    private void initApi() {
        String phone = share.getString("phone", "");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("token", "YOUR_API_TOKEN");
        queryPropertyUserPresenter.reqeust(map);

    }


    /**
     * The title bar's back button goes through destoryData, so presenters are unbound and the
     * picture cache is cleared before the activity finishes.
     */
    @Override
    protected void initListener() {
        super.initListener();
        titleBarLaunchHouseLease.setOnTitleBarListener(new OnTitleBarListener() {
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
     * Routes taps on the rental-type, room, payment and elevator pickers and on the submit button.
     */
    @OnClick({R.id.tv_launch_lease_type, R.id.tv_launch_lease_room, R.id.tv_launch_lease_pay_mode
            , R.id.tv_launch_lease_elevator, R.id.btn_launch_lease_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_launch_lease_type:
                showRentalType();
                break;
            case R.id.tv_launch_lease_room:
                // roomList stays empty until the property lookup returns a matching region, so the
                // room picker is refused until then.
                if (roomList.size() > 0) {
                    showChoiceRoom();
                } else {
                    ToastUtils.show("没有房间");
                }
                break;
            case R.id.tv_launch_lease_pay_mode:
                showPayType();
                break;
            case R.id.tv_launch_lease_elevator:
                showElevatorType();
                break;
            case R.id.btn_launch_lease_submission:
                // The memberId preference is read into regionId. It serves both as the permission
                // check below and as the listing's member id.
                String regionId = share.getString("memberId", "");
                String regionName = share.getString("regionName", "");
                String title = etLaunchLeaseTitle.getText().toString().trim();
                String price = etLaunchHouseLeasePrice.getText().toString().trim();
                String contacts = etLaunchHouseLeaseContacts.getText().toString().trim();
                String contact_mode = etLaunchLeaseContactMode.getText().toString().trim();
                String heating_mode = etLaunchLeaseHeatingMode.getText().toString().trim();
                String property_right = etLaunchLeasePropertyRight.getText().toString().trim();
                String room_oriented = etLaunchLeaseRoomOriented.getText().toString().trim();
                String describe = etLaunchLeaseDescribe.getText().toString().trim();

                String room_structure = etLaunchLeaseRoomStructure.getText().toString().trim();
                String room_style = etLaunchLeaseRoomStyle.getText().toString().trim();


                // Checks run top to bottom and stop at the first failure, so the user sees one
                // toast at a time. Room style and structure are sent as entered and are never
                // checked.
                List<LaunchHouseLeaseBean> postData = new ArrayList<>();
                LaunchHouseLeaseBean leaseBean = new LaunchHouseLeaseBean();
                if (JudgeUtil.isEmpty(regionId)) {
                    ToastUtils.show("没有物管权限");
                    return;
                }
                // This check comes before the room check. With no room chosen, mResidentType is
                // null, so the user sees the owner-permission toast rather than the choose-room
                // one.
                if (!"owner".equals(mResidentType)) {
                    ToastUtils.show("您无业主权限");
                    return;
                }
                if (JudgeUtil.isEmpty(title)) {
                    ToastUtils.show("请填写标题");
                    return;
                }
                if (JudgeUtil.isEmpty(roomLeaseMode)) {
                    ToastUtils.show("请选择租售类型");
                    return;
                }
                if (JudgeUtil.isEmpty(mHousePropertyId)) {
                    ToastUtils.show("请选择房间");
                    return;
                }
                if (JudgeUtil.isEmpty(price)) {
                    ToastUtils.show("请填写价格");
                    return;
                }
                if (JudgeUtil.isEmpty(contacts)) {
                    ToastUtils.show("请填写联系人");
                    return;
                }
                if (JudgeUtil.isEmpty(contact_mode)) {
                    ToastUtils.show("请填写联系方式");
                    return;
                }
                if (JudgeUtil.isEmpty(leaseIsElevator)) {
                    ToastUtils.show("请选择电梯");
                    return;
                }
                if (JudgeUtil.isEmpty(heating_mode)) {
                    ToastUtils.show("请填写供暖方式");
                    return;
                }
                if (JudgeUtil.isEmpty(leasePaymode)) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                if (JudgeUtil.isEmpty(property_right)) {
                    ToastUtils.show("请填写产权年限");
                    return;
                }
                if (JudgeUtil.isEmpty(room_oriented)) {
                    ToastUtils.show("请填写房屋朝向");
                    return;
                }
                if (JudgeUtil.isEmpty(describe)) {
                    ToastUtils.show("请填写描述");
                    return;
                }
                // An empty path string means no photo has finished uploading yet, or none was
                // chosen.
                if (JudgeUtil.isEmpty(mImageUrl.toString())) {
                    ToastUtils.show("无样版图片");
                    return;
                }
                // Photos remain to upload while imagePosition is below the selection size; e.g.
                // with two of three uploaded, 3 > 2, so submit waits.
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("图片准备中");
                    return;
                }

                // Values come from the room detail lookup; for a garage, no floor column is
                // requested.
                leaseBean.setFloor(mFloor);
                leaseBean.setArea(mBuiltarea);
                leaseBean.setRemarks(mRemark);

                leaseBean.setTitle(title);
                leaseBean.setRoomMode(roomLeaseMode);
                leaseBean.setRegion(regionName);
                leaseBean.setPrice(price);
                // The contact name fills both the submitter and contact fields, and the contact
                // mode goes in as the phone.
                leaseBean.setSubmitter(contacts);
                leaseBean.setPhone(contact_mode);
                leaseBean.setContact(contacts);

                leaseBean.setHeatingMethod(heating_mode);
                leaseBean.setElevator(leaseIsElevator);
                leaseBean.setOriented(room_oriented);
                leaseBean.setPropertyRight(property_right);
                leaseBean.setDescriptions(describe);
                leaseBean.setPaymentMethod(leasePaymode);

                leaseBean.setDecorationType(room_style);
                leaseBean.setHouseStructure(room_structure);
                leaseBean.setImage(mImageUrl.toString());


                leaseBean.setMemberId(regionId);
                // Listings from this screen are always marked as owner-initiated and start in the
                // SUBMITTED state.
                leaseBean.setInitiationType("owner");
                leaseBean.setRoomStatus("SUBMITTED");

                postData.add(leaseBean);

                // The server takes a list of rows plus a table name; here that is one row for the
                // RentalSale table.
                Map<String, Object> map = new HashMap<>();
                map.put("data", postData);
                map.put("table", "RentalSale");
                map.put("token", "YOUR_API_TOKEN");
                postLeasePresenter.reqeust(map);

                break;
        }
    }



    /**
     * Handles the photo picker result for both camera and gallery, since both launch with
     * CHOOSE_REQUEST. Other request codes and non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Cancels any upload chain from an earlier selection before starting a new one
                    // from the first compressed image.
                    uploadPicturePresenter.cancel();
                    // 逐张上传压缩后的图片，从第一张开始
                    uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                    // Resets the counter and path string for the new selection; the success
                    // callback then uploads the rest in order. Because selectList.get(0) is read,
                    // the result is expected to hold at least one item, which the gallery's
                    // minSelectNum(1) and the single camera shot provide.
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


    private void showRentalType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = rentalTypeList.size() > 0 ? rentalTypeList.get(options1) : "";
                // The chosen index selects both the shown label and the roomLeaseMode code from
                // the parallel lists; with empty lists, the code becomes an empty string.
                roomLeaseMode = rentalType.size() > 0 ? rentalType.get(options1) : "";
                tvLaunchLeaseType.setText(content);
            }
        }).setTitleText("租售类型").setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();


        pvOptions.setPicker(rentalTypeList);
        pvOptions.show();
    }

    private void showPayType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = payTypeList.size() > 0 ? payTypeList.get(options1) : "";
                // Reads index options1 straight from payType, which holds the same six entries as
                // payTypeList.
                leasePaymode = payType.get(options1);
                tvLaunchLeasePayMode.setText(content);
            }
        }).setTitleText("支付方式").setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(payTypeList);
        pvOptions.show();
    }

    /**
     * Same pattern as showRentalType, for the yes/no elevator choice stored in leaseIsElevator.
     */
    private void showElevatorType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = elevatorTypeList.size() > 0 ? elevatorTypeList.get(options1) : "";
                leaseIsElevator = elevatorType.size() > 0 ? elevatorType.get(options1) : "";
                tvLaunchLeaseElevator.setText(content);
            }
        }).setTitleText("电梯选择").setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(elevatorTypeList);
        pvOptions.show();
    }

    /**
     * Reached only when roomList is non-empty. Choosing a room records its id, estate type and
     * resident type, then fetches its detail row from the table named by that type.
     */
    private void showChoiceRoom() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = roomList.size() > 0 ? roomList.get(options1) : "";
                // Uses the same index as roomList, since both lists were filled in one loop over
                // the matched region.
                PropertyUserBean.ListBean.LiBean building = userRoomList.get(options1);
                tvLaunchLeaseRoom.setText(content);
                mHousePropertyId = building.getEstateId();
                mLocationType = building.getEstateType();
                mResidentType = building.getResidentType();
                // Buildings are looked up in the Room table; e.g. estate type "Building" queries
                // "Room" with the mRoom columns.
                if (mLocationType.equals("Building")) {
                    mLocationType = "Room";
                }
                // The filter selects the row whose id is the chosen property id.
                PropertyFilterIdBean idBean = new PropertyFilterIdBean();
                PropertyFilterIdBean.Databean databean = new PropertyFilterIdBean.Databean(mHousePropertyId);
                idBean.setId(databean);
                Map<String, Object> map = new HashMap<>();
                map.put("table", mLocationType);
                map.put("token", "YOUR_API_TOKEN");
                map.put("filter", idBean);
                // Any type other than Garage or Shop, including the remapped Room, gets the mRoom
                // columns.
                if (mLocationType.equals("Garage")) {
                    map.put("columns", mGarage);

                } else if (mLocationType.equals("Shop")) {
                    map.put("columns", mShop);

                } else {
                    map.put("columns", mRoom);

                }

                // Loading is shown after the request is sent and is closed by roomDataPresent on
                // success or error.
                roomDataPresenter.reqeust(map);
                showLoading();

            }
        }).setTitleText("房间选择").setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(roomList);
        pvOptions.show();
    }

    // 添加图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens a bottom dialog offering camera, album or cancel; each choice dismisses the
        // dialog.
        @Override
        public void onAddPicClick() {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_camera_album)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Camera mode takes one image and compresses it, so
                                    // onActivityResult has a compressed path to upload.
                                    PictureSelector.create(LaunchHouseLeaseActivity.this)
                                            .openCamera(PictureMimeType.ofImage())// 单独拍照
                                            .compress(true)// 是否压缩 true or false
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                    dialog.dismiss();

                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Gallery mode allows 1 to maxSelectNum images in a
                                    // four-column grid, compressed like the camera shot.
                                    PictureSelector.create(LaunchHouseLeaseActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(maxSelectNum)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .compress(true)// 是否压缩 true or false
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
     * Builds the label lists shown in the pickers and the parallel code lists sent to the server.
     * Each code must sit at the same index as its label.
     */
    private void initDataCreate() {
        rentalTypeList = new ArrayList<>();
        rentalType = new ArrayList<>();
        payTypeList = new ArrayList<>();
        payType = new ArrayList<>();
        elevatorTypeList = new ArrayList<>();
        elevatorType = new ArrayList<>();

        rentalTypeList.add("单价出租");
        rentalTypeList.add("整价出租");
        rentalTypeList.add("单价出售");
        rentalTypeList.add("整价出售");

        rentalType.add("unitrent");
        rentalType.add("fullrent");
        rentalType.add("unitsale");
        rentalType.add("fullsale");

        payTypeList.add("押一付一");
        payTypeList.add("押一付三");
        payTypeList.add("半年付");
        payTypeList.add("年付");
        payTypeList.add("贷款");
        payTypeList.add("全款");

        payType.add("oneAndOne");
        payType.add("oneAndThree");
        payType.add("halfYear");
        payType.add("year");
        payType.add("loan");
        payType.add("fullPayment");

        elevatorTypeList.add("有电梯");
        elevatorTypeList.add("无电梯");

        elevatorType.add("yes");
        elevatorType.add("no");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_house_lease;
    }

    /**
     * Teardown used by the back button and by a successful post. It unbinds each of the four
     * presenters that is not null, deletes the picture cache for images, then finishes the
     * activity.
     */
    @Override
    protected void destoryData() {
        if (queryPropertyUserPresenter != null) queryPropertyUserPresenter.unBind();
        if (postLeasePresenter != null) postLeasePresenter.unBind();
        if (uploadPicturePresenter != null) uploadPicturePresenter.unBind();
        if (roomDataPresenter != null) roomDataPresenter.unBind();


        // 清除压缩等缓存
        PictureFileUtils.deleteCacheDirFile(LaunchHouseLeaseActivity.this, PictureMimeType.ofImage());
        finish();
    }


    /**
     * Receives the room detail row; on a success reply with rows, the first row supplies floor,
     * area and remark for the listing.
     */
    private class roomDataPresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // A non-success type or an empty list shows the server's content message instead and
            // leaves the earlier values in place.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                PropertyNoticeBean.ListBean listBean = data.getData().getList().get(0);
                mFloor = listBean.getFloor();
                mRoomStatus = listBean.getFloor();
                mBuiltarea = listBean.getBuiltarea();
                mRemark = listBean.getRemark();
            } else {
                ToastUtils.show(data.getContent());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }



    /**
     * Drives the upload chain: each success records one path and starts the next upload until the
     * whole selection is done.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            // Only status 200 moves the chain on. Any other status leaves imagePosition unchanged
            // and starts no further upload, so submit keeps reporting images in preparation.
            if (data.getStatus_code() == 200) {
                UploadPictureBean listBean = data.getData();
                imagePosition++;
                mImageUrl.append(listBean.getPath());

                // With three images: after the first success, imagePosition is 1 and mImageUrl is
                // "p1,", so the second upload starts. After the third, it is 3, equal to the size,
                // so no comma is added and the ready toast is shown.
                if (selectList.size() > imagePosition) {
                    mImageUrl.append(",");
                    ToastUtils.show("第" + imagePosition + "图片准备中");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                } else {
                    ToastUtils.show("图片准备完毕");
                }
            }
        }

        /**
         * Errors only show a toast. The chain does not resume, so a new selection is needed to
         * restart it.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Reply to the final post. A "success" type closes the screen through destoryData; any other
     * type or an error shows a failure toast and keeps the form for another try.
     */
    private class postLeasePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show("失败!");

        }
    }

    /**
     * Selects the user's properties in the current region and fills roomList with their names.
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {
        @Override
        public void onSuccess(Result<PropertyUserBean> data) {
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                // The regionId preference decides which list entry's properties are used; if no
                // entry matches, roomList stays empty.
                String regionId = share.getString("regionId", "");
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    // Stops at the first entry whose region id matches, so a later entry with the
                    // same region is ignored.
                    if (regionId.equals(data.getData().getList().get(i).getRegionId())) {
                        userRoomList = data.getData().getList().get(i).getLi();
                        for (int j = 0; j < userRoomList.size(); j++) {
                            PropertyUserBean.ListBean.LiBean listBean = userRoomList.get(j);
                            roomList.add(listBean.getRoomName());
                        }
                        break;
                    }
                }
            } else {
                ToastUtils.show(data.getContent());
            }
            // Closes the loading shown in initData after any reply, whether or not a region
            // matched.
            closeLoading();
        }

        /**
         * Errors are only logged, not shown, so the room picker will just report that there are no
         * rooms.
         */
        @Override
        public void onError(Throwable e) {
            closeLoading();
            Log.d("zulin", "onError:" + e.getMessage());
        }
    }


}
