/*
 * Exercises the property-service screens against the server that AppRun exposes as server, logging
 * in through home() and reaching each screen from a home or mine tab with open. Lists are measured
 * and laid out by hand at 1080×1920 with laid and layout, so their rows exist before texts reads
 * them; tab does the same for the list on a ViewPager page. Forms are filled with type, pick for
 * AlertDialog lists, and addPhotos for the album result. Some results are checked on the server
 * itself, with count and get over HttpURLConnection. home() must run before open, because open
 * taps views of the HomeActivity it stores.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.activity.*;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Property services: notices, guides, repairs, complaints, quick phones, visitors. */
public class PropertyTest extends AppRun {

    /**
     * Set by home(); open reads its tabs and buttons, so a test without home() would fail on a
     * null field.
     */
    private HomeActivity home;

    /**
     * Decoded once and written into each picked photo file; the repair test compares an uploaded
     * photo's downloaded length with this array's length.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void releasedNoticesNewestFirstAndGuidesOpenWithTheirContent() {
        home();
        ((SmartRefreshLayout) home.findViewById(R.id.srl_home_frag)).autoRefresh(); // a pull loads the community's notices
        settle();
        // The banner's first child opens the notice list.
        click(((ViewGroup) home.findViewById(R.id.tv_banner_text)).getChildAt(0));
        ParkNoticeActivity notices = follow(home, ParkNoticeActivity.class);
        settle();
        // retainAll keeps only the known titles, in the list's own order, so the check ignores
        // other notices but not the order.
        List<String> list = texts(laid(notices.findViewById(R.id.xrv_park_notice_page)));
        List<String> known = List.of("春季绿化修剪通知", "电梯年检安排", "小区停水通知", "草稿:绿化调整", "翠湖小区消防演练");
        list.retainAll(known);
        // Only the first three known titles may remain, newest first; the draft and the other
        // community's notice must be absent, and a list ending in 小区停水通知 then 草稿:绿化调整 would fail.
        assertEquals(known.subList(0, 3), list);
        click(laid(notices.findViewById(R.id.xrv_park_notice_page)).getChildAt(0));
        assertTrue(page(follow(notices, NoticeDetailsActivity.class)).contains("请勿在草坪停留"));

        WorkGuideActivity guides = open(R.id.rbtn_tab_home, R.id.ll_banshi, WorkGuideActivity.class);
        list = texts(laid(guides.findViewById(R.id.xrv_park_notice_page)));
        // The guides include this community's two and leave out 翠湖小区车位租用指南.
        assertTrue(list.containsAll(List.of("门禁卡办理指南", "装修申请办事指南")) && !list.contains("翠湖小区车位租用指南"));
        click(rowWith(laid(guides.findViewById(R.id.xrv_park_notice_page)), "门禁卡办理指南"));
        assertTrue(page(follow(guides, NoticeDetailsActivity.class)).contains("当天即可领取门禁卡"));
    }

    @Test
    public void reportARepairWithPhotosThenFindItInTheRecords() throws Exception {
        home();
        RepairMaintainActivity repair = open(R.id.rbtn_tab_home, R.id.rbtn_home_repair, RepairMaintainActivity.class);
        // The form opens filled from the member's record: region, room, name and phone.
        assertTrue(screen(repair).containsAll(List.of("个人区域", "301", "张三", "13800000000")));
        pick(repair, R.id.tv_repair_type, "水电维修");
        pick(repair, R.id.tv_repair_subclass, "水管漏水");
        type(repair, R.id.etv_repair_count, "卫生间水龙头滴水");
        addPhotos(repair, R.id.rv_repair_picture, 2);
        click(repair.findViewById(R.id.btn_create_work_order));
        // The screen closes itself once the upload is done; await waits for that before the toast
        // is read.
        await(repair::isFinishing);
        assertEquals("上传成功", toast());

        // A new report waits under 待处理, with that badge.
        RepairRecordActivity records = open(R.id.rbtn_tab_mine, R.id.tv_guarantee, RepairRecordActivity.class);
        RecyclerView pending = tab(records, R.id.viewpager_repair_record, 1, R.id.xrv_frag_repair_record);
        assertTrue(texts(pending.getChildAt(0)).contains("待处理"));
        // The tap goes to rl_repair_record_layout inside the row, not to the row itself.
        click(pending.getChildAt(0).findViewById(R.id.rl_repair_record_layout));
        RepairRecordDetailsActivity details = follow(records, RepairRecordDetailsActivity.class);
        settle();
        assertTrue(screen(details).containsAll(List.of("水电维修", "卫生间水龙头滴水")));
        ViewGroup photos = details.findViewById(R.id.multiimageview_repair_details);
        assertEquals(2, photos.getChildCount());
        click(photos.getChildAt(1));
        GalleryActivity gallery = follow(details, GalleryActivity.class);
        assertTrue(screen(gallery).contains("2/2"));
        // The gallery gets every photo's path; index 1 is the tapped photo, matching "2/2".
        // Downloading it and comparing lengths shows the uploaded bytes reached the server.
        String uploaded = gallery.getIntent().getStringArrayListExtra("imagePath").get(1);
        assertEquals(PNG.length, get(new URL(uploaded).openConnection()).length);
    }

    @Test
    public void repairRefusalsSendNothingOrAreRefusedByTheServer() throws Exception {
        home();
        // The member's report count on the server before the attempts, compared again at the end
        // to show that no report was stored.
        int before = count("ReportList", "m1");
        RepairMaintainActivity repair = open(R.id.rbtn_tab_home, R.id.rbtn_home_repair, RepairMaintainActivity.class);
        click(repair.findViewById(R.id.tv_repair_subclass));
        assertEquals("请先选择报修类型", toast());
        pick(repair, R.id.tv_repair_type, "门窗维修");
        // Submitting with a type but no subclass repeats the type toast and sends nothing.
        click(repair.findViewById(R.id.btn_create_work_order));
        assertEquals("请先选择报修类型", toast()); // no subclass yet
        pick(repair, R.id.tv_repair_subclass, "门锁损坏");
        click(repair.findViewById(R.id.btn_create_work_order));
        settle();
        assertEquals("失败!", toast()); // an empty description
        assertFalse(repair.isFinishing());
        assertEquals(before, count("ReportList", "m1"));
    }

    @Test
    public void repairRecordTabsByStatusAndTheLogDialsItsOperator() {
        home();
        RepairRecordActivity records = open(R.id.rbtn_tab_mine, R.id.tv_guarantee, RepairRecordActivity.class);
        // Each row shows its number, time and badge; a tab's rows all have its badge (a new report is 待处理 too).
        String[][] tabs = {{"1", "4303", "待处理"}, {"2", "4301", "已派单"}, {"3", "4302", "已处理"}};
        for (String[] t : tabs) {
            List<String> list = texts(tab(records, R.id.viewpager_repair_record, Integer.parseInt(t[0]), R.id.xrv_frag_repair_record));
            // Each row gives three texts, so a tab's texts number three times its badges only when
            // every row carries that tab's badge; for example 2 rows give 6 texts and need 2
            // badges. A failure prints the tab's texts.
            assertTrue(list.toString(), list.contains("订单编号: " + t[1]) && list.stream().filter(t[2]::equals).count() * 3 == list.size());
        }
        RecyclerView assigned = tab(records, R.id.viewpager_repair_record, 2, R.id.xrv_frag_repair_record);
        click(assigned.getChildAt(0).findViewById(R.id.rl_repair_record_layout));
        RepairRecordDetailsActivity details = follow(records, RepairRecordDetailsActivity.class);
        settle();
        // The details log lists each operator's entries; tapping one opens a dialog whose call
        // button dials that operator's number as a tel: URI.
        List<String> log = texts(laid(details.findViewById(R.id.rv_repair_log)));
        assertTrue(log.toString(), log.contains("物业客服:已受理您的报修") && log.contains("物业客服:已派单给王师傅"));
        click(rowWith(laid(details.findViewById(R.id.rv_repair_log)), "物业客服:已派单给王师傅").findViewById(R.id.rl_repair_record_log_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_call_up));
        assertEquals("tel:057188880001", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void fileAComplaintSeeItUnrepliedAndOpenIt() {
        home();
        ComplaintProposalActivity complaints = open(R.id.rbtn_tab_home, R.id.ll_zuke, ComplaintProposalActivity.class);
        // The title bar's third child opens the new-post screen.
        click(((TitleBar) complaints.findViewById(R.id.titleBar_complaint_proposal)).getChildAt(2));
        NewComplaintProposalActivity post = follow(complaints, NewComplaintProposalActivity.class);
        pick(post, R.id.ll_new_complaint_layout, "投诉");
        type(post, R.id.etv_new_complaint, "夜间广场噪音太大");
        type(post, R.id.etv_complaint_name, "张三");
        type(post, R.id.etv_complaint_phone, "12345");
        click(post.findViewById(R.id.btn_complaint_post));
        settle();
        assertEquals("失败!", toast()); // a bad phone number
        assertFalse(post.isFinishing());
        // The same screen is resubmitted after the server's refusal, now with an 11-digit number,
        // and closes on success.
        type(post, R.id.etv_complaint_phone, "13800000000");
        click(post.findViewById(R.id.btn_complaint_post));
        await(post::isFinishing);
        assertEquals("上传成功", toast());

        complaints = open(R.id.rbtn_tab_mine, R.id.tv_complaint, ComplaintProposalActivity.class);
        // Page 2 holds replied posts and page 1 unreplied ones; the new complaint appears only on
        // page 1, at the top.
        List<String> replied = texts(tab(complaints, R.id.viewpager_complaint, 2, R.id.xrv_frag_complaint));
        assertTrue(replied.contains("建议在中心广场增加休息座椅") && !replied.contains("夜间广场噪音太大"));
        RecyclerView unreplied = tab(complaints, R.id.viewpager_complaint, 1, R.id.xrv_frag_complaint);
        assertEquals("夜间广场噪音太大", texts(unreplied).get(0));
        click(unreplied.getChildAt(0).findViewById(R.id.rl_complaint_layout));
        ComplaintDetailsActivity details = follow(complaints, ComplaintDetailsActivity.class);
        settle();
        assertTrue(screen(details).containsAll(List.of("投诉", "张三", "13800000000", "夜间广场噪音太大")));
    }

    @Test
    public void quickPhonesOfTheCommunityDial() {
        home();
        QuickPhoneActivity phones = open(R.id.rbtn_tab_home, R.id.rbtn_customer_service, QuickPhoneActivity.class);
        // This community has exactly these two numbers, in this order.
        assertEquals(List.of("物业服务中心", "24小时维修值班"), texts(laid(phones.findViewById(R.id.xrv_quick_phone))));
        click(laid(phones.findViewById(R.id.xrv_quick_phone)).getChildAt(1));
        View call = ShadowDialog.getLatestDialog().findViewById(R.id.btn_call_up);
        assertEquals(List.of("拨打电话: 057188880002"), texts(call));
        click(call);
        Intent dial = shadowOf(phones).getNextStartedActivity();
        // The call button starts ACTION_DIAL with the number as a tel: URI, so the dialer opens
        // with it rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880002", dial.getDataString());
    }

    @Test
    public void visitorInvitationShowsItsTitleAndGoesBack() {
        home();
        VisitorInvitationActivity visitor = Robolectric.buildActivity(VisitorInvitationActivity.class).setup().get(); // entry: none, nothing in the code starts it
        assertTrue(screen(visitor).contains("访客邀请"));
        // The title bar's first child finishes the screen.
        click(((TitleBar) visitor.findViewById(R.id.titleBar_visitor_invitation)).getChildAt(0));
        assertTrue(visitor.isFinishing());
    }

    // ---- helpers ----

    /** Logs in; the home tab keeps the member and community that app/member/findByMobile gives. */
    private void home() {
        home = login("13800000000", "123456", HomeActivity.class);
        settle();
    }

