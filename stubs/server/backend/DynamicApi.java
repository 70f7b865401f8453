/*
 * Serves the dynamic, comment, topic, show and ranking routes over the Backend's in-memory maps,
 * all registered by register. Handlers that need a user resolve the caller first and fail with
 * NOT_LOGGED_IN; most then look the dynamic up by id. Each dynamic's comments sit in a list
 * created on demand, and publishing and replying lock that list while they check the once-only
 * rules and write. Lists are sorted newest first and paged by a time cursor, where 0 asks for the
 * first page. Rankings sum each user's votes or gift prices since Monday midnight or for all time,
 * highest first, capped at RANK_SIZE.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in: dynamics beyond the feeds. Publishing (pictures, a video, into a
 * topic; a post to the running show's topic takes part in the show), the detail of a dynamic and of
 * a show entry, comments and the publisher's replies, deleting one's own dynamic, topics, the show
 * hub's lists (top and hot, all entries, past shows) and the vote and gift rankings of a user.
 * Dynamics live in {@link Backend#dynamics} (created by {@link SquareApi#newDynamic}), their comments
 * in {@link Backend#comments}, the votes given in {@link Backend#votes}; gifts are the gift messages
 * of {@link ChatApi#MESSAGES}. Replies carry the fields of SquareRecommentDetailsResponse,
 * ActDynamicDetailResponse, CommentResponse, MoreCommentResponse, MoreReplyResponse,
 * ReplyCommentResponse, PublishDynamicResponse, TopicResponse, TopicDetailsResponse,
 * TopHotListResponse, AllDynamicListResponse, OldShowListResponse, RankListResponse and
 * GiftRankListResponse.
 *
 * A stored comment: mongoId, dynamicId, userId, content, createTime, and once the publisher answered
 * it "reply" {content, createTime}.
 */
final class DynamicApi {

    static final int PAGE = 5;
    static final int MAX_CONTENT = 140;
    static final int RANK_SIZE = 20;
    static final int TOP = 9;
    static final int HOT = 6;

    static final int COMMENT_TWICE = -90022;
    static final int REPLY_TWICE = -90023;
    static final int NOT_PUBLISHER = -90024;

    /** What a topic page says about its topic, by topic id; the show's topic shows the show's text. */
    static final String[] DESCRIBE = {"", "今天发生了什么？分享生活里的小瞬间。",
            "最近去了哪里？给大家看看风景。", "这周吃到的最好吃的东西。",
            "猫、狗和所有毛孩子。", "最近单曲循环的那首歌。",
            "周末计划：一起出游，晒出你的照片。"};
    /** Hints in the comment field. */
    static final String[] HINTS = {"说点好听的...", "留下你的评论...", "你怎么看？"};

    private DynamicApi() {
    }

