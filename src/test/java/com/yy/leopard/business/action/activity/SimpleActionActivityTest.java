/*
 * Opens the campaign page with a name, an empty background URL and topic id "6", taps attend, and
 * follows the user into the publish page and then to the topic page. The publish page must show
 * the campaign name as its topic, the published post must carry topic 6, and the topic page must
 * be opened with that same id.
 */
package com.yy.leopard.business.action.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivityTest;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The campaign page; attending posts into the campaign's topic and then shows that topic. */
@RunWith(RobolectricTestRunner.class)
public class SimpleActionActivityTest extends AppTests.AppCase {

    @Test
    public void attendPostsIntoTheCampaignTopic() throws Exception {
        AppTests.login(AppTests.newUser(1));
        Intent intent = new Intent().putExtra(SimpleActionActivity.NAME, "周末出游")
                .putExtra(SimpleActionActivity.BG_URL, "").putExtra(SimpleActionActivity.TOPIC_ID, "6");
        SimpleActionActivity a = Robolectric.buildActivity(SimpleActionActivity.class, intent).setup().get();
        DynamicRespository.getInstance().clear();
        AppTests.tap(a.findViewById(R.id.btn_attend));
        // next returns the activity that the campaign page started, here the publish page.
        PublishDynamicActivity publish = AppTests.next(a);
        assertEquals("#周末出游#", ((TextView) publish.findViewById(R.id.tv_topic_name)).getText().toString());

        PublishDynamicActivityTest.pick(publish);
        // The topic id goes in as the string "6" but comes back from the publish request as the
        // int 6.
        assertEquals(6, PublishDynamicActivityTest.publish(publish, "Picnic").getIntValue("topicId"));
        Intent next;
        // Started intents are read in order, and any that are not for TopicDetailsActivity are
        // skipped until the topic page's intent is found.
        do {
            next = shadowOf(publish).getNextStartedActivity();
        } while (!TopicDetailsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(6, next.getIntExtra("topicId", 0));
    }
}
