/*
 * Exercises the neighbourhood circle as a resident: topic tabs with paged post lists, publishing a
 * post with a photo, commenting on, liking and unliking a post, and the user's own circle. Screens
 * are entered from the home screen's tabs, and each pager page is read by selecting it and taking
 * the list from the fragment marked user-visible. Like and comment counts are parsed from their
 * labels after a reload, so they follow what the server returns.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.activity.GalleryActivity;
import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.MyNeighborhoodCircleActivity;
import com.lanrirex.smartpark.activity.NeighborhoodCircleActivity;
import com.lanrirex.smartpark.activity.NeighborhoodCircleDetailsActivity;
import com.lanrirex.smartpark.activity.PublishDynamicProposalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** The neighbourhood circle: topic pages, publishing, a post's details, my circle. */
public class NeighbourhoodCircleTest extends CommunityRun {

    private NeighborhoodCircleActivity circle(HomeActivity home) {
        // The circle is reached from the home tab's neighbourhood button, and the screen that
        // button starts is returned.
        return enter(home, R.id.rbtn_tab_home, R.id.rbtn_home_neighborhood, NeighborhoodCircleActivity.class);
    }

    private static XRecyclerView page(NeighborhoodCircleActivity circle, int index) {
        return page(circle, R.id.viewpager_neighborhood_circle, index);
    }

