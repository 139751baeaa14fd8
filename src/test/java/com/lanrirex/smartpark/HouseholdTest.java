/*
 * Robolectric tests of the household screens: a room's family members, binding and registering a
 * relative with a code sent to a phone, the house property list, online bill payment by balance,
 * points or WeChat, and the payment records. home() must run before open(), because it sets the
 * home field that open() clicks through; payPage() also sets payScreen, which the payment tests
 * check afterwards. Helpers reach a view by id in an activity, in a page's view or in the latest
 * dialog (null), and reach list rows by the text they show. row() searches only the rows a list
 * has laid out, so the tall-screen qualifier lets more rows exist as children at once.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Household and bills: family, binding a relative, house property, online payment, payment records. */
@Config(qualifiers = "h1200dp")
public class HouseholdTest extends AppRun {

    /**
     * Set by home(), and read by open() for the tab and button clicks.
     */
    private HomeActivity home;
    /**
     * Set by payPage(), so the tests can check afterwards whether the payment screen is finishing.
     */
    private OnlinePaymentActivity payScreen;

    @Test
    public void familyMembersOfARoomFlagChangedAndOneRemoved() {
        FamilyNewsDetailsActivity details = openRoom();
        assertTrue(shown(details).containsAll(List.of("姓名: 张三", "本人关系", "姓名: 张小花", "子女关系", "姓名: 李梅", "夫妻关系")));

        // The switch flags a member; after the click, the refresh reloads the rows, so the check
        // reads the server's state and not only the switch's local state.
        Switch pay = member(details, "张小花").findViewById(R.id.st_famliy);
        assertFalse(pay.isChecked());
        click(pay);
        settle();
        pullToRefresh(details, R.id.rv_family_news_details);
        assertTrue(((Switch) member(details, "张小花").findViewById(R.id.st_famliy)).isChecked());

        // Deleting asks in a dialog, and tap(null, …) confirms it in the latest dialog.
        click(member(details, "李梅").findViewById(R.id.tv_item_family_news_delete));
        tap(null, R.id.btn_dialog_determine);
        settle();
        assertEquals("删除成功", toast());
        assertFalse(shown(details).contains("姓名: 李梅"));
    }

    @Test
    public void bindARelativeWithTheCodeAndRegisterThem() {
        FamilyNewsDetailsActivity details = openRoom();
        FamilyRegisterActivity register = register(details, "13800005009", true);
        assertEquals("13800005009", text(register, R.id.tv_family_phone));
        // Index 0 is the relation the row later shows as 夫妻关系.
        pickRelation(register, 0);
        type(register, R.id.etv_card_uname, "周小七");
        type(register, R.id.etv_family_card_code, "11010119920404126X");
        tap(register, R.id.btn_register_post);
        settle();
        assertEquals("添加成功~", toast());
        // A successful add closes the register screen.
        assertTrue(register.isFinishing());

        pullToRefresh(details, R.id.rv_family_news_details);
        assertTrue(texts(member(details, "周小七")).contains("夫妻关系"));
    }

    @Test
    public void bindingAndRegisterRefuseWhatIsMissingOrWrong() {
        FamilyNewsDetailsActivity details = openRoom();
        // The member marked 本人关系 cannot be removed.
        click(member(details, "张三").findViewById(R.id.tv_item_family_news_delete));
        assertEquals("该信息无法删除", toast());

        click(titleRight(details, R.id.titleBar_family_news_details));
        FamilyBindingActivity binding = follow(details, FamilyBindingActivity.class);
        // A code typed without one being requested is refused, and no screen opens.
        type(binding, R.id.et_family_binding_phone, "13800005008");
        type(binding, R.id.et_family_binding_verification_code, "123456");
        tap(binding, R.id.btn_family_binding_post);
        assertEquals("验证码无效", toast());
        assertNull(shadowOf(binding).getNextStartedActivity());

        // With a wrong code, the register screen is not reached and a toast is shown instead.
        register(details, "13800005008", false);
        assertEquals("验证码错误", toast());

        // A member already known: name and ID come from the server, locked; bound here already.
        FamilyRegisterActivity known = register(details, "13800005001", true);
        assertEquals("张小花", text(known, R.id.etv_card_uname));
        assertEquals("110101********1236", text(known, R.id.etv_family_card_code));
        assertFalse(view(known, R.id.etv_card_uname).isFocusable());
        // The relation is checked before anything is sent.
        tap(known, R.id.btn_register_post);
        assertEquals("请选择关系", toast());
        // The request goes out, the server refuses the duplicate binding, and the screen stays
        // open.
        pickRelation(known, 6);
        tap(known, R.id.btn_register_post);
        settle();
        assertEquals("该家属已绑定此房间", toast());
        assertFalse(known.isFinishing());

        FamilyRegisterActivity fresh = register(details, "13800005008", true);
        pickRelation(fresh, 1);
        // The checks come in order: relation, name, ID present, then ID format. The format refusal
        // is read after settle, once the posting's replies are in.
        tap(fresh, R.id.btn_register_post);
        assertEquals("请家属名称", toast());
        type(fresh, R.id.etv_card_uname, "孙八");
        tap(fresh, R.id.btn_register_post);
        assertEquals("请填写身份证号", toast());
        type(fresh, R.id.etv_family_card_code, "12345");
        tap(fresh, R.id.btn_register_post);
        settle();
        assertEquals("请填写正确的身份证号", toast());
        assertFalse(fresh.isFinishing());
        // The corrected number is the one sent.
        type(fresh, R.id.etv_family_card_code, "110101199203031238");
        tap(fresh, R.id.btn_register_post);
        settle();
        assertEquals("添加成功~", toast());
    }

