package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Part of the backend stand-in: the poker (card-flip) game. The questions come from
 * stubs/server/poker-questions.json: men fill in a questionnaire (choices and a voice), women answer
 * free questions that wait for review ({@link #review}) and open red bags as answers pass.
 * A game is played against the other player's mirror: the actions (cards chosen, seconds taken) and,
 * for a woman, the stars of her last record with that player, else of her last record at all. Matching
 * pairs two waiting players of opposite sex, else takes a player whose hook mode is on.
 * Replies carry the fields of GetQAInfoResponse, GetAllStatusResponse, StartMatchResponse,
 * GameInfoBeanResponse, ChangeMirrorStatusResponse and SaveRecordResponse.
 */
public final class PokerApi {

    static final JSONObject DATA = load();
    /** Answers by user id, then question id: ansType, ansInfo, ansStatus (0 in review, 1 passed, 2 rejected). */
    public static final Map<Long, Map<Integer, JSONObject>> ANSWERS = new ConcurrentHashMap<>();
    /** Red bags each user opened (reward ids). */
    public static final Map<Long, List<String>> OPENED = new ConcurrentHashMap<>();
    /** Players waiting for a match: user id to match id. */
    static final Map<Long, String> WAITING = new ConcurrentHashMap<>();
    /** Games found, by the match id of the player they are for (GameInfoBeanResponse's fields). */
    public static final Map<String, JSONObject> MATCHES = new ConcurrentHashMap<>();
    /** Games by id: gameId, players, and "exit<uid>": how a player left (/poker/exit type). */
    public static final Map<String, JSONObject> GAMES = new ConcurrentHashMap<>();
    /** Saved records, oldest first: from, to, gameId, star, mirror (the sender's actions), time. */
    public static final List<JSONObject> RECORDS = new CopyOnWriteArrayList<>();

    /** The operators' reviewer (README: -Dbackend.review=SECONDS) passes answers that long after they come in; unset, no one does. */
    static final Integer REVIEW = Integer.getInteger("backend.review");
    static final ScheduledExecutorService REVIEWER = REVIEW == null ? null : Executors.newSingleThreadScheduledExecutor();

    private PokerApi() {
    }

    private static JSONObject load() {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/poker-questions.json").toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: no poker questions", e);
        }
    }

    static void register(Backend b) {
        b.route("/poker/getQAInfo", r -> withUser(b, r, u -> qaInfo(u)));
        b.route("/poker/getAllStatus", r -> withUser(b, r, u -> {
            JSONObject o = Backend.ok();
            o.put("rewardAbleCount", rewardAble(u));
            o.put("playAble", playAble(u) ? 0 : 1);
            o.put("autoMatchStatus", u.getIntValue("pokerMirrorStatus"));
            return o;
        }));
        b.route("/poker/answerQA", r -> withUser(b, r, u -> answer(b, u, r.get("jsonStr"))));
        b.route("/poker/receiveReward", r -> withUser(b, r, u -> receiveReward(u, r.get("rewardId"))));
        b.route("/poker/changeMirrorStatus", r -> withUser(b, r, u -> {
            int status = r.getInt("mirrorStatus", -1);
            if (status != 0 && status != 1) {
                return Backend.fail(-1, "未知的挂机状态");
            }
            u.put("pokerMirrorStatus", status);
            JSONObject o = Backend.ok();
            o.put("mirrorStatus", status);
            return o;
        }));
        b.route("/poker/match", r -> withUser(b, r, u -> match(b, u)));
        b.route("/poker/getGameInfo", r -> withUser(b, r, u -> {
            JSONObject game = MATCHES.get(String.valueOf(r.get("matchId")));
            if (game == null) {
                return Backend.fail(1, "正在匹配");
            }
            JSONObject o = Backend.ok();
            o.putAll(game);
            return o;
        }));
        b.route("/poker/exit", r -> withUser(b, r, u -> {
            WAITING.remove(u.getLongValue("userId"));
            JSONObject game = GAMES.get(String.valueOf(r.get("gameId")));
            if (game != null) {
                game.put("exit" + u.getLongValue("userId"), r.getInt("type", 0));
            }
            return Backend.ok();
        }));
        b.route("/poker/saveRecord", r -> withUser(b, r, u -> saveRecord(b, u, r)));
    }

    private interface UserRoute {
        Object handle(JSONObject user) throws Exception;
    }

    private static Object withUser(Backend b, Backend.Request r, UserRoute route) throws Exception {
        JSONObject user = b.caller(r);
        return user == null ? Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录") : route.handle(user);
    }

    private static boolean man(JSONObject user) {
        return user.getIntValue("sex") == 0;
    }

    /** The questions of the user's sex. */
    static JSONArray questions(JSONObject user) {
        return DATA.getJSONArray(man(user) ? "man" : "woman");
    }

    static Map<Integer, JSONObject> answers(JSONObject user) {
        return ANSWERS.computeIfAbsent(user.getLongValue("userId"), k -> new ConcurrentHashMap<>());
    }

    /** The stand-in's reviewer: every answer of the user in review passes (1) or is rejected (2). */
    public static void review(long uid, boolean pass) {
        for (JSONObject a : ANSWERS.getOrDefault(uid, new ConcurrentHashMap<>()).values()) {
            if (a.getIntValue("ansStatus") == 0) {
                a.put("ansStatus", pass ? 1 : 2);
            }
        }
    }

    private static int passed(JSONObject user) {
        int n = 0;
        for (JSONObject a : answers(user).values()) {
            n += a.getIntValue("ansStatus") == 1 ? 1 : 0;
        }
        return n;
    }

    /** A man may play once he answered every question, a woman once five answers passed review. */
    static boolean playAble(JSONObject user) {
        return man(user) ? answers(user).size() == questions(user).size() : passed(user) >= 5;
    }

    /** -1 not reached yet, 0 may be opened, 1 opened. */
    private static JSONArray rewards(JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject reward : DATA.getJSONArray("rewards").toJavaList(JSONObject.class)) {
            JSONObject r = new JSONObject(new java.util.LinkedHashMap<>(reward));
            boolean opened = OPENED.getOrDefault(user.getLongValue("userId"), new CopyOnWriteArrayList<>()).contains(r.getString("rewardId"));
            r.put("status", opened ? 1 : passed(user) >= r.getIntValue("rewardPosition") ? 0 : -1);
            list.add(r);
        }
        return list;
    }

    private static int rewardAble(JSONObject user) {
        int n = 0;
        for (Object r : man(user) ? new JSONArray() : rewards(user)) {
            n += ((JSONObject) r).getIntValue("status") == 0 ? 1 : 0;
        }
        return n;
    }

    private static JSONObject qaInfo(JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject q : questions(user).toJavaList(JSONObject.class)) {
            JSONObject info = new JSONObject(new java.util.LinkedHashMap<>(q));
            JSONObject a = answers(user).get(q.getIntValue("queId"));
            info.put("ansStatus", a == null ? -1 : a.getIntValue("ansStatus"));
            if (a != null) {
                info.putAll(a);
            }
            list.add(info);
        }
        JSONObject o = Backend.ok();
        o.put("qaInfo", list);
        if (!man(user)) {
            o.put("rewardInfo", rewards(user));
            o.put("rewardAbleCount", rewardAble(user));
        }
        return o;
    }

    /**
     * jsonStr: [{queId, ansType, ansInfo}]. The answer type must suit the question (a choice an option's
     * index, type 5 text or voice); uploads are named by the id the upload gave. Choices need no review.
     */
    private static JSONObject answer(Backend b, JSONObject user, String jsonStr) {
        JSONArray list = jsonStr == null ? null : JSON.parseArray(jsonStr);
        if (list == null || list.isEmpty()) {
            return Backend.fail(-1, "没有回答");
        }
        for (Object o : list) {
            JSONObject in = (JSONObject) o;
            JSONObject q = null;
            for (Object x : questions(user)) {
                q = ((JSONObject) x).getIntValue("queId") == in.getIntValue("queId") ? (JSONObject) x : q;
            }
            int type = in.getIntValue("ansType");
            String info = in.getString("ansInfo");
            if (q == null || info == null || info.trim().isEmpty()) {
                return Backend.fail(-1, q == null ? "没有这个问题" : "回答不能为空");
            }
            int queType = q.getIntValue("queType");
            boolean fits = queType == 5 ? type == 0 || type == 2 : type == queType;
            if (!fits || queType == 4 && !info.matches("\\d+") || queType == 4 && Integer.parseInt(info) >= q.getJSONArray("queItemList").size()) {
                return Backend.fail(-1, "回答与问题不符");
            }
            JSONObject a = new JSONObject();
            a.put("ansType", type);
            a.put("ansInfo", info);
            a.put("ansStatus", queType == 4 ? 1 : 0);
            if (type == 1 || type == 2) {
                if (!b.files.containsKey(info)) {
                    return Backend.fail(-1, "没有这个上传文件");
                }
                JSONObject file = new JSONObject();
                file.put("type", type);
                file.put("fileUrl", "http://" + (type == 1 ? "image" : "video") + ".static.example/files/" + info);
                a.put("ansFile", file);
            } else if (type == 3) {
                a.put("ansFile", JSON.parseObject(info));
            }
            answers(user).put(q.getIntValue("queId"), a);
        }
        if (REVIEWER != null) {
            REVIEWER.schedule(() -> review(user.getLongValue("userId"), true), REVIEW, TimeUnit.SECONDS);
        }
        return Backend.ok();
    }

    private static JSONObject receiveReward(JSONObject user, String rewardId) {
        for (Object x : rewards(user)) {
            JSONObject r = (JSONObject) x;
            if (r.getString("rewardId").equals(rewardId)) {
                if (r.getIntValue("status") != 0) {
                    return Backend.fail(-1, r.getIntValue("status") == 1 ? "这个红包已经拆过了" : "还不能拆：需要更多回答通过审核");
                }
                OPENED.computeIfAbsent(user.getLongValue("userId"), k -> new CopyOnWriteArrayList<>()).add(rewardId);
                user.put("diamonds", user.getIntValue("diamonds") + r.getIntValue("rewardNum"));
                return Backend.ok();
            }
        }
        return Backend.fail(-1, "没有这个红包");
    }

    private static JSONObject match(Backend b, JSONObject user) {
        if (!playAble(user)) {
            return Backend.fail(-1, man(user) ? "请先回答所有问题" : "需先有五个回答通过审核");
        }
        long uid = user.getLongValue("userId");
        String matchId = "m" + b.ids.incrementAndGet();
        JSONObject target = null;
        for (Map.Entry<Long, String> w : WAITING.entrySet()) {
            JSONObject other = b.users.get(w.getKey());
            if (target == null && other != null && w.getKey() != uid && man(other) != man(user)) {
                target = other;
                WAITING.remove(w.getKey());
                newGame(b, w.getValue(), other, user, newGame(b, matchId, user, other, null));
            }
        }
        for (JSONObject other : b.users.values()) {
            if (target == null && man(other) != man(user) && other.getIntValue("pokerMirrorStatus") == 0 && playAble(other)) {
                target = other;
                newGame(b, matchId, user, other, null);
            }
        }
        if (target == null) {
            WAITING.put(uid, matchId);
        }
        JSONObject o = Backend.ok();
        o.put("matchId", matchId);
        o.put("delayTime", 2);
        return o;
    }

    /** The game of player against target (found under matchId); gameId null for a new one. Returns its id. */
    private static String newGame(Backend b, String matchId, JSONObject player, JSONObject target, String gameId) {
        if (gameId == null) {
            gameId = "g" + b.ids.incrementAndGet();
            JSONObject game = new JSONObject();
            game.put("gameId", gameId);
            game.put("players", new JSONArray(java.util.Arrays.asList(player.getLongValue("userId"), target.getLongValue("userId"))));
            GAMES.put(gameId, game);
        }
        JSONObject targetInfo = new JSONObject();
        targetInfo.put("userId", target.getString("userId"));
        targetInfo.put("nickName", target.getString("nickName"));
        targetInfo.put("userIcon", target.getString("userIcon"));
        targetInfo.put("sex", target.getIntValue("sex"));
        JSONArray pokers = cards(target);
        pokers.addAll(cards(player));
        JSONObject info = new JSONObject();
        info.put("gameId", gameId);
        info.put("createTime", System.currentTimeMillis());
        info.put("targetUserInfo", targetInfo);
        info.put("mirror", mirror(target, player.getLongValue("userId")));
        info.put("pokers", pokers);
        JSONObject game = new JSONObject();
        // each round the woman flips first: first 1 is the player, 0 the target
        game.put("first", man(player) ? 0 : 1);
        game.put("roundTime", 30);
        game.put("gameInfo", info);
        MATCHES.put(matchId, game);
        return gameId;
    }

    /** The user's cards (PokerBean's fields): the first five answers, of a woman those that passed review. */
    private static JSONArray cards(JSONObject user) {
        JSONArray cards = new JSONArray();
        for (JSONObject q : questions(user).toJavaList(JSONObject.class)) {
            JSONObject a = answers(user).get(q.getIntValue("queId"));
            if (a != null && (man(user) || a.getIntValue("ansStatus") == 1) && cards.size() < 5) {
                JSONObject card = new JSONObject(new java.util.LinkedHashMap<>(q));
                card.putAll(a);
                card.put("queId", q.getString("queId"));
                if (q.getIntValue("queType") == 4) {
                    card.put("ansInfo", q.getJSONArray("queItemList").getString(a.getIntValue("ansInfo")));
                }
                cards.add(card);
            }
        }
        return cards;
    }

    /** What the target did in their last record with the player, else in their last record; none yet: no actions, three stars. */
    private static JSONObject mirror(JSONObject target, long player) {
        JSONObject last = null;
        for (JSONObject r : RECORDS) {
            if (r.getLongValue("from") == target.getLongValue("userId") && (last == null || last.getLongValue("to") != player || r.getLongValue("to") == player)) {
                last = r;
            }
        }
        JSONObject mirror = last == null ? new JSONObject() : new JSONObject(new java.util.LinkedHashMap<>(last.getJSONObject("mirror")));
        if (last == null) {
            mirror.put("actions", new JSONArray());
            mirror.put("star", 3);
            mirror.put("starDelayTime", 3);
        }
        mirror.put("mirrorId", last == null ? "" : last.getString("recordId"));
        return mirror;
    }

    /**
     * myActions: the caller's mirror (a woman's with the stars she gave), targetActions: the mirror played
     * against. A woman's stars go to the man; a man learns the stars of the mirror he met, and with three or
     * fewer must send a gift before chatting (nextPage 1). The result card goes to both as a poker message;
     * the target also gets a turn-over notice.
     */
    private static JSONObject saveRecord(Backend b, JSONObject user, Backend.Request r) {
        JSONObject target = b.users.get((long) r.getInt("targetUserId", -1));
        JSONObject mine = r.get("myActions") == null ? null : JSON.parseObject(r.get("myActions"));
        if (target == null || mine == null) {
            return Backend.fail(-1, target == null ? "用户不存在" : "没有记录");
        }
        JSONObject theirs = r.get("targetActions") == null ? new JSONObject() : JSON.parseObject(r.get("targetActions"));
        int star = man(user) ? theirs.getIntValue("star") : mine.getIntValue("star");
        if (star < 1 || star > 5) {
            return Backend.fail(-1, "星级为1到5");
        }
        JSONObject record = new JSONObject();
        record.put("recordId", "r" + b.ids.incrementAndGet());
        record.put("from", user.getLongValue("userId"));
        record.put("to", target.getLongValue("userId"));
        record.put("star", star);
        record.put("mirror", mine);
        record.put("time", System.currentTimeMillis());
        RECORDS.add(record);
        JSONObject o = Backend.ok();
        o.put("nextPage", star >= 4 ? 0 : 1);
        o.put("starContent", man(user) ? "她给了你" + star + "星" : "你给了他" + star + "星");
        // the target's turn-over notices (group 2, from the system) list the game, seen from the target's side
        JSONObject notice = new JSONObject();
        notice.put("group", 2);
        notice.put("contentType", "2"); // what the app counts unread notices by
        JSONObject targetSide = turnOver(star, cards(target), cards(user));
        notice.put("turnOver", targetSide);
        ChatApi.notice(b, ChatApi.SYSTEM, target.getLongValue("userId"), "20010", user.getString("nickName") + "翻了你的牌", notice);
        if (man(user) || star >= 4) {
            JSONObject ext = new JSONObject();
            ext.put("turnOver", turnOver(star, cards(user), cards(target)));
            String text = user.getString("nickName") + "和你翻了牌：" + star + "星";
            JSONObject chat = ChatApi.message(b, user.getLongValue("userId"), target.getLongValue("userId"), "10008", text, ext);
            ChatApi.deliver(b, chat);
            // the app puts myPokers under 对方的牌 on either side: the sender's copy holds the partner's cards there
            JSONObject copy = ChatApi.senderCopy(b, chat);
            copy.put("ext", new JSONObject().fluentPut("turnOver", targetSide).toJSONString());
            o.put("chat", copy);
        }
        return o;
    }

    /** TurnOverBean: the stars and both players' cards. */
    private static JSONObject turnOver(int star, JSONArray mine, JSONArray others) {
        JSONObject turnOver = new JSONObject();
        turnOver.put("title", "翻牌结果");
        turnOver.put("star", star);
        turnOver.put("starTitle", star + "星");
        turnOver.put("myTitle", "我的牌");
        turnOver.put("otherTitle", "对方的牌");
        turnOver.put("myPokers", mine);
        turnOver.put("otherPokers", others);
        return turnOver;
    }
}
