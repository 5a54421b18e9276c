/*
 * Upload result: each saved image's address is at value.saved[i].info.cdnUrl. Any of value, saved,
 * an entry or info can be null, so every step needs a check.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 上传图片的返回
 */
public class UpDatePicBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private List<SavedBean> saved;//已保存的图片

        public List<SavedBean> getSaved() {
            return saved;
        }

        public static class SavedBean {

            private InfoBean info;

            public InfoBean getInfo() {
                return info;
            }

            public static class InfoBean {

                private String cdnUrl;//图片地址

                public String getCdnUrl() {
                    return cdnUrl;
                }
            }
        }
    }
}
