/*
 * Walks a resident's orders and after-sale screens: the order module's status pages, cancelling an
 * order and confirming receipt, an order's details with copying its number and opening the rider
 * map, applying for a refund, and writing a review and reading it back. The modules are entered
 * from the mine tab's entries, and their pages are read by index, following the status order
 * checked in the first test: 1 for unpaid through 9 for cancelled. A review written here is also
 * checked on the product's own review list through MallTest.comments.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.activity.AfterSaleServiceModuleActivity;
import com.lanrirex.smartpark.activity.ApplyAfterSaleActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.OrderDetailsActivity;
import com.lanrirex.smartpark.activity.PublishEvaluateActivity;
import com.lanrirex.smartpark.activity.RiderAMapActivity;
import com.lanrirex.smartpark.activity.SeeOrderEvaluateActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;

/**
 * Orders and after-sale: the order lists, details and the rider, refunds, reviews.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest extends CheckoutRun {

    /**
     * Each status page lists only orders of its state. Cancelling an unpaid order moves it to the
     * cancelled page, and confirming a delivered order moves it to the received page.
     */
    @Test
    public void eachStatusPageListsItsOrdersAndCancelAndReceiptMoveThem() {
        HomeActivity home = login("13800009002", "123456", HomeActivity.class);
        Activity orders = orders(home, R.id.tv_payment);
        View unpaid = page(orders, 1);
        assertEquals(Set.of("待付款"), states(unpaid));
        // The state button in the order's footer cancels an unpaid order; the order then leaves
        // this page once the list reloads.
        click(footer(unpaid, "洗衣液", R.id.btn_order_state));
        settle();
        assertEquals("操作成功", toast());
        assertFalse(texts(unpaid).contains("洗衣液"));

        // pages[i] holds the state label and a product expected on page i + 2, so the last pair is
        // page 9, the cancelled page.
        String[][] pages = {{"已支付", "东北大米"}, {"配货中", "矿泉水"}, {"待发货", "抽纸"}, {"配送中", "砂糖橘"},
                {"配送完成", "洗衣液"}, {"已收货", "挂面"}, {"已评价", "纯牛奶"}, {"订单取消", "洗衣液"}};
        for (int i = 0; i < pages.length; i++) {
            View page = page(orders, i + 2);
            assertEquals(Set.of(pages[i][0]), states(page));
            assertTrue(pages[i][1] + " in " + texts(page), texts(page).contains(pages[i][1]));
        }
        // The closed page now has the cancelled order too; a delivered order's receipt is confirmed.
        assertEquals(2, texts(page(orders, 9)).stream().filter("洗衣液"::equals).count());
        // Page 6 holds the delivered orders, and confirming receipt there moves the order to page
        // 7.
        View delivered = page(orders, 6);
        click(footer(delivered, "洗衣液", R.id.btn_order_receiving_goods));
        settle();
        assertEquals("操作成功", toast());
        assertFalse(texts(delivered).contains("洗衣液"));
        assertTrue(texts(page(orders, 7)).containsAll(List.of("挂面", "洗衣液")));
    }

    /**
     * An order's details show its goods, address, store, sums, points, times and rider. The copy
     * button puts the order number on the clipboard, and the rider map receives the rider's id and
     * distance. A rider who has not been located yet gets a toast on the map instead.
     */
    @Test
    public void detailsShowGoodsAddressSumsTimesTheNumberToCopyAndTheRider() {
        HomeActivity home = login("13800009002", "123456", HomeActivity.class);
        // The receive entry opens the module, and page 5 holds the orders being delivered.
        Activity details = details(orders(home, R.id.tv_receive), 5, "砂糖橘");
        List<String> shown = texts(root(details));
        // The three amounts are consistent: 29.70 plus 5.00 gives 34.70. The times shown are
        // checked as exact strings.
        for (String s : new String[]{"配送中", "砂糖橘", "x3", "钱二", "阳光花园5号楼101", "阳光生鲜超市", "￥29.70", "￥5.00",
                "￥34.70", "获得34点积分", "2024-05-16 10:00:00", "2024-05-16 10:05:00", "2024-05-16 12:00:00", "李骑手"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        click(details.findViewById(R.id.tv_order_num_copy_two));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the order number, which shows the copy went through
        // the system clipboard and not only the toast.
        assertEquals("SP202405169104", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(details.findViewById(R.id.tv_pengjiu_location));
        Activity map = next(details, RiderAMapActivity.class);
        // The map screen gets the rider's id and a ready-formatted distance text as string extras.
        assertEquals("9210", map.getIntent().getStringExtra("shipId"));
        assertEquals("当前距离1.2km", map.getIntent().getStringExtra("distance"));
        assertEquals("复制成功", toast());
        // A rider who has not yet been located: the map says so.
        details = details(orders(home, R.id.tv_allorder), 7, "挂面");
        click(details.findViewById(R.id.tv_pengjiu_location));
        next(details, RiderAMapActivity.class);
        assertEquals("暂无信息", toast());
    }

    /**
     * An order that may have after-sale is refused until a reason is given. After submitting, the
     * application screen closes, the order leaves the may-apply page and shows on the applied page
     * with its refund state.
     */
    @Test
    public void afterSaleApplicationNeedsAReasonAndTheOrderThenShowsTheRefund() {
        HomeActivity home = login("13800009003", "123456", HomeActivity.class);
        Activity afterSale = enter(home, R.id.rbtn_tab_mine, R.id.tv_evaluate, AfterSaleServiceModuleActivity.class);
        // Page 4 of the after-sale module holds the orders that may still apply.
        View mayApply = page(afterSale, 4);
        assertTrue(states(mayApply).contains("可申请售后"));
        click(footer(mayApply, "东北大米", R.id.btn_apply_after_sale));
        Activity apply = next(afterSale, ApplyAfterSaleActivity.class);
        // The application screen shows the refund amount taken from the order before anything is
        // entered.
        assertTrue(texts(root(apply)).contains("退款金额:￥54.90"));
        click(apply.findViewById(R.id.tv_after_sale_submit));
        assertEquals("请填写退款原因", toast());
        assertFalse(apply.isFinishing());
        type(apply, R.id.et_after_sale_reason, "买错了");
        click(apply.findViewById(R.id.tv_after_sale_submit));
        settle();
        assertEquals("申请成功", toast());
        assertTrue(apply.isFinishing());

        ((XRecyclerView) mayApply.findViewById(R.id.xrv_frag_order)).refresh();
        // The may-apply list is refreshed by hand, because the page kept from before the
        // application does not reload on its own.
        settle();
        assertFalse(texts(mayApply).contains("东北大米"));
        View applied = page(afterSale, 1);
        assertTrue(texts(applied).containsAll(List.of("东北大米", "退款申请中")));
    }

    /**
     * A received order is reviewed with a score and text, after an empty text is refused. The
     * order then moves to the reviewed page, where its review can be read back, and it also
     * appears on the product's own reviews.
     */
    @Test
    public void aReceivedOrderIsReviewedAndTheReviewReadBack() {
        HomeActivity home = login("13800009003", "123456", HomeActivity.class);
        Activity orders = orders(home, R.id.tv_allorder);
        click(footer(page(orders, 7), "红富士苹果", R.id.btn_product_evaluate));
        Activity review = next(orders, PublishEvaluateActivity.class);
        // The goods label lists each of the order's products with its quantity, one per line.
        assertEquals("红富士苹果 x1\n砂糖橘 x1", text(review, R.id.tv_evaluate_goods));
        click(review.findViewById(R.id.tv_evaluate_publish));
        assertEquals("请填写评价内容", toast());
        ((RatingBar) review.findViewById(R.id.rb_evaluate_score)).setRating(4);
        type(review, R.id.et_evaluate_content, "水果很新鲜");
        click(review.findViewById(R.id.tv_evaluate_publish));
        settle();
        assertEquals("评价成功", toast());
        assertTrue(review.isFinishing());

        // Page 8 holds only reviewed orders, which is where the review button sends the order.
        View reviewed = page(orders, 8);
        assertEquals(Set.of("已评价"), states(reviewed));
        click(footer(reviewed, "红富士苹果", R.id.btn_product_already_evaluate));
        Activity read = next(orders, SeeOrderEvaluateActivity.class);
        List<String> shown = texts(root(read));
        // The text shows twice, once for each of the order's two products, which the next line
        // checks by name and spec.
        assertEquals(2, shown.stream().filter("水果很新鲜"::equals).count());
        assertTrue(shown.containsAll(List.of("红富士苹果 2.5kg装", "砂糖橘 2kg装")));
        // The rating is compared with a delta of 0, so it must be exactly the 4 given.
        assertEquals(4, ((RatingBar) read.findViewById(R.id.rb_item_evaluate_score)).getRating(), 0);
        // The product's own reviews show it too.
        assertTrue(texts(root(MallTest.comments(this, home, "红富士苹果"))).containsAll(List.of("售后三号", "水果很新鲜")));
    }

    // ---- helpers ----

    /** Opens the details of the order on the module's page that has the product. */
    private Activity details(Activity module, int page, String product) {
        // The order row is found by its product on the given page; the click starts the details
        // screen, which is followed and returned.
        click(find(page(module, page), product));
        return next(module, OrderDetailsActivity.class);
    }
}
