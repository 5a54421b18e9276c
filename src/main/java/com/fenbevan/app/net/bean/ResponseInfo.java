package com.fenbevan.app.net.bean;

import com.google.gson.JsonElement;

/**
 * 接口统一返回结构：success 状态码、msg 提示、body 数据
 */
public class ResponseInfo {
    private int success;
    private String msg;
    private JsonElement body;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * body 为 JSON null 或缺省时返回 null
     */
    public JsonElement getBody() {
        if (body == null || body.isJsonNull()) {
            return null;
        }
        return body;
    }

    @Override
    public String toString() {
        return "ResponseInfo{success=" + success + ", msg=" + msg + ", body=" + body + "}";
    }
}
