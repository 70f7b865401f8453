package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.SocketIOClient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in: private chat, claiming the gifts sent in chat (GiftApi sends them),
 * admin rewards, follows and ratings.
 * Every message (a chat, a gift, a notice) is a JSONObject of the app's Chat entity fields (msgId,
 * from, toUser, type, msg, cTime, nickname, icon, sex, ext) and goes to its receiver's socket as a
 * "message" event; the app acknowledges it with {msgId, status 1}. A message not yet acknowledged
 * is sent again when its receiver connects. A user's "vipLevel" is only set by a test: the stand-in
 * sells nothing.
 */
public final class ChatApi {

    /** Every message sent, oldest first. */
    public static final List<JSONObject> MESSAGES = new CopyOnWriteArrayList<>();
    /** Acknowledgements received: msgId to status. */
    public static final Map<String, Integer> ACKS = new ConcurrentHashMap<>();
    /** Gifts sent in chat (GiftApi) by giftPackageRecordId: from, to, gift fields and "status" (0 waiting, 1 claimed). */
    public static final Map<String, JSONObject> GIFT_RECORDS = new ConcurrentHashMap<>();
    /** Admin rewards by id: "userId", "productName", "redPacketCount", "received". */
    public static final Map<String, JSONObject> REWARDS = new ConcurrentHashMap<>();
    /** When each follow began: "follower>followed" to millis. */
    static final Map<String, Long> FOLLOW_TIMES = new ConcurrentHashMap<>();
    /** Scores given: "rater>rated" to score. */
    public static final Map<String, Integer> SCORES = new ConcurrentHashMap<>();

    static final int PAGE = 20;

    /** The senders the app shows as the admin (ChatUtils.isTypeOne) and as the system (isTypeTwo: turn-over notices). */
    public static final long ADMIN = 1;
    public static final long SYSTEM = 2;

    private ChatApi() {
    }

