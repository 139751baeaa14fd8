/*
 * Drives the balance and card screens end to end against the replacement server. Each test logs in
 * a fixture member, reaches a screen from the mine tab through the private mine helper, types into
 * fields, taps buttons and asserts the toasts and texts that the replies produce. settle follows
 * each tap that sends a request, so the replies reach the screen before the assertions read it.
 * The helpers find title bar parts, list rows and texts by walking the view tree. The two helpers
 * that find rows and texts differ on visibility: withText also matches hidden views, while screen
 * collects only visible texts.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrirex.smartpark.activity.BalanceChangeRecordActivity;
import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.activity.BalancePayPassActivity;
import com.lanrirex.smartpark.activity.BalanceShareActivity;
import com.lanrirex.smartpark.activity.BalanceShareAddActivity;
import com.lanrirex.smartpark.activity.CashierPageActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.OrderModuleActivity;
import com.lanrirex.smartpark.activity.RechargeCenterActivity;
import com.lanrirex.smartpark.activity.ShareBalancePayActivity;
import com.lanrirex.smartpark.activity.ShopCardDetailsActivity;
import com.lanrirex.smartpark.activity.ShopCardMainActivity;
import com.lanrirex.smartpark.activity.ShopCardRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Balance and cards: balance, records, pay password, sharing, recharge, shop card. */
public class BalanceTest extends AppRun {

    /**
     * Reads the balance, then opens the change records through the title bar's right-hand part and
     * checks that both kinds of entry are listed.
     */
    @Test
    public void balanceAndItsChangeRecords() {
        BalanceMainActivity balance = balanceOf("13800003000");
        assertEquals("200.00", text(balance, R.id.tv_balance));
        click(right(balance, R.id.change_record_titleBar));
        BalanceChangeRecordActivity records = follow(balance, BalanceChangeRecordActivity.class);
        settle();
        List<String> rows = screen(records);
        assertTrue(rows.toString(), rows.containsAll(List.of("商城消费", "- ￥100.00", "余额充值", "+ ￥300.00")));
        // containsAll above already proves that both rows are present, so neither indexOf is -1
        // here and this line only checks their order: the spend entry comes before the recharge
        // entry.
        assertTrue(rows.indexOf("商城消费") < rows.indexOf("余额充值"));
    }

    /**
     * Pays an order from a shared balance. The first try is refused because no sharer is chosen.
     * The pay password is then set through an SMS code, with a mismatched confirmation first. Then
     * a sharer is picked, and a wrong password and the right one are tried in turn.
     */
    @Test
    public void payPasswordSetWithTheCodeThenPaysFromTheSharedBalance() {
        OrderModuleActivity orders = mine("13800003003", R.id.tv_payment, OrderModuleActivity.class);
        click(orders.findViewById(R.id.btn_order_payment)); // the member's one unpaid order
        CashierPageActivity cashier = follow(orders, CashierPageActivity.class);
        settle();
        click(cashier.findViewById(R.id.rbt_sharebalance));
        click(cashier.findViewById(R.id.tv_cashier_payment));
        ShareBalancePayActivity pay = follow(cashier, ShareBalancePayActivity.class);
        settle();
        // Coming back from it unpaid pays nothing.
        shadowOf(cashier).receiveResult(pay.getIntent(), Activity.RESULT_CANCELED, null);
        // The cancelled result must leave the cashier open; only the pay screen's own success
        // finishes anything.
        assertFalse(cashier.isFinishing());
        type(pay, R.id.et_pwd, "246810");
        click(pay.findViewById(R.id.tv_pay));
        // No settle is needed here because the refusal comes before any request, so the toast is
        // already the latest.
        assertEquals("请选择共享人", toast());

        click(pay.findViewById(R.id.tv_setting));
        BalancePayPassActivity pass = follow(pay, BalancePayPassActivity.class);
        type(pass, R.id.et_balance_pass_phone, "13800003003");
        click(pass.findViewById(R.id.cdtb_balance_pass_obtain_code));
        settle();
        // The code can only be read after settle at the line before, because the server records it
        // when it handles the obtain-code request.
        type(pass, R.id.et_balance_pass_verification_code, server.lastCode("13800003003"));
        type(pass, R.id.et_balance_pay_pass, "246810");
        type(pass, R.id.et_balance_password, "246811");
        click(pass.findViewById(R.id.btn_balance_pay_pass_comit));
        settle();
        // The confirmation 246811 differs from 246810 in its last digit, so the screen refuses it
        // with the mismatch toast.
        assertEquals("输入密码不一致", toast());
        type(pass, R.id.et_balance_password, "246810");
        click(pass.findViewById(R.id.btn_balance_pay_pass_comit));
        settle();
        assertEquals("设置成功", toast());

        click(pay.findViewById(R.id.tv_switch));
        settle();
        // The sharer list comes up as a dialog once tv_switch's request has settled; row climbs
        // from the name to the item view that is a direct child of the RecyclerView.
        Dialog sharers = ShadowDialog.getLatestDialog();
        click(row(sharers.getWindow().getDecorView(), "周八"));
        assertEquals("周八", text(pay, R.id.tv_people));
        type(pay, R.id.et_pwd, "000000");
        click(pay.findViewById(R.id.tv_pay));
        settle();
        // The password was set a moment ago to 246810, so 000000 must fail on the server side,
        // which is why settle precedes the toast check.
        assertEquals("支付密码错误", toast());
        type(pay, R.id.et_pwd, "246810");
        click(pay.findViewById(R.id.tv_pay));
        settle();
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());

