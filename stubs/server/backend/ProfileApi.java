package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: profiles and what hangs off the me tab. A user's space (mine and
 * others', MySpaceHeaderResponse), their dynamics (usercenter DynamicList, from {@link Backend#dynamics}),
 * recent visitors, certifications (phone, ID), points and withdrawals (IntegralDetailResponse ...),
 * cash tasks (TaskListBean, GetRewardBean), the gift package (GiftShowResponse) and the member centre
 * (MemberInfoResponse).
 *
 * State kept on a user (JSONObject), besides what other parts keep there: "visitors" (JSONArray of
 * {userId, time}, newest last, as MainApi reads it) and "visitorsSeenAt"; "integral" (points: claimed
 * gifts add their price, ChatApi); "realName", "idCardNo" once the ID is verified; "isSignAgreement";
 * "aliAcc", "aliAccName"; "withdrawals" (JSONArray of IntegralWithdraw's fields plus "time" and "points");
 * "tasksDone" (JSONArray of the task ids whose reward was taken).
 */
final class ProfileApi {

    static final int PAGE = 10;
    /** Points per yuan: exchangeRate 1 reads "100 points = 1 yuan" in the app. */
    static final int POINTS_PER_YUAN = 100;
    /** Limits of one withdrawal (yuan), of the month, and withdrawals allowed per week. */
    static final float MIN_AMOUNT = 10;
    static final float MAX_AMOUNT = 200;
    static final float MONTH_LIMIT = 1000;
    static final int WEEK_TIMES = 2;
    /** The status the app shows as under review (WithdrawCashHistoryAdapter). */
    static final String WITHDRAW_REVIEWING = "审核中";
    static final String SIGN_URL = "http://api.example/html/cash-protocol.html";

    /**
     * The cash tasks: id, businessType (0 complete the profile, 1 post dynamics), title, total, reward
     * (redPacketCount of productName) and interact (1 points credited, 2 a gift drawn, sent as an admin reward to claim).
     */
    static final List<JSONObject> TASKS = new ArrayList<>();

    static {
        task(1, 0, "完善资料", "填写资料的每一项", 1, 50, "积分", 1);
        task(2, 1, "发布3条动态", "在广场分享三个瞬间", 3, 1, "玫瑰", 2);
    }

    private ProfileApi() {
    }

    private static void task(int id, int businessType, String title, String content, int total, int count, String product, int interact) {
        JSONObject t = new JSONObject(new LinkedHashMap<>());
        t.put("taskId", id);
        t.put("businessType", businessType);
        t.put("title", title);
        t.put("content", content);
        t.put("total", total);
        t.put("redPacketCount", count);
        t.put("productName", product);
        t.put("interact", interact);
        TASKS.add(t);
    }

    static void register(Backend b) {
        b.route("/zone/myZone", r -> {
            JSONObject user = b.caller(r);
            return user == null ? Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录") : zone(b, user, user);
        });
        // looking at another user's space leaves a visit there
        b.route("/zone/othersZone", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject other = b.users.get(SquareApi.parseLong(r.get("otherUserId")));
            if (other == null) {
                return Backend.fail(-1, "用户不存在");
            }
            if (other != user) {
                JSONObject visit = new JSONObject();
                visit.put("userId", user.getLongValue("userId"));
                visit.put("time", System.currentTimeMillis());
                synchronized (other) {
                    list(other, "visitors").add(visit);
                }
                // the special message -10003 makes the visited user's app, if online, refresh its red dots
                JSONObject dots = ChatApi.message(b, user.getLongValue("userId"), other.getLongValue("userId"), "-10003", "", null);
                b.push(other.getLongValue("userId"), "message", dots);
            }
            return zone(b, user, other);
        });
        b.route("/zone/accessUserList", r -> visitors(b, r));
        b.route("/fiveMinLove/fiveMinLoveModule", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject other = b.users.get(SquareApi.parseLong(r.get("targetUserId")));
            JSONObject o = Backend.ok();
            // the game is played with someone of the other sex
            boolean show = other != null && other.getIntValue("sex") != user.getIntValue("sex");
            o.put("fiveMinLoveModuleShow", show ? 1 : 0);
            o.put("fiveMinLoveShadeShow", 0);
            JSONObject game = new JSONObject();
            game.put("gameThemeTitle", "五分钟恋爱");
            game.put("gameThemeDesribe", "一起演一段小情景，看看是否来电");
            game.put("gameButtonDescribe", "开始");
            game.put("gameImage", "");
            o.put("gameView", game);
            return o;
        });
        b.route("/dynamic/getDynamicList", r -> dynamicList(b, r));
        b.route("/setting/userAuthList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.putAll(auths(user));
            return o;
        });
        b.route("/setting/bindMobile", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            String mobile = r.get("mobile");
            String code = mobile == null ? null : UserApi.SMS.get(mobile);
            if (code == null || !code.equals(r.get("smsAuthCode"))) {
                return Backend.fail(-1, "验证码错误");
            }
            for (JSONObject other : b.users.values()) {
                if (other != user && mobile.equals(other.getString("mobileNo"))) {
                    return Backend.fail(-1, "该手机号已注册");
                }
            }
            UserApi.SMS.remove(mobile);
            user.put("mobileNo", mobile);
            return Backend.ok();
        });
        b.route("/integral/authentication", r -> authenticate(b, r));
        b.route("/integral/integralDetail", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            synchronized (user) {
                return integralDetail(user);
            }
        });
        b.route("/integral/integralGiftList", r -> {
            JSONArray gifts = new JSONArray();
            for (JSONObject g : GiftApi.GIFTS) {
                JSONObject gift = new JSONObject(new LinkedHashMap<>(g));
                // receiving a gift earns its price in points
                gift.put("credit", g.getIntValue("price"));
                gifts.add(gift);
            }
            JSONObject o = Backend.ok();
            o.put("exchangeRate", POINTS_PER_YUAN / 100);
            o.put("giftList", gifts);
            return o;
        });
        b.route("/integral/updateIsSignAgreement", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            user.put("isSignAgreement", "1");
            return Backend.ok();
        });
        b.route("/integral/bindAli", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            String no = trim(r.get("aliNo"));
            String name = trim(r.get("aliName"));
            if (no.isEmpty() || name.isEmpty()) {
                return Backend.fail(-1, "请输入支付宝账号和姓名");
            }
            user.put("aliAcc", no);
            user.put("aliAccName", name);
            return Backend.ok();
        });
        b.route("/integral/integralWithdraw", r -> withdraw(b, r));
        b.route("/integral/integralWithdrawList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            int page = Math.max(0, r.getInt("page", 0));
            int size = Math.max(1, r.getInt("pageSize", 20));
            List<Object> all;
            synchronized (user) {
                all = new ArrayList<>(list(user, "withdrawals"));
            }
            java.util.Collections.reverse(all);
            int from = Math.min(all.size(), page * size);
            int to = Math.min(all.size(), from + size);
            JSONObject o = Backend.ok();
            o.put("integralWithdrawViewList", new JSONArray(all.subList(from, to)));
            o.put("isHasNext", to < all.size() ? "1" : "0");
            return o;
        });
        b.route("/task/getUserTask", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONArray tasks = new JSONArray();
            synchronized (user) {
                for (JSONObject t : TASKS) {
                    tasks.add(userTask(b, user, t));
                }
            }
            JSONObject o = Backend.ok();
            o.put("list", tasks);
            return o;
        });
        b.route("/task/getReward", r -> reward(b, r));
        b.route("/gift/myGiftList", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            long uid = user.getLongValue("userId");
            JSONArray unused = new JSONArray();
            for (JSONObject g : GiftApi.GIFTS) {
                int count = UserApi.giftCount(b, uid, g.getIntValue("giftId"));
                if (count > 0) {
                    JSONObject gift = new JSONObject();
                    gift.put("giftId", g.getIntValue("giftId"));
                    gift.put("giftName", g.getString("giftName"));
                    gift.put("giftImg", g.getString("giftImg"));
                    gift.put("unuseCount", count);
                    unused.add(gift);
                }
            }
            JSONObject o = Backend.ok();
            o.put("giftInfoList", receivedGifts(uid));
            o.put("unuseGiftList", unused);
            return o;
        });
        b.route("/pay/member/center", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            boolean vip = user.getIntValue("vipLevel") > 0;
            JSONObject o = Backend.ok();
            o.put("isVip", vip);
            o.put("vipLevel", user.getIntValue("vipLevel"));
            o.put("vipEndTime", vip ? String.valueOf(user.getOrDefault("vipEndTime", "")) : "");
            o.put("diamond", user.getIntValue("diamonds"));
            return o;
        });
    }

    // ---------------------------------------------------------------- spaces

    /** MySpaceHeaderResponse of user as viewer sees it. */
    private static JSONObject zone(Backend b, JSONObject viewer, JSONObject user) {
        long uid = user.getLongValue("userId");
        long vid = viewer.getLongValue("userId");
        JSONObject o = Backend.ok();
        o.put("userId", uid);
        o.put("nickname", user.getString("nickName"));
        o.put("sex", user.getIntValue("sex"));
        o.put("age", user.getIntValue("age"));
        o.put("birthday", user.getString("birthday"));
        o.put("constellation", MainApi.constellation(user.getString("birthday")));
        o.put("userIconUrl", user.getString("userIcon"));
        o.put("userIconStatus", user.getIntValue("iconStatus"));
        o.put("signature", user.getString("signature"));
        o.put("height", user.getIntValue("height"));
        o.put("weight", user.getIntValue("weight"));
        o.put("income", user.getString("income"));
        o.put("profession", user.getString("profession"));
        o.put("local", trim(user.getString("provinceName")) + (trim(user.getString("cityName")).isEmpty() ? "" : " " + user.getString("cityName")));
        JSONObject cose = user.getJSONObject("cose");
        o.put("talkSentence", cose == null ? "" : cose.getString("content"));
        o.put("completePercent", MainApi.completePercent(user));
        o.put("totalDynamic", SquareApi.feed(b, d -> d.getLongValue("userId") == uid).size());
        JSONArray gifts = receivedGifts(uid);
        int count = 0;
        for (int i = 0; i < gifts.size(); i++) {
            count += gifts.getJSONObject(i).getIntValue("giftCount");
        }
        o.put("receiveGiftCount", count);
        o.put("receiveGiftList", gifts);
        o.put("authListView", auths(user));
        o.put("userTags", SettingApi.names(user, "showTags", SettingApi.TAGS));
        o.put("userInterests", SettingApi.names(user, "interestTags", SettingApi.INTERESTS));
        boolean mine = ChatApi.follows(b, vid, uid);
        boolean theirs = ChatApi.follows(b, uid, vid);
        // 0 none, 1 the viewer follows, 2 both, 3 the user follows the viewer
        o.put("relationship", mine && theirs ? 2 : mine ? 1 : theirs ? 3 : 0);
        o.put("chatBtnStatus", chatBtnStatus(viewer, user));
        return o;
    }

    /**
     * The "date" button: 0 none (same sex or one's own space); a man opens a chat with a woman only after
     * his first gift to her (1 the gift dialog, 2 the chat), or when she wrote to him first; a woman
     * chats straight away.
     */
    static int chatBtnStatus(JSONObject viewer, JSONObject user) {
        if (viewer == user || viewer.getIntValue("sex") == user.getIntValue("sex")) {
            return 0;
        }
        if (viewer.getIntValue("sex") == 1) {
            return 2;
        }
        String vid = String.valueOf(viewer.getLongValue("userId"));
        String uid = String.valueOf(user.getLongValue("userId"));
        for (JSONObject record : ChatApi.GIFT_RECORDS.values()) {
            if (vid.equals(record.getString("from")) && uid.equals(record.getString("to"))) {
                return 2;
            }
        }
        for (JSONObject chat : ChatApi.MESSAGES) {
            // a message, not a notice (2xxxx: a like, a follow ...)
            if (uid.equals(chat.getString("from")) && vid.equals(chat.getString("toUser")) && !chat.getString("type").startsWith("2")) {
                return 2;
            }
        }
        return 1;
    }

    /** The gifts a user received, one GiftInfoBean per kind, with how many. */
    private static JSONArray receivedGifts(long uid) {
        Map<Integer, JSONObject> byGift = new LinkedHashMap<>();
        for (JSONObject record : ChatApi.GIFT_RECORDS.values()) {
            if (record.getLongValue("to") != uid) {
                continue;
            }
            JSONObject gift = byGift.computeIfAbsent(record.getIntValue("giftId"), id -> {
                JSONObject g = new JSONObject();
                g.put("giftId", id);
                g.put("giftName", record.getString("giftName"));
                g.put("giftImg", record.getString("giftImg"));
                g.put("price", record.getIntValue("price"));
                return g;
            });
            gift.put("giftCount", gift.getIntValue("giftCount") + Math.max(1, record.getIntValue("giftSendCount")));
        }
        return new JSONArray(new ArrayList<>(byGift.values()));
    }

    /** A page of a user's dynamics, newest first, older than lastTime (0: the newest page). */
    private static Object dynamicList(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long owner = SquareApi.parseLong(r.get("userId"));
        long last = SquareApi.parseLong(r.get("lastTime"));
        List<JSONObject> all = SquareApi.feed(b, d -> d.getLongValue("userId") == owner);
        JSONArray page = new JSONArray();
        boolean more = false;
        for (JSONObject d : all) {
            if (last == 0 || d.getLongValue("createTime") < last) {
                if (page.size() == PAGE) {
                    more = true;
                    break;
                }
                JSONObject v = SquareApi.view(b, d);
                JSONObject item = new JSONObject();
                for (String key : new String[]{"id", "content", "topicName", "createTimeView", "fileType", "likeNum", "commentsNum", "auditStatus", "dynamicFileList"}) {
                    item.put(key, v.get(key));
                }
                item.put("likeStatus", SquareApi.listItem(b, d, user.getLongValue("userId")).getIntValue("likeStatus"));
                item.put("showType", 1);
                item.put("createTime", d.getLongValue("createTime"));
                page.add(item);
            }
        }
        JSONObject o = Backend.ok();
        o.put("dynamicList", page);
        o.put("lastTime", page.isEmpty() ? last : page.getJSONObject(page.size() - 1).getLongValue("createTime"));
        o.put("nextpage", more ? 1 : 0);
        return o;
    }

    /** Visitors of the caller's space in the last week, one row per visitor at their latest visit. */
    private static Object visitors(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long since = System.currentTimeMillis() - 7 * 86400000L;
        Map<Long, JSONObject> rows = new LinkedHashMap<>();
        synchronized (user) {
            JSONArray visits = list(user, "visitors");
            for (int i = visits.size() - 1; i >= 0; i--) {
                JSONObject visit = visits.getJSONObject(i);
                JSONObject visitor = b.users.get(visit.getLongValue("userId"));
                if (visitor == null || visit.getLongValue("time") <= since || rows.containsKey(visitor.getLongValue("userId"))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("userId", visitor.getLongValue("userId"));
                row.put("nickname", visitor.getString("nickName"));
                row.put("sex", visitor.getIntValue("sex"));
                row.put("age", visitor.getIntValue("age"));
                row.put("userIconUrl", visitor.getString("userIcon"));
                row.put("accessTime", visit.getLongValue("time"));
                rows.put(visitor.getLongValue("userId"), row);
            }
            user.put("visitorsSeenAt", System.currentTimeMillis());
        }
        JSONObject o = Backend.ok();
        o.put("accessUserList", new JSONArray(new ArrayList<>(rows.values())));
        return o;
    }

    // ---------------------------------------------------------------- certifications

    /** MyCertificationListBean: the phone (type 1) and the ID (type 2), status "1" once done. */
    private static JSONObject auths(JSONObject user) {
        String mobile = trim(user.getString("mobileNo"));
        boolean id = !trim(user.getString("idCardNo")).isEmpty();
        JSONArray list = new JSONArray();
        list.add(auth(1, "手机", !mobile.isEmpty(), mobile.isEmpty() ? "" : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4)));
        list.add(auth(2, "身份证", id, id ? "已认证" : ""));
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("promptTxt", "认证过的用户更受信任，并优先展示");
        o.put("authDetailViewList", list);
        return o;
    }

    private static JSONObject auth(int type, String title, boolean done, String value) {
        JSONObject a = new JSONObject(new LinkedHashMap<>());
        a.put("type", type);
        a.put("title", title);
        a.put("status", done ? "1" : "0");
        a.put("setPageValue", done ? value : "去认证");
        a.put("zonePageValue", title + (done ? "已认证" : "未认证"));
        a.put("iconPath", "");
        return a;
    }

    /** Name and a valid 18-character ID number (the check digit of GB 11643) verify the user. */
    private static Object authenticate(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        String name = trim(r.get("realName"));
        String id = trim(r.get("idCardNo")).toUpperCase();
        if (name.isEmpty()) {
            return Backend.fail(-1, "请输入真实姓名");
        }
        if (!idValid(id)) {
            return Backend.fail(-1, "身份证号无效，请检查");
        }
        for (JSONObject other : b.users.values()) {
            if (other != user && id.equals(other.getString("idCardNo"))) {
                return Backend.fail(-1, "该身份证号已在其他账号认证");
            }
        }
        user.put("realName", name);
        user.put("idCardNo", id);
        return Backend.ok();
    }

    static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- points and withdrawals

    /** IntegralDetailResponse; call with the user locked. */
    private static JSONObject integralDetail(JSONObject user) {
        int points = user.getIntValue("integral");
        float can = points / (float) POINTS_PER_YUAN;
        float monthLeft = MONTH_LIMIT - withdrawnSince(user, LocalDate.now().withDayOfMonth(1));
        JSONObject o = Backend.ok();
        o.put("nowIntegralNum", points);
        o.put("canWithdrawMoney", can);
        // what one withdrawal may take now: the whole yuan held, within the single and monthly limits
        o.put("currentWithdrawMoney", (float) Math.floor(Math.max(0, Math.min(can, Math.min(MAX_AMOUNT, monthLeft)))));
        o.put("minAmount", MIN_AMOUNT);
        o.put("maxAmount", MAX_AMOUNT);
        o.put("monthLimitMoney", MONTH_LIMIT);
        o.put("remainWithdrawLimit", monthLeft);
        o.put("remainWeekTimes", remainWeekTimes(user));
        o.put("unit", 1f / POINTS_PER_YUAN);
        o.put("isAuthentication", trim(user.getString("idCardNo")).isEmpty() ? "0" : "1");
        o.put("isSignAgreement", "1".equals(user.getString("isSignAgreement")) ? "1" : "0");
        o.put("signUrl", SIGN_URL);
        o.put("aliAcc", trim(user.getString("aliAcc")));
        o.put("aliAccName", trim(user.getString("aliAccName")));
        o.put("withdrawButton", "提现");
        o.put("withdrawHint", "");
        o.put("withdrawExplain", (int) MIN_AMOUNT + "元起提，每周最多" + WEEK_TIMES + "次，2-3天内到账支付宝。");
        return o;
    }

    /**
     * A withdrawal, checked in the order the app checks it: the agreement, the verified ID, the bound
     * account, the weekly count and the amounts. The points leave the balance at once; the request
     * stays under review.
     */
    private static Object withdraw(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        float money;
        try {
            money = Float.parseFloat(trim(r.get("withdrawMoney")));
        } catch (NumberFormatException e) {
            return Backend.fail(-1, "金额有误");
        }
        synchronized (user) {
            JSONObject detail = integralDetail(user);
            if (!"1".equals(detail.getString("isSignAgreement"))) {
                return Backend.fail(-1, "请先签署提现协议");
            }
            if (!"1".equals(detail.getString("isAuthentication"))) {
                return Backend.fail(-1, "请先完成身份认证");
            }
            if (detail.getString("aliAcc").isEmpty() || !detail.getString("aliAcc").equals(trim(r.get("aliAcc")))
                    || !detail.getString("aliAccName").equals(trim(r.get("aliAccName")))) {
                return Backend.fail(-1, "请先绑定支付宝账号");
            }
            if (detail.getIntValue("remainWeekTimes") <= 0) {
                return Backend.fail(-1, "本周提现次数已用完");
            }
            if (money < MIN_AMOUNT || money > detail.getFloatValue("currentWithdrawMoney")) {
                return Backend.fail(-1, "当前可提现" + (int) MIN_AMOUNT + "到" + detail.getFloatValue("currentWithdrawMoney") + "元");
            }
            int points = Math.round(money * POINTS_PER_YUAN);
            user.put("integral", user.getIntValue("integral") - points);
            JSONObject w = new JSONObject(new LinkedHashMap<>());
            w.put("withdrawNum", money);
            w.put("withdrawStatus", WITHDRAW_REVIEWING);
            w.put("withdrawTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            w.put("withdrawWay", "支付宝 " + detail.getString("aliAcc"));
            w.put("points", points);
            w.put("day", LocalDate.now().toString());
            list(user, "withdrawals").add(w);
        }
        return Backend.ok();
    }

    private static int remainWeekTimes(JSONObject user) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        int n = 0;
        for (Object o : list(user, "withdrawals")) {
            if (!LocalDate.parse(((JSONObject) o).getString("day")).isBefore(monday)) {
                n++;
            }
        }
        return Math.max(0, WEEK_TIMES - n);
    }

    private static float withdrawnSince(JSONObject user, LocalDate from) {
        float sum = 0;
        for (Object o : list(user, "withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (ChronoUnit.DAYS.between(from, LocalDate.parse(w.getString("day"))) >= 0) {
                sum += w.getFloatValue("withdrawNum");
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- tasks

    /** TaskBean of a task for a user: progress from the user's state, status 0 to do, 1 reward waiting, 2 done. */
    private static JSONObject userTask(Backend b, JSONObject user, JSONObject task) {
        long uid = user.getLongValue("userId");
        int total = task.getIntValue("total");
        int complete = task.getIntValue("businessType") == 0
                ? (MainApi.completePercent(user) == 100 ? 1 : 0)
                : SquareApi.feed(b, d -> d.getLongValue("userId") == uid).size();
        complete = Math.min(total, complete);
        int status = list(user, "tasksDone").contains(task.getIntValue("taskId")) ? 2 : complete == total ? 1 : 0;
        JSONObject t = new JSONObject(new LinkedHashMap<>(task));
        t.put("complete", complete);
        t.put("taskStatus", status);
        t.put("taskStatusDesc", status == 0 ? "去完成" : status == 1 ? "领取" : "已完成");
        t.put("userTaskRecordId", uid + "_" + task.getIntValue("taskId"));
        return t;
    }

    /** Takes a finished task's reward: points into the balance, or a gift drawn, which the admin sends to be claimed. */
    private static Object reward(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long uid = user.getLongValue("userId");
        String record = trim(r.get("userTaskRecordId"));
        synchronized (user) {
            for (JSONObject task : TASKS) {
                if (!record.equals(uid + "_" + task.getIntValue("taskId"))) {
                    continue;
                }
                JSONObject t = userTask(b, user, task);
                if (t.getIntValue("taskStatus") != 1) {
                    return Backend.fail(-1, t.getIntValue("taskStatus") == 2 ? "奖励已领取" : "任务还没完成");
                }
                if (task.getIntValue("interact") == 1) {
                    user.put("integral", user.getIntValue("integral") + task.getIntValue("redPacketCount"));
                } else {
                    // the gift drawn comes as the admin's reward notice, claimed in the admin chat (/lucky/receiveReward)
                    ChatApi.reward(b, uid, task.getString("productName"), task.getString("redPacketCount"),
                            "完成任务「" + task.getString("title") + "」，抽到" + task.getString("productName") + " x" + task.getIntValue("redPacketCount"));
                }
                list(user, "tasksDone").add(task.getIntValue("taskId"));
                JSONObject o = Backend.ok();
                o.put("userTaskInfo", userTask(b, user, task));
                return o;
            }
        }
        return Backend.fail(-1, "没有这个任务");
    }

    /** A claimed reward: a gift of that name goes into the gift package, anything else is points. */
    static void grant(Backend b, JSONObject user, String product, int count) {
        long uid = user.getLongValue("userId");
        for (JSONObject g : GiftApi.GIFTS) {
            if (g.getString("giftName").equals(product)) {
                b.gifts.get(uid).put(g.getIntValue("giftId"), UserApi.giftCount(b, uid, g.getIntValue("giftId")) + count);
                return;
            }
        }
        user.put("integral", user.getIntValue("integral") + count);
    }

    // ---------------------------------------------------------------- helpers

    static JSONArray list(JSONObject user, String key) {
        JSONArray a = user.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            user.put(key, a);
        }
        return a;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
