/*
 * Drives the resident through community screens end to end under Robolectric: each test logs in
 * with resident(), opens a screen from a home tab with enter, follows each activity the screen
 * starts, and calls settle so replies and the main looper catch up before anything is asserted.
 * Forms are checked refusal by refusal: each missing field must bring its own toast while the
 * screen stays open, until a complete form is sent and the screen finishes. The query and table
 * helpers post straight to the test server, so a test can check what was stored and not only what
 * is shown.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.activity.ArticleDetailActivity;
import com.lanrirex.smartpark.activity.ArticleListActivity;
import com.lanrirex.smartpark.activity.CommunityPartyActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.HouseLeaseActivity;
import com.lanrirex.smartpark.activity.HouseLeaseDetailsActivity;
import com.lanrirex.smartpark.activity.InvestigationActivity;
import com.lanrirex.smartpark.activity.LaunchHouseLeaseActivity;
import com.lanrirex.smartpark.activity.MoveAboutDetailsActivity;
import com.lanrirex.smartpark.activity.MoveAboutSignUpActivity;
import com.lanrirex.smartpark.activity.OfflineOrderActivity;
import com.lanrirex.smartpark.activity.OfflineOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Community life: house lease, activities, surveys, articles, offline orders. */
public class CommunityTest extends CommunityRun {