    @Test
    public void housePropertyListsTheResidentsRooms() {
        home("13800000000");
        // Only this resident's rooms are listed: 301 is shown and 102 is not.
        HousePropertyActivity house = open(R.id.rbtn_tab_mine, R.id.tv_house, HousePropertyActivity.class);
        assertTrue(shown(house).contains("房间号: 301"));
        assertFalse(shown(house).contains("房间号: 102"));
    }

    @Test
    public void payingABillFromTheBalanceMovesItToTheRecords() {
        View all = payPage(0);
        assertTrue(texts(all).containsAll(List.of("水费", "35.0元", "1号楼2单元502", "2024-01-01至2024-03-31")));
        choose(all, "水费");
        // The list shows 35.0元, while the total is formatted to two decimals.
        assertEquals("总消费: ¥35.00", text(all, R.id.tv_all_bill_pay_price));
        tap(all, R.id.tv_online_pay_post);
        payFromBalance("654321");
        assertEquals("支付成功!", toast());
        assertTrue(payScreen.isFinishing());

        // payPage logs in again and rebuilds the list, so the paid bill is gone; it then shows in
        // the records with its amount paid.
        assertFalse(texts(payPage(0)).contains("水费"));
        PayRecordActivity records = open(R.id.rbtn_tab_mine, R.id.tv_payrecord, PayRecordActivity.class);
        assertTrue(texts(row(records, R.id.rv_pay, "水费")).contains("实付：35.00"));
    }

    @Test
    public void pointsPayTheWholeYuanAndTheBalanceTheRest() {
        View points = payPage(1);
        List<String> shown = texts(points);
        // 1000 points deduct 10 yuan, that is 100 points per yuan.
        assertTrue(shown.containsAll(List.of("物业服务费", "总积分:1000", "可抵扣:10元")));
        assertFalse(shown.contains("水费"));
        choose(points, "物业服务费");
        tap(points, R.id.tv_online_pay_post);
        // Worked number: 120.50 − 10 = 110.50 left for the balance to pay.
        assertEquals("账单金额: ￥120.50\n积分抵扣: ￥10(1000积分)\n还需缴纳: ￥110.50", text(null, R.id.tv_dialog_count));
        tap(null, R.id.btn_dialog_determine);
        settle();
        payFromBalance("654321");
        assertEquals("支付成功!", toast());

        assertFalse(texts(payPage(1)).contains("物业服务费"));
    }

    @Test
    public void unpaidAnswersLeaveTheBillUnpaid() {
        View all = payPage(0);
        // Posting with no bill chosen is refused.
        tap(all, R.id.tv_online_pay_post);
        assertEquals("请选择要支付的账单", toast());
        choose(all, "电费");
        tap(all, R.id.tv_online_pay_post);
        // An empty password is refused before any request is sent.
        tap(null, R.id.btn_dialog_pay_integral);
        tap(null, R.id.btn_dialog_determine);
        assertEquals("请输入支付密码", toast());
        // A wrong password goes to the server and comes back refused.
        type(null, R.id.et_dialog_balance_pass, "111111");
        tap(null, R.id.btn_dialog_determine);
        settle();
        assertEquals("支付密码错误", toast());
        tap(all, R.id.tv_online_pay_post);
        // The WeChat path leaves the screen open, and the bill stays unpaid on a fresh load.
        tap(null, R.id.btn_dialog_wechat_pay);
        settle();
        assertFalse(payScreen.isFinishing());

        assertTrue(texts(payPage(0)).contains("电费"));
    }

    @Test
    public void paymentRecordsAndThe2019History() {
        home("13800000000");
        PayRecordActivity records = open(R.id.rbtn_tab_mine, R.id.tv_payrecord, PayRecordActivity.class);
        List<String> paid = texts(row(records, R.id.rv_pay, "卫生费"));
        // Worked number: 30.00 due − 5.00 deducted by 500 points = 25.00 paid.
        assertTrue(paid.containsAll(List.of("应缴：30.00", "实付：25.00", "抵扣:5.00(500积分)")));
        assertFalse(shown(records).contains("燃气费"));

        // The title bar's right button opens the 2019 history.
        click(titleRight(records, R.id.pay_record_titleBar));
        PayRecord2019Activity history = follow(records, PayRecord2019Activity.class);
        settle();
        // History rows are found by their payment method, and only this resident's property is
        // listed there.
        List<String> old = texts(row(history, R.id.xrv_park_notice_page, "缴费方式：银行转账"));
        assertTrue(old.containsAll(List.of("房产：1号楼2单元301", "实付：340.00", "优惠：20.00")));
        assertFalse(shown(history).contains("房产：1号楼2单元502"));
    }

