/*
 * Loads one saved delivery address, lets the user edit it, and sends the change, a default flag or
 * a deletion to the server. initData builds the address URL from the "addressId" extra and starts
 * two independent requests. One fetches the community list, whose names fill stringList for the
 * type picker. The other fetches the address itself, which fills the form and the shared fields
 * addressType, communityId, communityName, districtId and isDefault. Save, set-default and delete
 * all reuse that URL, and the region picker drives both region presenters through one callback
 * class that reads seriesNum to decide which level the data belongs to.
 */
package com.lanrirex.smartpark.activity;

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
import com.lanrirex.smartpark.bean.ProvinceCityBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UpdataCollectGoodsAddressBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.core.OnAddressPickerListener;
import com.lanrirex.smartpark.presenter.DefaultCollectGoodsAddressPresenter;
import com.lanrirex.smartpark.presenter.DeleteCollectGoodsAddressPresenter;
import com.lanrirex.smartpark.presenter.GetAllProvincePresenter;
import com.lanrirex.smartpark.presenter.GetAllRegionPresenter;
import com.lanrirex.smartpark.presenter.QueryAddressIDPresenter;
import com.lanrirex.smartpark.presenter.UpdataCollectGoodsAddressPresenter;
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

/**
 * 编辑收货地址 (小区地址 cate 1, 或省市区地址 cate 2): 修改后保存, 设为默认, 删除.
 * 保存成功返回 RESULT_OK, 删除成功返回 1, 由地址列表刷新.
 */