    @Test
    public void houseLeaseListsDetailsAndPublishesAListing() throws Exception {
        HomeActivity home = resident();
        HouseLeaseActivity lease = enter(home, R.id.rbtn_tab_home, R.id.ll_zufang, HouseLeaseActivity.class);
        XRecyclerView list = lease.findViewById(R.id.xrv_house_lease);
        // listed scrolls through every adapter position, so false means the row is not in the data
        // at all, not merely off screen.
        assertTrue(listed(list, "底层带院三居出售"));
        assertFalse(listed(list, "翠湖一居室出租"));
        tapRow(list, "1号楼精装两居出租");
        // follow takes the activity the list started; settle then lets the details request finish
        // before its texts are read.
        HouseLeaseDetailsActivity details = follow(lease, HouseLeaseDetailsActivity.class);
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of(
                "整价出租", "支付方式:押一付三", "电梯: 有电梯", "联系人:赵先生")));

        // The lease list's right-hand title-bar button opens the form, and the form is followed
        // from the list, which started it.
        clickRight(lease, R.id.house_lease_titleBar);
        LaunchHouseLeaseActivity launch = follow(lease, LaunchHouseLeaseActivity.class);
        settle();
        // The first refusal comes before a room is picked, so the owner check runs ahead of every
        // field check.
        submit(launch, "您无业主权限");
        // Picking a room clears the owner refusal; settle lets any request made on the pick
        // complete before the next send.
        pick(launch.findViewById(R.id.tv_launch_lease_room), "301");
        settle();
        submit(launch, "请填写标题");
        type(launch, R.id.et_launch_lease_title, "301南北通透出租");
        submit(launch, "请选择租售类型");
        pick(launch.findViewById(R.id.tv_launch_lease_type), "整价出租");
        pick(launch.findViewById(R.id.tv_launch_lease_pay_mode), "押一付一");
        pick(launch.findViewById(R.id.tv_launch_lease_elevator), "无电梯");
        type(launch, R.id.et_launch_house_lease_price, "2600");
        type(launch, R.id.et_launch_house_lease_contacts, "张三");
        type(launch, R.id.et_launch_lease_contact_mode, "13800000000");
        type(launch, R.id.et_launch_lease_heating_mode, "集中供暖");
        type(launch, R.id.et_launch_lease_property_right, "70");
        type(launch, R.id.et_launch_lease_room_oriented, "南北");
        type(launch, R.id.et_launch_lease_describe, "近学校");
        // Every field is filled but no picture has been added yet, and the refresh below shows
        // that nothing was stored.
        submit(launch, "无样版图片");
        list.refresh();
        settle();
        assertFalse(listed(list, "301南北通透出租"));

        // givePicture hands a generated image back through the picker's result intent, and the
        // screen uploads it before the form can be sent.
        givePicture(launch, launch.findViewById(R.id.rv_launch_lease_picture));
        click(launch.findViewById(R.id.btn_launch_lease_submission));
        settle();
        assertEquals("上传成功", toast());
        assertTrue(launch.isFinishing());
        list.refresh();
        settle();
        // The new listing is the list's first child after the refresh.
        assertTrue(texts(list.getChildAt(0)).contains("301南北通透出租"));
        // Rows moved down a place: the sale's label is on its own colour, not a rental's.
        GradientDrawable sale = (GradientDrawable) row(list, "底层带院三居出售").findViewById(R.id.tv_item_house_lease_type).getBackground();
        // getDefaultColor reads the colour from the drawable's colour state list; the row was
        // found by its text, not by its position.
        assertEquals(0xFF333333, sale.getColor().getDefaultColor());
        tapRow(list, "301南北通透出租");
        details = follow(lease, HouseLeaseDetailsActivity.class);
        settle();
        // The details show the payment and elevator choices made on the form.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(List.of(
                "支付方式:押一付一", "电梯: 无电梯", "89.50")));
    }

    /**
     * Taps send and expects exactly this refusal as the latest toast, then checks the form stayed
     * open, so a refusal that also closed the screen fails.
     */
    private static void submit(LaunchHouseLeaseActivity launch, String refusal) {
        click(launch.findViewById(R.id.btn_launch_lease_submission));
        assertEquals(refusal, toast());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void signUpForAnActivityIsKept() throws Exception {
        HomeActivity home = resident();
        CommunityPartyActivity party = enter(home, R.id.rbtn_tab_home, R.id.ll_huodong, CommunityPartyActivity.class);
        XRecyclerView list = party.findViewById(R.id.xrv_community_party_list);
        assertFalse(listed(list, "翠湖读书会"));
        tapRow(list, "春节联欢会");
        MoveAboutDetailsActivity ended = follow(party, MoveAboutDetailsActivity.class);
        // An activity whose sign-up has ended shows this label on a disabled button, so no sign-up
        // can start from it.
        assertEquals("报名已结束", text(ended, R.id.tv_move_about_sign_up));
        assertFalse(ended.findViewById(R.id.tv_move_about_sign_up).isEnabled());

        tapRow(list, "邻里亲子运动会");
        MoveAboutDetailsActivity details = follow(party, MoveAboutDetailsActivity.class);
        assertEquals("小区中心广场", text(details, R.id.tv_address));
        click(details.findViewById(R.id.tv_move_about_sign_up));
        MoveAboutSignUpActivity signUp = follow(details, MoveAboutSignUpActivity.class);
        settle();
        click(signUp.findViewById(R.id.tv_activity_sign_up));
        // The room is the first field checked, before name and phone.
        assertEquals("请选择房间", toast());
        pick(signUp.findViewById(R.id.tv_sign_up_room), "301");
        type(signUp, R.id.et_sign_up_name, "张小三");
        type(signUp, R.id.et_sign_up_phone, "13800000000");
        click(signUp.findViewById(R.id.tv_activity_sign_up));
        assertEquals("请填写参加人数", toast());
        // query returns the matching rows as a JSON array, so "[]" proves the refused sign-up
        // stored nothing.
        assertEquals("[]", query("ActivitySign", "name", "张小三"));

        type(signUp, R.id.et_sign_up_num, "3");
        click(signUp.findViewById(R.id.tv_activity_sign_up));
        settle();
        assertEquals("报名成功", toast());
        assertTrue(signUp.isFinishing());
        // The checks match field fragments inside the array text, so the order of fields in the
        // stored row does not matter.
        String kept = query("ActivitySign", "name", "张小三");
        assertTrue(kept, kept.contains("\"activity\":\"6101\"") && kept.contains("\"signNum\":\"3\"")
                && kept.contains("\"memberId\":\"m1\""));
    }

    @Test
    public void voteInASurveyOnceAnsweringEveryQuestion() {
        HomeActivity home = resident();
        // The survey list opens from the service tab.
        InvestigationActivity survey = enter(home, R.id.rbtn_tab_service, R.id.rbtn_investigation, InvestigationActivity.class);
        XRecyclerView list = survey.findViewById(R.id.xrv_investigation);
        assertFalse(listed(list, "翠湖停车意见征集"));
        tapRow(list, "物业服务满意度调查");
        settle();
        // The questions appear in a dialog, not a new activity, so they are read from the latest
        // dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(List.of("1.您对保洁服务是否满意?", "2.您希望增加哪项服务?")));
        // Sending with answers missing is refused for the first unanswered question, in question
        // order.
        click(dialog.findViewById(R.id.btn_dialog_determine));
        assertEquals("请回答第1题", toast());
        // tapRow taps the first view in the option row that takes taps.
        tapRow(question(dialog, 0), "满意");
        click(dialog.findViewById(R.id.btn_dialog_determine));
        assertEquals("请回答第2题", toast());
        tapRow(question(dialog, 1), "家政服务");
        click(dialog.findViewById(R.id.btn_dialog_determine));
        settle();
        assertEquals("投票成功", toast());

        tapRow(list, "物业服务满意度调查");
        settle();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Reopening after the vote shows the stored answer: only the chosen option's tick is
        // visible.
        assertEquals(View.VISIBLE, row(question(dialog, 1), "家政服务").findViewById(R.id.iv_item_topic_choice).getVisibility());
        assertEquals(View.INVISIBLE, row(question(dialog, 1), "快递代收").findViewById(R.id.iv_item_topic_choice).getVisibility());
        // Once voted, changing an answer and sending again are both refused with the same toast.
        tapRow(question(dialog, 0), "一般");
        assertEquals("您已参与过该调查", toast());
        click(dialog.findViewById(R.id.btn_dialog_determine));
        assertEquals("您已参与过该调查", toast());
    }

    /**
     * The dialog keeps one child per question in the topics group, each with its own options list;
     * index counts from 0 while the toasts count from 1.
     */
    private static RecyclerView question(View dialog, int index) {
        ViewGroup topics = dialog.findViewById(R.id.ll_dialog_vote_topics);
        return topics.getChildAt(index).findViewById(R.id.rv_item_question_option);
    }

    @Test
    public void articlesPageByPageAndOneArticle() {
        // The home tab's second banner is an article's.
        HomeActivity home = resident();
        // The banner's first child holds the pages, so child 1 is the second banner.
        ViewGroup banners = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_dvertisement)).getChildAt(0);
        click(banners.getChildAt(1));
        ArticleDetailActivity article = follow(home, ArticleDetailActivity.class);
        settle();
        assertEquals("夏季用电安全提示", text(article, R.id.tv_article_detail_title));

        clickRight(article, R.id.article_detail_titleBar);
        ArticleListActivity articles = follow(article, ArticleListActivity.class);
        settle();
        RecyclerView list = articles.findViewById(R.id.rv_article);
        // The first load brings 5 articles, one load-more adds a sixth, and the next load-more
        // finds none and says so by toast.
        assertEquals(5, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = articles.findViewById(R.id.sm_article);
        refresh.autoLoadMore();
        settle();
        assertEquals(6, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals("没有更多了", toast());
        tapRow(list, "春季家居清洁小窍门");
        ArticleDetailActivity opened = follow(articles, ArticleDetailActivity.class);
        settle();
        assertEquals("春季家居清洁小窍门", text(opened, R.id.tv_article_detail_title));
    }

    @Test
    public void offlineOrdersOfTheUserWithTheirItems() {
        HomeActivity home = resident();
        // Offline orders open from the mine tab.
        OfflineOrderActivity orders = enter(home, R.id.rbtn_tab_mine, R.id.tv_offline, OfflineOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_pay);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(listed(list, "单号：XS20240305002"));
        tapRow(list, "单号：XS20240301001");
        OfflineOrderDetailActivity detail = follow(orders, OfflineOrderDetailActivity.class);
        settle();
        // Each item of the order is shown with its spec, quantity and subtotal.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of(
                "纯牛奶", "250ml*12   数量：1", "小计：45.00", "面包")));
    }

    /** The rows of a table whose field equals the value, as the server keeps them (its table protocol). */
    private static String query(String table, String field, String value) throws Exception {
        // The parts go into the JSON unescaped, so they must not hold quotes or backslashes;
        // query("ActivitySign", "name", "x") sends
        // {"table":"ActivitySign","filter":{"name":{"eq":"x"}}}.
        String body = "{\"table\":\"" + table + "\",\"filter\":{\"" + field + "\":{\"eq\":\"" + value + "\"}}}";
        // The rows sit under list in the reply's data; toString gives compact JSON, "[]" when no
        // row matches.
        return table("query", body).getAsJsonObject().getAsJsonArray("list").toString();
    }

    /** Posts to the server's table protocol (property/app/<op>): the reply's data. */
    private static JsonElement table(String op, String body) throws Exception {
        // The path is appended to server.url() with no separator, so that url must end with a
        // slash.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "property/app/" + op).openConnection();
        http.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream can send a body.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed request fails the test
        // instead of returning data.
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Only the data member of the reply is returned; getAsJsonObject throws when the reply
            // is not a JSON object.
            return JsonParser.parseString(reply).getAsJsonObject().get("data");
        }
    }
}