    /** Shows the tab, taps the button in it: the screen it opens, once its replies are in. */
    private <T extends Activity> T open(int tab, int button, Class<T> screen) {
        // The tab is shown and settled before its button is looked up and tapped; follow then
        // returns the activity the home screen started.
        click(home.findViewById(tab));
        settle();
        click(home.findViewById(button));
        T next = follow(home, screen);
        settle();
        return next;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and picks the entry from the list the picker shows. */
    private static void pick(Activity activity, int id, String entry) {
        click(activity.findViewById(id));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The entry must be one of the dialog's items; indexOf gives -1 for a missing one.
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(entry));
        settle();
    }

    /** Picks photos in the album: PictureSelector hands back PNGs this test wrote; they upload one by one. */
    private static void addPhotos(Activity activity, int grid, int count) throws Exception {
        // Taps the grid's add cell, then the album button of the dialog it opens, and takes the
        // intent started for a result.
        click(laid(activity.findViewById(grid)).getChildAt(0).findViewById(R.id.tv_grid_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_album));
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is a fresh temp file holding PNG; its path is given both as the path and
            // as the compressed path.
            File png = File.createTempFile("photo", ".png");
            Files.write(png.toPath(), PNG);
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // The result is handed back as if the album returned it, through PictureSelector's own
        // result format.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // One settle per photo, since the photos upload one after another.
        for (int i = 0; i < count; i++) {
            settle();
        }
    }

