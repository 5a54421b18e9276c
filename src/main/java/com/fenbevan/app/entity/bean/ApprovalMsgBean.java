/*
 * Pages approval notifications: a success flag, and under value a total plus the current list of
 * messages. Each message carries ids, an int status, sender name, content, an avatar URL, a
 * display time and a read flag. Nothing is writable here.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 审批消息通知
 */
public class ApprovalMsgBean {
    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * total is a primitive int, unlike the boxed total in ApprovalClassListBean, so an absent
         * value reads 0 instead of null.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int courseid;
            private int status;
            private String name;
            private String content;
            /**
             * Kept as display text; no date value is held for sorting or comparison.
             */
            private String timeDisplay;
            private String headimgurl;
            /**
             * read has no setter, so marking a notice as read locally has to be tracked outside
             * this object.
             */
            private boolean read;

            public int getId() {
                return id;
            }

            public int getCourseid() {
                return courseid;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public boolean isRead() {
                return read;
            }
        }
    }
}
