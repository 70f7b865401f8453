package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the square. Feeds of the dynamics stored in {@link Backend#dynamics}
 * (recommended: everyone's, newest first; follow: those of the users the caller follows), likes, show
 * votes with a daily allowance, hot topics, the running show theme and the banner. Replies carry the
 * fields of SquareRecommentListResponse, SquareAttendListResponse, CommonResponse, VoteResponse,
 * VoteRemainResponse, SquareHotTopicBean, DynamicThemeResponse and BannerListResponse.
 */
public final class SquareApi {

    static final int PAGE = 10;
    /** Show votes a user may give per day; VIPs get more. */
    static final int DAILY_VOTES = 3;
    static final int DAILY_VOTES_VIP = 10;
    /** The topic whose posts make the campaign (ActionBean) of the banner and the pairing wall. */
    static final int CAMPAIGN_TOPIC = 6;

    static final int DYNAMIC_LIKE_FAIL = -90020;
    static final int DYNAMIC_NOT_FOUND = -90021;
    static final int VOTE_LACK = -90043;
    static final int LIKE_SELF = -90049;
    static final int VOTE_SELF = -90050;
    static final int NO_SHOW_THEME = -90015;

    private SquareApi() {
    }

    static void register(Backend b) {
        String[] names = {"日常", "旅行", "美食", "萌宠", "音乐", "周末出游", "晒出你的笑容"};
        for (int i = 0; i < names.length; i++) {
            JSONObject t = new JSONObject();
            t.put("topicId", i + 1);
            t.put("name", names[i]);
            t.put("picPath", "");
            b.topics.put(i + 1, t);
        }
        // one show theme for the running week, on the last topic
        JSONObject theme = new JSONObject();
        theme.put("themeId", 1);
        theme.put("title", names[names.length - 1]);
        theme.put("describe", "晒一张你最美的笑容照片，得票最多的获胜。");
        theme.put("topicId", String.valueOf(names.length));
        theme.put("topicName", names[names.length - 1]);
        theme.put("beginTime", System.currentTimeMillis() - 86400000L);
        theme.put("endTime", System.currentTimeMillis() + 6 * 86400000L);
        b.showThemes.add(theme);

        b.route("/square/downRefresh", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            long first = parseLong(r.get("firstReqTime"));
            List<JSONObject> all = feed(b, byTopic(r));
            List<JSONObject> page = new ArrayList<>();
            int isClear = 1;
            if (first == 0) {
                page.addAll(all.subList(0, Math.min(PAGE, all.size())));
            } else {
                for (JSONObject d : all) {
                    if (d.getLongValue("createTime") > first) {
                        page.add(d);
                    }
                }
                // more new posts than a page: the list starts again from the newest page
                isClear = page.size() > PAGE ? 1 : 0;
                page = page.subList(0, Math.min(PAGE, page.size()));
            }
            JSONObject o = listReply(b, user, page, all);
            o.put("isClear", isClear);
            o.put("firstReqTime", all.isEmpty() ? first : all.get(0).getLongValue("createTime"));
            return o;
        });
        b.route("/square/upSlide", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            return older(b, user, feed(b, byTopic(r)), parseLong(r.get("lastDataTime")));
        });
        b.route("/square/follow", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            Set<Long> followed = b.follows.get(user.getLongValue("userId"));
            List<JSONObject> all = feed(b, d -> followed != null && followed.contains(d.getLongValue("userId")));
            JSONObject o = older(b, user, all, parseLong(r.get("lastDataTime")));
            o.put("lastDataTime", String.valueOf(o.getLongValue("lastDataTime")));
            return o;
        });
        b.route("/dynamic/like", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("dynamicId"));
            long uid = user.getLongValue("userId");
            if (d == null) {
                return Backend.fail(DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            if (d.getLongValue("userId") == uid) {
                return Backend.fail(LIKE_SELF, "不能给自己的动态点赞");
            }
            synchronized (d) {
                JSONArray likers = ids(d, "likers");
                if (likers.contains(uid)) {
                    return Backend.fail(DYNAMIC_LIKE_FAIL, "你已经赞过这条动态");
                }
                likers.add(uid);
                d.put("likeNum", d.getIntValue("likeNum") + 1);
            }
            interaction(b, user, d, "20002", 1, "赞了你的动态", null);
            return Backend.ok();
        });
        b.route("/dynamic/vote", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("dynamicId"));
            int count = r.getInt("count", 0);
            long uid = user.getLongValue("userId");
            if (d == null) {
                return Backend.fail(DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            if (d.getLongValue("userId") == uid) {
                return Backend.fail(VOTE_SELF, "不能给自己的动态投票");
            }
            synchronized (user) {
                int remain = remainVotes(user);
                if (count <= 0 || count > remain) {
                    JSONObject o = Backend.fail(VOTE_LACK, "今天的票数不够了");
                    o.put("remainVote", remain);
                    return o;
                }
                user.put("votesUsed", user.getIntValue("votesUsed") + count);
                synchronized (d) {
                    JSONArray voters = ids(d, "voters");
                    if (!voters.contains(uid)) {
                        voters.add(uid);
                    }
                    d.put("voteNum", d.getIntValue("voteNum") + count);
                }
                JSONObject o = Backend.ok();
                JSONObject vote = new JSONObject();
                vote.put("voterId", uid);
                vote.put("ownerId", d.getLongValue("userId"));
                vote.put("dynamicId", d.getString("id"));
                vote.put("count", count);
                vote.put("time", System.currentTimeMillis());
                b.votes.add(vote);
                interaction(b, user, d, "20003", 2, "给你的秀投了票", null);
                // the app adds countVote to the count it shows (VoteEvent, the vote dialog): the votes just given
                o.put("countVote", count);
                o.put("remainVote", remain - count);
                return o;
            }
        });
        b.route("/dynamic/voteRemain", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            synchronized (user) {
                o.put("remainVote", remainVotes(user));
            }
            return o;
        });
        b.route("/dynamic/getShowTheme", r -> {
            JSONObject running = showTheme(b);
            if (running == null) {
                return Backend.fail(NO_SHOW_THEME, "当前没有进行中的评选");
            }
            JSONObject o = Backend.ok();
            o.putAll(running);
            return o;
        });
        b.route("/dynamic/getTopicHot", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : b.topics.values()) {
                list.add(topic(b, t));
            }
            list.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("joinNum")).reversed()
                    .thenComparingInt(t -> t.getIntValue("topicId")));
            int num = Math.max(0, r.getInt("num", list.size()));
            JSONObject o = Backend.ok();
            o.put("topicList", new JSONArray(new ArrayList<>(list.subList(0, Math.min(num, list.size())))));
            return o;
        });
        b.route("/lucky/getBanner", r -> {
            JSONObject o = Backend.ok();
            o.put("dynamicShowThemeView", showTheme(b));
            o.put("dynamicTopicView", campaign(b));
            return o;
        });
    }

    /**
     * Stores a new dynamic of the user and returns it: what publishing does. createTime is unique and
     * increasing, so the feeds' time cursors never skip a post.
     */
    public static JSONObject newDynamic(Backend b, JSONObject user, String content, int fileType, JSONArray files, int topicId, int themeId) {
        JSONObject d = new JSONObject();
        synchronized (b.dynamics) {
            long time = System.currentTimeMillis();
            for (JSONObject old : b.dynamics.values()) {
                time = Math.max(time, old.getLongValue("createTime") + 1);
            }
            d.put("id", String.valueOf(b.ids.incrementAndGet()));
            d.put("userId", user.getLongValue("userId"));
            d.put("content", content);
            d.put("createTime", time);
            d.put("fileType", fileType);
            d.put("dynamicFileList", files == null ? new JSONArray() : files);
            JSONObject t = b.topics.get(topicId);
            d.put("topicId", topicId);
            d.put("topicName", t == null ? "" : t.getString("name"));
            d.put("themeId", themeId);
            d.put("dyType", themeId > 0 ? 1 : 0);
            d.put("auditStatus", 1);
            d.put("likeNum", 0);
            d.put("commentsNum", 0);
            d.put("voteNum", 0);
            b.dynamics.put(d.getString("id"), d);
        }
        return d;
    }

    /**
     * Tells the dynamic's owner of another user's comment (operaType 0), like (1) or vote (2): an
     * interaction notice (group 1) whose ext.interaction the notice list shows and opens the dynamic by.
     */
    static void interaction(Backend b, JSONObject user, JSONObject d, String type, int operaType, String what, String comment) {
        if (d.getLongValue("userId") == user.getLongValue("userId")) {
            return;
        }
        JSONObject interaction = new JSONObject();
        interaction.put("operaType", operaType);
        interaction.put("dynamicId", d.getString("id"));
        interaction.put("dynamicContent", d.getString("content"));
        interaction.put("multiMediaBeans", d.getJSONArray("dynamicFileList"));
        interaction.put("commentContent", comment);
        JSONObject ext = new JSONObject();
        ext.put("group", 1);
        ext.put("contentType", "1"); // what the app counts unread notices by
        ext.put("interaction", interaction);
        ChatApi.notice(b, user.getLongValue("userId"), d.getLongValue("userId"), type, user.getString("nickName") + what, ext);
    }

    /** The dynamics that pass the filter, newest first. */
    static List<JSONObject> feed(Backend b, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (b.dynamics) {
            for (JSONObject d : b.dynamics.values()) {
                if (filter.test(d)) {
                    list.add(d);
                }
            }
        }
        list.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("createTime")).reversed());
        return list;
    }

    private static Predicate<JSONObject> byTopic(Backend.Request r) {
        int topicId = r.getInt("topicId", 0);
        // type 1 (a topic page's hot feed): only the posts that got likes or comments
        boolean hot = r.getInt("type", 0) == 1;
        return d -> (topicId == 0 || d.getIntValue("topicId") == topicId)
                && (!hot || d.getIntValue("likeNum") + d.getIntValue("commentsNum") > 0);
    }

    /** The page of posts older than lastDataTime (0: the newest page). */
    private static JSONObject older(Backend b, JSONObject user, List<JSONObject> all, long lastDataTime) {
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject d : all) {
            if ((lastDataTime == 0 || d.getLongValue("createTime") < lastDataTime) && page.size() < PAGE) {
                page.add(d);
            }
        }
        JSONObject o = listReply(b, user, page, all);
        if (page.isEmpty()) {
            o.put("lastDataTime", lastDataTime);
        }
        return o;
    }

    private static JSONObject listReply(Backend b, JSONObject user, List<JSONObject> page, List<JSONObject> all) {
        JSONArray list = new JSONArray();
        for (JSONObject d : page) {
            list.add(listItem(b, d, user.getLongValue("userId")));
        }
        JSONObject o = Backend.ok();
        o.put("dynamicList", list);
        long last = page.isEmpty() ? 0 : page.get(page.size() - 1).getLongValue("createTime");
        o.put("lastDataTime", last);
        o.put("hasNext", !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1 ? 1 : 0);
        return o;
    }

    /** A feed entry (DynamicList): the dynamic with its author and the caller's like and vote. */
    static JSONObject listItem(Backend b, JSONObject d, long caller) {
        JSONObject item = new JSONObject();
        item.put("dynamicInfoView", view(b, d));
        item.put("likeStatus", ids(d, "likers").contains(caller) ? 1 : 0);
        item.put("voteStatus", ids(d, "voters").contains(caller) ? 1 : 0);
        item.put("themeStatus", d.getIntValue("themeId") > 0 ? 1 : 0);
        item.put("replyList", new JSONArray());
        return item;
    }

    /** DynamicInfoView: the stored dynamic without the server's own lists, with its age as the app shows it and simpleUserInfo. */
    static JSONObject view(Backend b, JSONObject d) {
        JSONObject v = new JSONObject();
        synchronized (d) {
            v.putAll(d);
        }
        v.remove("likers");
        v.remove("voters");
        v.put("createTimeView", DynamicApi.timeView(d.getLongValue("createTime")));
        JSONObject author = b.users.get(d.getLongValue("userId"));
        JSONObject info = new JSONObject();
        if (author != null) {
            info.put("userId", author.getLongValue("userId"));
            info.put("nickName", author.getString("nickName"));
            info.put("sex", author.getIntValue("sex"));
            info.put("age", author.getIntValue("age"));
            info.put("userIcon", author.getString("userIcon"));
            info.put("constellation", MainApi.constellation(author.getString("birthday")));
        }
        v.put("simpleUserInfo", info);
        return v;
    }

    private static JSONArray ids(JSONObject d, String key) {
        JSONArray a = d.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            d.put(key, a);
        }
        return a;
    }

    /** Votes left today; the count starts again each day. Call with the user locked. */
    static int remainVotes(JSONObject user) {
        String today = LocalDate.now().toString();
        if (!today.equals(user.getString("voteDay"))) {
            user.put("voteDay", today);
            user.put("votesUsed", 0);
        }
        int daily = user.getIntValue("vipLevel") > 0 ? DAILY_VOTES_VIP : DAILY_VOTES;
        return Math.max(0, daily - user.getIntValue("votesUsed"));
    }

    /** The show theme running now, with its entries counted, or null. */
    static JSONObject showTheme(Backend b) {
        long now = System.currentTimeMillis();
        for (JSONObject t : b.showThemes) {
            if (t.getLongValue("beginTime") <= now && now < t.getLongValue("endTime")) {
                JSONObject o = new JSONObject();
                o.putAll(t);
                List<JSONObject> entries = feed(b, d -> d.getIntValue("themeId") == t.getIntValue("themeId"));
                o.put("joinNum", entries.size());
                o.put("restTime", t.getLongValue("endTime") - now);
                o.put("examplePicPath", pictures(entries, 4));
                return o;
            }
        }
        return null;
    }

    /** TopicBean of a topic: joinNum is the number of its posts. */
    static JSONObject topic(Backend b, JSONObject t) {
        JSONObject o = new JSONObject();
        o.putAll(t);
        int topicId = t.getIntValue("topicId");
        o.put("joinNum", feed(b, d -> d.getIntValue("topicId") == topicId).size());
        o.put("isHot", true);
        return o;
    }

    /** The campaign (ActionBean): the campaign topic with the pictures of its posts. */
    static JSONObject campaign(Backend b) {
        JSONObject t = b.topics.get(CAMPAIGN_TOPIC);
        JSONObject o = topic(b, t);
        o.put("topicId", String.valueOf(CAMPAIGN_TOPIC));
        o.put("topicName", t.getString("name"));
        JSONArray pics = new JSONArray();
        for (Object path : pictures(feed(b, d -> d.getIntValue("topicId") == CAMPAIGN_TOPIC), 8)) {
            JSONObject pic = new JSONObject();
            pic.put("path", path);
            pics.add(pic);
        }
        o.put("pics", pics);
        JSONObject picPaths = new JSONObject();
        String first = pics.isEmpty() ? "" : pics.getJSONObject(0).getString("path");
        picPaths.put("picPath", first);
        picPaths.put("picPathL", first);
        picPaths.put("picPathM", first);
        picPaths.put("picPathS", first);
        o.put("picPaths", picPaths);
        return o;
    }

    /** Up to max picture URLs of the posts, newest first. */
    private static JSONArray pictures(List<JSONObject> posts, int max) {
        JSONArray out = new JSONArray();
        for (JSONObject d : posts) {
            JSONArray files = d.getJSONArray("dynamicFileList");
            for (int i = 0; files != null && i < files.size() && out.size() < max; i++) {
                out.add(files.getJSONObject(i).getString("fileUrl"));
            }
        }
        return out;
    }

    static long parseLong(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
