package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: app start, accounts, SMS codes, passwords, heartbeat and uploads.
 * Replies carry the fields of the app's response classes (AppConfigResponse, LoginResponse,
 * RegisterResponse, UpgradeResponse, the upload responses).
 */
public final class UserApi {

    /** Status the app's SystemStatus names for a request without a valid login. */
    static final int NOT_LOGGED_IN = -90014;

    /** What /app/config answers; tests may change it (e.g. ask men or women for their phone). */
    public static final JSONObject APP_CONFIG = new JSONObject();
    /** SMS codes by mobile number. Nothing is sent: the code is kept and logged. */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** The daily login task: one gift (id 1) a day, while the package holds fewer than FREE_GIFT_CAP. */
    static final JSONObject FREE_GIFT_TASK = new JSONObject();
    static final int FREE_GIFT_CAP = 10;
    /** The day (yyyy-MM-dd) each user last received the daily gift. */
    static final Map<Long, String> FREE_GIFT_DAY = new ConcurrentHashMap<>();
    /** The operators' settings at the start (README): what /login answers a user with no icon (2: Back can't leave the avatar screen). */
    static final int AVATAR_INTERCEPT = Integer.getInteger("backend.avatarInterceptCode", 1);
    /** The points a user holds at sign-up (README: -Dbackend.points=N); tests may change it. */
    public static volatile int points = Integer.getInteger("backend.points", 0);

    static {
        APP_CONFIG.put("customerServicePhone", "400-000-0000");
        APP_CONFIG.put("diamondUrl", "http://api.example/pay/diamond");
        APP_CONFIG.put("memberUrl", "http://api.example/pay/member");
        // the operators' settings at the start (README): -Dbackend.isManNeedPhoneMark=1 asks men for their phone at sign-up
        APP_CONFIG.put("isManNeedPhoneMark", Integer.getInteger("backend.isManNeedPhoneMark", 0));
        APP_CONFIG.put("isWomanNeedPhoneMark", Integer.getInteger("backend.isWomanNeedPhoneMark", 0));
        FREE_GIFT_TASK.put("taskId", 1);
        FREE_GIFT_TASK.put("taskName", "每日登录");
        FREE_GIFT_TASK.put("taskContent", "玫瑰");
        FREE_GIFT_TASK.put("giftId", 1);
        FREE_GIFT_TASK.put("giftCount", 1);
        FREE_GIFT_TASK.put("imgUrl", "http://image.static.example/files/gift_1.png"); // the Rose's picture (GiftApi)
        FREE_GIFT_TASK.put("status", 0);
    }

    private UserApi() {
    }

