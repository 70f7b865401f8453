/*
 * Static helpers for the square feed: they turn post text and comment replies into
 * SpannableStrings with coloured, clickable name or topic ranges, open the photo or video viewer
 * for a post's media, and estimate how far a RecyclerView has scrolled. Reply spans compare the
 * clicked user id with UserUtil.getUid() to open either the user's own space or another user's
 * space. The scroll estimators assume every item has the height of the first visible one, and they
 * add a header height cached in static fields that all callers of the same method share.
 */
package com.yy.leopard.business.square;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.widget.CenterAlignImageSpan;
import com.yy.leopard.widget.FullScreenVideoAct;
import com.yy.leopard.widget.NoLineColorClickableSpan;
import com.yy.util.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SquareUtils {

    //动态内容使用此方法，话题名高亮显示
    public static SpannableString handleTopicContent(Context mContext, int hasTopic, String topicName, String content) {
        // Null or empty text and topic are replaced by "" so the htmlEncode and length calls below
        // always get a string.
        content = StringUtil.isEmpty(content) ? "" : content;
        topicName = StringUtil.isEmpty(topicName) ? "" : topicName;
        SpannableString spannableString = null;
        // Values 0 and 1 take the same path, and whether a topic prefix is shown depends only on
        // topicName being non-empty; any value other than 0, 1 or 2 makes the method return null.
        if (hasTopic == 0 || hasTopic == 1) {//无话题、有话题
            // User text is HTML-encoded before Html.fromHtml so that characters such as < or & in
            // posts appear literally instead of being read as markup.
            spannableString = new SpannableString(Html.fromHtml(TextUtils.isEmpty(topicName) ? TextUtils.htmlEncode(content) : "<font color='#986BDF'>#" + TextUtils.htmlEncode(topicName) + "#</font>" + "<font color='#323232'> " + TextUtils.htmlEncode(content) + "</font>"));
            if (!TextUtils.isEmpty(topicName)){
                // The range 0 to topicName.length() + 2 covers the topic plus its two # marks; for
                // topic "abc" the text starts "#abc#" and the spans cover indices 0 to 5.
                spannableString.setSpan(new NoLineColorClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                }, 0, topicName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#986BDF")), 0, topicName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else if (hasTopic == 2) {//首字符替换为活动图标
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_square_list_activitypic);
            // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(mContext, drawable);
            // The single leading placeholder character at index 0 is what the image span over 0 to
            // 1 draws on; topicName is not checked here, so an empty topic still yields "##".
            spannableString = new SpannableString(Html.fromHtml("墨" + " " + "<font color='#986BDF'>#" + TextUtils.htmlEncode(topicName) + "#</font>" + "<font color='#323232'> " + TextUtils.htmlEncode(content) + "</font>"));
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * @param hostName：主控名字
     * @param replyName：回复的名字
     * @param content：回复的内容
     * @param hostId：主控的用户id
     * @param replyId：回复的用户id
     * @param mContext
     * @param hostColorType：用户的身份，0男，1女
     * @param replyColorType：回复的人的身份，如果是男的，则为0，女的话则1
     * @return
     */
    public static SpannableString setHostReplyContent(String hostName, String replyName, String content, final long hostId, final long replyId, final Activity mContext, int hostColorType, int replyColorType, int type) {
        // Text is hostName, the four characters " 回复 ", replyName followed by " :", then content;
        // e.g. host "Al" and reply "Bo" give "Al 回复 Bo :hi", with the host span at 0 to 2 and the
        // reply span at 6 to 10. hostName must not be null, because its length sets the span
        // offsets.
        String orginalSubject = replyName + " :";
        String subject = hostName + " 回复 " + orginalSubject + content;
        SpannableString ss = new SpannableString(subject);

        //用户名点击事件
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击1");
                // Clicking one's own name opens MySpaceActivity; any other id opens
                // OtherSpaceActivity with type forwarded.
                if (hostId == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(mContext, hostId);
                } else {
                    OtherSpaceActivity.openActivity(mContext, hostId, type);
                }
            }
        }, 0, hostName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //回复人的点击事件
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击2");
                if (replyId == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(mContext, replyId);
                } else {
                    OtherSpaceActivity.openActivity(mContext, replyId, type);
                }
            }
        }, (4 + hostName.length()), (4 + hostName.length() + orginalSubject.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour types 0 and 1 each pick a fixed colour; any other value adds no colour span to
        // the name.
        if (hostColorType == 0) {

            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4aa7e8")), 0, hostName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (hostColorType == 1) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f46464")), 0, hostName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (replyColorType == 0) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4aa7e8")), 4 + hostName.length(), 4 + hostName.length() + orginalSubject.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (replyColorType == 1) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f46464")), 4 + hostName.length(), 4 + hostName.length() + orginalSubject.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置评论回复点击事件
     *
     * @param nameStr:用户名字
     * @param content：回复内容
     * @param userId：评论用户id
     * @param mContext
     * @param sexType：用户的身份，0男，1女
     * @return
     */
    public static SpannableString setOtherReplyContent(String nameStr, String content, final long userId, final Activity mContext, int sexType, int type) {
        // The clickable and coloured range is the name plus " :", so for the name "Li" it covers
        // indices 0 to 4.
        String subject = nameStr + " :" + content;
        SpannableString ss = new SpannableString(subject);
        ss.setSpan(new NoLineColorClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("TAG", "点击1");
                if (userId == UserUtil.getUid()) {
                    MySpaceActivity.openActivity(mContext, userId);
                } else {
                    OtherSpaceActivity.openActivity(mContext, userId, type);
                }
            }
        }, 0, nameStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (sexType == 0) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4aa7e8")), 0, nameStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (sexType == 1) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f46464")), 0, nameStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Only lists of one to three items open anything; null, empty or longer lists do nothing. A
     * single item opens the photo viewer when its type is 1, and the full-screen video player with
     * its getFirstImagePath() when its type is 3. With two or three items, every file URL goes to
     * the photo viewer whatever its type, and index is forwarded unchanged.
     */
    public static void showBigPhoto(Context mContext, List<MultiMediaBean> multiMediaBeans, int index) {
        if (multiMediaBeans != null) {
            if (multiMediaBeans.size() > 0) {
                ArrayList<String> images;
                switch (multiMediaBeans.size()) {
                    case 1:
                        if (multiMediaBeans.get(0).getType() == 1) {
                            images = new ArrayList<>();
                            images.add(multiMediaBeans.get(0).getFileUrl());
                            BigPhotoShowActivity.openActivity(mContext, images, index);
                        } else if (multiMediaBeans.get(0).getType() == 3) {
                            FullScreenVideoAct.openActivity(mContext, multiMediaBeans.get(0).getFileUrl(), multiMediaBeans.get(0).getFirstImagePath());
                        }
                        break;
                    case 2:
                        images = new ArrayList<>();
                        images.add(multiMediaBeans.get(0).getFileUrl());
                        images.add(multiMediaBeans.get(1).getFileUrl());
                        BigPhotoShowActivity.openActivity(mContext, images, index);
                        break;
                    case 3:
                        images = new ArrayList<>();
                        images.add(multiMediaBeans.get(0).getFileUrl());
                        images.add(multiMediaBeans.get(1).getFileUrl());
                        images.add(multiMediaBeans.get(2).getFileUrl());
                        BigPhotoShowActivity.openActivity(mContext, images, index);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Height of item 0, recorded the last time it was the first visible item; it stays 0 until
     * then and keeps its old value after item 0 scrolls away, and every list that calls
     * getScollYDistance shares it.
     */
    private static int headerHeight = 0;
    /**
     * The same cache for getScollYDistance2, kept separate so the two methods never overwrite each
     * other's header height.
     */
    private static int headerHeight2 = 0;

    /**
     * With the header at the top the result is just -getTop(), e.g. a top of -120 gives 120.
     * Further down it is position * itemHeight - top + headerHeight: position 3, item height 200,
     * top -50 and a cached header of 300 give 600 + 50 + 300 = 950. Returns 0 when there is no
     * layout manager, when the manager is not a LinearLayoutManager, or when the first visible
     * position has no view.
     */
    public static int getScollYDistance(RecyclerView mRecyclerView) {
        if (mRecyclerView.getLayoutManager() == null) {
            return 0;
        } else if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            int Top = 0;
            View firstVisiView = null;
            if (position == 0) {
                firstVisiView = layoutManager.findViewByPosition(0);
                if (firstVisiView != null) {
                    headerHeight = firstVisiView.getHeight();
                }

            }
            firstVisiView = layoutManager.findViewByPosition(position);
            // An empty list reports position -1 (NO_POSITION), for which no view is found, so 0 is
            // returned.
            if (firstVisiView == null) {
                return 0;
            }
            if (firstVisiView != null) {
                int itemHeight = firstVisiView.getHeight();
                if (position == 0) {
                    Top = position * itemHeight - firstVisiView.getTop();
                } else {
                    Top = position * itemHeight - firstVisiView.getTop() + headerHeight;
                }
            }
            return Top;
        } else {
            return 0;
        }
    }

    /**
     * Same calculation as getScollYDistance but with its own cached header height; when no view is
     * found, Top stays 0, which gives the same result without an early return.
     */
    public static int getScollYDistance2(RecyclerView mRecyclerView) {
        if (mRecyclerView.getLayoutManager() == null) {
            return 0;
        } else if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            int Top = 0;
            View firstVisiView = null;
            if (position == 0) {
                firstVisiView = layoutManager.findViewByPosition(0);
                if (firstVisiView != null) {
                    headerHeight2 = firstVisiView.getHeight();
                }

            }
            firstVisiView = layoutManager.findViewByPosition(position);
            if (firstVisiView != null) {
                int itemHeight = firstVisiView.getHeight();
                if (position == 0) {
                    Top = position * itemHeight - firstVisiView.getTop();
                } else {
                    Top = position * itemHeight - firstVisiView.getTop() + headerHeight2;
                }
            }
            return Top;
        } else {
            return 0;
        }
    }

    /**
     * Takes the manager directly, so it needs a non-null one, and adds no header height: position
     * 2 with item height 150 and top -40 gives 300 + 40 = 340.
     */
    public static int getScollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiView = layoutManager.findViewByPosition(position);
        if (firstVisiView == null) {
            return 0;
        }
        int itemHeight = firstVisiView.getHeight();
        return (position) * itemHeight - firstVisiView.getTop();
    }

}
