/*
 * Booking form view inflated from R.layout.view_serve_book, holding spec radio buttons, a quantity
 * stepper, a time picker and contact fields. The constructor prefills the name and phone from the
 * app's shared preferences. setSkus fills the spec group and sets hasSkus, which params later
 * reads to decide whether a spec is required and sent. showTimePicker writes the chosen slot into
 * tvTime, whose text becomes the serve_time value. params checks the fields in order and stops at
 * the first failure, showing a toast and returning null.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.bean.ServiceBean;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 预约表单: 规格, 数量, 服务时间 (明天起7天, 每天几个时段), 联系人, 电话, 地址, 备注.
 * params() 校验后给出预约参数, 不通过时提示并返回 null
 */
public class ServeBookView extends LinearLayout {

    /**
     * Fixed daily slots; every day in the picker offers this same list.
     */
    private static final List<String> TIMES = Arrays.asList("08:00", "10:00", "14:00", "16:00", "18:00");

    private final RadioGroup rgSku;
    private final NumberAddSubView numberAddSubView;
    private final TextView tvTime;
    private final EditText etName;
    private final EditText etPhone;
    private final EditText etAddress;
    private final EditText etRemark;
    /**
     * True only after setSkus has received at least one spec; it stays false if setSkus is never
     * called.
     */
    private boolean hasSkus;

    public ServeBookView(Context context) {
        this(context, null);
    }

    public ServeBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the layout's views go directly under this LinearLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_serve_book, this, true);
        rgSku = findViewById(R.id.rg_serve_book_sku);
        numberAddSubView = findViewById(R.id.number_serve_book);
        tvTime = findViewById(R.id.tv_serve_book_time);
        etName = findViewById(R.id.et_serve_book_name);
        etPhone = findViewById(R.id.et_serve_book_phone);
        etAddress = findViewById(R.id.et_serve_book_address);
        etRemark = findViewById(R.id.et_serve_book_remark);
        SharedPreferences share = App.getShare();
        etName.setText(share.getString("name", ""));
        etPhone.setText(share.getString("phone", ""));
        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
    }

    /**
     * 规格单选, 没有规格时隐藏
     */
    public void setSkus(ServiceBean.SkusBean skus) {
        rgSku.removeAllViews();
        // Null specs, null data and an empty list all hide the section and make the spec optional
        // in params.
        hasSkus = skus != null && skus.getData() != null && !skus.getData().isEmpty();
        findViewById(R.id.ll_serve_book_sku).setVisibility(hasSkus ? VISIBLE : GONE);
        if (hasSkus) {
            for (ServiceBean.SkusBean.DataBean sku : skus.getData()) {
                RadioButton button = new RadioButton(getContext());
                // The spec id becomes the button's view id, which is how params reads the selected
                // spec back through getCheckedRadioButtonId.
                button.setId(sku.getId());
                button.setText(sku.getName() + "  ¥" + sku.getPrice());
                rgSku.addView(button);
            }
        }
    }

    private void showTimePicker() {
        List<String> days = new ArrayList<>();
        List<List<String>> times = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The date is advanced before it is formatted, so the first day offered is tomorrow and
        // the list holds the next seven dates.
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            days.add(format.format(calendar.getTime()));
            // Each day gets the same list instance, so the second-level options are identical for
            // every day.
            times.add(TIMES);
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the day and options2 the slot, giving text of the form
                // yyyy-MM-dd HH:mm.
                tvTime.setText(days.get(options1) + " " + TIMES.get(options2));
            }
        }).setTitleText("服务时间").build();
        pvOptions.setPicker(days, times);
        pvOptions.show();
    }

    /**
     * 预约参数, 校验不通过时提示并返回 null
     */
    public HashMap<String, String> params(int serveId) {
        String time = tvTime.getText().toString();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // -1 means no button in the group is checked.
        if (hasSkus && rgSku.getCheckedRadioButtonId() == -1) {
            ToastUtils.show("请选择服务规格");
            return null;
        }
        if (JudgeUtil.isEmpty(time)) {
            ToastUtils.show("请选择服务时间");
            return null;
        }
        if (JudgeUtil.isEmpty(name)) {
            ToastUtils.show("请输入联系人");
            return null;
        }
        if (!JudgeUtil.isPhone(phone)) {
            ToastUtils.show("请输入正确手机号");
            return null;
        }
        if (JudgeUtil.isEmpty(address)) {
            ToastUtils.show("请输入服务地址");
            return null;
        }
        // Every value is a string. The spec id is added only when specs exist, the remark may be
        // empty, and community_id falls back to empty when it is not stored.
        HashMap<String, String> map = new HashMap<>();
        map.put("serve_id", String.valueOf(serveId));
        if (hasSkus) {
            map.put("serve_sku_id", String.valueOf(rgSku.getCheckedRadioButtonId()));
        }
        // The quantity comes straight from the stepper's current number.
        map.put("amount", String.valueOf(numberAddSubView.getNumber()));
        map.put("serve_time", time);
        map.put("contact_name", name);
        map.put("contact_phone", phone);
        map.put("address", address);
        map.put("remark", etRemark.getText().toString().trim());
        map.put("community_id", App.getShare().getString("community_id", ""));
        return map;
    }
}