    static void register(Backend b) {
        b.route("/send/msg/text", r -> send(b, r, "10001", r.get("content"), null));
        b.route("/send/msg/voice", r -> {
            Backend.Upload voice = r.files.get("voice");
            if (voice == null) {
                return Backend.fail(-1, "没有录音");
            }
            JSONObject ext = new JSONObject();
            ext.put("url", b.store("video.static.example", voice));
            ext.put("time", r.getInt("voiceTime", 0));
            return send(b, r, "10003", "", ext);
        });
        b.route("/send/msg/image", r -> {
            Backend.Upload image = r.files.get("image");
            if (image == null) {
                return Backend.fail(-1, "没有图片");
            }
            JSONObject ext = new JSONObject();
            ext.put("url", b.store("image.static.example", image));
            return send(b, r, "10002", "", ext);
        });
        b.route("/pay/vipLevel", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.put("vipLevel", user.getIntValue("vipLevel"));
            return o;
        });
        b.route("/gift/getGiftStatus", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject record = GIFT_RECORDS.get(String.valueOf(r.get("giftPackageRecordId")));
            user.put("giftChecked", String.valueOf(r.get("giftPackageRecordId")));
            JSONObject o = Backend.ok();
            o.put("giftStatus", record == null ? -1 : record.getIntValue("status"));
            return o;
        });
        // the app names no gift here: it asks right after the status of the gift it claims ("giftChecked")
        b.route("/gift/getGiftReplyConfig", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject record = GIFT_RECORDS.get(String.valueOf(user.getString("giftChecked")));
            if (record == null) {
                return Backend.fail(-1, "没有这个礼物");
            }
            JSONObject gift = GiftApi.gift(record.getIntValue("giftId"));
            JSONObject o = Backend.ok();
            o.put("tips", gift.getString("replyTips"));
            o.put("mediaType", gift.getIntValue("replyType")); // 1 text, 2 voice (ReceiveGiftDialog)
            return o;
        });
        b.route("/gift/getUserGift", r -> claimGift(b, r));
        b.route("/lucky/receiveReward", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject reward = REWARDS.get(String.valueOf(r.get("id")));
            if (reward == null || reward.getLongValue("userId") != user.getLongValue("userId")) {
                return Backend.fail(-1, "没有这个奖励");
            }
            if (reward.getBooleanValue("received")) {
                return Backend.fail(-1, "奖励已领取");
            }
            reward.put("received", true);
            ProfileApi.grant(b, user, reward.getString("productName"), reward.getIntValue("redPacketCount"));
            return Backend.ok();
        });
        b.route("/relationship/follow", r -> follow(b, r, true));
        b.route("/relationship/unFollow", r -> follow(b, r, false));
        b.route("/relationship/meFollow", r -> followList(b, r, true));
        b.route("/relationship/followMe", r -> followList(b, r, false));
        b.route("/grade/list", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            long uid = user.getLongValue("userId");
            JSONArray list = new JSONArray();
            for (JSONObject other : ungraded(b, user)) {
                boolean followsMe = follows(b, other.getLongValue("userId"), uid);
                JSONObject card = new JSONObject();
                card.put("userId", other.getLongValue("userId"));
                card.put("nickName", other.getString("nickName"));
                card.put("age", other.getIntValue("age"));
                card.put("constellation", MainApi.constellation(other.getString("birthday")));
                card.put("userIcon", other.getString("userIcon"));
                card.put("type", followsMe ? 3 : 4); // 3 followed you, 4 new face
                card.put("source", followsMe ? "关注了你" : "新面孔");
                list.add(card);
            }
            JSONObject o = Backend.ok();
            o.put("userList", list);
            return o;
        });
        b.route("/grade/setScore", r -> setScore(b, r));
    }

    // ---------------------------------------------------------------- messages

    /** A new message from one user (or the admin / system id) to another, with its text and ext. */
    public static JSONObject message(Backend b, long from, long to, String type, String text, JSONObject ext) {
        JSONObject sender = b.users.get(from);
        JSONObject chat = new JSONObject();
        chat.put("msgId", "m" + b.ids.incrementAndGet());
        chat.put("from", String.valueOf(from));
        chat.put("toUser", String.valueOf(to));
        chat.put("type", type);
        chat.put("msg", text == null ? "" : text);
        chat.put("cTime", System.currentTimeMillis());
        chat.put("nickname", sender == null ? (from == ADMIN ? "管理员" : "系统通知") : sender.getString("nickName"));
        chat.put("icon", sender == null ? "" : sender.getString("userIcon"));
        chat.put("sex", sender == null ? 0 : sender.getIntValue("sex"));
        chat.put("ext", ext == null ? "" : JSON.toJSONString(ext, SerializerFeature.DisableCircularReferenceDetect));
        return chat;
    }

    /** The sender's copy of a message: the app keeps a chat under the partner's name (ChatModel), so it carries the receiver's. */
    public static JSONObject senderCopy(Backend b, JSONObject chat) {
        JSONObject to = b.users.get(chat.getLongValue("toUser"));
        JSONObject mine = new JSONObject(new java.util.HashMap<>(chat));
        mine.put("nickname", to.getString("nickName"));
        mine.put("icon", to.getString("userIcon"));
        mine.put("sex", to.getIntValue("sex"));
        return mine;
    }

    /** Stores a message and sends it to its receiver's socket, if connected. */
    public static void deliver(Backend b, JSONObject chat) {
        MESSAGES.add(chat);
        push(b, chat);
    }

    /** Sends every message not yet acknowledged to a user who just connected. */
    static void deliverPending(Backend b, long uid) {
        for (JSONObject chat : MESSAGES) {
            if (chat.getLongValue("toUser") == uid && !ACKS.containsKey(chat.getString("msgId"))) {
                push(b, chat);
            }
        }
    }

    private static void push(Backend b, JSONObject chat) {
        SocketIOClient client = b.online.get(chat.getLongValue("toUser"));
        if (client == null) {
            return;
        }
        client.sendEvent("message", new AckCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result) {
                JSONObject ack = JSON.parseObject(String.valueOf(result));
                ACKS.put(ack.getString("msgId"), ack.getIntValue("status"));
            }
        }, chat);
    }

    /** A notice (type 2xxxx) to a user; ext carries its group and the extras its screen reads. */
    public static JSONObject notice(Backend b, long from, long to, String type, String title, JSONObject ext) {
        JSONObject chat = message(b, from, to, type, title, ext);
        deliver(b, chat);
        return chat;
    }

    /** An admin notice with a reward the user claims through /lucky/receiveReward, which grants it (ProfileApi.grant). */
    public static JSONObject reward(Backend b, long to, String productName, String count, String title) {
        String id = "r" + b.ids.incrementAndGet();
        JSONObject reward = new JSONObject();
        reward.put("userId", to);
        reward.put("productName", productName);
        reward.put("redPacketCount", count);
        reward.put("received", false);
        REWARDS.put(id, reward);
        JSONObject ext = new JSONObject();
        ext.put("group", 0);
        ext.put("id", id);
        ext.put("productName", productName);
        ext.put("redPacketCount", count);
        return notice(b, ADMIN, to, "20020", title, ext);
    }

    /**
     * A man without VIP may not chat (the app shows him the pay bar); gifts are his way to start
     * a conversation.
     */
    private static Object send(Backend b, Backend.Request r, String type, String text, JSONObject ext) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject to = b.users.get((long) r.getInt("toUserId", -1));
        if (to == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if ("10001".equals(type) && (text == null || text.trim().isEmpty())) {
            return Backend.fail(-1, "消息不能为空");
        }
        if (user.getIntValue("sex") == 0 && user.getIntValue("vipLevel") <= 0) {
            return Backend.fail(-1, "开通会员才能聊天");
        }
        JSONObject chat = message(b, user.getLongValue("userId"), to.getLongValue("userId"), type, text, ext);
        deliver(b, chat);
        JSONObject o = Backend.ok();
        if (ext != null) {
            o.put("url", ext.getString("url"));
        }
        return o;
    }

    // ---------------------------------------------------------------- gifts

    /**
     * The receiver claims a gift by replying (text, or the id of an uploaded voice): the reply goes
     * to the sender, and the receiver earns the gift's price as points.
     */
    private static Object claimGift(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject record = GIFT_RECORDS.get(String.valueOf(r.get("giftPackageRecordId")));
        long uid = user.getLongValue("userId");
        if (record == null || record.getLongValue("to") != uid) {
            return Backend.fail(-90059, "礼物不存在");
        }
        if (record.getIntValue("status") == 1) {
            return Backend.fail(-90060, "礼物已被领取");
        }
        String reply = r.get("msg");
        if (reply == null || reply.trim().isEmpty()) {
            return Backend.fail(-1, "回复后才能领取礼物");
        }
        record.put("status", 1);
        int points = record.getIntValue("price");
        user.put("integral", user.getIntValue("integral") + points);
        long sender = record.getLongValue("from");
        JSONObject voice = null;
        if (r.getInt("mediaType", 0) == 2) {
            voice = new JSONObject();
            voice.put("url", "http://video.static.example/files/" + reply);
        }
        deliver(b, message(b, uid, sender, voice == null ? "10001" : "10003", voice == null ? reply : "", voice));
        JSONObject o = Backend.ok();
        JSONArray list = new JSONArray();
        list.add(message(b, sender, uid, "10005", "你领取了" + record.getString("giftName") + "，+" + points + "积分", null));
        o.put("listChat", list);
        o.put("integralCount", points);
        return o;
    }

    // ---------------------------------------------------------------- follows

    static boolean follows(Backend b, long follower, long followed) {
        Set<Long> set = b.follows.get(follower);
        return set != null && set.contains(followed);
    }

    /** A follow tells the followed user with a follow notice (20004), which links to the follower's space. */
    private static Object follow(Backend b, Backend.Request r, boolean follow) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long uid = user.getLongValue("userId");
        long other = r.getInt("followUserId", -1);
        if (!b.users.containsKey(other) || other == uid) {
            return Backend.fail(-1, "用户不存在");
        }
        Set<Long> set = b.follows.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
        if (follow && set.add(other)) {
            FOLLOW_TIMES.put(uid + ">" + other, System.currentTimeMillis());
            JSONObject ext = new JSONObject();
            ext.put("group", 0);
            notice(b, uid, other, "20004", user.getString("nickName") + "关注了你", ext);
        } else if (!follow) {
            set.remove(other);
            FOLLOW_TIMES.remove(uid + ">" + other);
        }
        return Backend.ok();
    }

    /**
     * Those the caller follows (mine) or those following the caller, newest first, 20 a page
     * before lastDataTime (0: the first page). Follows of the caller made since the caller last
     * opened the first page come with hasRead 0.
     */
    private static Object followList(Backend b, Backend.Request r, boolean mine) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        long uid = user.getLongValue("userId");
        long before = Long.parseLong(r.get("lastDataTime") == null ? "0" : r.get("lastDataTime"));
        long readTime = user.getLongValue("followMeReadTime");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject other : b.users.values()) {
            long oid = other.getLongValue("userId");
            Long time = FOLLOW_TIMES.get(mine ? uid + ">" + oid : oid + ">" + uid);
            if (time == null) {
                continue;
            }
            boolean each = follows(b, mine ? oid : uid, mine ? uid : oid);
            JSONObject bean = new JSONObject();
            bean.put("userId", oid);
            bean.put("nickName", other.getString("nickName"));
            bean.put("sex", other.getIntValue("sex"));
            bean.put("age", other.getIntValue("age"));
            bean.put("constellation", MainApi.constellation(other.getString("birthday")));
            bean.put("userIcon", other.getString("userIcon"));
            bean.put("relationType", each ? 2 : mine ? 1 : 3);
            bean.put("createRelationShipTime", time);
            bean.put("hasRead", mine || time <= readTime ? 1 : 0);
            all.add(bean);
        }
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createRelationShipTime")).reversed());
        if (!mine && before == 0) {
            user.put("followMeReadTime", System.currentTimeMillis());
        }
        JSONArray page = new JSONArray();
        for (JSONObject bean : all) {
            if ((before == 0 || bean.getLongValue("createRelationShipTime") < before) && page.size() < PAGE) {
                page.add(bean);
            }
        }
        JSONObject o = Backend.ok();
        o.put("relationShipViewList", page);
        o.put("num", all.size());
        o.put("lastDataTime", page.isEmpty() ? before : page.getJSONObject(page.size() - 1).getLongValue("createRelationShipTime"));
        o.put("hasNext", !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1 ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- ratings

    /** Users of the other sex the caller has not rated yet (as /grade/count counts them). */
    static List<JSONObject> ungraded(Backend b, JSONObject user) {
        JSONArray graded = user.getJSONArray("graded");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject other : b.users.values()) {
            if (other.getIntValue("sex") != user.getIntValue("sex") && (graded == null || !graded.contains(other.getLongValue("userId")))) {
                list.add(other);
            }
        }
        list.sort(Comparator.comparingLong(o -> o.getLongValue("userId")));
        return list;
    }

    /** A score of 4 or 5 becomes a rating message to the rated user, which the rater keeps too. */
    private static Object setScore(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject to = b.users.get((long) r.getInt("toUserId", -1));
        int score = r.getInt("score", 0);
        if (to == null || score < 1 || score > 5) {
            return Backend.fail(-1, to == null ? "用户不存在" : "评分为1到5星");
        }
        long uid = user.getLongValue("userId");
        JSONArray graded = user.getJSONArray("graded");
        if (graded == null) {
            graded = new JSONArray();
            user.put("graded", graded);
        }
        if (!graded.contains(to.getLongValue("userId"))) {
            graded.add(to.getLongValue("userId"));
        }
        SCORES.put(uid + ">" + to.getLongValue("userId"), score);
        JSONArray chats = new JSONArray();
        if (score > 3) {
            JSONObject ext = new JSONObject();
            ext.put("score", score);
            ext.put("fromUserId", uid);
            ext.put("toUserId", to.getLongValue("userId"));
            ext.put("fromUserSex", user.getIntValue("sex"));
            ext.put("toUserSex", to.getIntValue("sex"));
            ext.put("fromUserIcon", user.getString("userIcon"));
            ext.put("toUserIcon", to.getString("userIcon"));
            ext.put("dynamicId", r.get("dynamicId"));
            ext.put("scoreTitle", score + "星");
            ext.put("scoreContent", user.getString("nickName") + "给你打了" + score + "星");
            ext.put("sourceContent", "评分");
            // the rating card reads its fields under ext.grade (ChatItemFavorGradeHolder)
            JSONObject grade = new JSONObject();
            grade.put("grade", ext);
            JSONObject chat = message(b, uid, to.getLongValue("userId"), "10007", user.getString("nickName") + "给你评了分", grade);
            deliver(b, chat);
            chats.add(senderCopy(b, chat));
        }
        JSONObject o = Backend.ok();
        o.put("chatList", chats);
        return o;
    }
}