    /** Shows the pager's page and returns its list. */
    private static XRecyclerView page(FragmentActivity screen, int pager, int index) {
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(index);
        // The settle() lets the newly selected page create its fragment and load its posts before
        // the fragments are searched.
        settle();
        // Several page fragments can be alive at once, so the first one whose user-visible hint is
        // set is taken as the selected page.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                // The circle pages and the my-circle pages use the same list id, so one lookup
                // serves both pagers.
                return f.getView().findViewById(R.id.xrv_frag_give_water_order);
            }
        }
        // If no fragment is visible, the test fails and names the index that was asked for.
        throw new AssertionError("no page " + index);
    }

    /** My circle, from the mine tab: its page of my posts (0) or of the posts I like (1). */
    private XRecyclerView mine(HomeActivity home, int index) {
        // My circle is entered anew on each call, so its pages reload and show likes or posts made
        // since the last call.
        MyNeighborhoodCircleActivity mine = enter(home, R.id.rbtn_tab_mine, R.id.tv_post, MyNeighborhoodCircleActivity.class);
        return page(mine, R.id.viewpager_my_neighborhood_circle, index);
    }

    /**
     * Each topic has its own tab and page. The list loads five posts, scrolling to its end loads
     * this community's sixth, and a refresh goes back to the first five.
     */
    @Test
    public void aTabPerCategoryListsItsPostsWithRefreshAndLoadMore() {
        NeighborhoodCircleActivity circle = circle(resident());
        List<String> tabs = texts(circle.findViewById(R.id.tab_title_neighborhood_circle));
        // The tabs' texts are compared as a whole list, so exactly these two topics must appear,
        // in this order.
        assertEquals(List.of("邻里互助", "闲置交换"), tabs);
        assertTrue(listed(page(circle, 0), "谁家的橘猫走丢了?在3号楼下"));

        XRecyclerView swaps = page(circle, 1);
        assertEquals(5, swaps.getAdapter().getItemCount());
        assertTrue(texts(swaps.getChildAt(0)).contains("自行车打气筒借用"));
        assertFalse(listed(swaps, "闲置婴儿车一辆"));
        // Scrolling to index 4, the last of the five rows, and letting layout run puts the list at
        // its end. The idle scroll state then triggers the next page's load.
        swaps.scrollToPosition(4);
        idle();
        swaps.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        // The sixth post of this community; the other community's post is not listed.
        assertEquals(6, swaps.getAdapter().getItemCount());
        assertTrue(listed(swaps, "闲置婴儿车一辆"));
        swaps.refresh();
        settle();
        assertEquals(5, swaps.getAdapter().getItemCount());
    }

    /**
     * Publishing refuses a post without content or without a topic. After a topic and a photo are
     * given it succeeds and closes, and the post then leads its topic's list, opens with its one
     * photo, and shows in my posts.
     */
    @Test
    public void publishAPostWithAPhotoThenItShowsInItsCategoryAndMyPosts() throws Exception {
        HomeActivity home = resident();
        NeighborhoodCircleActivity circle = circle(home);
        // The title bar's right-hand action opens the publish screen; on the publish screen the
        // same action submits.
        clickRight(circle, R.id.neighborhood_circle_titleBar);
        PublishDynamicProposalActivity publish = follow(circle, PublishDynamicProposalActivity.class);

        clickRight(publish, R.id.titleBar_neighborhood_circle);
        assertEquals("请填写发表内容", toast());
        type(publish, R.id.etv_dynamic_content, "周六一起打羽毛球");
        pause();
        clickRight(publish, R.id.titleBar_neighborhood_circle);
        assertEquals("请选择话题", toast());
        // The refused submit leaves the screen open, so the topic can still be chosen.
        assertFalse(publish.isFinishing());

        pick(publish.findViewById(R.id.ll_choice_topic_layout), "邻里互助");
        givePicture(publish, publish.findViewById(R.id.rv_dynamic_picture));
        // The toast confirms that the picture is ready, and only after it is the final submit
        // made.
        assertEquals("图片准备完毕", toast());
        pause();
        clickRight(publish, R.id.titleBar_neighborhood_circle);
        settle();
        assertEquals("发表成功", toast());
        assertTrue(publish.isFinishing());

        XRecyclerView helps = page(circle, 0);
        // The topic list is refreshed so that the new post appears at the top, in child 0.
        helps.refresh();
        settle();
        assertTrue(texts(helps.getChildAt(0)).contains("周六一起打羽毛球"));
        tapRow(helps, "周六一起打羽毛球");
        NeighborhoodCircleDetailsActivity details = follow(circle, NeighborhoodCircleDetailsActivity.class);
        settle();
        ViewGroup photos = details.findViewById(R.id.multiimageview_dynamic_details);
        assertEquals(1, photos.getChildCount());
        click(photos.getChildAt(0));
        // The gallery's title bar shows the photo's position among all photos as its second text:
        // 1/1 for the only photo.
        assertEquals("1/1", texts(follow(details, GalleryActivity.class).findViewById(R.id.titleBar_gallery)).get(1));

        assertTrue(listed(mine(home, 0), "周六一起打羽毛球"));
    }

    /**
     * On a post's details screen an empty comment is refused, and a sent comment raises the
     * comment count at once. A like raises the like count and adds the post to my liked page;
     * unliking from a later screen reverses both.
     */
    @Test
    public void commentLikeAndUnlikeAPostAndTheCountsFollow() {
        HomeActivity home = resident();
        NeighborhoodCircleActivity circle = circle(home);
        XRecyclerView swaps = page(circle, 1);
        tapRow(swaps, "多余的花盆免费领");
        NeighborhoodCircleDetailsActivity details = follow(circle, NeighborhoodCircleDetailsActivity.class);
        settle();
        // The counts before any action are the baseline, so the test does not depend on how many
        // comments or likes the post already has.
        int likes = count(details, R.id.tv_dynamic_details_like_num);
        int comments = count(details, R.id.tv_dynamic_details_comment_num);

        click(details.findViewById(R.id.tv_dynamic_details_publish));
        assertEquals("请填写要评论的内容", toast());
        type(details, R.id.etv_dynamic_details_comment, "我想要两个");
        click(details.findViewById(R.id.tv_dynamic_details_publish));
        settle();
        assertEquals("评论成功", toast());
        // The comment count shows one more right after sending, without a reload, and the new
        // comment is listed.
        assertEquals(comments + 1, count(details, R.id.tv_dynamic_details_comment_num));
        assertTrue(texts(details.findViewById(R.id.rv_dynamic_details_comment)).contains("我想要两个"));

        RadioButton like = details.findViewById(R.id.rbtn_dynamic_details_collection);
        click(like);
        settle();
        assertEquals("点赞成功", toast());
        // The like count is read after a pull-to-refresh, so it is the server's count rather than
        // a local change.
        assertEquals(likes + 1, refreshed(details));
        assertTrue(listed(mine(home, 1), "多余的花盆免费领"));

        // A new screen does not know the post is liked: its first tap asks again and is refused.
        tapRow(swaps, "多余的花盆免费领");
        NeighborhoodCircleDetailsActivity again = follow(circle, NeighborhoodCircleDetailsActivity.class);
        settle();
        click(again.findViewById(R.id.rbtn_dynamic_details_collection));
        settle();
        // Still one more than the baseline after the refused tap, so the post was not liked a
        // second time.
        assertEquals(likes + 1, refreshed(again));
        click(again.findViewById(R.id.rbtn_dynamic_details_collection));
        settle();
        assertEquals("取消点赞", toast());
        // The second tap on the new screen unlikes, and the reloaded count returns to the
        // baseline.
        assertEquals(likes, refreshed(again));
        assertFalse(listed(mine(home, 1), "多余的花盆免费领"));
    }

    /** Pulls the post down to reload it: the count of likes it then shows. */
    private static int refreshed(NeighborhoodCircleDetailsActivity details) {
        ((SmartRefreshLayout) details.findViewById(R.id.srl_dynamic_details)).autoRefresh();
        // The settle() lets the reload triggered by the refresh finish before the label is read.
        settle();
        return count(details, R.id.tv_dynamic_details_like_num);
    }

    private static int count(NeighborhoodCircleDetailsActivity details, int id) {
        // All non-digits are stripped, so a label such as "Likes 12" yields 12. A label with two
        // numbers would join their digits, and one with no digits makes parseInt throw.
        return Integer.parseInt(text(details, id).replaceAll("\\D", ""));
    }
}
