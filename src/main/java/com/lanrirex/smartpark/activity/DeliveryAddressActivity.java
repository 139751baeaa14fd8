/*
 * Lets the user create or edit a delivery address, choosing the community through a map POI search
 * and then entering a contact, a phone number and a house number. An addressId above zero in the
 * launching intent switches to edit mode, which loads the stored record, enables delete from the
 * title bar's right button and saves by update; otherwise saving creates a new record. The search
 * picker, the loaded record and the save handler share the address, isDefault, latitude and
 * longitude fields. Each network reply arrives in a DataCall inner class, and destoryData unbinds
 * every presenter that was built before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.LocationSearchAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.TipsBean;
import com.lanrirex.smartpark.bean.UpdataCollectGoodsAddressBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AddCollectGoodsAddressPresenter;
import com.lanrirex.smartpark.presenter.DeleteCollectGoodsAddressPresenter;
import com.lanrirex.smartpark.presenter.LocationSearchPresenter;
import com.lanrirex.smartpark.presenter.QueryAddressIDPresenter;
import com.lanrirex.smartpark.presenter.UpdataCollectGoodsAddressPresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar topView;
    private LinearLayout llSearch;
    private EditText etSearch;
    private TextView tvCancel;
    private TextView tvSelectAdd;
    private EditText etDetail;
    private EditText etPeople;
    private EditText etPhone;
    private TextView tvSave;
    private ConstraintLayout clDetail;
    private ConstraintLayout clAddress;
    private TextView tvAddressHouse;
    private TextView tvAddressRegion;
    private TextView tvModify;
    private ImageView ivDefault;//是否默认  0不默认 1默认
    /**
     * Value sent as is_default; the default icon flips it between 0 and 1, and a loaded record
     * sets it from its boolean flag.
     */
    private int isDefault = 0;
    private RecyclerView rvSearch;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private LocationSearchAdapter locationSearchAdapter;
    private String districtId;
    /**
     * Copy of the chosen community text; the cancel button shows the address card again only when
     * this is non-empty.
     */
    private String address;
    private LocationSearchPresenter locationSearchPresenter;
    /**
     * Set only in initView; it decides which presenters initData builds and whether delete and
     * save-by-update are used.
     */
    private boolean isEdit;
    private UpdataCollectGoodsAddressPresenter updataCollectGoodsAddressPresenter;
    private AddCollectGoodsAddressPresenter addCollectGoodsAddressPresenter;
    /**
     * Holds -1 when the intent carries no addressId, and the value becomes the last segment of the
     * record's URL in edit mode.
     */
    private int mAddressId;
    /**
     * Latitude and longitude stay 0.0 until a search pick with coordinates or a loaded record sets
     * them, and they are sent as they are on save.
     */
    private double latitude;
    private double longitude;
    private QueryAddressIDPresenter queryAddressIDPresenter;
    private DeleteCollectGoodsAddressPresenter deleteCollectGoodsAddressPresenter;
    private SharedPreferences share;


    @Override
    protected void initView() {
        super.initView();
        // The id is read before the views are wired so the edit-mode check below can change their
        // visibility and titles right away.
        mAddressId = getIntent().getIntExtra("addressId", -1);
        initFindViewById();
        initEvent();
        // Only a positive id means edit mode, so both the default -1 and 0 keep the screen in
        // create mode.
        if (mAddressId > 0) {
            isEdit = true;
            clAddress.setVisibility(View.VISIBLE);
            tvSelectAdd.setVisibility(View.GONE);
            topView.setRightTitle("删除");
            topView.setTitle("编辑收货地址");
        }
    }

    private void initEvent() {
        topView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The delete presenter is built in initData only in edit mode, so the right button
                // does nothing in create mode.
                if (!isEdit) return;
                NiceDialog.init().setLayoutId(R.layout.dialog_judge_layout).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                // Delete targets the same per-id URL that the edit-mode load and
                                // update use.
                                String url = "api/user_addresses/" + mAddressId;
                                deleteCollectGoodsAddressPresenter.reqeust(url);
                            }
                        });
                    }
                }).setDimAmount(0.4f).setWidth(280).setGravity(Gravity.CENTER).show(getSupportFragmentManager());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit starts a new search, and clearing the box starts none, so
                // the last result list stays on screen.
                if (!TextUtils.isEmpty(editable)) searchLocation(editable.toString());
            }
        });
        locationSearchAdapter = new LocationSearchAdapter(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(locationSearchAdapter);
        // Picking a result fills the community name and copies it into address, so both the save
        // check and the cancel button see a selection.
        locationSearchAdapter.setOnItemListener(tipsBean -> {
            tvAddressHouse.setText(tipsBean.getTitle());
            address = tvAddressHouse.getText().toString();
            districtId = "1392";
            // A result without a point leaves the earlier coordinates in place, either those of a
            // previous pick, the loaded record or 0.0.
            if (tipsBean.getLatLonPoint() != null) {
                latitude = tipsBean.getLatLonPoint().getLatitude();
                longitude = tipsBean.getLatLonPoint().getLongitude();
            }
            clAddress.setVisibility(View.VISIBLE);
            tvSelectAdd.setVisibility(View.GONE);
            clDetail.setVisibility(View.VISIBLE);
        });
    }

    private void initFindViewById() {
        topView = findViewById(R.id.top_view);
        llSearch = findViewById(R.id.ll_search);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        rvSearch = findViewById(R.id.rv_search);
        tvSelectAdd = findViewById(R.id.tv_select_add);
        etDetail = findViewById(R.id.et_detail);
        etPeople = findViewById(R.id.et_people);
        etPhone = findViewById(R.id.et_phone);
        tvSave = findViewById(R.id.tv_save);
        clDetail = findViewById(R.id.cl_detail);
        clAddress = findViewById(R.id.cl_address);
        tvAddressHouse = findViewById(R.id.tv_address_house);
        tvAddressRegion = findViewById(R.id.tv_address_region);
        tvModify = findViewById(R.id.tv_modify);
        ivDefault = findViewById(R.id.iv_default_address);
        // All five clickable views route to onClick, which tells them apart by view id.
        tvCancel.setOnClickListener(this);
        tvSelectAdd.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvModify.setOnClickListener(this);
        ivDefault.setOnClickListener(this);
    }

    private void searchLocation(String text) {
        // 第一个参数表示搜索字符串，第二个参数表示 POI 搜索类型或POI 分类代码组成的字符串，第三个参数表示 POI 搜索区域——城市
        query = new PoiSearch.Query(text, "", "龙口市");
        query.setPageSize(10);// 设置希望返回POI结果的数量
        query.setPageNum(1);// 设置查询的页数
        // 构造PoiSearch对象，并设置监听
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // The adapter is filled only on a success code with at least one POI; any error
                // code, null result or empty list clears it instead.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPois() != null && !result.getPois().isEmpty()) {
                        locationSearchAdapter.setDataList(result.getPois());
                    } else locationSearchAdapter.clearDataList();
                } else locationSearchAdapter.clearDataList();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });// 设置数据返回的监听器
        // The search is asynchronous, so results reach the listener above later; a faster query
        // may answer after a slower, newer one.
        poiSearch.searchPOIAsyn();// 开始搜索
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        locationSearchPresenter = new LocationSearchPresenter(new locationSearchPresente());
        // isEdit comes from initView, so this branch depends on initView having run before
        // initData.
        if (isEdit) {
            // Edit mode builds the update, lookup and delete presenters and fetches the stored
            // record at once; create mode needs only the add presenter.
            updataCollectGoodsAddressPresenter = new UpdataCollectGoodsAddressPresenter(new updataAddressPresent());
            queryAddressIDPresenter = new QueryAddressIDPresenter(new getaddressIDPresent());
            deleteCollectGoodsAddressPresenter = new DeleteCollectGoodsAddressPresenter(new deleteAddressPresent());
            String url = "api/user_addresses/" + mAddressId;
            queryAddressIDPresenter.reqeust(url);
        } else addCollectGoodsAddressPresenter = new AddCollectGoodsAddressPresenter(new addAddressPresent());
    }

    /**
     * Called from the title bar's back button and after each successful add, update or delete;
     * presenters never built in this mode are null and skipped.
     */
    @Override
    protected void destoryData() {
        if (locationSearchPresenter != null) locationSearchPresenter.unBind();
        if (addCollectGoodsAddressPresenter != null) addCollectGoodsAddressPresenter.unBind();
        if (queryAddressIDPresenter != null) queryAddressIDPresenter.unBind();
        if (deleteCollectGoodsAddressPresenter != null) deleteCollectGoodsAddressPresenter.unBind();
        if (updataCollectGoodsAddressPresenter != null) updataCollectGoodsAddressPresenter.unBind();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel hides the search box and list and shows the detail form again, restoring the
        // address card only when a community was chosen.
        if (id == R.id.tv_cancel) {
            llSearch.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            clDetail.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(address)) clAddress.setVisibility(View.GONE);
            else clAddress.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_select_add) {
            llSearch.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.VISIBLE);
            clDetail.setVisibility(View.GONE);
            clAddress.setVisibility(View.GONE);
        } else if (id == R.id.tv_modify) {
            llSearch.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.VISIBLE);
            clDetail.setVisibility(View.GONE);
            clAddress.setVisibility(View.GONE);
        } else if (id == R.id.iv_default_address) {
            // The icon toggles the 0/1 flag and swaps its image to match.
            if (isDefault == 0) {
                isDefault = 1;
                ivDefault.setImageResource(R.mipmap.iv_shop_car_select);
            } else {
                isDefault = 0;
                ivDefault.setImageResource(R.mipmap.iv_shop_car_unselect);
            }
        } else if (id == R.id.tv_save) {
            // Checks run in this order and stop at the first failure, each showing its own toast.
            String community = tvAddressHouse.getText().toString();
            String contactName = etPeople.getText().toString();
            String contactPhone = etPhone.getText().toString();
            String detail = etDetail.getText().toString();
            if (TextUtils.isEmpty(community)) {
                ToastUtils.show("请选择小区");
                return;
            }
            if (TextUtils.isEmpty(contactName)) {
                ToastUtils.show("请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(contactPhone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // Only the length is checked, so an entry of exactly 11 characters passes and a
            // 10-character one is stopped here.
            if (contactPhone.length() != 11) {
                ToastUtils.show("请输入11位手机号");
                return;
            }
            if (TextUtils.isEmpty(detail)) {
                ToastUtils.show("请输入详细门牌号");
                return;
            }
            // The loading state shown here is closed by the add or update callback, on success and
            // on error.
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("contact_name", contactName);
            map.put("contact_phone", contactPhone);
            map.put("is_default", isDefault);
            map.put("address", detail);
            map.put("community_name", community);
            // Each save sends cate as the fixed value 9 together with the current coordinates and
            // the 0/1 default flag.
            map.put("cate", 9);
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            // Update goes to the per-id URL with the same body; create posts the body alone, and
            // each presenter was built in initData for its mode.
            if (isEdit) {
                String url = "api/user_addresses/" + mAddressId;
                updataCollectGoodsAddressPresenter.reqeust(url, map);
            } else addCollectGoodsAddressPresenter.reqeust(map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    /**
     * Only failures are handled here, and they empty the search list.
     */
    private class locationSearchPresente implements DataCall<Result<List<TipsBean>>> {

        @Override
        public void onSuccess(Result<List<TipsBean>> data) {

        }

        @Override
        public void onError(Throwable throwable) {
            locationSearchAdapter.clearDataList();
        }
    }

    /**
     * Fills the form from the stored record, copying the community name into address so the cancel
     * button sees a selection.
     */
    private class getaddressIDPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>> {

        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                UpdataCollectGoodsAddressBean updataCollectGoodsAddressBean = data.getData();
                tvAddressHouse.setText(updataCollectGoodsAddressBean.getCommunity_name());
                address = tvAddressHouse.getText().toString();
                etPeople.setText(updataCollectGoodsAddressBean.getContact_name());
                etPhone.setText(updataCollectGoodsAddressBean.getContact_phone());
                etDetail.setText(updataCollectGoodsAddressBean.getAddress());
                latitude = updataCollectGoodsAddressBean.getLatitude();
                longitude = updataCollectGoodsAddressBean.getLongitude();
                // The record's boolean default flag is turned into the 0/1 value sent on save, and
                // the icon is set to match.
                if (updataCollectGoodsAddressBean.isIs_default()) {
                    isDefault = 1;
                    ivDefault.setImageResource(R.mipmap.iv_shop_car_select);
                } else {
                    isDefault = 0;
                    ivDefault.setImageResource(R.mipmap.iv_shop_car_unselect);
                }
            } else ToastUtils.show(data.getMessage());
            // Loading is closed whether the record was applied or its message was shown.
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * A status_code of 200 marks success: it reports RESULT_OK to the caller and closes the
     * screen; any other code shows the server message and keeps the form open for retry.
     */
    private class addAddressPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("新增成功");
                setResult(Activity.RESULT_OK);
                destoryData();
            } else ToastUtils.show(data.getMessage());
        }

        @Override
        public void onError(Throwable throwable) {
            closeLoading();
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * Works like the add callback for updates, returning RESULT_OK and closing the screen on
     * status 200.
     */
    private class updataAddressPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("编辑成功~");
                setResult(Activity.RESULT_OK);
                destoryData();
            } else ToastUtils.show(data.getMessage());
        }

        @Override
        public void onError(Throwable throwable) {
            closeLoading();
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * On status 200 it closes the screen, while other codes show the server message and leave it
     * open.
     */
    private class deleteAddressPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("删除成功~");
                // The delete result is reported with code 1 rather than RESULT_OK, so the caller
                // can tell a delete apart from an add or an edit.
                setResult(1);
                destoryData();
            } else ToastUtils.show(data.getMessage());
        }

        @Override
        public void onError(Throwable throwable) {
            closeLoading();
            ToastUtils.show(throwable.getMessage());
        }
    }

}