public class UpdataCollectGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar_updata_address)
    TitleBar titleBarUpdataAddress;
    @BindView(R.id.etv_collect_goods_user)
    EditText etvCollectGoodsUser;
    @BindView(R.id.etv_phone_number)
    EditText etvPhoneNumber;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.etv_detaile_address)
    EditText etvDetaileAddress;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;
    @BindView(R.id.ll_choose_city_layout)
    LinearLayout llChooseCityLayout;
    @BindView(R.id.tv_collect_goods_address_type)
    TextView tvCollectFoodsAddressType;
    @BindView(R.id.view_choose_city_line)
    View viewChooseCityLine;

    private QueryAddressIDPresenter queryAddressIDPresenter;
    private UpdataCollectGoodsAddressPresenter updataCollectGoodsAddressPresenter;
    private DefaultCollectGoodsAddressPresenter defaultCollectGoodsAddressPresenter;
    private DeleteCollectGoodsAddressPresenter deleteCollectGoodsAddressPresenter;
    private VillageListPresenter villageListPresenter;
    private GetAllProvincePresenter getAllProvincePresenter;
    private GetAllRegionPresenter getAllRegionPresenter;
    private AddressPicker addressPicker;
    /**
     * Community beans in the same order as stringList from index 1, so picker index i maps to
     * listCommunity index i - 1.
     */
    private List<CommunityBean> listCommunity;
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * The last region list received; it is shared by all three picker levels and is read after the
     * delay in getProvincePresent.
     */
    private List<ProvinceCityBean> provinceData;
    private String url;
    /**
     * The cate sent to the server: 1 sends communityId and communityName, any other value sends
     * districtId; it is overwritten by the loaded address's cate.
     */
    private int addressType = 1;
    private long communityId;
    private String communityName;
    /**
     * Zero means no region is chosen; save rejects cate 2 while it is zero.
     */
    private int districtId;
    private boolean isDefault;
    /**
     * The picker level the next region reply is for: 1 province, 2 city, 3 district. The picker
     * callbacks set it and getProvincePresent reads it.
     */
    private int seriesNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_collect_goods_address;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // A missing extra yields id 0, giving "api/user_addresses/0"; the same base URL is used
        // for update, delete and url + "/default".
        url = "api/user_addresses/" + getIntent().getIntExtra("addressId", 0);
        titleBarUpdataAddress.setRightTitle("保存");
        // 与新增页相同: 下标 0 是提示, 小区从下标 1 开始, 最后一项是省市区地址
        stringList.add("请选择小区地址");
        queryAddressIDPresenter = new QueryAddressIDPresenter(new getAddressPresent());
        updataCollectGoodsAddressPresenter = new UpdataCollectGoodsAddressPresenter(new updataAddressPresent());
        defaultCollectGoodsAddressPresenter = new DefaultCollectGoodsAddressPresenter(new defaultAddressPresent());
        deleteCollectGoodsAddressPresenter = new DeleteCollectGoodsAddressPresenter(new deleteAddressPresent());
        villageListPresenter = new VillageListPresenter(new villageListPresent());
        getAllProvincePresenter = new GetAllProvincePresenter(new getProvincePresent());
        // Both region presenters share one getProvincePresent, so their replies are told apart
        // only by seriesNum.
        getAllRegionPresenter = new GetAllRegionPresenter(new getProvincePresent());
        addressPicker = new AddressPicker(this);
        // The community list is requested with the user's stored phone under "mobile", read from
        // App.getShare() and falling back to "" when absent.
        Map<String, Object> params = new HashMap<>();
        params.put("token", "YOUR_ACCESS_TOKEN");
        params.put("mobile", App.getShare().getString("phone", ""));
        villageListPresenter.reqeust(params);
        // The loading indicator is closed only by getAddressPresent, so the form can appear before
        // the community names have arrived.
        queryAddressIDPresenter.reqeust(url);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarUpdataAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                String mUser = etvCollectGoodsUser.getText().toString().trim();
                String mPhone = etvPhoneNumber.getText().toString().trim();
                String mAddress = etvDetaileAddress.getText().toString().trim();
                if (JudgeUtil.isEmpty(mUser)) {
                    ToastUtils.show("请输入收货人昵称");
                    return;
                }
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Only the length of the trimmed text is checked; the characters are not, so any
                // 11 characters pass.
                if (mPhone.length() != 11) {
                    ToastUtils.show("请输入11位手机号");
                    return;
                }
                // A community address (cate 1) skips the region check, because it sends community
                // fields instead of district_id.
                if (addressType == 2 && districtId == 0) {
                    ToastUtils.show("请选择省市区");
                    return;
                }
                if (JudgeUtil.isEmpty(mAddress)) {
                    ToastUtils.show("请填写详细地址");
                    return;
                }
                // Nothing is sent until the dialog's confirm button is pressed; cancel only
                // dismisses the dialog.
                showJudgeDialog("您是否确认保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // is_default is sent as 1 or 0 from the current flag, which a successful
                        // set-default call has already turned true.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("contact_name", mUser);
                        params.put("contact_phone", mPhone);
                        params.put("is_default", isDefault ? 1 : 0);
                        params.put("address", mAddress);
                        params.put("cate", addressType);
                        // Only the fields for the current type are sent: community id and name for
                        // cate 1, district_id otherwise.
                        if (addressType == 1) {
                            params.put("community_id", communityId);
                            params.put("community_name", communityName);
                        } else {
                            params.put("district_id", districtId);
                        }
                        // updataAddressPresent closes the loading indicator and, on a 200 status,
                        // finishes with RESULT_OK.
                        updataCollectGoodsAddressPresenter.reqeust(url, params);
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_default_address, R.id.ll_choose_city_layout, R.id.tv_delete_address, R.id.ll_choice_address_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default_address:
                // 设为默认立即生效; 已是默认地址时不再请求
                if (isDefault) {
                    ToastUtils.show("已是默认地址");
                } else {
                    // No loading indicator is shown for this call; on success
                    // defaultAddressPresent updates the icon and sets the result code.
                    defaultCollectGoodsAddressPresenter.reqeust(url + "/default");
                }
                break;
            case R.id.ll_choose_city_layout:
                // Province data is requested before the picker is shown; the reply is applied 200
                // ms later at level seriesNum, which is set to 1 right after this call.
                getAllProvincePresenter.reqeust();
                seriesNum = 1;
                addressPicker.setOpenStreet(false);
                addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {
                    @Override
                    public void onProvinceStart() {
                        seriesNum = 1;
                    }

                    @Override
                    public void onCityStart(int provinceIndex, int cityId) {
                        // City and district levels both fetch "api/regions/{id}" with the id the
                        // picker passes, and seriesNum records which picker level the reply should
                        // fill.
                        getAllRegionPresenter.reqeust("api/regions/" + cityId);
                        seriesNum = 2;
                    }

                    @Override
                    public void onDistrictStart(int cityIndex, int cityId) {
                        getAllRegionPresenter.reqeust("api/regions/" + cityId);
                        seriesNum = 3;
                    }

                    @Override
                    public void onStreetStart(int districtIndex, int streetId) {
                        // districtId, the value sent as district_id, comes only from this
                        // callback's id; onEnsure updates just the visible text.
                        districtId = streetId;
                    }

                    @Override
                    public void onEnsure(int selectId, String provincesName, String cityName, String districtName, String streetName) {
                        // Only the displayed text changes here; the chosen id is already held in
                        // districtId.
                        tvProvinceCity.setText(provincesName + " " + cityName + " " + districtName);
                    }
                });
                addressPicker.show();
                break;
            case R.id.tv_delete_address:
                showJudgeDialog("您是否确认删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // On success deleteAddressPresent finishes with result code 1.
                        deleteCollectGoodsAddressPresenter.reqeust(url);
                    }
                });
                break;
            case R.id.ll_choice_address_type:
                showPickerView();
                break;
        }
    }

    /**
     * Shows a centred confirm dialog with the given message. The cancel button only dismisses it,
     * while the confirm button dismisses it and then runs onDetermine, so callers put their
     * request inside onDetermine.
     */
    private void showJudgeDialog(String message, View.OnClickListener onDetermine) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, message);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                onDetermine.onClick(v);
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * 地址类型: 选择小区 (cate 1) 或最后一项省市区地址 (cate 2)
     */
    private void showPickerView() {
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 is the prompt entry, so choosing it changes nothing.
                if (options1 == 0) {
                    return;
                }
                // The last index in stringList switches to cate 2 and shows the region row; every
                // other index from 1 is treated as a community.
                if (stringList.size() - 1 == options1) {
                    addressType = 2;
                    llChooseCityLayout.setVisibility(View.VISIBLE);
                    viewChooseCityLine.setVisibility(View.VISIBLE);
                } else {
                    addressType = 1;
                    // Because of the prompt at 0, picker index options1 maps to
                    // listCommunity.get(options1 - 1); for example, with stringList [prompt, A,
                    // B], index 1 gives A.
                    communityId = listCommunity.get(options1 - 1).getId();
                    communityName = stringList.get(options1);
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                }
                tvCollectFoodsAddressType.setText(stringList.get(options1));
            }
        }).setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The picker is built from stringList as it is now; if the community list has not arrived
        // yet, it holds only the prompt.
        build.setPicker(stringList);
        build.show();
    }

    private void showDefault() {
        // Updates the icon only; isDefault itself changes only when the address loads or a
        // set-default call succeeds.
        ivDefaultAddress.setImageResource(isDefault ? R.mipmap.iv_shop_car_select : R.mipmap.iv_shop_car_unselect);
    }

    @Override
    protected void destoryData() {
        // Each presenter is unbound if it was created, then the activity finishes; this runs from
        // the back button and after a successful save or delete.
        if (queryAddressIDPresenter != null) {
            queryAddressIDPresenter.unBind();
        }
        if (updataCollectGoodsAddressPresenter != null) {
            updataCollectGoodsAddressPresenter.unBind();
        }
        if (defaultCollectGoodsAddressPresenter != null) {
            defaultCollectGoodsAddressPresenter.unBind();
        }
        if (deleteCollectGoodsAddressPresenter != null) {
            deleteCollectGoodsAddressPresenter.unBind();
        }
        if (villageListPresenter != null) {
            villageListPresenter.unBind();
        }
        if (getAllProvincePresenter != null) {
            getAllProvincePresenter.unBind();
        }
        if (getAllRegionPresenter != null) {
            getAllRegionPresenter.unBind();
        }
        finish();
    }

    private class getAddressPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>> {
        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                UpdataCollectGoodsAddressBean bean = data.getData();
                etvCollectGoodsUser.setText(bean.getContact_name());
                etvPhoneNumber.setText(bean.getContact_phone());
                etvDetaileAddress.setText(bean.getAddress());
                // The loaded cate decides which fields are restored: a cate 1 address hides the
                // region row, and any other cate restores districtId and the region text, so
                // saving without reopening the picker keeps them.
                addressType = bean.getCate();
                if (addressType == 1) {
                    communityId = bean.getCommunity_id();
                    communityName = bean.getCommunity_name();
                    tvCollectFoodsAddressType.setText(communityName);
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                } else {
                    districtId = bean.getDistrict_id();
                    tvProvinceCity.setText(bean.getRegion());
                }
                isDefault = bean.isIs_default();
                showDefault();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // closeLoading runs after the fields are set, whatever the status.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class villageListPresent implements DataCall<Result<List<CommunityBean>>> {
        @Override
        public void onSuccess(Result<List<CommunityBean>> data) {
            // This reply is checked by its type string, not by status_code; names are appended
            // after the prompt in listCommunity's order.
            if ("success".equals(data.getType()) && data.getData() != null) {
                listCommunity = data.getData();
                for (CommunityBean communityBean : listCommunity) {
                    stringList.add(communityBean.getName());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class updataAddressPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("编辑成功~");
                // RESULT_OK tells the caller to reload; destoryData then unbinds the presenters
                // and finishes.
                setResult(RESULT_OK);
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class defaultAddressPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("已设为默认地址");
                isDefault = true;
                showDefault();
                // 返回列表时刷新, 列表里的默认标记随之改变
                setResult(RESULT_OK);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class deleteAddressPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("删除成功~");
                // 1 equals RESULT_FIRST_USER and differs from RESULT_OK (-1), so the caller can
                // tell a deletion from an edit.
                setResult(1);
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class getProvincePresent implements DataCall<Result<List<ProvinceCityBean>>> {
        @Override
        public void onSuccess(Result<List<ProvinceCityBean>> dataList) {
            if (dataList.getStatus_code() == 200) {
                provinceData = dataList.getData();
                // The picker is fed 200 ms later through a Handler on the thread running
                // onSuccess, and seriesNum is read when the delay ends, not when the reply
                // arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any other seriesNum matches no branch, so that reply is stored in
                        // provinceData but not shown.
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
            ToastUtils.show(e.getMessage());
        }
    }
}
