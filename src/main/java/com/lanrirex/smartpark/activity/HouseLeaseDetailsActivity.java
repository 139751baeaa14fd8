/*
 * Shows the details of one rental or sale listing. initData reads the listing id from the
 * launching Intent and builds a query map, which it sends through a PropertyNoticePresenter
 * created with houseLeasePresent as its DataCall. That callback fills the text views from the
 * first returned row and loads its comma-separated image URLs into a Banner through
 * GlideImageLoader. The phone button opens a bottom dialog that reads mUserPhone, which is set
 * only after a successful reply. Leaving through the title bar unbinds the presenter before
 * finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterIdBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseLeaseDetailsActivity extends BaseActivity {


    @BindView(R.id.titleBar_house_lease_details)
    TitleBar titleBarHouseLeaseDetails;
    @BindView(R.id.banner_house_lease_details)
    Banner bannerHouseLeaseDetails;
    @BindView(R.id.tv_lease_details_title)
    TextView tvLeaseDetailsTitle;
    @BindView(R.id.house_lease_details_community)
    TextView houseLeaseDetailsCommunity;
    @BindView(R.id.house_lease_details_structure)
    TextView houseLeaseDetailsStructure;
    @BindView(R.id.house_lease_details_area)
    TextView houseLeaseDetailsArea;
    @BindView(R.id.house_lease_details_type)
    TextView houseLeaseDetailsType;
    @BindView(R.id.house_lease_details_price)
    TextView houseLeaseDetailsPrice;

    @BindView(R.id.house_lease_details_style)
    TextView houseLeaseDetailsStyle;
    @BindView(R.id.house_lease_details_heating)
    TextView houseLeaseDetailsHeating;
    @BindView(R.id.house_lease_details_orientation)
    TextView houseLeaseDetailsOrientation;
    @BindView(R.id.house_lease_details_property_right)
    TextView houseLeaseDetailsPropertyRight;
    @BindView(R.id.house_lease_details_pay_mode)
    TextView houseLeaseDetailsPayMode;
    @BindView(R.id.house_lease_details_elevator)
    TextView houseLeaseDetailsElevator;

    @BindView(R.id.house_lease_details_describe)
    TextView houseLeaseDetailsDescribe;
    @BindView(R.id.btn_lease_details_user_name)
    TextView btnLeaseDetailsUserName;

    /**
     * Created in initData and unbound in destoryData, so both the request and the back action
     * depend on initData having run.
     */
    private PropertyNoticePresenter houseLeasePresenter;
    /**
     * Hold the display labels mapped from the reply's codes; each stays at its previous value,
     * null at first, when the code matches none of the known ones.
     */
    private String mRoomMode, mPaymentMethod;
    /**
     * Stays null until a successful reply arrives, so the dialog text and the tel: URI use
     * whatever it holds at the moment of the click.
     */
    private String mUserPhone;
    /**
     * Used only as the filter id in initApi.
     */
    private String leaseHouseId;

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is then passed into
        // the filter as the id.
        leaseHouseId = intent.getStringExtra("leaseHouseId");

        // The presenter must exist before initApi calls reqeust on it.
        houseLeasePresenter = new PropertyNoticePresenter(new houseLeasePresent());
        initApi();
    }

    private void initApi() {
        // The column names the reply should carry; onSuccess reads its fields from these.
        String[] strings = {"descriptions", "heatingMethod", "image", "title", "roomMode", "region", "area", "houseStructure", "price", "region",
                "floor", "phone", "contact", "paymentMethod", "decorationType", "propertyRight", "elevator", "oriented"};
        PropertyFilterIdBean propertyFilterIdBean = new PropertyFilterIdBean();
        // The filter narrows the query to the single listing with this id.
        propertyFilterIdBean.setId(new PropertyFilterIdBean.Databean(leaseHouseId));
        HashMap<String, Object> map = new HashMap<>();
        map.put("table", "RentalSale");
        map.put("token", "YOUR_API_TOKEN");
        // The bean object itself goes into the map, not a string form of it.
        map.put("filter", propertyFilterIdBean);
        map.put("columns", strings);
        houseLeasePresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarHouseLeaseDetails.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Left click goes through destoryData, so the presenter is unbound before the
                // activity finishes.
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
     * Only one id is bound here; the switch leaves room for more buttons sharing this handler.
     */
    @OnClick({R.id.btn_lease_details_user_phone})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_lease_details_user_phone:

                // A new dialog is built on every click, and convertView fills its views each time
                // it is shown.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView tvDialogPhone = holder.getView(R.id.btn_call_up);
                                // The label is built from mUserPhone when the dialog converts, not
                                // when the reply arrived.
                                tvDialogPhone.setText("拨打电话: " + mUserPhone);
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and does not place the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + mUserPhone);
                                        intent.setData(data);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());

                break;
        }

    }

    @Override
    protected void destoryData() {
        // Unbinding first detaches the callback so a late reply is not delivered to a finishing
        // activity.
        houseLeasePresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease_details;
    }


    /**
     * Only appended to in onSuccess, and the Banner is handed this same list.
     */
    private List<String> mImageUrl = new ArrayList<>();

    /**
     * Receives the reply for the request sent in initApi and writes its fields into the bound
     * views.
     */
    private class houseLeasePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {

            // Any type other than "success", or an empty list, shows a toast and leaves the views
            // as the layout set them.
            if (data.getType().equals("success") && !data.getData().getList().isEmpty()) {

                // Only the first row is used, since the filter asks for one id.
                PropertyNoticeBean.ListBean listBean = data.getData().getList().get(0);

                tvLeaseDetailsTitle.setText(listBean.getTitle());
                houseLeaseDetailsCommunity.setText(listBean.getRegion());
                houseLeaseDetailsArea.setText(listBean.getArea());
                houseLeaseDetailsPrice.setText(listBean.getPrice());

                // Maps the payment code to a label; for example "oneAndThree" becomes "押一付三" and
                // is shown as "支付方式:押一付三". An unknown code leaves mPaymentMethod unchanged, so on
                // a first reply the label is skipped by the null check below.
                if (listBean.getPaymentMethod().equals("oneAndOne")) {
                    mPaymentMethod = "押一付一";
                } else if (listBean.getPaymentMethod().equals("oneAndThree")) {
                    mPaymentMethod = "押一付三";
                } else if (listBean.getPaymentMethod().equals("halfYear")) {
                    mPaymentMethod = "半年付";
                } else if (listBean.getPaymentMethod().equals("year")) {
                    mPaymentMethod = "年付";
                } else if (listBean.getPaymentMethod().equals("loan")) {
                    mPaymentMethod = "贷款";
                } else if (listBean.getPaymentMethod().equals("fullPayment")) {
                    mPaymentMethod = "全款";
                }

                if (mPaymentMethod != null) {
                    houseLeaseDetailsPayMode.setText("支付方式:" + mPaymentMethod);

                }

                // Maps the room-mode code to a label in the same way; an unknown code leaves
                // mRoomMode at its previous value, which is then set as the text.
                if (listBean.getRoomMode().equals("unitrent")) {
                    mRoomMode = "单价出租";
                } else if (listBean.getRoomMode().equals("fullrent")) {
                    mRoomMode = "整价出租";
                } else if (listBean.getRoomMode().equals("unitsale")) {
                    mRoomMode = "单价出售";
                } else if (listBean.getRoomMode().equals("fullsale")) {
                    mRoomMode = "整价出售";
                }
                houseLeaseDetailsType.setText(mRoomMode);

                // The optional fields overwrite the layout text only when JudgeUtil.isEmpty
                // reports a value; otherwise the view keeps its layout text.
                if (!JudgeUtil.isEmpty(listBean.getHeatingMethod())) {
                    houseLeaseDetailsHeating.setText("供暖方式:" + listBean.getHeatingMethod());
                }
                if (!JudgeUtil.isEmpty(listBean.getDescriptions())) {
                    houseLeaseDetailsDescribe.setText("描述:" + listBean.getDescriptions());
                }
                if (!JudgeUtil.isEmpty(listBean.getOriented())) {
                    houseLeaseDetailsOrientation.setText("朝向:" + listBean.getOriented());
                }
                if (!JudgeUtil.isEmpty(listBean.getContact())) {

                    btnLeaseDetailsUserName.setText("联系人:" + listBean.getContact());
                }
                if (!JudgeUtil.isEmpty(listBean.getDecorationType())) {
                    houseLeaseDetailsStyle.setText("装修类型:" + listBean.getDecorationType());
                }

                if (!JudgeUtil.isEmpty(listBean.getHouseStructure())) {
                    houseLeaseDetailsStructure.setText(listBean.getHouseStructure());
                }
                // Only the exact value "yes" counts as having an elevator; any other value shows
                // the no-elevator text.
                if (listBean.getElevator().equals("yes")) {
                    houseLeaseDetailsElevator.setText("电梯: 有电梯");

                } else {
                    houseLeaseDetailsElevator.setText("电梯: 无电梯");

                }
                // The property-right field is shown without an emptiness check.
                houseLeaseDetailsPropertyRight.setText("产权年限:" + listBean.getPropertyRight());

                // Saved for the phone dialog opened later by onViewClicked.
                mUserPhone = listBean.getPhone();

                String image = listBean.getImage();
                // The pattern matches a literal comma. For example, "a.jpg,b.jpg" gives two
                // entries and a string without commas gives one; Java's split drops trailing empty
                // strings.
                String[] listImage = image.split("\\,");
                //图片加载
                for (int i = 0; i < listImage.length; i++) {
                    mImageUrl.add(listImage[i]);
                }
                //banner
                bannerHouseLeaseDetails.setImageLoader(new GlideImageLoader())//Glide加载图片.
                        .setBannerStyle(1)//指示器样式
                        .setIndicatorGravity(6)//指示器位置
                        .setDelayTime(3000)//轮播图片间隔时间
                        .isAutoPlay(false)//是否自动轮播
                        .setImages(mImageUrl)//设置图片资源
                        .start();//完成设置，
            } else {
                // The same toast covers both a non-success type and an empty list.
                ToastUtils.show("没有数据");
            }

        }

        @Override
        public void onError(Throwable e) {
            // The exception's message is shown as the toast text.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Adapter that lets the Banner load each entry through Glide.
     */
    private class GlideImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // The cast holds because the Banner is given mImageUrl, a List of Strings.
            Glide.with(context).load((String) path).into(imageView);

        }
    }

}
