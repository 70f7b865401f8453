package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in: the five-minute-love game (ScenarioModel, SceneModel). Its scenarios
 * come from stubs/server/scenes.json (LoveScenarioBean's fields, the scenes under "scenes"); one
 * placeholder picture and one placeholder tune (silence), served under /files/, stand in for their media.
 * One user plays first against a partner (a friend whose invitation arrived as a -10000 message, or
 * the partner npcSendReal picks) and saves the game (LoveScenarioVideoBean's fields, a "video"); the
 * partner then plays the same game as inviter against that recording, and finishes it with a gift.
 * Asking for a game the other has not played yet sends the other the invitation.
 */
public final class ScenarioApi {

    /** The invitation's message type (SpecialType.SPECIAL_TYPE_1). */
    public static final String INVITE = "-10000";
    static final String PIC = "http://image.static.example/files/scene.png";
    static final String MUSIC = "http://video.static.example/files/scene_music.amr";

    /** The scenarios by id, each with its scenes in order. */
    public static final Map<String, JSONObject> SCENARIOS = new java.util.LinkedHashMap<>();
    /** Saved games, oldest first: the app's fields plus loveScenarioVideoId and "finished". */
    public static final List<JSONObject> VIDEOS = new CopyOnWriteArrayList<>();
    /** The nickname each user last chose for the partner (putLoveNickname). */
    public static final Map<Long, String> NICKNAMES = new ConcurrentHashMap<>();

    private ScenarioApi() {
    }

    static void register(Backend b) {
        try {
            b.files.put("scene.png", Files.readAllBytes(new File("src/main/res/mipmap-xhdpi/iv_scene_bg.png").toPath()));
            // ten seconds of silence in AMR-NB: the header, then one empty frame per 20 ms
            byte[] tune = new byte[6 + 500];
            java.util.Arrays.fill(tune, (byte) 0x7C);
            System.arraycopy("#!AMR\n".getBytes("US-ASCII"), 0, tune, 0, 6);
            b.files.put("scene_music.amr", tune);
            for (Object o : JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/scenes.json").toPath()), "UTF-8")).getJSONArray("scenarios")) {
                JSONObject s = (JSONObject) o;
                s.put("scenarioPicUrl", PIC);
                s.put("backgroudAudio", MUSIC);
                for (Object scene : s.getJSONArray("scenes")) {
                    ((JSONObject) scene).put("scenePicUrl", PIC);
                }
                SCENARIOS.put(s.getString("scenarioId"), s);
            }
        } catch (java.io.IOException e) {
            System.out.println("backend stand-in: no scenes: " + e);
        }
        b.route("/fiveMinLove/npcSendReal", r -> npc(b, r));
        b.route("/fiveMinLove/getLoveScenarioList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject s : SCENARIOS.values()) {
                JSONObject item = new JSONObject(new java.util.LinkedHashMap<>(s));
                item.remove("scenes");
                list.add(item);
            }
            JSONObject o = Backend.ok();
            o.put("fiveMinLoveScenarioList", list);
            return o;
        });
        b.route("/fiveMinLove/getLoveScenario", r -> {
            JSONObject s = scenario(r.get("scenarioId"));
            if (s == null) {
                return Backend.fail(-1, "没有这个情景");
            }
            JSONObject o = Backend.ok();
            o.put("fiveMinLoveScenarioAndScene", s);
            return o;
        });
        b.route("/fiveMinLove/putLoveNickname", r -> {
            JSONObject user = b.caller(r);
            String nickname = r.get("nickname");
            if (user == null || nickname == null || nickname.trim().isEmpty()) {
                return Backend.fail(user == null ? UserApi.NOT_LOGGED_IN : -1, user == null ? "请重新登录" : "请选择昵称");
            }
            NICKNAMES.put(user.getLongValue("userId"), nickname);
            return Backend.ok();
        });
        b.route("/fiveMinLove/saveLoveVideo", r -> save(b, r));
        b.route("/fiveMinLove/getLoveScenarioAndVideo", r -> match(b, r));
        b.route("/fiveMinLove/getOneGift", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            // a gift the inviter holds, else the cheapest one on sale
            JSONObject gift = GiftApi.GIFTS.get(0);
            for (JSONObject g : GiftApi.GIFTS) {
                if (UserApi.giftCount(b, user.getLongValue("userId"), g.getIntValue("giftId")) > 0) {
                    gift = g;
                    break;
                }
            }
            JSONObject view = new JSONObject(new java.util.LinkedHashMap<>(gift));
            view.put("giftCount", UserApi.giftCount(b, user.getLongValue("userId"), gift.getIntValue("giftId")));
            JSONObject o = Backend.ok();
            o.put("giftView", view);
            return o;
        });
        b.route("/fiveMinLove/finishLoveGame", r -> {
            JSONObject user = b.caller(r);
            JSONObject video = video(r.get("loveScenarioVideoId"));
            if (user == null || video == null || video.getLongValue("npcUserId") != user.getLongValue("userId")) {
                return Backend.fail(-1, "没有这个游戏");
            }
            video.put("finished", true);
            return Backend.ok();
        });
    }

    /** A scenario with its scenes (LoveScenarioBean), or null. */
    static JSONObject scenario(String id) {
        JSONObject s = id == null ? null : SCENARIOS.get(id);
        if (s == null) {
            return null;
        }
        JSONObject o = new JSONObject(new java.util.LinkedHashMap<>(s));
        o.put("fiveMinLoveSceneList", o.remove("scenes"));
        return o;
    }

    public static JSONObject video(String id) {
        for (JSONObject v : VIDEOS) {
            if (v.getString("loveScenarioVideoId").equals(id)) {
                return v;
            }
        }
        return null;
    }

    /** The newest user of the other sex plays the partner; the app shows them as its NPC. */
    private static Object npc(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject npc = null;
        for (JSONObject u : b.users.values()) {
            if (u.getIntValue("sex") != user.getIntValue("sex") && (npc == null || u.getLongValue("userId") > npc.getLongValue("userId"))) {
                npc = u;
            }
        }
        if (npc == null) {
            return Backend.fail(-1, "暂时没有可以一起玩的人");
        }
        JSONObject o = Backend.ok();
        o.put("npcUserId", npc.getLongValue("userId"));
        o.put("npcNickName", npc.getString("nickName"));
        o.put("npcUserIcon", npc.getString("userIcon"));
        return o;
    }

    /** Keeps a played game; its voice ids become the recordings the partner hears. */
    private static Object save(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject video = JSON.parseObject(r.get("loveScenarioUploadVideo"));
        long uid = user.getLongValue("userId");
        long partner = SquareApi.parseLong(r.get("npcUserId"));
        if (video == null || scenario(video.getString("loveScenarioId")) == null || !b.users.containsKey(partner)) {
            return Backend.fail(-1, "游戏不完整");
        }
        video.put("userId", uid);
        video.put("npcUserId", partner);
        video.put("loveScenarioVideoId", "v" + b.ids.incrementAndGet());
        JSONArray scenes = video.getJSONArray("loveSceneVideoViewList");
        for (int i = 0; scenes != null && i < scenes.size(); i++) {
            JSONObject scene = scenes.getJSONObject(i);
            scene.put("audioUgcView", media(scene.getString("audioMongoId"), scene.getIntValue("recordSeconds")));
        }
        String last = video.getString("finalAudioMongoId");
        if (last != null) {
            JSONObject media = media(last, video.getIntValue("finalRecordSeconds"));
            video.put("finalUgcView", media);
            JSONObject ext = new JSONObject();
            ext.put("url", media.getString("fileUrl"));
            ext.put("time", media.getLongValue("time"));
            // the voice message the partner finds in the chat after the game
            video.put("finalChat", ChatApi.message(b, uid, partner, "10003", "", ext));
        }
        video.put("finished", false);
        VIDEOS.add(video);
        return Backend.ok();
    }

    /** An uploaded voice (/upload/uploadAudio's id) as a MultiMediaBean. */
    private static JSONObject media(String id, int seconds) {
        JSONObject m = new JSONObject();
        m.put("fileUrl", id == null ? "" : "http://video.static.example/files/" + id);
        m.put("time", seconds);
        return m;
    }

    /** The target's newest unfinished game with the caller, or the invitation sent to the target. */
    private static Object match(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        JSONObject target = b.users.get(SquareApi.parseLong(r.get("targetUserId")));
        if (user == null || target == null) {
            return Backend.fail(user == null ? UserApi.NOT_LOGGED_IN : -1, user == null ? "请重新登录" : "用户不存在");
        }
        long uid = user.getLongValue("userId");
        long tid = target.getLongValue("userId");
        JSONObject found = null;
        for (JSONObject v : VIDEOS) {
            if (v.getLongValue("userId") == tid && v.getLongValue("npcUserId") == uid && !v.getBooleanValue("finished")) {
                found = v;
            }
        }
        JSONObject o = Backend.ok();
        if (found == null) {
            ChatApi.deliver(b, ChatApi.message(b, uid, tid, INVITE, user.getString("nickName") + "邀请你玩五分钟恋爱", null));
            return o;
        }
        o.put("fiveMinLoveScenarioAndScene", scenario(found.getString("loveScenarioId")));
        o.put("loveScenarioVideoView", found);
        return o;
    }
}
