/*
 * Update-check result: a success flag plus value with a needs-update flag and the latest version
 * as an int; the class only carries these and makes no comparison with the running version.
 */
package com.fenbevan.app.entity.bean;

/**
 * 强制更新检查
 */
public class UpdateAppBean {

    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private boolean androidupdate;//是否需要更新
        private int android;//最新版本号

        public boolean isAndroidupdate() {
            return androidupdate;
        }

        public int getAndroid() {
            return android;
        }
    }
}
