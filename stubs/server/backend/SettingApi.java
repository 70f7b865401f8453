package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the settings pages. Editing the profile (SettingUserInfoResponse,
 * SettingHelpResponse with the new completePercent), the area list (/local), nickname and signature,
 * the tags and interests a user shows (SettingTagResponse, SettingInterestResponse) and feedback.
 *
 * State kept on a user (JSONObject), besides the profile fields MainApi.PROFILE names: "provinceId",
 * "cityId"; "showTags" and "interestTags" (JSONArray of tag ids, in the order chosen); "feedback"
 * (JSONArray of {content, time}, newest last).
 */
final class SettingApi {

    /** Provinces with their cities, as /local hands them out (AreaUtil.InnerClass's listProvince). */
    static final JSONArray AREAS = new JSONArray();
    /** The tags a user may show about themselves, and the interests: tag id to name. */
    static final Map<String, String> TAGS = new LinkedHashMap<>();
    static final Map<String, String> INTERESTS = new LinkedHashMap<>();
    static final int MAX_NICKNAME = 14;
    static final int MAX_SIGNATURE = 20;
    static final int MAX_FEEDBACK = 140;

    static {
        province(1, "北京", "东城", "海淀", "朝阳");
        province(2, "广东", "广州", "深圳", "珠海");
        province(3, "浙江", "杭州", "宁波");
        String[] tags = {"开朗", "宅家", "吃货", "夜猫子", "温柔", "爱冒险"};
        for (int i = 0; i < tags.length; i++) {
            TAGS.put(String.valueOf(i + 1), tags[i]);
        }
        String[] interests = {"旅行", "电影", "音乐", "阅读", "烹饪", "徒步", "游戏"};
        for (int i = 0; i < interests.length; i++) {
            INTERESTS.put(String.valueOf(101 + i), interests[i]);
        }
    }

    private SettingApi() {
    }

    private static void province(int id, String name, String... cities) {
        JSONObject p = new JSONObject(new LinkedHashMap<>());
        p.put("id", id);
        p.put("name", name);
        JSONArray list = new JSONArray();
        for (int i = 0; i < cities.length; i++) {
            JSONObject c = new JSONObject(new LinkedHashMap<>());
            c.put("cityId", id * 100 + i + 1);
            c.put("name", cities[i]);
            list.add(c);
        }
        p.put("cityList", list);
        AREAS.add(p);
    }

    static void register(Backend b) {
        // the area list in the BaseModel envelope: code 0, data the json text of {listProvince}
        b.route("/local", r -> {
            JSONObject areas = new JSONObject();
            areas.put("listProvince", AREAS);
            JSONObject o = new JSONObject();
            o.put("code", 0);
            o.put("data", areas.toJSONString());
            return o;
        });
        b.route("/setting/getUserSettingInfor", r -> {
            JSONObject user = b.caller(r);
            if (user == null) {
                return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
            }
            JSONObject o = Backend.ok();
            o.put("userInfo", info(user));
            return o;
        });
        // one field a time: the area (provinceId, cityId), birthday, height or weight
        b.route("/setting/updateInfo", r -> update(b, r, user -> {
            if (r.get("provinceId") != null) {
                JSONObject city = city(r.getInt("provinceId", -1), r.getInt("cityId", -1));
                if (city == null) {
                    return "没有这个城市";
                }
                user.put("provinceId", city.getIntValue("provinceId"));
                user.put("provinceName", city.getString("provinceName"));
                user.put("cityId", city.getIntValue("cityId"));
                user.put("cityName", city.getString("name"));
            }
            String birthday = r.get("birthday");
            if (birthday != null) {
                if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    return "请选择生日";
                }
                user.put("birthday", birthday);
                user.put("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
            }
            for (String key : new String[]{"height", "weight"}) {
                if (r.get(key) != null) {
                    int v = r.getInt(key, 0);
                    if (v <= 0) {
                        return ("height".equals(key) ? "请选择身高" : "请选择体重");
                    }
                    user.put(key, v);
                }
            }
            return null;
        }));
        b.route("/setting/updateIncome", r -> update(b, r, user -> text(user, "income", r.get("income"), 50)));
        b.route("/setting/updateProfession", r -> update(b, r, user -> text(user, "profession", r.get("profession"), 50)));
        b.route("/setting/updateNickname", r -> update(b, r, user -> text(user, "nickName", r.get("nickname"), MAX_NICKNAME)));
        b.route("/setting/updateSignature", r -> update(b, r, user -> text(user, "signature", r.get("signature"), MAX_SIGNATURE)));
        b.route("/setting/myTags", r -> tags(b, r, "myTags", TAGS, "showTags"));
        b.route("/setting/userInterests", r -> tags(b, r, "myInterests", INTERESTS, "interestTags"));
        b.route("/setting/setShowTags", r -> update(b, r, user -> choose(user, "showTags", TAGS, r.get("showTags"))));
        b.route("/setting/updateInterestTags", r -> update(b, r, user -> choose(user, "interestTags", INTERESTS, r.get("interestTags"))));
        b.route("/feedback/submit", r -> update(b, r, user -> {
            String content = r.get("content") == null ? "" : r.get("content").trim();
            if (content.isEmpty() || content.length() > MAX_FEEDBACK) {
                return content.isEmpty() ? "请填写反馈内容" : "最多" + MAX_FEEDBACK + "个字";
            }
            JSONObject f = new JSONObject();
            f.put("content", content);
            f.put("time", System.currentTimeMillis());
            list(user, "feedback").add(f);
            return null;
        }));
    }

