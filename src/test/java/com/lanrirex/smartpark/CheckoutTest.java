/*
 * Runs delivery addresses, settlement pricing, coupons, the order endpoint of each kind of goods,
 * the cashier's payment channels and scan-to-pay through the app's screens. It builds on
 * CheckoutRun: next follows a started screen and waits for its replies, back hands a finished
 * screen's result to its caller, and fresh clears the 1.5 s tap guard. The tall screen qualifier
 * gives lists room to lay out more rows, and the view-tree searches need this because they see
 * only rows that have been laid out. Each test logs in its own fixture member.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanrirex.smartpark.activity.BalanceMainActivity;
import com.lanrirex.smartpark.activity.CashierPageActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.NewCollectGoodsAddressActivity;
import com.lanrirex.smartpark.activity.PaySuccessActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SettlementActivity;
import com.lanrirex.smartpark.activity.SettlementAddressActivity;
import com.lanrirex.smartpark.activity.SettlementCouponActivity;
import com.lanrirex.smartpark.activity.SweepCodePageActivity;
import com.lanrirex.smartpark.activity.SweepCodePayActivity;
import com.lanrirex.smartpark.activity.UpdataCollectGoodsAddressActivity;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Cart, checkout and payment: delivery addresses, settlement, the cashier, scan to pay.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class CheckoutTest extends CheckoutRun {

    /**
     * Covers the address book's whole cycle: add with validation, edit, make default, delete, and
     * an address with a province, city and district.
     */
    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        HomeActivity home = login("13800009005", "123456", HomeActivity.class);
        Activity list = enter(home, R.id.rbtn_tab_mine, R.id.tv_address, SettlementAddressActivity.class);
        assertTrue(texts(root(list)).contains("东门2栋301"));

        clickRight(list, R.id.titleBar_collect_goods_address);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小区地址"));
        Activity add = next(list, NewCollectGoodsAddressActivity.class);
        pick(add.findViewById(R.id.ll_choice_address_type), "阳光花园");
        // Without a receiver the title bar's save is refused at once, before any confirm dialog,
        // so a plain click is enough.
        clickRight(add, R.id.titleBar_new_address);
        assertEquals("请输入收货人昵称", toast());
        type(add, R.id.etv_collect_goods_user, "赵五");
        type(add, R.id.etv_phone_number, "1380000");
        type(add, R.id.etv_detaile_address, "6号楼101");
        clickRight(add, R.id.titleBar_new_address);
        // Seven digits fail the length check that comes before the format check.
        assertEquals("请输入11位手机号", toast());
        type(add, R.id.etv_phone_number, "1380000900x");
        // Eleven characters with a letter pass the length check, so the format refusal only comes
        // after the confirm dialog.
        save(add);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.etv_phone_number, "13800009005");
        save(add);
        assertEquals("新增成功", toast());
        back(add, list);
        // The list shows the community name and the detail address joined without a space.
        assertTrue(texts(root(list)).contains("阳光花园6号楼101"));

        Activity edit = editRow(list, "阳光花园6号楼101");
        assertEquals("赵五", text(edit, R.id.etv_collect_goods_user));
        assertEquals("阳光花园", text(edit, R.id.tv_collect_goods_address_type));
        type(edit, R.id.etv_collect_goods_user, "赵小五");
        save(edit);
        assertEquals("编辑成功~", toast());
        back(edit, list);
        View mine = row(root(list), "阳光花园6号楼101");
        assertTrue(texts(mine).contains("赵小五"));
        // A newly added address does not become the default; its marker is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_item_default_address).getVisibility());

        edit = editRow(list, "阳光花园6号楼101");
        tap(edit.findViewById(R.id.iv_default_address));
        assertEquals("已设为默认地址", toast());
        // Setting the default leaves the edit screen open, and back asserts that it is finishing,
        // so it is closed by hand first.
        edit.finish();
        back(edit, list);
        assertEquals(View.VISIBLE, row(root(list), "阳光花园6号楼101").findViewById(R.id.tv_item_default_address).getVisibility());
        // Only one address holds the default: the old default loses its marker.
        assertEquals(View.INVISIBLE, row(root(list), "东门2栋301").findViewById(R.id.tv_item_default_address).getVisibility());

        edit = editRow(list, "阳光花园6号楼101");
        click(edit.findViewById(R.id.tv_delete_address));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        assertEquals("删除成功~", toast());
        back(edit, list);
        assertFalse(texts(root(list)).contains("阳光花园6号楼101"));
        // Once the default address is deleted, the remaining address shows as default again.
        assertEquals(View.VISIBLE, row(root(list), "东门2栋301").findViewById(R.id.tv_item_default_address).getVisibility());

        // The last entry of the community list takes a province, city and district instead.
        clickRight(list, R.id.titleBar_collect_goods_address);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小区地址"));
        add = next(list, NewCollectGoodsAddressActivity.class);
        pick(add.findViewById(R.id.ll_choice_address_type), "其他地区");
        // tap waits for the province list; choose then idles 300 ms before each pick because each
        // level shows 200 ms after its reply.
        tap(add.findViewById(R.id.ll_choose_city_layout));
        for (String place : new String[]{"山东省", "烟台市", "芝罘区"}) {
            choose(place);
        }
        // The three picked levels are joined by single spaces.
        assertEquals("山东省 烟台市 芝罘区", text(add, R.id.tv_province_city));
        type(add, R.id.etv_collect_goods_user, "赵五");
        type(add, R.id.etv_phone_number, "13800009005");
        type(add, R.id.etv_detaile_address, "解放路8号");
        save(add);
        back(add, list);
        assertTrue(texts(root(list)).contains("山东省 烟台市 芝罘区 解放路8号"));
    }

    /**
     * Checks how the settlement price is built from goods, freight, coupon and member discount,
     * and that a coupon once used is not offered again.
     */
    @Test
    public void settlementSumsGoodsFreightCouponAndMemberDiscountAndPlacesTheOrder() {
        HomeActivity home = login("13800009001", "123456", HomeActivity.class);
        // The cart holds two 5kg bags of apples and a bag of oranges, of one store.
        View cart = tab(home, R.id.rbtn_tab_car);
        click(cart.findViewById(R.id.ckbx_select_all));
        click(cart.findViewById(R.id.tv_settlement));
        Activity settle = next(home, SettlementActivity.class);
        assertEquals("王一", text(settle, R.id.tv_item_address_name));
        assertEquals("阳光花园3号楼2单元501", text(settle, R.id.tv_item_details_address));
        // Counts item quantities, not rows: two bags plus one.
        assertEquals("共3件", text(settle, R.id.tv_settlement_total));
        // 57.50 of goods below the store's 59.00 pays 5.00 freight; 金卡会员 pays 9.5 tenths of the goods.
        assertEquals("运费:￥5.0", text(settle, R.id.tv_settlement_freight));
        // 57.50 × 0.95 = 54.625, plus 5.00 freight = 59.625, which shows as ¥59.62.
        assertEquals("¥59.62", text(settle, R.id.tv_settlement_price));

        click(settle.findViewById(R.id.ll_clip_coupons_layout));
        Activity coupons = next(settle, SettlementCouponActivity.class);
        View shown = root(coupons);
        assertTrue(texts(shown).containsAll(List.of("满50减5", "生鲜9折券", "满200减20")));
        assertFalse(texts(shown).contains("纯牛奶立减8元"));
        // Exactly three expiry lines show, one for each coupon offered.
        assertEquals(3, texts(shown).stream().filter(t -> t.startsWith("失效时间")).count());
        click(find(shown, "满200减20"));
        // 满200减20 needs 200.00 of goods, and 57.50 falls short, so picking it is refused and the
        // coupon screen stays open.
        assertEquals("不满足要求", toast());
        click(find(shown, "满50减5"));
        back(coupons, settle);
        assertEquals("满50元;减5.0元", text(settle, R.id.tv_coupons_name));
        // The coupon comes off before the discount: (57.50 − 5.00) × 0.95 = 49.875, plus 5.00
        // freight = 54.875, shown as ¥54.87.
        assertEquals("¥54.87", text(settle, R.id.tv_settlement_price));

        // The coupon row was tapped within 1.5 s, so the guard would drop this tap without the
        // reset.
        fresh(settle);
        tap(settle.findViewById(R.id.tv_settlement));
        Activity cashier = next(settle, CashierPageActivity.class);
        // Placing the order closes the settlement screen once the cashier opens.
        assertTrue(settle.isFinishing());
        assertEquals("￥54.87", text(cashier, R.id.tv_cashier_price));
        // The coupon is used: the next settlement no longer offers it.
        settle = buy(home, "红富士苹果", "5kg装");
        click(settle.findViewById(R.id.ll_clip_coupons_layout));
        assertFalse(texts(root(next(settle, SettlementCouponActivity.class))).contains("满50减5"));
    }

    /**
     * Buys one product of each kind and checks the amount each order hands to the cashier.
     */
    @Test
    public void eachKindOfGoodsGoesToItsOrderEndpoint() {
        HomeActivity home = login("13800009001", "123456", HomeActivity.class);
        // Pickup pays no freight.
        Activity pickup = buy(home, "秒杀鸡蛋", "30枚");
        pick(pickup.findViewById(R.id.ll_delivery_layout), "自提");
        settle();
        // Picking pickup sends a request, which is why settle runs before the freight is read.
        assertEquals("运费:￥0.0", text(pickup, R.id.tv_settlement_freight));
        // seckill, advance, group and odds: their prices, the store's freight, no member discount
        String[][] kinds = {{"秒杀鸡蛋", "30枚", "￥14.90"}, {"预售阳澄湖大闸蟹", "8只装", "￥199.00"},
                {"团购五常大米", "25kg", "￥129.00"}, {"特惠洗洁精", "1kg", "￥11.80"}};
        for (String[] k : kinds) {
            Activity settle = buy(home, k[0], k[1]);
            if (k[0].startsWith("团购") || k[0].startsWith("特惠")) {
                // The store of these delivers only to 翠湖小区, not to the default address.
                tap(settle.findViewById(R.id.tv_settlement));
                // The order is refused while the settlement holds an address outside the store's
                // range.
                assertEquals("该地址不在配送范围内", toast());
                fresh(settle);
                click(settle.findViewById(R.id.rl_settlement_address));
                Activity addresses = next(settle, SettlementAddressActivity.class);
                // The address list marks each address against this store's range.
                assertTrue(texts(row(root(addresses), "7号楼102")).contains("可配送"));
                assertTrue(texts(row(root(addresses), "阳光花园3号楼2单元501")).contains("超出配送范围"));
                click(find(root(addresses), "7号楼102"));
                back(addresses, settle);
                // The chosen address is handed back as the list screen's result and fills the
                // settlement's address row.
                assertEquals("翠湖小区7号楼102", text(settle, R.id.tv_item_details_address));
                fresh(settle);
            }
            tap(settle.findViewById(R.id.tv_settlement));
            // A successful order opens the cashier with the amount it was placed for.
            assertEquals(k[2], text(next(settle, CashierPageActivity.class), R.id.tv_cashier_price));
        }
    }

    @Test
    public void aDeliveryDayWithNoTimesLeftSetsNoTime() {
        HomeActivity home = login("13800009005", "123456", HomeActivity.class);
        Activity settle = buy(home, "滨江草莓", "500g");
        String unset = text(settle, R.id.tv_time);
        click(settle.findViewById(R.id.tv_time));
        // Picks the first day offered; with no times left that day, the time text keeps the value
        // it had before the tap.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(unset, text(settle, R.id.tv_time));
    }

    /**
     * Tries WeChat and Alipay, neither of which confirms, then pays by balance: an empty password,
     * a wrong one and the right one. The order then moves from the unpaid page to the paid page.
     */
    @Test
    public void cashierPaysByBalanceWithThePayPasswordAndTheSdksLeaveTheOrderUnpaid() {
        HomeActivity home = login("13800009003", "123456", HomeActivity.class);
        assertEquals("200.00", balance(home));
        Activity cashier = cashier(home, "上海青");
        assertEquals("￥12.00", text(cashier, R.id.tv_cashier_price));
        // WeChat takes the request and the cashier closes; the payment service never confirms it.
        click(cashier.findViewById(R.id.rbt_cashier_wechat));
        tap(cashier.findViewById(R.id.tv_cashier_payment));
        // The cashier closes as soon as WeChat takes the request, even though no payment is
        // confirmed.
        assertTrue(cashier.isFinishing());
        cashier = cashier(home, "上海青");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE");
        click(cashier.findViewById(R.id.rbt_alipay_choice));
        tap(cashier.findViewById(R.id.tv_cashier_payment));
        // Alipay's failure shows later than settle returns, so await polls for it.
        await(() -> "支付失败!".equals(toast()));

        cashier = cashier(home, "上海青");
        click(cashier.findViewById(R.id.rbt_cashier_balance));
        click(cashier.findViewById(R.id.tv_cashier_payment));
        // Both refusals come from the password dialog, while the cashier stays open.
        assertEquals("请输入支付密码", password(cashier, ""));
        assertEquals("支付密码错误", password(cashier, "111111"));
        // A refused password takes nothing from the balance.
        assertEquals("200.00", balance(home));
        // The payment button was tapped within 1.5 s, so the guard is cleared before the next tap.
        fresh(cashier);
        click(cashier.findViewById(R.id.tv_cashier_payment));
        assertEquals("支付成功!", password(cashier, "123456"));
        Activity paid = next(cashier, PaySuccessActivity.class);
        assertEquals("￥12.00", text(paid, R.id.tv_amount));
        // 200.00 − 12.00 = 188.00.
        assertEquals("188.00", balance(home));
        // The order is paid now: it has left the unpaid page for the paid one.
        Activity orders = orders(home, R.id.tv_payment);
        assertFalse(texts(page(orders, 1)).contains("上海青"));
        // Page index 1 is the unpaid list and index 2 the paid list.
        assertTrue(texts(page(orders, 2)).contains("上海青"));
    }

    /**
     * Feeds decoded strings to the scanner view as a camera scan would, then pays the store from
     * the balance.
     */
    @Test
    public void scanToPayPaysTheScannedStoreFromTheBalance() {
        HomeActivity home = login("13800009004", "123456", HomeActivity.class);
        SweepCodePageActivity scanner = enter(home, R.id.rbtn_tab_mine, R.id.iv_shop_sweep_code, SweepCodePageActivity.class);
        ZXingView camera = scanner.findViewById(R.id.zxingview);
        // handCode hands the scanner a decoded string directly, so no camera frame is needed.
        camera.handCode("NOT-A-PAY-CODE");
        settle();
        assertEquals("无效的付款码", toast());
        camera.handCode("PAYCODE-STORE-2");
        settle();
        Activity pay = follow(scanner, SweepCodePayActivity.class);
        // A valid code finishes the scanner and opens a pay screen that names the store.
        assertTrue(scanner.isFinishing());
        assertEquals("本次交易支付给翠湖便利店", text(pay, R.id.tv_shop_name));

        click(pay.findViewById(R.id.btn_sweep_code_pay_comit));
        assertEquals("金额不能为空", toast());
        type(pay, R.id.et_sweep_code_pay_num, ".");
        click(pay.findViewById(R.id.btn_sweep_code_pay_comit));
        assertEquals("请输入正确的金额", toast());
        // Each entry holds the amount, the password and the expected toast: first a wrong
        // password, then an amount above the balance, then a payment that succeeds.
        String[][] tries = {{"30", "123456", "支付密码错误"}, {"150", "654321", "余额不足"}, {"25.5", "654321", "支付成功"}};
        for (String[] t : tries) {
            type(pay, R.id.et_sweep_code_pay_num, t[0]);
            click(pay.findViewById(R.id.btn_sweep_code_pay_comit));
            assertEquals(t[2], password(pay, t[1]));
        }
        // Only the last try is charged, so 74.50 is the balance left after paying 25.50.
        assertEquals("74.50", balance(home));
    }

    // ---- helpers ----

    /** Pays the unpaid order of the product from my orders. */
    private Activity cashier(HomeActivity home, String product) {
        // The unpaid page's footer for the product holds the pay button.
        Activity orders = orders(home, R.id.tv_payment);
        click(footer(page(orders, 1), product, R.id.btn_order_payment));
        return next(orders, CashierPageActivity.class);
    }

    /** Types the pay password into the cashier's dialog and confirms; returns the toast shown. */
    private static String password(Activity cashier, String password) {
        // The latest dialog is the one the preceding tap on the payment button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_dialog_balance_pass)).setText(password);
        // tap waits for the server's check, so the toast returned is the answer to this password.
        tap(dialog.findViewById(R.id.btn_dialog_determine));
        return toast();
    }

    private String balance(HomeActivity home) {
        // enter sleeps out the tab's 1.5 s guard, so this may be called right after another tab
        // tap.
        return text(enter(home, R.id.rbtn_tab_mine, R.id.tv_balance, BalanceMainActivity.class), R.id.tv_balance);
    }

    /** Buys the product of the shop tab at once, in the spec: the settlement it opens. */
    private Activity buy(HomeActivity home, String product, String spec) {
        // find climbs from the product's name to its clickable ancestor, since the name text
        // itself may not take taps.
        click(find(tab(home, R.id.rbtn_tab_shop), product));
        return buyNow(next(home, ProductsDetailsActivity.class), spec);
    }

    /** Taps save in the title bar and confirms. */
    private static void save(Activity form) {
        // New and edit forms use different title bar ids.
        clickRight(form, form instanceof NewCollectGoodsAddressActivity ? R.id.titleBar_new_address : R.id.titleBar_updata_address);
        // Saving asks for confirmation; tap waits for the save reply.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
    }

    /** Taps the row's edit button: a community address opens its edit screen. */
    private Activity editRow(Activity list, String address) {
        // Only a community address opens the edit screen checked here.
        click(row(root(list), address).findViewById(R.id.tv_item_address_updata));
        return next(list, UpdataCollectGoodsAddressActivity.class);
    }
}