    /** Logs in; the home tab then stores the resident's member id and first community. */
    private void home(String phone) {
        // Stored in the field, so that open() can use this screen.
        home = login(phone, "123456", HomeActivity.class);
        settle();
    }

    /** Shows the tab, taps the button in it: the screen it opens, once its replies are in. */
    private <T extends Activity> T open(int tab, int button, Class<T> screen) {
        // The tab is settled before its button is clicked, so the button's page is loaded; follow
        // takes the screen started from home.
        click(home.findViewById(tab));
        settle();
        click(home.findViewById(button));
        T next = follow(home, screen);
        settle();
        return next;
    }

    /** Logs in as 13800000000, opens family from the home tab and the room 1号楼-2单元 -301. */
    private FamilyNewsDetailsActivity openRoom() {
        home("13800000000");
        FamilyNewsActivity rooms = open(R.id.rbtn_tab_home, R.id.ll_jiashu, FamilyNewsActivity.class);
        // The click goes to the row's inner layout, which holds the listener.
        click(row(rooms, R.id.rv_family_news_list, "1号楼-2单元 -301").findViewById(R.id.rl_family_news_layout));
        FamilyNewsDetailsActivity details = follow(rooms, FamilyNewsDetailsActivity.class);
        settle();
        return details;
    }

    /** The room's "add": a code to the phone, entered right or not, then the register screen. */
    private FamilyRegisterActivity register(FamilyNewsDetailsActivity details, String phone, boolean rightCode) {
        click(titleRight(details, R.id.titleBar_family_news_details));
        FamilyBindingActivity binding = follow(details, FamilyBindingActivity.class);
        type(binding, R.id.et_family_binding_phone, phone);
        // The code button sends a code; server.lastCode reads the one sent to this phone, and
        // appending "0" makes a wrong one.
        tap(binding, R.id.cdtb_family_binding_code);
        settle();
        String code = server.lastCode(phone);
        type(binding, R.id.et_family_binding_verification_code, rightCode ? code : code + "0");
        tap(binding, R.id.btn_family_binding_post);
        FamilyRegisterActivity register = follow(binding, FamilyRegisterActivity.class);
        settle();
        return register;
    }

    private static void pickRelation(FamilyRegisterActivity register, int index) {
        tap(register, R.id.tv_family_relation);
        // Picks the relation by its index in the list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /** Logs in as 13800005000, opens online payment from the home tab, shows the tab (0 all, 1 points): its page. */
    private View payPage(int tab) {
        home("13800005000");
        payScreen = open(R.id.rbtn_tab_home, R.id.rbtn_online_payment, OnlinePaymentActivity.class);
        // The TabLayout's child 0 is the strip holding one view per tab, so index tab clicks that
        // tab.
        click(((ViewGroup) ((TabLayout) view(payScreen, R.id.tab_online_payment)).getChildAt(0)).getChildAt(tab));
        settle();
        // The fragment at position tab must report type "no" for tab 0 and "yes" for tab 1, which
        // proves the right page is returned.
        OnlinePayBillFragment page = (OnlinePayBillFragment) payScreen.getSupportFragmentManager().getFragments().get(tab);
        assertEquals(tab == 0 ? "no" : "yes", page.getType());
        return page.getView();
    }

    /** In the pay dialog: the balance, with the pay password. */
    private static void payFromBalance(String password) {
        // The pay button is chosen, the password typed and the dialog confirmed, in that order.
        tap(null, R.id.btn_dialog_pay_integral);
        type(null, R.id.et_dialog_balance_pass, password);
        tap(null, R.id.btn_dialog_determine);
        settle();
    }

    private static void pullToRefresh(Activity activity, int list) {
        ((XRecyclerView) activity.findViewById(list)).refresh();
        settle();
    }

    /** A view of the screen: an activity, a page's view, or the latest dialog (null). */
    private static View view(Object screen, int id) {
        // An activity is searched through its decor view, any other object is cast to a View, and
        // null means the latest dialog.
        return screen == null ? ShadowDialog.getLatestDialog().findViewById(id)
                : (screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen).findViewById(id);
    }

    private static void tap(Object screen, int id) {
        click(view(screen, id));
    }

    private static void type(Object screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    private static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The row of the list that shows the text. */
    private static View row(Object screen, int list, String text) {
        // Only children already laid out are searched; a missing row fails with an AssertionError
        // naming the text.
        RecyclerView rv = (RecyclerView) view(screen, list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View member(FamilyNewsDetailsActivity details, String name) {
        return row(details, R.id.rv_family_news_details, "姓名: " + name);
    }

    private static void choose(View page, String bill) {
        // The row's iv_online_pay view marks the bill as chosen.
        click(row(page, R.id.xrv_online_pay, bill).findViewById(R.id.iv_online_pay));
    }

    private static View titleRight(Activity activity, int titleBar) {
        // Child 2 of the title bar is its right-hand button.
        return ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2);
    }

}
