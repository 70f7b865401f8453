package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the pay page (/pay/product, shown by PayInterceptH5Activity) and its
 * orders. The page lists VIP (checkTab 0) or gem (checkTab 1) products; a tap asks /pay/createOrder for
 * an order and hands the reply (GetOrderIDRespnse's status and result) to the app's JavaScript bridge
 * "match" (choosePay for Alipay, choosePayWx for WeChat, choosePayEco for payeco). The payment services
 * are billing services whose stand-ins answer unpaid, so an order stays unpaid and grants nothing: the
 * stand-in sells no VIP and no gems (a test sets them on the user).
 */
public final class PayApi {

    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    public static final int PAYECO = 3;

    /** Products by id: name, price (yuan), and "vipMonths" or "diamonds" it would give. */
    static final Map<Integer, JSONObject> PRODUCTS = new LinkedHashMap<>();
    /** Orders by id: userId, productId, payType, amount, paid (never true here). */
    public static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<>();

    static {
        product(1, "VIP会员1个月", 30, "vipMonths", 1);
        product(2, "VIP会员3个月", 78, "vipMonths", 3);
        product(11, "60宝石", 6, "diamonds", 60);
        product(12, "300宝石", 30, "diamonds", 300);
        product(13, "980宝石", 98, "diamonds", 980);
    }

    private PayApi() {
    }

    private static void product(int id, String name, int price, String key, int value) {
        JSONObject p = new JSONObject(new LinkedHashMap<>());
        p.put("productId", id);
        p.put("name", name);
        p.put("price", price);
        p.put(key, value);
        PRODUCTS.put(id, p);
    }

    static void register(Backend b) {
        b.route("/pay/product", r -> page(b, r));
        b.route("/pay/createOrder", r -> createOrder(b, r));
    }

    private static String page(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return "<html><head><meta charset=\"utf-8\"></head><body><p>请重新登录</p></body></html>";
        }
        boolean gems = r.getInt("checkTab", 0) == 1;
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(gems ? "购买宝石" : "开通VIP会员").append("</title></head><body>\n")
                .append("<p>宝石：").append(user.getIntValue("diamonds"))
                .append(" &middot; VIP等级：").append(user.getIntValue("vipLevel")).append("</p>\n");
        for (JSONObject p : PRODUCTS.values()) {
            if (p.containsKey("diamonds") != gems) {
                continue;
            }
            int id = p.getIntValue("productId");
            h.append("<div>").append(p.getString("name")).append(" &yen;").append(p.getIntValue("price"))
                    .append(" <button onclick=\"order(").append(id).append(",1)\">支付宝</button>")
                    .append(" <button onclick=\"order(").append(id).append(",2)\">微信</button>")
                    .append(" <button onclick=\"order(").append(id).append(",3)\">银行卡</button></div>\n");
        }
        return h.append("<script>\n")
                .append("var token = '").append(r.get("token")).append("';\n")
                .append("function order(productId, payType) {\n")
                .append("  match.showLoading();\n")
                .append("  var x = new XMLHttpRequest();\n")
                .append("  x.open('POST', '/pay/createOrder', false);\n")
                .append("  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n")
                .append("  x.send('token=' + token + '&productId=' + productId + '&payType=' + payType);\n")
                .append("  match.hideLoading();\n")
                .append("  if (payType == 1) match.choosePay(x.responseText);\n")
                .append("  else if (payType == 2) match.choosePayWx(x.responseText);\n")
                .append("  else match.choosePayEco(JSON.parse(x.responseText).result);\n")
                .append("}\n</script>\n</body></html>\n").toString();
    }

    /**
     * A new unpaid order for productId, answered as the page hands it to the bridge: status 1 and in
     * result what the pay service takes (Alipay's order string, WeChat's PayReq fields, payeco's order
     * with RetCode 0000).
     */
    private static JSONObject createOrder(Backend b, Backend.Request r) {
        JSONObject user = b.caller(r);
        if (user == null) {
            return Backend.fail(UserApi.NOT_LOGGED_IN, "请重新登录");
        }
        JSONObject product = PRODUCTS.get(r.getInt("productId", -1));
        int payType = r.getInt("payType", 0);
        if (product == null || payType < ALIPAY || payType > PAYECO) {
            return Backend.fail(-1, product == null ? "没有这个商品" : "不支持这种支付方式");
        }
        String orderId = "o" + b.ids.incrementAndGet();
        JSONObject order = new JSONObject();
        order.put("userId", user.getLongValue("userId"));
        order.put("productId", product.getIntValue("productId"));
        order.put("payType", payType);
        order.put("amount", product.getIntValue("price"));
        order.put("paid", false);
        ORDERS.put(orderId, order);
        String result;
        if (payType == ALIPAY) {
            result = "out_trade_no=\"" + orderId + "\"&subject=\"" + product.getString("name") + "\"&total_fee=\""
                    + product.getIntValue("price") + ".00\"";
        } else {
            JSONObject o = new JSONObject(new LinkedHashMap<>());
            if (payType == WECHAT) {
                o.put("appid", "wxleopard");
                o.put("partnerid", "1000000001");
                o.put("prepayid", orderId);
                o.put("noncestr", Long.toHexString(b.ids.incrementAndGet()));
                o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                o.put("package", "Sign=WXPay");
                o.put("sign", Integer.toHexString(orderId.hashCode()));
            } else {
                o.put("RetCode", "0000");
                o.put("RetMsg", "");
                o.put("MerchOrderId", orderId);
                o.put("Amount", product.getIntValue("price") + ".00");
                o.put("OrderDesc", product.getString("name"));
            }
            result = o.toJSONString();
        }
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        reply.put("status", 1);
        reply.put("result", result);
        return reply;
    }
}