    static void register(Backend b) {
        b.route("/app/config", r -> {
            JSONObject o = Backend.ok();
            o.putAll(APP_CONFIG);
            return o;
        });
        b.route("/app/activation", r -> Backend.ok());
        b.route("/system/setting", r -> {
            // every props file the app ships is served as a remote config of version 1
            JSONObject conf = new JSONObject();
            File[] props = new File("src/main/assets/props").listFiles();
            for (File f : props == null ? new File[0] : props) {
                JSONObject e = new JSONObject();
                e.put("v", 1);
                e.put("f", f.getName());
                conf.put(f.getName().replace(".props", ""), e);
            }
            JSONObject o = Backend.ok();
            o.put("gloablConf", conf);
            return o;
        });
        b.route("/mobile/sendSmsVerifyCode", r -> sendCode(b, r.get("mobile"), r.get("type")));
        b.route("/mobile/sendAuthCode", r -> sendCode(b, r.get("mobile"), r.get("type")));
        b.route("/register/signUp", r -> signUp(b, r));
        b.route("/login/byToken", r -> {
            JSONObject user = b.caller(r);
            return user == null ? Backend.fail(NOT_LOGGED_IN, "请重新登录") : login(b, user);
        });
        b.route("/login/byAccount", r -> {
            for (JSONObject user : b.users.values()) {
                String name = r.get("userName");
                boolean match = String.valueOf(user.getLongValue("userId")).equals(name) || name != null && name.equals(user.getString("mobileNo"));
                if (match && user.getString("password").equals(r.get("password"))) {
                    return login(b, user);
                }
            }
            return Backend.fail(-1, "账号或密码错误");
        });
        b.route("/login/byMobile", r -> {
            JSONObject user = byMobile(b, r.get("mobile"));
            if (user == null || !codeMatches(r)) {
                return Backend.fail(-1, user == null ? "该手机号未注册" : "验证码错误");
            }
            JSONObject o = login(b, user);
            o.put("password", user.getString("password"));
            return o;
        });
        b.route("/findPassword/reset", r -> {
            JSONObject user = byMobile(b, r.get("mobile"));
            if (user == null || !codeMatches(r)) {
                return Backend.fail(-1, user == null ? "该手机号未注册" : "验证码错误");
            }
            if (r.get("password") == null || r.get("password").length() < 6) {
                return Backend.fail(-1, "密码至少6位");
            }
            user.put("password", r.get("password"));
            JSONObject o = Backend.ok();
            o.put("userInfo", publicInfo(user));
            return o;
        });
        b.route("/setting/modifyPassword", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(NOT_LOGGED_IN, "请重新登录");
            }
            if (!user.getString("password").equals(r.get("oldPassword"))) {
                return Backend.fail(-1, "原密码错误");
            }
            user.put("password", r.get("newPassword"));
            return Backend.ok();
        });
        b.route("/system/heartbeat", r -> {
            JSONObject o = Backend.ok();
            o.put("t", System.currentTimeMillis());
            JSONObject user = b.caller(r);
            if (user != null) {
                user.put("appState", r.get("type"));
                user.put("lastBeat", System.currentTimeMillis());
            }
            return o;
        });
        // r = 0: no newer version; a test may offer one (Backend.upgrade: desc, r 1 or 2 forced, url of the apk), and so
        // may the operators at the start (README: -Dbackend.upgrade=R), with an apk of their making to download
        Integer offered = Integer.getInteger("backend.upgrade");
        if (offered != null) {
            b.files.put("leopard-upgrade.apk", new byte[200000]);
            b.upgrade = JSONObject.parseObject("{desc: '发现新版本', r: " + offered + ", url: 'http://app.example/files/leopard-upgrade.apk'}");
        }
        b.route("/system/client/upgrade", r -> {
            JSONObject o = Backend.ok();
            o.put("r", 0);
            if (b.upgrade != null) {
                o.putAll(b.upgrade);
            }
            return o;
        });
        b.route("/upload/userIcon", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(NOT_LOGGED_IN, "请重新登录");
            }
            Backend.Upload file = first(r);
            if (file == null) {
                return Backend.fail(-1, "没有图片");
            }
            user.put("userIcon", b.store("image.static.example", file));
            user.put("iconStatus", 1);
            JSONObject o = Backend.ok();
            o.put("userIcon", user.getString("userIcon"));
            return o;
        });
        // pictures: the id of a photo is its file name under http://image.static.example/files/
        b.route("/upload/uploadImage", r -> {
            if (b.caller(r) == null) {
                return Backend.fail(NOT_LOGGED_IN, "请重新登录");
            }
            if (r.files.isEmpty()) {
                return Backend.fail(-1, "没有图片");
            }
            JSONObject o = upload(b, r, "image.static.example");
            JSONArray ids = new JSONArray();
            for (Object url : (JSONArray) o.remove("urls")) {
                ids.add(name((String) url));
            }
            o.put("photoIds", ids);
            return o;
        });
        // voice: time is the voiceTime the app sent, in the unit it sent it
        b.route("/upload/uploadAudio", r -> {
            if (b.caller(r) == null) {
                return Backend.fail(NOT_LOGGED_IN, "请重新登录");
            }
            if (r.files.isEmpty()) {
                return Backend.fail(-1, "没有录音");
            }
            String url = (String) ((JSONArray) upload(b, r, "video.static.example").get("urls")).get(0);
            JSONObject o = Backend.ok();
            o.put("id", name(url));
            o.put("audioPath", url);
            o.put("time", r.getInt("voiceTime", 0));
            return o;
        });
        // video on upload.example: a record per file (the video, then its first frame), UploadVideoResponse
        b.route("/upload", r -> {
            JSONObject user = b.caller(r) != null ? b.caller(r) : b.users.get((long) r.getInt("userId", -1));
            JSONObject o = new JSONObject();
            if (user == null || r.files.isEmpty()) {
                o.put("errorMsg", user == null ? "请重新登录" : "没有视频");
                return o;
            }
            JSONArray records = new JSONArray();
            for (Backend.Upload f : r.files.values()) {
                String url = b.store("video.static.example", f);
                JSONObject v = new JSONObject();
                v.put("guid", (int) b.ids.incrementAndGet());
                v.put("userId", user.getLongValue("userId"));
                v.put("product", r.getInt("product", 0));
                v.put("domain", "http://video.static.example");
                v.put("relativePath", "/files/" + name(url));
                v.put("path", url);
                v.put("fileName", name(url));
                v.put("originalName", f.fileName);
                v.put("fileSize", f.bytes.length);
                v.put("fileType", f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.') + 1) : "");
                v.put("width", r.getInt("width", 0));
                v.put("height", r.getInt("height", 0));
                v.put("playTime", r.getInt("playTime", 0));
                v.put("status", 1);
                records.add(v);
            }
            o.put("videoData", records);
            return o;
        });
        b.route("/gift/getFreeGift", r -> getFreeGift(b, r));
    }

    static Backend.Upload first(Backend.Request r) {
        return r.files.isEmpty() ? null : r.files.values().iterator().next();
    }

    /** type: 1 sign-up, 2 login, 3 password reset, 4 binding the number to the account. */
    private static JSONObject sendCode(Backend b, String mobile, String type) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Backend.fail(-1, "请输入正确的手机号");
        }
        boolean known = byMobile(b, mobile) != null;
        if (!known && ("2".equals(type) || "3".equals(type))) {
            return Backend.fail(-1, "该手机号未注册");
        }
        if (known && ("1".equals(type) || "4".equals(type))) {
            return Backend.fail(-1, "该手机号已注册");
        }
        String code = String.valueOf(1000 + (int) (Math.random() * 9000));
        SMS.put(mobile, code);
        System.out.println("backend stand-in: SMS code " + code + " for " + mobile + " (type " + type + ")");
        return Backend.ok();
    }

    private static boolean codeMatches(Backend.Request r) {
        String code = SMS.get(String.valueOf(r.get("mobile")));
        return code != null && code.equals(r.get("smsAuthCode"));
    }

    private static JSONObject byMobile(Backend b, String mobile) {
        for (JSONObject user : b.users.values()) {
            if (mobile != null && mobile.equals(user.getString("mobileNo"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject signUp(Backend b, Backend.Request r) {
        int sex = r.getInt("sex", -1); // 0 man, 1 woman, as the app's UserUtil reads it
        String birthday = r.get("birthday");
        if (sex != 0 && sex != 1 || birthday == null || !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return Backend.fail(-1, "请选择性别和生日");
        }
        String mobile = r.get("mobile");
        boolean phoneNeeded = APP_CONFIG.getIntValue(sex == 0 ? "isManNeedPhoneMark" : "isWomanNeedPhoneMark") == 1;
        if (phoneNeeded && !codeMatches(r)) {
            return Backend.fail(-1, "验证码错误");
        }
        long uid = b.ids.incrementAndGet();
        JSONObject user = new JSONObject();
        user.put("userId", uid);
        user.put("userIdShow", String.valueOf(uid));
        user.put("nickName", "用户" + uid);
        user.put("sex", sex);
        user.put("birthday", birthday);
        user.put("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
        user.put("password", String.valueOf(100000 + (int) (Math.random() * 900000)));
        user.put("mobileNo", phoneNeeded ? mobile : "");
        user.put("regTime", System.currentTimeMillis());
        user.put("createTime", System.currentTimeMillis());
        user.put("userIcon", "");
        user.put("vipLevel", 0);
        user.put("integral", points);
        b.users.put(uid, user);
        JSONObject o = login(b, user);
        o.put("password", user.getString("password"));
        return o;
    }

    /** The LoginResponse / RegisterResponse body for a user: a new token and the push servers. */
    static JSONObject login(Backend b, JSONObject user) {
        JSONObject o = Backend.ok();
        String token = b.newToken(user.getLongValue("userId"));
        user.put("loginTime", System.currentTimeMillis());
        o.put("token", token);
        JSONObject info = publicInfo(user);
        info.put("token", token);
        o.put("userInfo", info);
        JSONArray servers = new JSONArray();
        servers.add("http://socket.example");
        o.put("pushServers", servers);
        // no avatar yet: the app asks for one (1, or the operators' setting); 0 once the user has one
        o.put("avatarInterceptCode", user.getString("userIcon").isEmpty() ? AVATAR_INTERCEPT : 0);
        // the daily login gift, until it was received today; 0 when the package is already full
        if (!today().equals(FREE_GIFT_DAY.get(user.getLongValue("userId")))) {
            o.put("firstLoginTask", FREE_GIFT_TASK);
        }
        o.put("isGetFreeGift", giftCount(b, user.getLongValue("userId"), FREE_GIFT_TASK.getIntValue("giftId")) < FREE_GIFT_CAP ? 1 : 0);
        return o;
    }

    /** A user as others may see it: without the password. */
    static JSONObject publicInfo(JSONObject user) {
        JSONObject info = new JSONObject(new java.util.HashMap<>(user));
        info.remove("password");
        return info;
    }

    static int giftCount(Backend b, long uid, int giftId) {
        Integer n = b.gifts.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).get(giftId);
        return n == null ? 0 : n;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** /gift/getFreeGift {taskId}: the daily login gift goes into the caller's gift package. */
    private static JSONObject getFreeGift(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(NOT_LOGGED_IN, "请重新登录");
        }
        if (r.getInt("taskId", -1) != FREE_GIFT_TASK.getIntValue("taskId")) {
            return Backend.fail(-1, "没有这个任务");
        }
        long uid = user.getLongValue("userId");
        if (today().equals(FREE_GIFT_DAY.put(uid, today()))) {
            return Backend.fail(-1, "今天的礼物已经领过了");
        }
        int giftId = FREE_GIFT_TASK.getIntValue("giftId");
        int have = giftCount(b, uid, giftId);
        if (have < FREE_GIFT_CAP) {
            b.gifts.get(uid).put(giftId, have + FREE_GIFT_TASK.getIntValue("giftCount"));
        }
        return Backend.ok();
    }

    /** Stores the request's files on the static host; one record per file, in the order sent. */
    private static JSONObject upload(Backend b, Backend.Request r, String host) {
        JSONObject o = Backend.ok();
        JSONArray urls = new JSONArray();
        for (Backend.Upload f : r.files.values()) {
            urls.add(b.store(host, f));
        }
        o.put("urls", urls);
        return o;
    }

    private static String name(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
