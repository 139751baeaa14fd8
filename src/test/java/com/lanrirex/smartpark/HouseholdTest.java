package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.activity.FamilyBindingActivity;
import com.lanrirex.smartpark.activity.FamilyNewsActivity;
import com.lanrirex.smartpark.activity.FamilyNewsDetailsActivity;
import com.lanrirex.smartpark.activity.FamilyRegisterActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.HousePropertyActivity;
import com.lanrirex.smartpark.activity.OnlinePaymentActivity;
import com.lanrirex.smartpark.activity.PayRecord2019Activity;
import com.lanrirex.smartpark.activity.PayRecordActivity;
import com.lanrirex.smartpark.fragment.OnlinePayBillFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Household and bills: family, binding a relative, house property, online payment, payment records. */
@Config(qualifiers = "h1200dp")
public class HouseholdTest extends AppRun {

    @Test
    public void familyMembersOfARoomFlagChangedAndOneRemoved() {
        FamilyNewsDetailsActivity details = openRoom();
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("姓名: 张三", "本人关系", "姓名: 张小花", "子女关系", "姓名: 李梅", "夫妻关系")));

        Switch pay = row(details, R.id.rv_family_news_details, "姓名: 张小花").findViewById(R.id.st_famliy);
        assertFalse(pay.isChecked());
        click(pay);
        settle();
        refresh(details, R.id.rv_family_news_details);
        assertTrue(((Switch) row(details, R.id.rv_family_news_details, "姓名: 张小花").findViewById(R.id.st_famliy)).isChecked());

        click(row(details, R.id.rv_family_news_details, "姓名: 李梅").findViewById(R.id.tv_item_family_news_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("删除成功", toast());
        assertFalse(texts(details.getWindow().getDecorView()).contains("姓名: 李梅"));
    }

    @Test
    public void bindARelativeWithTheCodeAndRegisterThem() {
        FamilyNewsDetailsActivity details = openRoom();
        FamilyRegisterActivity register = register(details, "13800005009", true);
        assertEquals("13800005009", text(register, R.id.tv_family_phone));
        pickRelation(register, 0);
        setText(register, R.id.etv_card_uname, "周小七");
        setText(register, R.id.etv_family_card_code, "11010119920404126X");
        click(register.findViewById(R.id.btn_register_post));
        settle();
        assertEquals("添加成功~", toast());
        assertTrue(register.isFinishing());

        refresh(details, R.id.rv_family_news_details);
        assertTrue(texts(row(details, R.id.rv_family_news_details, "姓名: 周小七")).contains("夫妻关系"));
    }

    @Test
    public void bindingAndRegisterRefuseWhatIsMissingOrWrong() {
        FamilyNewsDetailsActivity details = openRoom();
        click(row(details, R.id.rv_family_news_details, "姓名: 张三").findViewById(R.id.tv_item_family_news_delete));
        assertEquals("该信息无法删除", toast());

        click(titleRight(details, R.id.titleBar_family_news_details));
        FamilyBindingActivity binding = follow(details, FamilyBindingActivity.class);
        click(binding.findViewById(R.id.btn_family_binding_post));
        assertEquals("请输入手机号", toast());
        setText(binding, R.id.et_family_binding_phone, "13800005008");
        setText(binding, R.id.et_family_binding_verification_code, "123456");
        click(binding.findViewById(R.id.btn_family_binding_post));
        assertEquals("验证码无效", toast());
        assertNull(shadowOf(binding).getNextStartedActivity());

        register(details, "13800005008", false);
        assertEquals("验证码错误", toast());

        // A member already known: name and ID come from the server, locked; bound here already.
        FamilyRegisterActivity known = register(details, "13800005001", true);
        assertEquals("张小花", text(known, R.id.etv_card_uname));
        assertEquals("110101********1236", text(known, R.id.etv_family_card_code));
        assertFalse(known.findViewById(R.id.etv_card_uname).isFocusable());
        click(known.findViewById(R.id.btn_register_post));
        assertEquals("请选择关系", toast());
        pickRelation(known, 6);
        click(known.findViewById(R.id.btn_register_post));
        settle();
        assertEquals("该家属已绑定此房间", toast());
        assertFalse(known.isFinishing());

        FamilyRegisterActivity fresh = register(details, "13800005008", true);
        pickRelation(fresh, 1);
        click(fresh.findViewById(R.id.btn_register_post));
        assertEquals("请家属名称", toast());
        setText(fresh, R.id.etv_card_uname, "孙八");
        click(fresh.findViewById(R.id.btn_register_post));
        assertEquals("请填写身份证号", toast());
        setText(fresh, R.id.etv_family_card_code, "12345");
        click(fresh.findViewById(R.id.btn_register_post));
        settle();
        assertEquals("请填写正确的身份证号", toast());
        assertFalse(fresh.isFinishing());
    }

    @Test
    public void housePropertyListsTheResidentsRooms() {
        login("13800000000", "123456", HomeActivity.class);
        community("m1");
        HousePropertyActivity house = Robolectric.buildActivity(HousePropertyActivity.class).setup().get(); // entry: mine tab, tv_house
        settle();
        List<String> shown = texts(house.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("房间号: 301"));
        assertFalse(shown.contains("房间号: 102"));
    }

    @Test
    public void payingABillFromTheBalanceMovesItToTheRecords() {
        OnlinePayBillFragment all = payPage("13800005000", 0);
        assertTrue(texts(all.getView()).containsAll(List.of("水费", "35.0元", "1号楼2单元502", "2024-01-01至2024-03-31")));
        click(row(all.getView(), R.id.xrv_online_pay, "水费").findViewById(R.id.iv_online_pay));
        assertEquals("总消费: ¥35.00", text(all.getView().findViewById(R.id.tv_all_bill_pay_price)));
        payFromBalance(all, "654321");
        assertEquals("支付成功!", toast());
        assertTrue(all.getActivity().isFinishing());

        assertFalse(texts(payPage("13800005000", 0).getView()).contains("水费"));
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get(); // entry: mine tab, tv_payrecord
        settle();
        assertTrue(texts(row(records.getWindow().getDecorView(), R.id.rv_pay, "水费")).contains("实付：35.00"));
    }

    @Test
    public void pointsPayTheWholeYuanAndTheBalanceTheRest() {
        OnlinePayBillFragment points = payPage("13800005000", 1);
        List<String> shown = texts(points.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("物业服务费", "总积分:1000", "可抵扣:10元")));
        assertFalse(shown.contains("水费"));
        click(row(points.getView(), R.id.xrv_online_pay, "物业服务费").findViewById(R.id.iv_online_pay));
        click(points.getView().findViewById(R.id.tv_online_pay_post));
        assertEquals("账单金额: ￥120.50\n积分抵扣: ￥10(1000积分)\n还需缴纳: ￥110.50",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_count)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_integral));
        setText(ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_balance_pass), "654321");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("支付成功!", toast());

        assertTrue(texts(payPage("13800005000", 0).getView()).contains("电费"));
        assertFalse(texts(payPage("13800005000", 1).getView()).contains("物业服务费"));
    }

    @Test
    public void unpaidAnswersLeaveTheBillUnpaid() {
        OnlinePayBillFragment all = payPage("13800005000", 0);
        click(all.getView().findViewById(R.id.tv_online_pay_post));
        assertEquals("请选择要支付的账单", toast());
        click(row(all.getView(), R.id.xrv_online_pay, "电费").findViewById(R.id.iv_online_pay));
        click(all.getView().findViewById(R.id.tv_online_pay_post));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_integral));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        assertEquals("请输入支付密码", toast());
        payFromBalance(all, "111111");
        assertEquals("支付密码错误", toast());
        click(all.getView().findViewById(R.id.tv_online_pay_post));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_wechat_pay));
        settle();
        assertFalse(all.getActivity().isFinishing());

        assertTrue(texts(payPage("13800005000", 0).getView()).contains("电费"));
    }

    @Test
    public void paymentRecordsAndThe2019History() {
        login("13800000000", "123456", HomeActivity.class);
        community("m1");
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get(); // entry: mine tab, tv_payrecord
        settle();
        List<String> paid = texts(row(records.getWindow().getDecorView(), R.id.rv_pay, "卫生费"));
        assertTrue(paid.toString(), paid.containsAll(List.of("应缴：30.00", "实付：25.00", "抵扣:5.00(500积分)")));
        assertFalse(texts(records.getWindow().getDecorView()).contains("燃气费"));

        click(titleRight(records, R.id.pay_record_titleBar));
        PayRecord2019Activity history = follow(records, PayRecord2019Activity.class);
        settle();
        List<String> old = texts(row(history.getWindow().getDecorView(), R.id.xrv_park_notice_page, "缴费方式：银行转账"));
        assertTrue(old.toString(), old.containsAll(List.of("房产：1号楼2单元301", "实付：340.00", "优惠：20.00")));
        assertFalse(texts(history.getWindow().getDecorView()).contains("房产：1号楼2单元502"));
    }

    // ---- the way there ----

    /** What the home tab stores once it has the resident's communities: the member and the first community. */
    private static void community(String memberId) {
        App.getShare().edit().putString("memberId", memberId).putString("regionId", "r1").commit();
    }

    /** Logs in as 13800000000, opens family from the home tab and the room 1号楼-2单元 -301. */
    private FamilyNewsDetailsActivity openRoom() {
        login("13800000000", "123456", HomeActivity.class);
        community("m1");
        FamilyNewsActivity rooms = Robolectric.buildActivity(FamilyNewsActivity.class).setup().get(); // entry: home tab, ll_jiashu
        settle();
        click(row(rooms, R.id.rv_family_news_list, "1号楼-2单元 -301").findViewById(R.id.rl_family_news_layout));
        FamilyNewsDetailsActivity details = follow(rooms, FamilyNewsDetailsActivity.class);
        settle();
        return details;
    }

    /** From the room's "add": the phone gets a code, the code (right or not) is entered, the register screen follows. */
    private FamilyRegisterActivity register(FamilyNewsDetailsActivity details, String phone, boolean rightCode) {
        click(titleRight(details, R.id.titleBar_family_news_details));
        FamilyBindingActivity binding = follow(details, FamilyBindingActivity.class);
        setText(binding, R.id.et_family_binding_phone, phone);
        click(binding.findViewById(R.id.cdtb_family_binding_code));
        settle();
        String code = server.lastCode(phone);
        setText(binding, R.id.et_family_binding_verification_code, rightCode ? code : code.equals("999999") ? "999998" : "999999");
        click(binding.findViewById(R.id.btn_family_binding_post));
        FamilyRegisterActivity register = follow(binding, FamilyRegisterActivity.class);
        settle();
        return register;
    }

    private static void pickRelation(FamilyRegisterActivity register, int index) {
        click(register.findViewById(R.id.tv_family_relation));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /** Logs in, opens online payment from the home tab and shows the tab (0 all, 1 points). */
    private OnlinePayBillFragment payPage(String phone, int tab) {
        login(phone, "123456", HomeActivity.class);
        community("5000");
        OnlinePaymentActivity pay = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get(); // entry: home tab, rbtn_online_payment
        settle();
        click(((ViewGroup) ((TabLayout) pay.findViewById(R.id.tab_online_payment)).getChildAt(0)).getChildAt(tab));
        settle();
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (((OnlinePayBillFragment) f).getType().equals(tab == 0 ? "no" : "yes")) {
                return (OnlinePayBillFragment) f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static void payFromBalance(OnlinePayBillFragment page, String password) {
        click(page.getView().findViewById(R.id.tv_online_pay_post));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_integral));
        setText(ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_balance_pass), password);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        settle();
    }

    /** Pull to refresh. */
    private static void refresh(Activity activity, int list) {
        ((XRecyclerView) activity.findViewById(list)).refresh();
        settle();
    }

    /** The row of the list that shows the text. */
    private static View row(Activity activity, int list, String text) {
        return row(activity.getWindow().getDecorView(), list, text);
    }

    private static View row(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    private static View titleRight(Activity activity, int titleBar) {
        return ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void setText(Activity activity, int id, String text) {
        setText(activity.findViewById(id), text);
    }

    private static void setText(View view, String text) {
        ((TextView) view).setText(text);
    }
}
