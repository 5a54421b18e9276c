/*
 * Builds Alipay app-payment request parameters, joins them into an order string, and signs them
 * with an RSA private key. buildOrderParamMap returns a TreeMap, so both buildOrderParam and
 * getSign see its keys in ascending order. buildOrderParam URL-encodes each value, while getSign
 * signs the raw values and URL-encodes only the resulting signature.
 */
package com.fenbevan.app.core.AliPay.util;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付订单参数的拼装与签名
 */
public class OrderInfoUtil2_0 {

    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String CHARSET = "utf-8";

    /**
     * 构造订单参数（签名类型 RSA）
     */
    public static Map<String, String> buildOrderParamMap(String subject, String body, String totalAmount, String outTradeNo) {
        // buildOrderParam emits keys in the map's own order, so with this TreeMap the order string
        // comes out sorted the same way getSign sorts.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);

        JsonObject biz = new JsonObject();
        biz.addProperty("timeout_express", "30m");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("total_amount", totalAmount);
        biz.addProperty("subject", subject);
        biz.addProperty("body", body);
        biz.addProperty("out_trade_no", outTradeNo);
        params.put("biz_content", biz.toString());

        params.put("charset", CHARSET);
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * 拼接订单字符串，值做 URL 编码
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are URL-encoded, so a value "a b&c" is written as a+b%26c, and a null value
            // becomes empty.
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * 按 key 排序拼接原始值后签名，返回 URL 编码后的签名；签名失败返回空串
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorts explicitly, so any Map works here. Values are appended raw, and a null value
        // appears as the text null.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(map.get(key));
        }
        try {
            // privateKey must be a Base64 PKCS#8 key. A bad key, an unknown algorithm or a signing
            // error is caught below and yields an empty string.
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            // rsa2 selects SHA-256 with RSA; otherwise SHA-1 with RSA is used.
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes(CHARSET));
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return encode(sign);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed by Java, so this fallback to the raw value is not
            // reached.
            return value;
        }
    }
}
