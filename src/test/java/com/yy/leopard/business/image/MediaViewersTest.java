/*
 * Checks three media screens in a tall w400dp-h900dp configuration. They are the photo viewer and
 * video player opened from a post's detail, the player's pause and resume on its own, and the
 * picture browser opened from another user's space. post() writes posts straight into the Backend
 * through SquareApi.newDynamic. showMedia clears DynamicRespository before each detail, so the
 * post just made is fetched. Assertions read the opened activities' views, ShadowVideoView's state
 * and the Backend's request log.
 */
package com.yy.leopard.business.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.ActDynamicDetailActivity;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.widget.FullScreenVideoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import backend.Backend;
import backend.SquareApi;

/** The photo viewer, the full-screen video and the browser of a user's dynamic pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MediaViewersTest extends AppTests.AppCase {

    /**
     * Every test reads and writes this one Backend through AppTests.
     */
    private final Backend b = AppTests.backend();

    /** A post of a new woman with one file of the given type (1 picture, 3 video). */
    private JSONObject post(JSONObject her, int type, String url) {
        JSONObject file = new JSONObject();
        file.put("type", type);
        file.put("fileUrl", url);
        // The same cover picture is set for both types.
        file.put("firstImagePath", "http://image.static.example/files/gift_1.png");
        JSONArray files = new JSONArray();
        files.add(file);
        return SquareApi.newDynamic(b, b.users.get(AppTests.uid(her)), "Sunny walk", type, files, 1, 1);
    }

    /** Taps the big picture of a show entry's detail and returns the viewer it opens. */
    private <T extends android.app.Activity> T showMedia(JSONObject entry) {
        DynamicRespository.getInstance().clear();
        ActDynamicDetailActivity detail = Robolectric.buildActivity(ActDynamicDetailActivity.class,
                new Intent().putExtra("dynamicId", entry.getString("id"))).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_dynamic_detail);
        // Waits until the detail list has bound the row with the big picture.
        AppTests.waitFor(() -> list.findViewById(R.id.iv_bg_dynamic_detail) != null);
        AppTests.tap(list.findViewById(R.id.iv_bg_dynamic_detail));
        // next returns the viewer the tap started, typed as the caller expects.
        return AppTests.next(detail);
    }

    @Test
    public void photoAndVideoOfAShowEntry() {
        JSONObject her = AppTests.newUser(1);
        AppTests.login(AppTests.newUser(0));
        String picture = "http://image.static.example/files/gift_1.png";
        BigPhotoShowActivity photo = showMedia(post(her, 1, picture));
        ViewPager pager = photo.findViewById(R.id.view_pager_photo);
        // A single picture gives one page and hides the page counter.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, photo.findViewById(R.id.tv_image_count).getVisibility());
        AppTests.tap(pager.getChildAt(0));
        AppTests.waitFor(photo::isFinishing); // a single tap, once the double tap's time is past

        String video = "http://video.static.example/files/walk.mp4";
        FullScreenVideoAct player = showMedia(post(her, 3, video));
        ShadowVideoView screen = shadowOf((VideoView) player.findViewById(R.id.video));
        // The player received the post's fileUrl and has been told to start.
        assertEquals(video, screen.getVideoPath());
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());
        AppTests.tap(player.findViewById(R.id.iv_back));
        assertTrue(player.isFinishing());
    }

    /** A dialog over the player only pauses it; when it goes, the video plays on. */
    @Test
    public void videoPlaysOnAfterAPause() {
        ActivityController<FullScreenVideoAct> player = Robolectric.buildActivity(FullScreenVideoAct.class,
                new Intent().putExtra("videoUrl", "http://video.static.example/files/walk.mp4")).setup();
        ShadowVideoView screen = shadowOf((VideoView) player.get().findViewById(R.id.video));
        // Pausing and then resuming leaves the video state at START.
        player.pause().resume();
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());
    }

    /** Her pictures from her space: the post under each, one like from him (once), its comments. */
    @Test
    public void browseHerPicturesAndLikeOne() {
        JSONObject her = AppTests.newUser(1);
        post(her, 1, "http://image.static.example/files/gift_1.png");
        JSONObject newest = post(her, 1, "http://image.static.example/files/gift_2.png");
        AppTests.login(AppTests.newUser(0));
        OtherSpaceActivity space = Robolectric.buildActivity(OtherSpaceActivity.class,
                new Intent().putExtra("userid", AppTests.uid(her))).setup().get();
        RecyclerView grid = space.findViewById(R.id.recycler_view);
        // Each of her two posts gives one cell in her space.
        AppTests.waitFor(() -> grid.getChildCount() == 2);
        // Tapping the first cell's first child opens the browser at item 0. The comment link below
        // shows that item is the newest post.
        AppTests.tap(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        DynamicImageBrowseActivity browse = AppTests.next(space);
        ViewPager pager = browse.findViewById(R.id.vp_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The text shown is the post's content after the topic tag #日常#.
        assertEquals("#日常# Sunny walk", ((TextView) browse.findViewById(R.id.tv_content)).getText().toString());

        TextView likes = browse.findViewById(R.id.tv_thumb_up);
        AppTests.tap(likes);
        // The first tap sends a like and the count turns to 1.
        AppTests.waitFor(() -> "1".equals(likes.getText().toString()));
        AppTests.tap(likes);
        AppTests.tap(browse.findViewById(R.id.tv_comment));
        Intent comments = shadowOf(browse).getNextStartedActivity();
        assertEquals(SquareDetailsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(newest.getString("id"), comments.getStringExtra("dynamicId"));
        // The post's stored likeNum is 1 after both taps.
        assertEquals(1, newest.getIntValue("likeNum"));
        // the second tap on a liked picture sends nothing
        assertEquals(1, b.log.stream().filter(r -> r.path.equals("/dynamic/like") && newest.getString("id").equals(r.get("dynamicId"))).count());
    }
}
