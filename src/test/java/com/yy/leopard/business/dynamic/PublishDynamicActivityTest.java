package com.yy.leopard.business.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import backend.Backend;

/** Publishing a dynamic with a picture, picking its topic from all topics. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest extends AppTests.AppCase {

    private final Backend b = AppTests.backend();

    /** A picture as the image picker returns it. */
    public static ArrayList<ImageBean> picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Files.copy(new File("src/main/res/mipmap-xhdpi/icon_chat_gift.png").toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<ImageBean> list = new ArrayList<>();
        list.add(new ImageBean(f.getPath(), ImageBean.TYPE_IMAGE, 96, 96, 0, f.length(), null));
        return list;
    }

    /** Picks the picture through the grid's add slot (the last), as the user does. */
    public static void pick(PublishDynamicActivity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        AppTests.tap(grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", picture()));
    }

    /** Writes the text and taps publish; returns the dynamic the stand-in stored. */
    public static JSONObject publish(PublishDynamicActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_content_publish_dynamic)).setText(text);
        AppTests.tap(a.findViewById(R.id.tv_publish));
        Backend b = AppTests.backend();
        // copied, as the stand-in's server thread may be adding to it
        AppTests.waitFor(() -> new ArrayList<>(b.dynamics.values()).stream().anyMatch(d -> text.equals(d.getString("content"))) && a.isFinishing());
        return new ArrayList<>(b.dynamics.values()).stream().filter(d -> text.equals(d.getString("content"))).findFirst().get();
    }

    private static PublishDynamicActivity open() {
        // the repository is a process-wide singleton; the app's own process starts without one
        DynamicRespository.getInstance().clear();
        return Robolectric.buildActivity(PublishDynamicActivity.class, new Intent().putExtra("source", 1)).setup().get();
    }

    /** No picture is refused; two picked pictures and text go up and show in the feeds and in the author's list. */
    @Test
    public void publishedPictureShowsInFeeds() throws Exception {
        JSONObject me = AppTests.newUser(0);
        AppTests.login(me);
        PublishDynamicActivity a = open();
        AppTests.tap(a.findViewById(R.id.tv_publish));
        AppTests.waitFor(() -> "请上传照片".equals(ShadowToast.getTextOfLatestToast()));

        pick(a);
        pick(a);
        JSONObject d = publish(a, "Sunny day");

        assertEquals(1, d.getIntValue("fileType"));
        assertEquals(2, d.getJSONArray("dynamicFileList").size());
        String url = d.getJSONArray("dynamicFileList").getJSONObject(0).getString("fileUrl");
        assertTrue(b.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        String token = AppTests.newUser(1).getString("token");
        assertTrue(AppTests.call("/square/downRefresh", token, "firstReqTime", "0").toJSONString().contains(d.getString("id")));
        assertTrue(AppTests.call("/dynamic/getDynamicList", token, "userId", "" + AppTests.uid(me)).toJSONString().contains(d.getString("id")));
    }

    /** "more" opens all topics; the one picked is shown and the dynamic is posted to it. */
    @Test
    public void pickedTopicGoesWithTheDynamic() throws Exception {
        JSONObject me = AppTests.newUser(1);
        AppTests.login(me);
        PublishDynamicActivity a = open();
        AppTests.tap(a.findViewById(R.id.ll_more_topic));
        Intent more = shadowOf(a).getNextStartedActivityForResult().intent;
        ActivityController<TopicListAllTextActivity> picker = Robolectric.buildActivity(TopicListAllTextActivity.class, more).setup();
        TopicListAllTextActivity topics = picker.get();
        RecyclerView list = topics.findViewById(R.id.rv_all_topic_text);
        AppTests.waitFor(() -> AppTests.findText(list, "#旅行#") != null);
        AppTests.tap(list.findContainingItemView(AppTests.findText(list, "#旅行#")));
        assertTrue(topics.isFinishing());
        picker.pause().stop().destroy();
        shadowOf(a).receiveResult(more, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("#旅行#", ((TextView) a.findViewById(R.id.tv_topic_name)).getText().toString());

        pick(a);
        assertEquals(2, publish(a, "Old town").getIntValue("topicId"));
    }

    /** Today's cached hot topics hold a name with a ";": the page still opens, with the hot topics loaded anew. */
    @Test
    public void cachedTopicNameWithSemicolonOpens() {
        AppTests.login(AppTests.newUser(0));
        ShareUtil.saveString("TODAY_TOPIC_STORE", "3,美食;8,Tea;coffee;");
        ShareUtil.saveString("DATE_STORE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        PublishDynamicActivity a = open();
        ViewGroup tags = a.findViewById(R.id.flow_layout);
        AppTests.waitFor(() -> tags.getChildCount() == 3);
        assertFalse(ShareUtil.getString("TODAY_TOPIC_STORE", "").contains("coffee"));
    }
}
