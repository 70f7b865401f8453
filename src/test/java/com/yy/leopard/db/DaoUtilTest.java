/*
 * Exercises the DAO helper classes against the Room database on Robolectric's SQLite. Before each
 * test, a current user with id 1001 is saved through UserInfoCache. The helpers deliver results
 * through callbacks and later queries, so await alternates short sleeps with idling the main
 * looper until a condition holds. The tests insert two messages or two notices and compare the
 * unread counts before and after they are marked read.
 */
package com.yy.leopard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.flyup.common.utils.ContextUtil;
import com.yy.leopard.AppTests;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.entities.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** The Room database through the DaoUtil helpers, as the app calls them, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilTest extends AppTests.AppCase {
    /**
     * Id of the saved current user, as a string. OTHER is the sender of every inserted message.
     */
    private static final String ME = "1001";
    private static final String OTHER = "2002";

    @Before
    public void logIn() throws Exception {
        // Done per test, before UserInfoCache touches the database.
        ContextUtil.init(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setUserId(Long.parseLong(ME));
        user.setNickName("Ann");
        user.setToken("token");
        user.setIsCurrentUser(1);
        // The callback stores the returned row ids, and await polls until they are set, so the
        // user row exists before any test runs.
        AtomicReference<long[]> ids = new AtomicReference<>();
        UserInfoCache.getInstance().saveUserInfo(user, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] result) {
                ids.set(result);
            }
        });
        await(() -> ids.get() != null);
    }

    /** Runs the main looper until the worker's result has arrived. */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
        // callbacks posted to it run. The final assert turns a timeout into a test failure.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Received messages count as unread in their conversation until the chat is opened. */
    @Test
    public void receivedMessagesAreUnreadUntilChatOpens() throws Exception {
        // Two distinct msgIds, so both rows are stored and both count toward unread.
        for (String msgId : new String[]{"m-1", "m-2"}) {
            MessageBean msg = new MessageBean();
            msg.setMsgId(msgId);
            msg.setSendId(OTHER);
            msg.setReceiveId(ME);
            msg.setTypeId("10001");
            msg.setContent("hi");
            // Null callback: the insert's own result is not needed, because the unread count is
            // polled instead.
            MessageBeanDaoUtil.insertMessage(msg, null);
        }
        // Unread count for the conversation between ME and OTHER.
        await(() -> MessagesInboxDaoUtil.getUnReadCount(ME, OTHER) == 2);
        AtomicReference<Integer> changed = new AtomicReference<>();
        // Opening the chat with OTHER is modelled by this call. Its callback value only signals
        // completion, after which the count must be 0.
        MessagesInboxDaoUtil.updateUnReadCount(new MessageInboxBean(OTHER, "Bob", ""), new ResultCallBack<Integer>() {
            @Override
            public void result(Integer result) {
                changed.set(result);
            }
        });
        await(() -> changed.get() != null);
        assertEquals(0, MessagesInboxDaoUtil.getUnReadCount(ME, OTHER));
    }

    @Test
    public void noticesOfATypeAreMarkedRead() throws Exception {
        // Notices with contentType "1" are the ones the type-1 queries below count.
        for (String msgId : new String[]{"n-1", "n-2"}) {
            NoticeBean notice = new NoticeBean();
            notice.setMsgId(msgId);
            notice.setSendId("1");
            notice.setToUserId(ME);
            notice.setContentType("1");
            NoticeBeanDaoUtil.insertNotice(notice);
        }
        await(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 2);
        // No callback is taken, so the count is polled until it drops to 0.
        NoticeBeanDaoUtil.markNoticesReadByType(1);
        await(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 0);
    }
}