        // Clears the app's shared preferences so that the second login in this test starts as from
        // a fresh install, agreement popup included.
        App.getShare().edit().clear().commit();
        // Logs in as the member whose balance was shared and checks what is left after the payment
        // above.
        assertEquals("70.00", text(balanceOf("13800003002"), R.id.tv_balance));
    }

    /**
     * Lists the shares, adds a member and removes that member again. An unknown phone is refused
     * with no dialog, and a known phone asks for confirmation first. Relieving one share leaves
     * the other in place.
     */
    @Test
    public void shareWithAFamilyMemberThenRelieve() {
        BalanceMainActivity balance = balanceOf("13800003002");
        click(balance.findViewById(R.id.tv_giveyou));
        BalanceShareActivity shares = follow(balance, BalanceShareActivity.class);
        settle();
        assertTrue(screen(shares).containsAll(List.of("我共享的", "吴九")));

        click(right(shares, R.id.top_view));
        BalanceShareAddActivity add = follow(shares, BalanceShareAddActivity.class);
        // Forgets earlier dialogs so that assertNull below only sees a dialog opened by the
        // unknown phone's check.
        ShadowDialog.reset();
        type(add, R.id.et_phone, "13800009999");
        click(add.findViewById(R.id.tv_test));
        settle();
        assertEquals("该用户不存在", toast());
        assertNull(ShadowDialog.getLatestDialog());
        type(add, R.id.et_phone, "13800003001");
        click(add.findViewById(R.id.tv_test));
        settle();
        confirm();
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The add screen was started for a result; handing RESULT_OK back to the list makes it
        // reload, and settle waits for that reload before the list is read.
        shadowOf(shares).receiveResult(shadowOf(shares).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(screen(shares).contains("孙七"));

        // The relieve button is looked up inside the matched row, so the tap cannot hit another
        // member's row.
        click(row(shares.findViewById(R.id.rv_share), "孙七").findViewById(R.id.tv_relieve));
        confirm();
        assertEquals("解除成功", toast());
        assertFalse(screen(shares).contains("孙七"));
        assertTrue(screen(shares).contains("吴九"));
    }

    @Test
    public void rechargeThroughThePaymentSdksLeavesTheBalanceUntilPaid() {
        // These permissions are granted before the payment channels are tried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE");
        BalanceMainActivity balance = balanceOf("13800003000");
        click(balance.findViewById(R.id.tv_recharge));
        RechargeCenterActivity recharge = follow(balance, RechargeCenterActivity.class);
        // Clears earlier dialogs so that the empty amount can be shown to be refused before the
        // channel dialog opens.
        ShadowDialog.reset();
        click(recharge.findViewById(R.id.btn_recharge_center_comit));
        assertEquals("金额不能为空", toast());
        assertNull(ShadowDialog.getLatestDialog());

        // Each pass types 50, opens the channel dialog and picks one channel; neither channel
        // completes a payment here.
        for (int channel : new int[]{R.id.btn_dialog_wechat_pay, R.id.btn_dialog_alipay}) {
            type(recharge, R.id.et_recharge_center_num, "50");
            click(recharge.findViewById(R.id.btn_recharge_center_comit));
            click(ShadowDialog.getLatestDialog().findViewById(channel));
            settle();
        }
        // settle returns as soon as no io request is pending, but the failure toast arrives later,
        // so await polls the main looper for up to 10 s.
        await(() -> "支付失败!".equals(toast()));
        type(recharge, R.id.et_recharge_center_num, "0");
        click(recharge.findViewById(R.id.btn_recharge_center_comit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_wechat_pay));
        settle();
        // Zero passes the screen's first check and reaches the channel dialog; the refusal comes
        // only after a channel is chosen.
        assertEquals("充值金额必须大于0", toast());
        type(recharge, R.id.et_recharge_center_num, ".");
        click(recharge.findViewById(R.id.btn_recharge_center_comit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_wechat_pay));
        // A lone dot is refused as soon as the channel is tapped, without a reply, so no settle is
        // needed.
        assertEquals("金额格式不正确", toast());

        // A fresh balance screen shows the same 200.00 as before the recharge attempts, so no
        // unconfirmed payment changed the balance.
        assertEquals("200.00", text(open(new Intent(recharge, BalanceMainActivity.class)), R.id.tv_balance));
    }

    /**
     * Binds a shop card, reads its log and tries a recharge. Three refused codes leave the 50.00
     * unchanged; binding a valid card raises it to 150.00. A recharge that is never confirmed
     * leaves the log as it was.
     */
    @Test
    public void shopCardBindLogAndRecharge() {
        ShopCardMainActivity card = mine("13800003000", R.id.tv_shopcard, ShopCardMainActivity.class);
        assertEquals("50.00", text(card, R.id.tv_card));
        // Each entry holds the code to type and the toast expected for it; the empty code checks
        // the screen's own refusal.
        String[][] refused = {{"", "请输入兑换码"}, {"SC0000", "卡号不存在"}, {"SC3102", "该卡已被绑定"}};
        for (String[] c : refused) {
            type(card, R.id.et_card_code, c[0]);
            click(card.findViewById(R.id.tv_bind));
            settle();
            assertEquals(c[1], toast());
            assertEquals("50.00", text(card, R.id.tv_card));
        }
        type(card, R.id.et_card_code, "SC3101");
        click(card.findViewById(R.id.tv_bind));
        settle();
        assertEquals("绑定成功", toast());
        assertEquals("150.00", text(card, R.id.tv_card));

        click(right(card, R.id.shop_card_titleBar));
        ShopCardDetailsActivity log = follow(card, ShopCardDetailsActivity.class);
        settle();
        List<String> rows = screen(log);
        // A missing +50 entry would give -1 and fail the comparison, so both entries must show,
        // with +100 first.
        assertTrue(rows.toString(), rows.indexOf("+ ￥100.00") >= 0 && rows.indexOf("+ ￥100.00") < rows.indexOf("+ ￥50.00"));

        click(card.findViewById(R.id.tv_recharge));
        ShopCardRechargeActivity recharge = follow(card, ShopCardRechargeActivity.class);
        settle();
        // Only the start of the activity text is fixed; anything after the second line break is
        // not checked.
        assertTrue(text(recharge, R.id.tv_activity).startsWith("春季活动充值100\n赠送积分100\n"));
        type(recharge, R.id.et_recharge_center_num, "20");
        click(recharge.findViewById(R.id.btn_recharge_center_comit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_wechat_pay));
        settle();
        click(right(recharge, R.id.house_property_titleBar));
        ShopCardDetailsActivity after = follow(recharge, ShopCardDetailsActivity.class);
        settle();
        // The log after the unconfirmed WeChat recharge equals the one read before it, entry for
        // entry and in order.
        assertEquals(rows, screen(after));
    }

    // ---- helpers ----

    /** Logs in and opens the balance screen. */
    private BalanceMainActivity balanceOf(String phone) {
        // The balance screen opens from the mine tab's tv_balance button.
        return mine(phone, R.id.tv_balance, BalanceMainActivity.class);
    }

    /** Logs in, shows the mine tab and taps the button in it: the screen it opens, once its replies are in. */
    private <T extends Activity> T mine(String phone, int button, Class<T> screen) {
        // Every member in these tests logs in with the same password.
        HomeActivity home = login(phone, "123456", HomeActivity.class);
        // Unlike AppRun.tab, this taps the radio and then looks the button up in the home activity
        // itself, not in the tab fragment's view.
        click(home.findViewById(R.id.rbtn_tab_mine));
        settle();
        click(home.findViewById(button));
        T next = follow(home, screen);
        settle();
        return next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // Class.forName gives a Class<?>, hence the unchecked cast; a missing class fails the
            // test as an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the latest alert dialog. */
    private static void confirm() {
        // Expects the latest dialog to be an appcompat AlertDialog; the cast fails on any other
        // kind of dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** The title bar's right-hand part. */
    private static View right(Activity activity, int titleBar) {
        // Child index 2 of the title bar's layout holds its right-hand part.
        return ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2);
    }

    /** The list row (its item view) that shows the text. */
    private static View row(View list, String text) {
        // The walk climbs until the parent is the RecyclerView, so the result is the item view
        // whose child views, such as tv_relieve, can then be looked up.
        View row = withText(list, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View withText(View view, String text) {
        // Unlike AppRun.search, this also matches views that are not visible; contentEquals
        // compares the CharSequence without converting it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> screen(Activity activity) {
        // Only visible, non-empty texts of the whole window are gathered, in tree order.
        return texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
