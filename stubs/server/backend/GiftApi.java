package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the gifts on sale and sending one (GiftListResponse, SendGiftResponse).
 * A user's gems are "diamonds" on the user; a gift comes from the user's gift package (Backend.gifts) if
 * the user holds one, else costs its price in gems. A sent gift is a chat message of type 10009 (ChatApi's
 * format), stored and pushed to the receiver; its record lets the receiver claim it (ChatApi).
 */
public final class GiftApi {

    /** The status the app's SystemStatus names for too few gems (GIFT_DIAMOND_INSUFFICIENT). */
    public static final int FEW_GEMS = -90025;

    /**
     * The gifts on sale (GiftBean's fields), each with its own picture (gift_<id>.png, a square of one
     * colour) and the reply that claims it (replyTips, replyType: 1 text, 2 voice; /gift/getGiftReplyConfig).
     */
    static final List<JSONObject> GIFTS = new ArrayList<>();

    static {
        String[] names = {"玫瑰", "巧克力", "泰迪熊", "香水", "钻戒"};
        int[] prices = {10, 30, 66, 188, 520};
        for (int i = 0; i < names.length; i++) {
            JSONObject g = new JSONObject();
            g.put("giftId", i + 1);
            g.put("giftName", names[i]);
            g.put("price", prices[i]);
            g.put("vipPrice", prices[i]);
            g.put("giftImg", "http://image.static.example/files/gift_" + (i + 1) + ".png");
            // the dearer gifts ask for a thank-you in her own voice
            g.put("replyType", prices[i] < 60 ? 1 : 2);
            g.put("replyTips", (prices[i] < 60 ? "回复一句谢谢" : "用语音说声谢谢") + "，即可领取" + names[i]);
            GIFTS.add(g);
        }
    }

    private GiftApi() {
    }

    static void register(Backend b) {
        try {
            for (JSONObject g : GIFTS) {
                int id = g.getIntValue("giftId");
                b.files.put("gift_" + id + ".png", picture(Color.HSBtoRGB((id - 1) / (float) GIFTS.size(), 0.6f, 0.9f)));
            }
        } catch (IOException e) {
            System.out.println("backend stand-in: no gift pictures: " + e);
        }
        b.route("/gift/giftListAll", r -> giftList(b, r));
        b.route("/gift/sendGift", r -> sendGift(b, r));
    }

    /** A gift's placeholder picture: a small PNG of one colour. */
    private static byte[] picture(int rgb) throws IOException {
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, rgb);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The gift of an id, or null. */
    static JSONObject gift(int giftId) {
        for (JSONObject g : GIFTS) {
            if (g.getIntValue("giftId") == giftId) {
                return g;
            }
        }
        return null;
    }

    /** The gifts with how many of each the caller holds, and the caller's gems. */
    private static Object giftList(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject gift : GIFTS) {
            JSONObject g = new JSONObject(new java.util.LinkedHashMap<>(gift));
            g.put("giftCount", UserApi.giftCount(b, user.getLongValue("userId"), gift.getIntValue("giftId")));
            list.add(g);
        }
        JSONObject o = Backend.ok();
        o.put("diamondsCount", user.getIntValue("diamonds"));
        o.put("giftRandMessage", "说点好听的吧");
        o.put("giftViewList", list);
        return o;
    }

    /** A gift from the package if the user holds one, else for its price in gems. */
    private static Object sendGift(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject to = b.users.get((long) r.getInt("toUserId", -1));
        JSONObject gift = gift(r.getInt("giftId", -1));
        if (to == null || gift == null) {
            return Backend.fail(-1, to == null ? "用户不存在" : "没有这个礼物");
        }
        long uid = user.getLongValue("userId");
        int held = UserApi.giftCount(b, uid, gift.getIntValue("giftId"));
        if (held > 0) {
            b.gifts.get(uid).put(gift.getIntValue("giftId"), held - 1);
        } else if (user.getIntValue("diamonds") >= gift.getIntValue("price")) {
            user.put("diamonds", user.getIntValue("diamonds") - gift.getIntValue("price"));
        } else {
            return Backend.fail(FEW_GEMS, "账户宝石不够，请充值");
        }
        String recordId = "g" + b.ids.incrementAndGet();
        JSONObject ext = new JSONObject();
        ext.put("giftId", gift.getIntValue("giftId"));
        ext.put("giftName", gift.getString("giftName"));
        ext.put("price", gift.getIntValue("price"));
        ext.put("giftImg", gift.getString("giftImg"));
        ext.put("giftImgHead", gift.getString("giftImg"));
        ext.put("giftSendCount", 1);
        ext.put("giftPackageRecordId", recordId);
        ext.put("collectionId", recordId);
        ext.put("userNickname", user.getString("nickName"));
        ext.put("fromTips", "你送出了" + gift.getString("giftName"));
        ext.put("toTips", user.getString("nickName") + "送给你" + gift.getString("giftName"));
        JSONObject chat = ChatApi.message(b, uid, to.getLongValue("userId"), "10009", r.get("msg"), ext);
        JSONObject record = new JSONObject();
        record.putAll(ext);
        record.put("from", uid);
        record.put("to", to.getLongValue("userId"));
        record.put("status", 0);
        ChatApi.GIFT_RECORDS.put(recordId, record);
        ChatApi.deliver(b, chat);
        JSONObject o = Backend.ok();
        JSONArray list = new JSONArray();
        list.add(ChatApi.senderCopy(b, chat));
        o.put("listChat", list);
        return o;
    }
}
