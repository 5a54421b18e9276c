/*
 * Carries one web address for a floating window under value.weburl; value is null when absent.
 */
package com.fenbevan.app.entity.bean;

/**
 * 悬浮窗配置
 */
public class FloatWindowBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String weburl;

        public String getWeburl() {
            return weburl;
        }
    }
}