    /** The list on a pager's page, selected as its tab selects it. */
    private static RecyclerView tab(Activity activity, int pager, int index, int list) {
        ViewPager viewPager = activity.findViewById(pager);
        // Selecting the page and laying out the pager makes its fragment build its view before the
        // page's list is read.
        viewPager.setCurrentItem(index);
        layout(viewPager);
        idle();
        settle();
        return laid(((FragmentPagerAdapter) viewPager.getAdapter()).getItem(index).getView().findViewById(list));
    }

    private static RecyclerView laid(RecyclerView list) {
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // EXACTLY specs make the view take the full 1080×1920 whatever its layout params, and the
        // layout call is what makes a RecyclerView create its child rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the first laid-out row whose texts include the text; if none does, the assertion
     * message lists the whole list's texts.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static List<String> screen(Activity activity) {
        // Reads the activity window's decor view, so dialogs in other windows are not included.
        return texts(activity.getWindow().getDecorView());
    }

    private static String page(NoticeDetailsActivity details) {
        // The notice body is loaded with loadDataWithBaseURL; the shadow keeps the last data
        // passed, which is what is searched.
        WebView web = details.findViewById(R.id.webview_notice_details);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The member's rows of the table, asked of the server as the app asks. */
    private static int count(String table, String memberId) throws Exception {
        // Posts a JSON query such as {"table":"ReportList","filter":{"memberId":{"eq":"m1"}}} to
        // property/app/query.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "property/app/query").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"table\":\"" + table + "\",\"filter\":{\"memberId\":{\"eq\":\"" + memberId + "\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        // The greedy pattern keeps the digits after the last "total": in the reply, so
        // {"total":3,"rows":[]} gives 3; the reply must be on one line, since . does not match
        // line breaks.
        return Integer.parseInt(new String(get(http), StandardCharsets.UTF_8).replaceAll(".*\"total\":(\\d+).*", "$1"));
    }

    private static byte[] get(URLConnection http) throws Exception {
        // try-with-resources closes the stream after readAllBytes has read it to its end.
        try (InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
