package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.NewCollectGoodsAddressActivity;
import com.lanrirex.smartpark.activity.SettlementAddressActivity;
import com.lanrirex.smartpark.activity.SweepCodePageActivity;
import com.lanrirex.smartpark.activity.SweepCodePayActivity;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart, checkout and payment (issue 9): delivery addresses, settlement, the cashier, scan to pay.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class CheckoutTest extends CheckoutRun {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        login("13800009005", "123456", HomeActivity.class);
        Activity list = open(SettlementAddressActivity.class, new Intent()); // entry: mine tab, tv_address
        assertTrue(texts(root(list)).contains("东门2栋301"));

        Activity add = newAddress(list);
        pick(add.findViewById(R.id.ll_choice_address_type), "阳光花园");
        clickRight(add, R.id.titleBar_new_address);
        assertEquals("请输入收货人昵称", toast());
        fill(add, "赵五", "1380000", "6号楼101");
        clickRight(add, R.id.titleBar_new_address);
        assertEquals("请输入11位手机号", toast());
        type(add, R.id.etv_phone_number, "1380000900x");
        save(add);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.etv_phone_number, "13800009005");
        save(add);
        assertEquals("新增成功", toast());
        back(add, list);
        assertTrue(texts(root(list)).contains("阳光花园6号楼101"));

        Activity edit = editRow(list, "阳光花园6号楼101");
        assertEquals("赵五", text(edit, R.id.etv_collect_goods_user));
        assertEquals("阳光花园", text(edit, R.id.tv_collect_goods_address_type));
        type(edit, R.id.etv_collect_goods_user, "赵小五");
        save(edit);
        assertEquals("编辑成功~", toast());
        back(edit, list);
        assertTrue(texts(row(root(list), "阳光花园6号楼101")).contains("赵小五"));
        assertEquals(View.INVISIBLE, isDefault(list, "阳光花园6号楼101"));

        edit = editRow(list, "阳光花园6号楼101");
        tap(edit.findViewById(R.id.iv_default_address));
        assertEquals("已设为默认地址", toast());
        edit.finish();
        back(edit, list);
        assertEquals(View.VISIBLE, isDefault(list, "阳光花园6号楼101"));
        assertEquals(View.INVISIBLE, isDefault(list, "东门2栋301"));

        edit = editRow(list, "阳光花园6号楼101");
        click(edit.findViewById(R.id.tv_delete_address));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        assertEquals("删除成功~", toast());
        back(edit, list);
        assertFalse(texts(root(list)).contains("阳光花园6号楼101"));
        assertEquals(View.VISIBLE, isDefault(list, "东门2栋301"));

        // The last entry of the community list takes a province, city and district instead.
        add = newAddress(list);
        pick(add.findViewById(R.id.ll_choice_address_type), "其他地区");
        tap(add.findViewById(R.id.ll_choose_city_layout));
        for (String place : new String[]{"山东省", "烟台市", "芝罘区"}) {
            choose(place);
        }
        assertEquals("山东省 烟台市 芝罘区", text(add, R.id.tv_province_city));
        fill(add, "赵五", "13800009005", "解放路8号");
        save(add);
        back(add, list);
        assertTrue(texts(root(list)).contains("山东省 烟台市 芝罘区 解放路8号"));
    }

    @Test
    public void settlementSumsGoodsFreightCouponAndMemberDiscountAndPlacesTheOrder() {
        login("13800009001", "123456", HomeActivity.class);
        Activity settle = settle(goods(4, 5, "49.90", 1, 1, 0), goods(3, 4, "3.50", 2, 1, 0));
        assertEquals("王一", text(settle, R.id.tv_item_address_name));
        assertEquals("阳光花园3号楼2单元501", text(settle, R.id.tv_item_details_address));
        assertEquals("共3件", text(settle, R.id.tv_settlement_total));
        // 56.90 of goods below the store's 59.00 pays 5.00 freight; 金卡会员 pays 9.5 tenths of the goods.
        assertEquals("运费:￥5.0", text(settle, R.id.tv_settlement_freight));
        assertEquals("¥59.05", text(settle, R.id.tv_settlement_price));

        click(settle.findViewById(R.id.ll_clip_coupons_layout));
        Activity coupons = next(settle, "SettlementCouponActivity");
        View shown = root(coupons);
        assertTrue(texts(shown).containsAll(List.of("满50减5", "生鲜9折券", "满200减20")));
        assertFalse(texts(shown).contains("纯牛奶立减8元"));
        assertEquals(3, texts(shown).stream().filter(t -> t.startsWith("失效时间")).count());
        click(find(shown, "满200减20"));
        assertEquals("不满足要求", toast());
        click(find(shown, "满50减5"));
        back(coupons, settle);
        assertEquals("满50元;减5.0元", text(settle, R.id.tv_coupons_name));
        assertEquals("¥54.30", text(settle, R.id.tv_settlement_price));

        fresh(settle);
        tap(settle.findViewById(R.id.tv_settlement));
        Activity cashier = next(settle, "CashierPageActivity");
        assertTrue(settle.isFinishing());
        assertEquals("￥54.30", text(cashier, R.id.tv_cashier_price));
        // The coupon is used: the next settlement no longer offers it.
        settle = settle(goods(4, 5, "49.90", 2, 1, 0));
        click(settle.findViewById(R.id.ll_clip_coupons_layout));
        assertFalse(texts(root(next(settle, "SettlementCouponActivity"))).contains("满50减5"));
    }

    @Test
    public void eachKindOfGoodsGoesToItsOrderEndpoint() {
        login("13800009001", "123456", HomeActivity.class);
        // seckill, advance, group and odds: their prices, the store's freight, no member discount
        Object[][] kinds = {{13, 15, "9.90", 3, "￥14.90"}, {16, 18, "199.00", 5, "￥199.00"},
                {17, 19, "129.00", 6, "￥129.00"}, {18, 20, "8.80", 7, "￥11.80"}};
        for (Object[] k : kinds) {
            Activity settle = settle(goods((int) k[0], (int) k[1], (String) k[2], 1, (int) k[3], 1));
            if ((int) k[0] >= 17) {
                // The store of these delivers only to 翠湖小区, not to the default address.
                tap(settle.findViewById(R.id.tv_settlement));
                assertEquals("该地址不在配送范围内", toast());
                fresh(settle);
                click(settle.findViewById(R.id.rl_settlement_address));
                Activity addresses = next(settle, "SettlementAddressActivity");
                assertTrue(texts(row(root(addresses), "7号楼102")).contains("可配送"));
                assertTrue(texts(row(root(addresses), "阳光花园3号楼2单元501")).contains("超出配送范围"));
                click(find(root(addresses), "7号楼102"));
                back(addresses, settle);
                assertEquals("翠湖小区7号楼102", text(settle, R.id.tv_item_details_address));
                fresh(settle);
            }
            tap(settle.findViewById(R.id.tv_settlement));
            Activity c = next(settle, "CashierPageActivity");
            assertEquals((String) k[4], text(c, R.id.tv_cashier_price));
        }
        // A seckill not yet begun is refused; pickup pays no freight.
        Activity early = settle(goods(14, 16, "1.00", 1, 3, 1));
        pick(early.findViewById(R.id.ll_delivery_layout), "自提");
        assertEquals("运费:￥0.00", text(early, R.id.tv_settlement_freight));
        fresh(early);
        tap(early.findViewById(R.id.tv_settlement));
        assertEquals("活动未到开始时间，请耐心等待", toast());
    }

    @Test
    public void cashierPaysByBalanceWithThePayPasswordAndTheSdksLeaveTheOrderUnpaid() {
        login("13800009003", "123456", HomeActivity.class);
        assertEquals("200.00", balance());
        Activity cashier = cashier("上海青");
        assertEquals("￥12.00", text(cashier, R.id.tv_cashier_price));
        // WeChat takes the request and the cashier closes; the payment service never confirms it.
        click(cashier.findViewById(R.id.rbt_cashier_wechat));
        tap(cashier.findViewById(R.id.tv_cashier_payment));
        assertTrue(cashier.isFinishing());
        cashier = cashier("上海青");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE");
        click(cashier.findViewById(R.id.rbt_alipay_choice));
        tap(cashier.findViewById(R.id.tv_cashier_payment));
        await(() -> "支付失败!".equals(toast()));

        cashier = cashier("上海青");
        click(cashier.findViewById(R.id.rbt_cashier_balance));
        click(cashier.findViewById(R.id.tv_cashier_payment));
        assertEquals("请输入支付密码", password(cashier, ""));
        assertEquals("支付密码错误", password(cashier, "111111"));
        assertEquals("200.00", balance());
        fresh(cashier);
        click(cashier.findViewById(R.id.tv_cashier_payment));
        assertEquals("支付成功!", password(cashier, "123456"));
        Activity paid = next(cashier, "PaySuccessActivity");
        assertEquals("￥12.00", text(paid, R.id.tv_amount));
        assertEquals("188.00", balance());
        // The order is paid now: it has left the unpaid page for the paid one.
        Activity orders = orders(1);
        assertFalse(texts(page(orders, 1)).contains("上海青"));
        assertTrue(texts(page(orders, 2)).contains("上海青"));
    }

    @Test
    public void scanToPayPaysTheScannedStoreFromTheBalance() {
        login("13800009004", "123456", HomeActivity.class);
        SweepCodePageActivity scanner = (SweepCodePageActivity) open(SweepCodePageActivity.class, new Intent()); // entry: mine tab, iv_shop_sweep_code
        ZXingView camera = scanner.findViewById(R.id.zxingview);
        camera.handCode("NOT-A-PAY-CODE");
        settle();
        assertEquals("无效的付款码", toast());
        camera.handCode("PAYCODE-STORE-2");
        settle();
        Activity pay = follow(scanner, SweepCodePayActivity.class);
        assertTrue(scanner.isFinishing());
        assertEquals("本次交易支付给翠湖便利店", text(pay, R.id.tv_shop_name));

        click(pay.findViewById(R.id.btn_sweep_code_pay_comit));
        assertEquals("金额不能为空", toast());
        String[][] tries = {{"30", "123456", "支付密码错误"}, {"150", "654321", "余额不足"}, {"25.5", "654321", "支付成功"}};
        for (String[] t : tries) {
            type(pay, R.id.et_sweep_code_pay_num, t[0]);
            click(pay.findViewById(R.id.btn_sweep_code_pay_comit));
            assertEquals(t[2], password(pay, t[1]));
        }
        assertEquals("74.50", balance());
    }

    // ---- helpers ----

    /** One line of goods as the cart or buy-now hands it to the settlement. */
    private static SettlementParcelableBean goods(int product, int sku, String price, int amount, int type, int seckill) {
        int store = product == 17 || product == 18 || product == 14 ? 2 : 1;
        return new SettlementParcelableBean("", store, "", product, "", "", 0, amount, price, sku, type, 0, "", seckill, 1);
    }

    private static Activity settle(SettlementParcelableBean... goods) {
        Intent intent = new Intent().putExtra("settlementParcelable", new ArrayList<>(List.of(goods)));
        return open("SettlementActivity", intent); // entry: cart tab, tv_settlement (or product details, btn_pop_place_order)
    }

    private Activity newAddress(Activity list) {
        clickRight(list, R.id.titleBar_collect_goods_address);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小区地址"));
        return next(list, "NewCollectGoodsAddressActivity");
    }

    private static void fill(Activity form, String name, String phone, String address) {
        type(form, R.id.etv_collect_goods_user, name);
        type(form, R.id.etv_phone_number, phone);
        type(form, R.id.etv_detaile_address, address);
    }

    /** Whether the row shows its default mark: View.VISIBLE or View.INVISIBLE. */
    private static int isDefault(Activity list, String address) {
        return row(root(list), address).findViewById(R.id.tv_item_default_address).getVisibility();
    }

    /** Taps save in the title bar and confirms. */
    private static void save(Activity form) {
        clickRight(form, form instanceof NewCollectGoodsAddressActivity ? R.id.titleBar_new_address : R.id.titleBar_updata_address);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
    }

    /** Taps the row's edit button: a community address opens its edit screen. */
    private Activity editRow(Activity list, String address) {
        click(row(root(list), address).findViewById(R.id.tv_item_address_updata));
        return next(list, "UpdataCollectGoodsAddressActivity");
    }
}