    static void register(Backend b) {
        b.route("/dynamic/publishDynamic", r -> publish(b, r, SquareApi.parseLong(r.get("topicId")), 0));
        b.route("/dynamic/publishMoment", r -> publish(b, r, SquareApi.parseLong(r.get("topicId")), 0));
        b.route("/dynamic/publishShow", r -> {
            JSONObject theme = SquareApi.showTheme(b);
            if (theme == null || theme.getIntValue("themeId") != r.getInt("themeId", 0)) {
                return Backend.fail(SquareApi.NO_SHOW_THEME, "本期评选已结束");
            }
            return publish(b, r, theme.getIntValue("topicId"), theme.getIntValue("themeId"));
        });
        b.route("/dynamic/getDynamicInfo", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("dynamicId"));
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            JSONObject o = Backend.ok();
            o.putAll(SquareApi.view(b, d));
            o.putAll(details(b, d, user));
            o.put("createTimeView", timeView(d.getLongValue("createTime")));
            o.put("commentNum", d.getIntValue("commentsNum"));
            JSONArray likers = d.getJSONArray("likers");
            o.put("likeStatus", likers != null && likers.contains(user.getLongValue("userId")) ? 1 : 0);
            o.put("themeStatus", d.getIntValue("themeId") > 0 ? 1 : 0);
            return o;
        });
        b.route("/dynamic/getShowInfo", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("dynamicId"));
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            JSONObject o = Backend.ok();
            o.putAll(SquareApi.view(b, d));
            o.putAll(details(b, d, user));
            o.put("userId", d.getString("userId"));
            o.put("createTimeView", timeView(d.getLongValue("createTime")));
            o.put("voteStatus", voteStatus(b, d));
            return o;
        });
        b.route("/dynamic/delDynamic", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("dynamicId"));
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            if (d.getLongValue("userId") != user.getLongValue("userId")) {
                return Backend.fail(NOT_PUBLISHER, "只能删除自己的动态");
            }
            b.dynamics.remove(d.getString("id"));
            b.comments.remove(d.getString("id"));
            return Backend.ok();
        });
        b.route("/comment/publish", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("showId"));
            String content = r.get("content") == null ? "" : r.get("content").trim();
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            if (content.isEmpty() || content.length() > MAX_CONTENT) {
                return Backend.fail(-1, "评论需1到" + MAX_CONTENT + "个字");
            }
            long uid = user.getLongValue("userId");
            List<JSONObject> list = comments(b, d.getString("id"));
            synchronized (list) {
                // everyone but the publisher comments once
                if (d.getLongValue("userId") != uid && commented(list, uid)) {
                    return Backend.fail(COMMENT_TWICE, "你已经评论过这条动态");
                }
                JSONObject c = new JSONObject();
                c.put("mongoId", "c" + b.ids.incrementAndGet());
                c.put("dynamicId", d.getString("id"));
                c.put("userId", uid);
                c.put("content", content);
                c.put("createTime", System.currentTimeMillis());
                list.add(c);
                synchronized (d) {
                    d.put("commentsNum", d.getIntValue("commentsNum") + 1);
                }
                SquareApi.interaction(b, user, d, "20001", 0, "评论了你的动态", content);
                JSONObject o = Backend.ok();
                o.put("commentView", commentView(b, c, d, uid));
                return o;
            }
        });
        b.route("/comment/getCommentList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("showId"));
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            return page(commentViews(b, d, user.getLongValue("userId")), "createTime",
                    SquareApi.parseLong(r.get("lastTime")), r.getInt("limit", PAGE));
        });
        b.route("/comment/getCommentsWithReply", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject d = b.dynamics.get(r.get("showId"));
            if (d == null) {
                return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
            }
            return page(replyViews(b, d), "rCreateTime", SquareApi.parseLong(r.get("lastTime")), r.getInt("limit", PAGE));
        });
        b.route("/comment/reply", r -> reply(b, r));
        b.route("/dynamic/getTopic", r -> {
            JSONArray list = new JSONArray();
            if (r.getInt("pageNum", 0) == 0) {
                for (JSONObject t : b.topics.values()) {
                    list.add(topic(b, t));
                }
            }
            JSONObject o = Backend.ok();
            o.put("topicList", list);
            return o;
        });
        b.route("/dynamic/getTopicById", r -> {
            JSONObject t = b.topics.get(r.getInt("topicId", 0));
            if (t == null) {
                return Backend.fail(-1, "没有这个话题");
            }
            JSONObject o = Backend.ok();
            o.putAll(topic(b, t));
            JSONObject theme = SquareApi.showTheme(b);
            boolean show = theme != null && theme.getIntValue("topicId") == t.getIntValue("topicId");
            o.put("themeStatus", show ? 1 : 0);
            if (show) {
                o.put("describe", theme.getString("describe"));
            }
            return o;
        });
        b.route("/dynamic/topAndHot", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject theme = SquareApi.showTheme(b);
            List<JSONObject> entries = theme == null ? new ArrayList<>() : entries(b, theme.getIntValue("themeId"));
            // top: the most voted (at least one vote); hot: the newest of the rest that got votes or likes
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject d : entries) {
                if (d.getIntValue("voteNum") > 0) {
                    top.add(d);
                }
            }
            top.sort(Comparator.comparingInt((JSONObject d) -> d.getIntValue("voteNum")).reversed());
            top = top.subList(0, Math.min(TOP, top.size()));
            JSONArray hot = new JSONArray();
            for (JSONObject d : entries) {
                if (!top.contains(d) && hot.size() < HOT && d.getIntValue("voteNum") + d.getIntValue("likeNum") > 0) {
                    hot.add(entry(b, d));
                }
            }
            JSONArray topList = new JSONArray();
            for (JSONObject d : top) {
                topList.add(entry(b, d));
            }
            JSONObject o = Backend.ok();
            o.put("topList", topList);
            o.put("hotList", hot);
            return o;
        });
        b.route("/dynamic/showCurrentAll", r -> {
            JSONObject theme = SquareApi.showTheme(b);
            List<JSONObject> entries = theme == null ? new ArrayList<>() : entries(b, theme.getIntValue("themeId"));
            JSONObject o = entryPage(b, entries, r);
            o.put("showList", o.remove("list"));
            o.put("pageSize", r.getInt("pageSize", 20));
            return o;
        });
        b.route("/dynamic/getPastShow", r -> {
            long now = System.currentTimeMillis();
            List<JSONObject> entries = SquareApi.feed(b, d -> {
                for (JSONObject t : b.showThemes) {
                    if (t.getIntValue("themeId") == d.getIntValue("themeId")) {
                        return t.getLongValue("endTime") <= now;
                    }
                }
                return false;
            });
            JSONObject o = entryPage(b, entries, r);
            o.put("pastList", o.remove("list"));
            return o;
        });
        b.route("/dynamic/weekVoteTopList", r -> voteRank(b, r, weekStart()));
        b.route("/dynamic/voteTopList", r -> voteRank(b, r, 0));
        b.route("/gift/dynamicWeekGiftTopList", r -> giftRank(b, r, weekStart()));
        b.route("/gift/dynamicGiftTopList", r -> giftRank(b, r, 0));
    }

    /**
     * A new dynamic from the request's fileType and filePath: 1 pictures (a JSON array of the ids
     * /upload/uploadImage gave), 3 a video (the UploadVideoBean of the video upload). A post to the
     * running show's topic joins the show.
     */
    private static Object publish(Backend b, Backend.Request r, long topicId, int themeId) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        String content = r.get("content") == null ? "" : r.get("content").trim();
        int fileType = r.getInt("fileType", 0);
        JSONArray files = new JSONArray();
        try {
            if (fileType == 1) {
                for (Object id : JSON.parseArray(r.get("filePath"))) {
                    if (!b.files.containsKey(String.valueOf(id))) {
                        return Backend.fail(-1, "有图片没有上传，请重试");
                    }
                    JSONObject f = new JSONObject();
                    f.put("type", 1);
                    f.put("fileUrl", "http://image.static.example/files/" + id);
                    files.add(f);
                }
            } else if (fileType == 3) {
                JSONObject video = JSON.parseObject(r.get("filePath"));
                JSONObject f = new JSONObject();
                f.put("type", 3);
                f.put("fileUrl", "http://video.static.example" + video.getString("vedioPath"));
                f.put("firstImagePath", "http://video.static.example" + video.getString("firstFramePath"));
                f.put("width", video.getIntValue("width"));
                f.put("height", video.getIntValue("height"));
                f.put("time", video.getLongValue("time"));
                f.put("size", video.getIntValue("size"));
                f.put("renmeVoVideoId", video.getLongValue("videoId"));
                files.add(f);
            }
        } catch (RuntimeException e) {
            return Backend.fail(-1, "文件无法读取，请重试");
        }
        if (files.isEmpty() && content.isEmpty()) {
            return Backend.fail(-1, "写点什么或添加图片");
        }
        if (content.length() > MAX_CONTENT) {
            return Backend.fail(-1, "最多" + MAX_CONTENT + "个字");
        }
        if (topicId != 0 && !b.topics.containsKey((int) topicId)) {
            return Backend.fail(-1, "没有这个话题");
        }
        JSONObject theme = SquareApi.showTheme(b);
        if (themeId == 0 && theme != null && !files.isEmpty() && theme.getIntValue("topicId") == topicId) {
            themeId = theme.getIntValue("themeId");
        }
        JSONObject d = SquareApi.newDynamic(b, user, content, files.isEmpty() ? 0 : fileType, files, (int) topicId, themeId);
        JSONObject o = Backend.ok();
        o.put("squareDynamicView", SquareApi.listItem(b, d, user.getLongValue("userId")));
        return o;
    }

    /** What both detail pages add to the dynamic: the first pages of comments and replies, and whether the viewer may comment. */
    private static JSONObject details(Backend b, JSONObject d, JSONObject user) {
        long uid = user.getLongValue("userId");
        JSONObject comments = page(commentViews(b, d, uid), "createTime", 0, PAGE);
        JSONObject replies = page(replyViews(b, d), "rCreateTime", 0, PAGE);
        JSONObject o = new JSONObject();
        o.put("commentList", comments.get("list"));
        o.put("commentHasNext", comments.get("hasNext"));
        o.put("replyList", replies.get("list"));
        o.put("replyHasNext", replies.get("hasNext"));
        List<JSONObject> list = comments(b, d.getString("id"));
        synchronized (list) {
            o.put("commentStatus", d.getLongValue("userId") != uid && commented(list, uid) ? 1 : 0);
        }
        o.put("commentsRandom", HINTS[(int) (Math.random() * HINTS.length)]);
        return o;
    }

    /** The publisher answers a comment once; the answer also goes to the commenter as a chat message. */
    private static Object reply(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (content.isEmpty() || content.length() > MAX_CONTENT) {
            return Backend.fail(-1, "回复需1到" + MAX_CONTENT + "个字");
        }
        long uid = user.getLongValue("userId");
        for (List<JSONObject> list : b.comments.values()) {
            synchronized (list) {
                for (JSONObject c : list) {
                    if (!c.getString("mongoId").equals(r.get("mongoId"))) {
                        continue;
                    }
                    JSONObject d = b.dynamics.get(c.getString("dynamicId"));
                    if (d == null) {
                        return Backend.fail(SquareApi.DYNAMIC_NOT_FOUND, "该动态已不存在");
                    }
                    if (d.getLongValue("userId") != uid || c.getLongValue("userId") == uid) {
                        return Backend.fail(NOT_PUBLISHER, "只有发布者能回复别人的评论");
                    }
                    if (c.containsKey("reply")) {
                        return Backend.fail(REPLY_TWICE, "你已经回复过这条评论");
                    }
                    JSONObject reply = new JSONObject();
                    reply.put("content", content);
                    reply.put("createTime", System.currentTimeMillis());
                    c.put("reply", reply);
                    JSONObject chat = ChatApi.message(b, uid, c.getLongValue("userId"), "10001", content, null);
                    ChatApi.deliver(b, chat);
                    JSONObject o = Backend.ok();
                    o.put("commentReplyView", replyView(b, c));
                    JSONArray chats = new JSONArray();
                    chats.add(ChatApi.senderCopy(b, chat));
                    o.put("listChat", chats);
                    return o;
                }
            }
        }
        return Backend.fail(-1, "该评论已不存在");
    }

    private static List<JSONObject> comments(Backend b, String dynamicId) {
        return b.comments.computeIfAbsent(dynamicId, k -> new CopyOnWriteArrayList<>());
    }

    private static boolean commented(List<JSONObject> list, long uid) {
        for (JSONObject c : list) {
            if (c.getLongValue("userId") == uid) {
                return true;
            }
        }
        return false;
    }

    /** The dynamic's comments as the viewer sees them, newest first. */
    private static List<JSONObject> commentViews(Backend b, JSONObject d, long viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments(b, d.getString("id"))) {
            out.add(commentView(b, c, d, viewer));
        }
        out.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createTime")).reversed());
        return out;
    }

    /** CommentList / CommentBean; isReply tells the publisher whether he may answer (1), did (-1), or 0. */
    private static JSONObject commentView(Backend b, JSONObject c, JSONObject d, long viewer) {
        JSONObject author = b.users.get(c.getLongValue("userId"));
        JSONObject v = new JSONObject();
        v.put("mongoId", c.getString("mongoId"));
        v.put("userId", c.getLongValue("userId"));
        v.put("content", c.getString("content"));
        v.put("createTime", c.getLongValue("createTime"));
        v.put("createTimeView", timeView(c.getLongValue("createTime")));
        v.put("nickname", author == null ? "" : author.getString("nickName"));
        v.put("sex", author == null ? 0 : author.getIntValue("sex"));
        v.put("userIconUrl", author == null ? "" : author.getString("userIcon"));
        boolean mayAnswer = d.getLongValue("userId") == viewer && c.getLongValue("userId") != viewer;
        v.put("isReply", !mayAnswer ? 0 : c.containsKey("reply") ? -1 : 1);
        return v;
    }

    /** The publisher's answers (ReplyList / ReplyBean: c the comment, r the answer), newest first. */
    private static List<JSONObject> replyViews(Backend b, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments(b, d.getString("id"))) {
            if (c.containsKey("reply")) {
                out.add(replyView(b, c));
            }
        }
        out.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("rCreateTime")).reversed());
        return out;
    }

    private static JSONObject replyView(Backend b, JSONObject c) {
        JSONObject d = b.dynamics.get(c.getString("dynamicId"));
        JSONObject commenter = b.users.get(c.getLongValue("userId"));
        JSONObject publisher = d == null ? null : b.users.get(d.getLongValue("userId"));
        JSONObject reply = c.getJSONObject("reply");
        JSONObject v = new JSONObject();
        v.put("cContent", c.getString("content"));
        v.put("cUserId", c.getLongValue("userId"));
        v.put("cNickname", commenter == null ? "" : commenter.getString("nickName"));
        v.put("cSex", commenter == null ? 0 : commenter.getIntValue("sex"));
        v.put("cUserIconUrl", commenter == null ? "" : commenter.getString("userIcon"));
        v.put("rContent", reply.getString("content"));
        v.put("rCreateTime", reply.getLongValue("createTime"));
        v.put("rCreateTimeView", timeView(reply.getLongValue("createTime")));
        v.put("rUserId", publisher == null ? 0 : publisher.getLongValue("userId"));
        v.put("rNickname", publisher == null ? "" : publisher.getString("nickName"));
        v.put("rSex", publisher == null ? 0 : publisher.getIntValue("sex"));
        v.put("rUserIconUrl", publisher == null ? "" : publisher.getString("userIcon"));
        return v;
    }

    /** A page of views (newest first) older than lastTime by the time key; lastTime 0 is the first page. */
    private static JSONObject page(List<JSONObject> views, String timeKey, long lastTime, int limit) {
        JSONArray list = new JSONArray();
        int i = 0;
        for (; i < views.size() && list.size() < Math.max(1, limit); i++) {
            if (lastTime == 0 || views.get(i).getLongValue(timeKey) < lastTime) {
                list.add(views.get(i));
            }
        }
        boolean more = false;
        for (; i < views.size() && !more; i++) {
            more = lastTime == 0 || views.get(i).getLongValue(timeKey) < lastTime;
        }
        JSONObject o = Backend.ok();
        o.put("list", list);
        o.put("hasNext", more ? 1 : 0);
        return o;
    }

    /** TopicBean: the topic with its post count and the pictures of its newest posts. */
    private static JSONObject topic(Backend b, JSONObject t) {
        JSONObject o = SquareApi.topic(b, t);
        int id = t.getIntValue("topicId");
        o.put("describe", id < DESCRIBE.length ? DESCRIBE[id] : "");
        String pic = o.getString("picPath");
        for (JSONObject d : SquareApi.feed(b, d -> d.getIntValue("topicId") == id)) {
            JSONArray files = d.getJSONArray("dynamicFileList");
            if (files != null && !files.isEmpty() && files.getJSONObject(0).getIntValue("type") == 1) {
                pic = files.getJSONObject(0).getString("fileUrl");
                break;
            }
        }
        JSONObject picPaths = new JSONObject();
        picPaths.put("picPath", pic);
        picPaths.put("picPathL", pic);
        picPaths.put("picPathM", pic);
        picPaths.put("picPathS", pic);
        o.put("picPaths", picPaths);
        return o;
    }

    /** voteStatus of a show entry: 1 while its show runs, 2 after; 0 for a dynamic that is not in a show. */
    private static int voteStatus(Backend b, JSONObject d) {
        for (JSONObject t : b.showThemes) {
            if (t.getIntValue("themeId") == d.getIntValue("themeId")) {
                return t.getLongValue("endTime") > System.currentTimeMillis() ? 1 : 2;
            }
        }
        return 0;
    }

    private static List<JSONObject> entries(Backend b, int themeId) {
        return SquareApi.feed(b, d -> d.getIntValue("themeId") == themeId);
    }

    /** DynamicListBean: a show entry with its author. */
    private static JSONObject entry(Backend b, JSONObject d) {
        JSONObject v = SquareApi.view(b, d);
        JSONObject info = v.getJSONObject("simpleUserInfo");
        info.put("userId", String.valueOf(d.getLongValue("userId")));
        v.put("createTimeView", timeView(d.getLongValue("createTime")));
        return v;
    }

    /** A page of entries (newest first) older than lastDataTime, as "list" with hasNext and the cursor. */
    private static JSONObject entryPage(Backend b, List<JSONObject> entries, Backend.Request r) {
        long last = SquareApi.parseLong(r.get("lastDataTime"));
        int size = Math.max(1, r.getInt("pageSize", 20));
        JSONArray list = new JSONArray();
        long cursor = last;
        boolean more = false;
        for (JSONObject d : entries) {
            if (last == 0 || d.getLongValue("createTime") < last) {
                if (list.size() == size) {
                    more = true;
                    break;
                }
                list.add(entry(b, d));
                cursor = d.getLongValue("createTime");
            }
        }
        JSONObject o = Backend.ok();
        o.put("list", list);
        o.put("hasNext", more ? 1 : 0);
        o.put("lastDataTime", cursor);
        return o;
    }

    /** Who voted for the user's dynamics since the given time, most votes first. */
    private static Object voteRank(Backend b, Backend.Request r, long since) {
        if (b.caller(r) == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long owner = SquareApi.parseLong(r.get("userId"));
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JSONObject v : b.votes) {
            if (v.getLongValue("ownerId") == owner && v.getLongValue("time") >= since) {
                counts.merge(v.getLongValue("voterId"), v.getIntValue("count"), Integer::sum);
            }
        }
        JSONObject o = Backend.ok();
        o.put("voteRankList", rank(b, counts, "count"));
        o.put("time", since == 0 ? "" : range(since));
        return o;
    }

    /** Who sent the user gifts since the given time, by the gems they were worth. */
    private static Object giftRank(Backend b, Backend.Request r, long since) {
        if (b.caller(r) == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long owner = SquareApi.parseLong(r.get("userId"));
        Map<Long, Integer> worth = new LinkedHashMap<>();
        for (JSONObject chat : ChatApi.MESSAGES) {
            if ("10009".equals(chat.getString("type")) && chat.getLongValue("toUser") == owner && chat.getLongValue("cTime") >= since) {
                worth.merge(chat.getLongValue("from"), JSON.parseObject(chat.getString("ext")).getIntValue("price"), Integer::sum);
            }
        }
        JSONObject o = Backend.ok();
        o.put("rankList", rank(b, worth, "diamonds"));
        o.put("time", since == 0 ? "" : range(since));
        return o;
    }

    /** VoteRankListBean rows, highest first, at most RANK_SIZE. */
    private static JSONArray rank(Backend b, Map<Long, Integer> amounts, String key) {
        List<Map.Entry<Long, Integer>> sorted = new ArrayList<>(amounts.entrySet());
        sorted.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, Integer> e : sorted.subList(0, Math.min(RANK_SIZE, sorted.size()))) {
            JSONObject u = b.users.get(e.getKey());
            JSONObject row = new JSONObject();
            row.put("userId", String.valueOf(e.getKey()));
            row.put("nickname", u == null ? "" : u.getString("nickName"));
            row.put("userIcon", u == null ? "" : u.getString("userIcon"));
            row.put("vipLevel", u == null ? 0 : u.getIntValue("vipLevel"));
            row.put("wealthLevel", u == null ? 0 : u.getIntValue("wealthLevel"));
            row.put(key, e.getValue());
            row.put("rank", list.size() + 1);
            list.add(row);
        }
        return list;
    }

    /** Monday 00:00 of this week. */
    private static long weekStart() {
        return LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String range(long since) {
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        return f.format(new Date(since)) + "-" + f.format(new Date(since + 6 * 86400000L));
    }

    /** How the app shows a time: just now, minutes or hours ago, else the date. */
    static String timeView(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < 60000) {
            return "刚刚";
        }
        if (ago < 3600000) {
            return ago / 60000 + "分钟前";
        }
        if (ago < 86400000) {
            return ago / 3600000 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
