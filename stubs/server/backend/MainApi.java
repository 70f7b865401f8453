package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the main tabs. The pairing wall of "want to chat" cards (cose), the
 * avatar check before posting one, profile completeness, red dots, the rating count of the messages tab
 * and the me tab's user and account centre. Replies carry the fields of CoseListResponse,
 * PublishCoseResponse, CoseWaitTimeResponse, CoseRandomTalkResponse, CheckUserInfoResponse,
 * RedDotResponse, FavorCountResponse, UserCenterResponse and AccountCenterResponse.
 *
 * State kept on a user (JSONObject): "cose" (the card posted last, CoseBean's fields, with "createTime"),
 * "visitors" (JSONArray of {userId, time}: who looked at the profile, newest last), "visitorsSeenAt" (time
 * the visitor list was last read), "graded" (JSONArray of user ids the user has rated).
 */
final class MainApi {

    static final int PAGE = 20;
    /** Time between two cards of one user. */
    static final long COSE_WAIT = 30 * 60 * 1000L;

    static final int ICON_REVIEWING = -90084;
    static final int ICON_MISSING = -90085;
    static final int COSE_TOO_SOON = -90086;

    /** Suggestions offered when writing a card, besides what others wrote lately. */
    static final List<String> TALKS = Collections.unmodifiableList(java.util.Arrays.asList(
            "这周末有人一起喝咖啡吗？", "最近在听什么歌？",
            "说说你最难忘的一次旅行", "找一个跑步搭子",
            "今晚看哪部电影好？", "来分享各自最爱的美食吧"));
    /** Profile fields counted by the completeness check (SettingUserInfo's names). */
    static final String[] PROFILE = {"userIcon", "nickName", "birthday", "signature", "height", "weight",
            "income", "profession", "provinceName", "cityName"};

    /** The wall a user is paging through: the snapshot taken at page one. */
    private static final Map<Long, List<JSONObject>> WALLS = new ConcurrentHashMap<>();

    private MainApi() {
    }

    static void register(Backend b) {
        b.route("/cose/getIconStatus", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            if (isEmpty(user.getString("userIcon"))) {
                return Backend.fail(ICON_MISSING, "请先上传头像");
            }
            return user.getIntValue("iconStatus") == 1 ? Backend.ok() : Backend.fail(ICON_REVIEWING, "头像正在审核中");
        });
        b.route("/cose/getCoseList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            long uid = user.getLongValue("userId");
            int pageNum = Math.max(0, r.getInt("pageNum", 0));
            List<JSONObject> wall = pageNum == 0 || !WALLS.containsKey(uid) ? wall(b, user) : WALLS.get(uid);
            WALLS.put(uid, wall);
            int from = Math.min(wall.size(), pageNum * PAGE);
            int to = Math.min(wall.size(), from + PAGE);
            JSONObject o = Backend.ok();
            o.put("coseList", new JSONArray(new ArrayList<>(wall.subList(from, to))));
            o.put("pageNum", pageNum + 1);
            o.put("hasNext", to < wall.size() ? 1 : 0);
            o.put("mainTime", SquareApi.parseLong(r.get("mainTime")) == 0 ? System.currentTimeMillis() : SquareApi.parseLong(r.get("mainTime")));
            o.put("otherTime", SquareApi.parseLong(r.get("otherTime")));
            // the campaign shows in the wall once it has enough pictures
            o.put("dynamicTopicView", SquareApi.campaign(b));
            return o;
        });
        b.route("/cose/getWaitTime", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.put("time", waitTime(user));
            return o;
        });
        b.route("/cose/getTalk", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            List<String> talks = new ArrayList<>(TALKS);
            for (JSONObject other : b.users.values()) {
                JSONObject cose = other.getJSONObject("cose");
                if (other != user && cose != null && !talks.contains(cose.getString("content"))) {
                    talks.add(cose.getString("content"));
                }
            }
            Collections.shuffle(talks);
            JSONObject o = Backend.ok();
            o.put("talks", talks);
            return o;
        });
        b.route("/cose/publishCose", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            String content = r.get("content");
            if (isEmpty(content) || content.trim().isEmpty()) {
                return Backend.fail(-1, "请说说你想聊什么");
            }
            synchronized (user) {
                if (waitTime(user) > 0) {
                    return Backend.fail(COSE_TOO_SOON, "倒计时结束后才能再发布");
                }
                JSONObject cose = card(user, content.trim());
                cose.put("createTime", System.currentTimeMillis());
                user.put("cose", cose);
                JSONObject o = Backend.ok();
                o.put("userCose", card(user, cose.getString("content")));
                o.put("time", COSE_WAIT);
                return o;
            }
        });
        b.route("/cose/checkUserInfo", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.put("percentage", completePercent(user));
            return o;
        });
        b.route("/task/getTagRedList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONArray tags = new JSONArray();
            int visitors = newVisitors(user);
            if ("tab_me".equals(r.get("tag"))) {
                tags.add(redDot("me_visitor", visitors));
            } else {
                tags.add(redDot("tab_me", visitors));
            }
            JSONObject o = Backend.ok();
            o.put("tagList", tags);
            return o;
        });
        b.route("/grade/count", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONArray graded = user.getJSONArray("graded");
            List<String> ids = new ArrayList<>();
            for (JSONObject other : b.users.values()) {
                long id = other.getLongValue("userId");
                if (other.getIntValue("sex") != user.getIntValue("sex") && (graded == null || !graded.contains(id))) {
                    ids.add(String.valueOf(id));
                }
            }
            JSONObject o = Backend.ok();
            o.put("count", ids.size());
            o.put("listId", ids);
            return o;
        });
        b.route("/zone/userCenter", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.put("userId", user.getLongValue("userId"));
            o.put("nickname", user.getString("nickName"));
            o.put("sex", user.getIntValue("sex"));
            o.put("age", user.getIntValue("age"));
            o.put("constellation", constellation(user.getString("birthday")));
            o.put("userIconUrl", user.getString("userIcon"));
            o.put("userIconStatus", user.getIntValue("iconStatus"));
            o.put("signature", user.getString("signature"));
            o.put("height", user.getIntValue("height"));
            o.put("weight", user.getIntValue("weight"));
            o.put("vipStatus", user.getIntValue("vipLevel") > 0 ? 1 : 0);
            return o;
        });
        b.route("/zone/accountCenter", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            // the icons of the three latest distinct visitors
            List<String> icons = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            JSONArray visitors = user.getJSONArray("visitors");
            for (int i = visitors == null ? -1 : visitors.size() - 1; i >= 0 && icons.size() < 3; i--) {
                JSONObject visitor = b.users.get(visitors.getJSONObject(i).getLongValue("userId"));
                if (visitor != null && !seen.contains(visitor.getLongValue("userId")) && !isEmpty(visitor.getString("userIcon"))) {
                    seen.add(visitor.getLongValue("userId"));
                    icons.add(visitor.getString("userIcon"));
                }
            }
            JSONObject o = Backend.ok();
            o.put("latestAccessNum", newVisitors(user));
            o.put("listIcon", icons);
            return o;
        });
    }

    /** Cards of the wall: the caller's own live card first, then the other sex, live cards newest first. */
    private static List<JSONObject> wall(Backend b, JSONObject user) {
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject other : b.users.values()) {
            if (other != user && other.getIntValue("sex") != user.getIntValue("sex")) {
                others.add(other);
            }
        }
        others.sort(Comparator.comparingLong((JSONObject u) -> live(u) ? u.getJSONObject("cose").getLongValue("createTime") : 0)
                .thenComparingLong(u -> u.getLongValue("regTime")).reversed());
        List<JSONObject> cards = new ArrayList<>();
        if (live(user)) {
            cards.add(card(user, user.getJSONObject("cose").getString("content")));
        }
        for (JSONObject other : others) {
            cards.add(card(other, live(other) ? other.getJSONObject("cose").getString("content") : ""));
        }
        return cards;
    }

    /** A card is live until the next one may be posted. */
    private static boolean live(JSONObject user) {
        JSONObject cose = user.getJSONObject("cose");
        return cose != null && cose.getLongValue("createTime") + COSE_WAIT > System.currentTimeMillis();
    }

    /** CoseBean: type 1 with what the user wants to talk about, type 0 a plain profile card. */
    private static JSONObject card(JSONObject user, String content) {
        JSONObject c = new JSONObject();
        c.put("userId", String.valueOf(user.getLongValue("userId")));
        c.put("nickName", user.getString("nickName"));
        c.put("sex", user.getIntValue("sex"));
        c.put("age", user.getIntValue("age"));
        c.put("userIcon", user.getString("userIcon"));
        c.put("constellation", constellation(user.getString("birthday")));
        c.put("content", content);
        c.put("type", isEmpty(content) ? 0 : 1);
        return c;
    }

    private static long waitTime(JSONObject user) {
        JSONObject cose = user.getJSONObject("cose");
        return cose == null ? 0 : Math.max(0, cose.getLongValue("createTime") + COSE_WAIT - System.currentTimeMillis());
    }

    /** Share of the profile fields that are filled in, 0 to 100. */
    static int completePercent(JSONObject user) {
        int filled = 0;
        for (String key : PROFILE) {
            Object v = user.get(key);
            if (v != null && !"".equals(v.toString()) && !"0".equals(v.toString())) {
                filled++;
            }
        }
        return filled * 100 / PROFILE.length;
    }

    /** Visits since the visitor list was last read. */
    static int newVisitors(JSONObject user) {
        JSONArray visitors = user.getJSONArray("visitors");
        int n = 0;
        for (int i = 0; visitors != null && i < visitors.size(); i++) {
            if (visitors.getJSONObject(i).getLongValue("time") > user.getLongValue("visitorsSeenAt")) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject redDot(String tag, int count) {
        JSONObject o = new JSONObject();
        o.put("tag", tag);
        o.put("redCount", count);
        return o;
    }

    /** The western star sign of a yyyy-M-d birthday, in Chinese without 座 (the app adds it); "" when unknown. */
    static String constellation(String birthday) {
        if (isEmpty(birthday) || !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return "";
        }
        String[] p = birthday.split("-");
        int day = Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] signs = {"水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"};
        String sign = "摩羯";
        for (int i = 0; i < starts.length; i++) {
            if (day >= starts[i]) {
                sign = signs[i];
            }
        }
        return sign;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