    /** A change to the caller: null from change is success, else the message refused with. */
    private interface Change {
        String apply(JSONObject user);
    }

    private static JSONObject update(Backend b, Backend.Request r, Change change) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        String refused;
        synchronized (user) {
            refused = change.apply(user);
        }
        if (refused != null) {
            return Backend.fail(-1, refused);
        }
        JSONObject o = Backend.ok();
        o.put("completePercent", MainApi.completePercent(user));
        return o;
    }

    private static String text(JSONObject user, String key, String value, int max) {
        String v = value == null ? "" : value.trim();
        if (v.isEmpty() || v.length() > max) {
            return v.isEmpty() ? "请填写内容" : "最多" + max + "个字";
        }
        user.put(key, v);
        return null;
    }

    /** Stores the chosen ids (comma-separated, each one of all's) under key. */
    private static String choose(JSONObject user, String key, Map<String, String> all, String ids) {
        JSONArray chosen = new JSONArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (all.containsKey(id.trim()) && !chosen.contains(id.trim())) {
                chosen.add(id.trim());
            }
        }
        if (chosen.isEmpty()) {
            return "请至少选择一个";
        }
        user.put(key, chosen);
        return null;
    }

    /** Every tag of all as MyTags, show marking those the user chose (key). */
    private static JSONObject tags(Backend b, Backend.Request r, String field, Map<String, String> all, String key) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONArray chosen = list(user, key);
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> e : all.entrySet()) {
            JSONObject t = tag(e.getKey(), e.getValue());
            t.put("show", chosen.contains(e.getKey()));
            out.add(t);
        }
        JSONObject o = Backend.ok();
        o.put(field, out);
        return o;
    }

    private static JSONObject tag(String id, String name) {
        JSONObject t = new JSONObject(new LinkedHashMap<>());
        t.put("tagId", id);
        t.put("tagName", name);
        return t;
    }

    /** The user's chosen tags of all, in the order chosen. */
    private static JSONArray chosen(JSONObject user, String key, Map<String, String> all) {
        JSONArray out = new JSONArray();
        for (Object id : list(user, key)) {
            JSONObject t = tag((String) id, all.get(id));
            t.put("show", true);
            out.add(t);
        }
        return out;
    }

    /** The names of the user's chosen tags of all, in the order chosen (a space's userTags, userInterests). */
    static JSONArray names(JSONObject user, String key, Map<String, String> all) {
        JSONArray out = new JSONArray();
        for (Object id : list(user, key)) {
            out.add(all.get(id));
        }
        return out;
    }

    /** SettingUserInfo of a user. */
    private static JSONObject info(JSONObject user) {
        JSONObject i = new JSONObject(new LinkedHashMap<>());
        i.put("nickName", user.getString("nickName"));
        i.put("userIconUrl", user.getString("userIcon"));
        i.put("iconStatus", user.getIntValue("iconStatus"));
        i.put("provinceName", str(user, "provinceName"));
        i.put("cityName", str(user, "cityName"));
        i.put("birthday", user.getString("birthday"));
        // shown as is, as the birthday picker gives it: with 座
        i.put("constellation", MainApi.constellation(user.getString("birthday")) + "座");
        i.put("signature", str(user, "signature"));
        i.put("height", user.getIntValue("height"));
        i.put("weight", user.getIntValue("weight"));
        // unset: left out, so the pickers start from their own default
        i.put("income", user.getString("income"));
        i.put("profession", user.getString("profession"));
        i.put("completePercent", MainApi.completePercent(user));
        i.put("userTags", chosen(user, "showTags", TAGS));
        i.put("userInterests", chosen(user, "interestTags", INTERESTS));
        return i;
    }

    /** The city of an id in a province, with the province's id and name added; null if none. */
    private static JSONObject city(int provinceId, int cityId) {
        for (int i = 0; i < AREAS.size(); i++) {
            JSONObject p = AREAS.getJSONObject(i);
            JSONArray cities = p.getJSONArray("cityList");
            for (int j = 0; p.getIntValue("id") == provinceId && j < cities.size(); j++) {
                if (cities.getJSONObject(j).getIntValue("cityId") == cityId) {
                    JSONObject c = new JSONObject(new LinkedHashMap<>(cities.getJSONObject(j)));
                    c.put("provinceId", provinceId);
                    c.put("provinceName", p.getString("name"));
                    return c;
                }
            }
        }
        return null;
    }

    private static String str(JSONObject user, String key) {
        return user.getString(key) == null ? "" : user.getString(key);
    }

    private static JSONArray list(JSONObject user, String key) {
        JSONArray a = user.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            user.put(key, a);
        }
        return a;
    }
}
