/*
 * Lets the user build a new delivery address of one of two kinds and submit it. On start it
 * requests the community list for the stored phone number and appends each community name after a
 * prompt row in stringList, which feeds the address-type picker. Picking a middle row sets
 * addressType 1 and records that community's id and name, while the last row sets addressType 2
 * and reveals the region picker. That picker loads provinces, cities and districts one level at a
 * time, and seriesNum tells the shared region callback which level to fill. The title bar's right
 * button validates the fields, asks for confirmation and sends the address; success returns
 * RESULT_OK and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CommunityBean;
import com.lanrirex.smartpark.bean.PropertyNullBean;
import com.lanrirex.smartpark.bean.ProvinceCityBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.core.OnAddressPickerListener;
import com.lanrirex.smartpark.presenter.AddCollectGoodsAddressPresenter;
import com.lanrirex.smartpark.presenter.GetAllProvincePresenter;
import com.lanrirex.smartpark.presenter.GetAllRegionPresenter;
import com.lanrirex.smartpark.presenter.VillageListPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.AddressPicker;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCollectGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar_new_address)
    TitleBar titleBarNewAddress;
    @BindView(R.id.etv_collect_goods_user)
    EditText etvCollectGoodsUser;
    @BindView(R.id.etv_phone_number)
    EditText etvPhoneNumber;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.etv_detaile_address)
    EditText etvDetaileAddress;
    @BindView(R.id.ll_choose_city_layout)
    LinearLayout llChooseCityLayout;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;
    @BindView(R.id.tv_collect_goods_address_type)
    TextView tvCollectFoodsAddressType;
    @BindView(R.id.view_choose_city_line)
    View viewChooseCityLine;
    @BindView(R.id.llAddressTextLayout)
    LinearLayout llAddressTextLayout;
    @BindView(R.id.ll_default_address_layout)
    LinearLayout ll_default_address_layout;

    private AddCollectGoodsAddressPresenter addCollectGoodsAddressPresenter;
    private VillageListPresenter villageListPresenter;
    /**
     * Communities from the successful list response; picker row i + 1 matches index i here because
     * row 0 is the prompt.
     */
    private List<CommunityBean> listCommunity;
    /**
     * Column list placed under "columns" in the map built by initApi.
     */
    private String[] mNotice = {"name"};
    /**
     * Rows of the address-type picker: index 0 is the prompt, then one name per community in
     * response order.
     */
    private ArrayList<String> stringList = new ArrayList<>();

    /**
     * Sent as district_id when addressType is 2; it is assigned only in onStreetStart, so it stays
     * 0 until that callback fires.
     */
    private int districtId = 0;
    private int isDefault = 0;//0：表示不是默认，1表示是默认
    /**
     * Becomes 1 once a community row is picked, and decides whether the save request carries the
     * community fields or district_id.
     */
    private int addressType = 2;//默认是市、县、城镇
    /**
     * Set only when a community row is chosen, and read only when addressType is 1.
     */
    private long communityId;
    private String communityName;

    private SharedPreferences share;
    private AddressPicker addressPicker;
    private List<ProvinceCityBean> provinceData;
    private GetAllProvincePresenter getAllProvincePresenter;
    private GetAllRegionPresenter getAllRegionPresenter;
    /**
     * 1 means province, 2 city, 3 district; the region callback reads it after its 200 ms delay,
     * so it reflects the level current at that moment.
     */
    private int seriesNum;//省、市、区加载级别标识

    @Override
    protected void initData() {
        super.initData();

        // Closed by propertyNoticePresent on success or error.
        showLoading();

        share = App.getShare();

        // Added before the community request so the prompt always sits at index 0 and the
        // community names follow it.
        stringList.add("请选择小区地址");
        villageListPresenter = new VillageListPresenter(new propertyNoticePresent());
        addCollectGoodsAddressPresenter = new AddCollectGoodsAddressPresenter(new addAddressPresent());
        getAllProvincePresenter = new GetAllProvincePresenter(new getProvincePresent());
        // Province and region requests share one callback class, and seriesNum decides which
        // picker level receives the data.
        getAllRegionPresenter = new GetAllRegionPresenter(new getProvincePresent());

        addressPicker = new AddressPicker(this);

        initApi();

        // Both layouts stay hidden until a non-prompt picker row is chosen.
        llAddressTextLayout.setVisibility(View.GONE);
        ll_default_address_layout.setVisibility(View.GONE);
    }

    /**
     * Sends the stored phone number as "mobile" to the community list request, whose response goes
     * to propertyNoticePresent.
     */
    private void initApi() {
        HashMap<String, Object> map = new HashMap<>();
        PropertyNullBean nullBean = new PropertyNullBean();
        map.put("filter", nullBean);
        map.put("token", "YOUR_ACCESS_TOKEN");
        map.put("columns", mNotice);
        map.put("table", "Region");
        Map<String, Object> params = new HashMap<>();
        // Defaults to an empty string when no phone has been stored.
        String phone = share.getString("phone", "");
        share.getString("token", "");
        params.put("token", "YOUR_ACCESS_TOKEN");
        params.put("mobile", phone);
        villageListPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarNewAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {
            }

            // Runs the checks in order; the first one that fails shows a toast and returns without
            // opening the dialog.
            @Override
            public void onRightClick(View view) {
                String mUser = etvCollectGoodsUser.getText().toString().trim();
                String mPhone = etvPhoneNumber.getText().toString().trim();
                String provinceCity = tvProvinceCity.getText().toString().trim();
                // Not trimmed, unlike the other three fields, so it is sent exactly as typed.
                String mAddress = etvDetaileAddress.getText().toString();

                if (JudgeUtil.isEmpty(mUser)) {
                    ToastUtils.show("请输入收货人昵称");
                    return;
                }

                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                // Only the length is checked here.
                if (mPhone.length() != 11) {
                    ToastUtils.show("请输入11位手机号");
                    return;
                }

                // The region check applies only to addressType 2; tvProvinceCity still holding
                // this text means no region has been confirmed.
                if (addressType == 2 && provinceCity.equals("请选择省市区")){
                    ToastUtils.show("请选择省市区");
                    return;
                }

                if (JudgeUtil.isEmpty(mAddress)) {
                    ToastUtils.show("请填写详细地址");
                    return;
                }
                // The four strings are captured now, so edits made while the dialog is open are
                // not sent.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认保存");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closed again by addAddressPresent on success or error.
                                        showLoading();
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("contact_name", mUser);
                                        params.put("contact_phone", mPhone);
                                        // isDefault and addressType are fields, so they are read
                                        // when confirm is tapped, not when save was tapped.
                                        params.put("is_default", isDefault);
                                        params.put("address", mAddress);
                                        params.put("cate", addressType);
                                        // A community address sends community_id and
                                        // community_name; any other type sends district_id
                                        // instead.
                                        if (addressType == 1) {
                                            params.put("community_id", communityId);
                                            params.put("community_name", communityName);
                                        } else {
                                            params.put("district_id", districtId);
                                        }
                                        addCollectGoodsAddressPresenter.reqeust(params);
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(NewCollectGoodsAddressActivity.this.getSupportFragmentManager());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_collect_goods_address;
    }

    /**
     * Fills the picker rows from the community list response. A non-"success" type or null data
     * leaves only the prompt row and shows a toast; loading is closed in every case.
     */
    private class propertyNoticePresent implements DataCall<Result<List<CommunityBean>>> {

        @Override
        public void onSuccess(Result<List<CommunityBean>> data) {
            if ("success".equals(data.getType()) && data.getData() != null) {
                listCommunity = data.getData();
                // Appends to the existing list, so a second response would add the names again
                // after the first set.
                for (int i = 0; i < listCommunity.size(); i++) {
                    stringList.add(listCommunity.get(i).getName());
                }
            } else {
                ToastUtils.show("暂无小区!");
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
     * Handles the save response: status 200 ends the screen with RESULT_OK, and any other status
     * shows the server's message and keeps the form open.
     */
    private class addAddressPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                closeLoading();
                ToastUtils.show("新增成功");
                // Set before destoryData calls finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                destoryData();
            } else {
                closeLoading();
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @OnClick({R.id.ll_choice_address_type, R.id.ll_choose_city_layout, R.id.ll_default_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_address_type:
                showPickerView();
                break;
            case R.id.ll_choose_city_layout:
                // seriesNum is set just after this request, and getProvincePresent reads it only
                // after a 200 ms delay.
                getAllProvincePresenter.reqeust();

                seriesNum = 1;
                // Streets are turned off, so selection ends at the district level.
                addressPicker.setOpenStreet(false);

                addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {

                    @Override
                    public void onProvinceStart() {
                        seriesNum = 1;
                    }

                    @Override
                    public void onCityStart(int provinceId, int cityId) {
                        // For city id 12 this requests api/regions/12, and seriesNum 2 routes the
                        // result to citySuccess.
                        String url = "api/regions/" + cityId;
                        getAllRegionPresenter.reqeust(url);
                        seriesNum = 2;
                    }

                    @Override
                    public void onDistrictStart(int cityId, int districtId) {
                        // The same pattern at the district level: seriesNum 3 routes the result to
                        // districtSuccess.
                        String url = "api/regions/" + districtId;
                        getAllRegionPresenter.reqeust(url);
                        seriesNum = 3;
                    }

                    @Override
                    public void onStreetStart(int districtId, int streetId) {
                        // The only place districtId is assigned; it takes the street id passed
                        // here.
                        NewCollectGoodsAddressActivity.this.districtId = streetId;
                    }

                    @Override
                    public void onEnsure(int selectId, String provincesName, String cityName, String districtName, String streetName) {
                        // The street name and selectId are ignored; for example "A", "B", "C"
                        // becomes "A B C".
                        String provinceCity = provincesName + " " + cityName + " " + districtName;
                        tvProvinceCity.setText(provinceCity);
                    }
                });
                addressPicker.show();

                break;
            case R.id.ll_default_address_layout:
                // Toggles between 0 and 1 and swaps the check icon to match.
                if (isDefault == 0) {
                    isDefault = 1;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_select);
                } else {
                    isDefault = 0;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_unselect);
                }
                break;
        }
    }

    /**
     * Shows a single-column picker over stringList. The chosen row sets which layouts are visible,
     * the address type and, for a community, its id and name.
     */
    private void showPickerView() {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerName = "";
                // pickerName stays "" if the list is empty.
                if (stringList.size() > 0) {
                    pickerName = stringList.get(options1);
                }
                // The prompt row hides the fields and leaves addressType as it was.
                if (options1 == 0) {
                    llAddressTextLayout.setVisibility(View.GONE);
                    ll_default_address_layout.setVisibility(View.GONE);
                } else if (stringList.size() - 1 == options1) {  //选择 下方地址
                    llAddressTextLayout.setVisibility(View.VISIBLE);
                    ll_default_address_layout.setVisibility(View.VISIBLE);
                    addressType = 2;
                    viewChooseCityLine.setVisibility(View.VISIBLE);
                    llChooseCityLayout.setVisibility(View.VISIBLE);
                } else {
                    llAddressTextLayout.setVisibility(View.VISIBLE);
                    ll_default_address_layout.setVisibility(View.VISIBLE);
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                    // options1 - 1 skips the prompt row, so picker row 3 maps to listCommunity
                    // index 2.
                    communityId = listCommunity.get(options1 - 1).getId();
                    communityName = pickerName;
                    addressType = 1;
                }
                // The label shows the chosen row's text, including the prompt.
                tvCollectFoodsAddressType.setText(pickerName);
            }
        }).setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        build.setPicker(stringList);
        build.show();
    }

    /**
     * Unbinds each presenter that was created, then finishes. Called from the back button and
     * after a successful save.
     */
    @Override
    protected void destoryData() {
        if (addCollectGoodsAddressPresenter != null) {
            addCollectGoodsAddressPresenter.unBind();
        }
        if (getAllProvincePresenter != null) {
            getAllProvincePresenter.unBind();
        }
        if (getAllRegionPresenter != null) {
            getAllRegionPresenter.unBind();
        }
        if (villageListPresenter != null) {
            villageListPresenter.unBind();
        }
        finish();
    }

    /**
     * Serves both the province request and the region requests. On status 200 it keeps the list in
     * provinceData, then after 200 ms passes it to the picker level that seriesNum names; a
     * seriesNum of any other value passes nothing.
     */
    private class getProvincePresent implements DataCall<Result<List<ProvinceCityBean>>> {

        @Override
        public void onSuccess(Result<List<ProvinceCityBean>> dataList) {
            if (dataList.getStatus_code() == 200) {
                provinceData = dataList.getData();
                // new Handler() posts to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (seriesNum == 1) {
                            addressPicker.provinceSuccess(provinceData);
                        } else if (seriesNum == 2) {
                            addressPicker.citySuccess(provinceData);
                        } else if (seriesNum == 3) {
                            addressPicker.districtSuccess(provinceData);
                        }
                    }
                }, 200);
            } else {
                ToastUtils.show(dataList.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // No loading is shown for region requests, so errors only show a toast.
            ToastUtils.show(e.getMessage());
        }
    }


}
