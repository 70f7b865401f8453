package com.yy.leopard.business.msg.favor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.favor.FavorCardBean;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.ChatApi;

/** The rating cards come from the stand-in; five stars are stored, make a rating message and swipe the card away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // the start command's screen: the card and its stars fit
public class FavorActivityTest extends AppTests.AppCase {

    @Test
    public void fiveStarsAreStoredAndTheCardGoes() {
        Backend b = AppTests.backend();
        AppTests.newUser(1);
        long me = AppTests.login(AppTests.newUser(0)).getUserId();
        long women = b.users.values().stream().filter(u -> u.getIntValue("sex") == 1).count();

        FavorActivity favor = Robolectric.buildActivity(FavorActivity.class).setup().get();
        TextView surplus = favor.findViewById(R.id.tv_surplus);
        SwipeStack stack = favor.findViewById(R.id.swipe_stack);
        AppTests.waitFor(() -> ("待评分人数：" + women + "人").contentEquals(surplus.getText()) && stack.getTopView() != null);
        long top = ((FavorCardBean) stack.getAdapter().getItem(stack.getCurrentPosition())).getUserId();
        String age = ((TextView) stack.getTopView().findViewById(R.id.tv_age)).getText().toString();
        assertTrue(age, age.matches(b.users.get(top).getIntValue("age") + "岁 (白羊|金牛|双子|巨蟹|狮子|处女|天秤|天蝎|射手|摩羯|水瓶|双鱼)座"));

        // the card is inflated with no parent: it takes its square picture's width, not the stars' (its name, tag and age had no room)
        android.view.View picture = stack.getTopView().findViewById(R.id.iv_user_icon);
        assertEquals(picture.getHeight(), picture.getWidth());

        // the first visit's guide closed, a finger taps the fifth star
        AppTests.tap(((DialogFragment) favor.getSupportFragmentManager().findFragmentByTag("FavorFirstGuideDialog")).getDialog().findViewById(R.id.close));
        android.view.View bar = stack.getTopView().findViewById(R.id.rating_star_nar);
        Matrix onScreen = new Matrix(); // the card lies a little rotated
        bar.transformMatrixToGlobal(onScreen);
        float[] star = {bar.getWidth() - 2, bar.getHeight() / 2f};
        onScreen.mapPoints(star);
        AppTests.finger(AppTests.finger(null, MotionEvent.ACTION_DOWN, star[0], star[1]), MotionEvent.ACTION_UP, star[0], star[1]);
        AppTests.waitFor(() -> ("待评分人数：" + (women - 1) + "人").contentEquals(surplus.getText()));
        assertEquals(Integer.valueOf(5), ChatApi.SCORES.get(me + ">" + top));
        JSONObject rating = ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1);
        assertEquals(top, rating.getLongValue("toUser"));
        AppTests.waitFor(() -> MessageBeanDaoUtil.queryByMsgId(rating.getString("msgId")) != null);
        // his copy keeps the chat under her name
        assertEquals(b.users.get(top).getString("nickName"), MessageBeanDaoUtil.queryByMsgId(rating.getString("msgId")).getNickName());
    }
}
