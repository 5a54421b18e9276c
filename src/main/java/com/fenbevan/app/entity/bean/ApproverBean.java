/*
 * Pages approval requests: value.total is a boxed Integer, and value.list holds entries with an
 * id, two int codes, an approval status as text, two names, a mobile number, a display time and a
 * class name. Nothing is writable here.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 审批列表
 */
public class ApproverBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * Null when absent, so check it before unboxing to int.
         */
        private Integer total;
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * status and aptType are raw int codes and approvalStatus is text; this class maps
             * none of them to a meaning.
             */
            private int status;
            private int aptType;
            private String approvalStatus;
            /**
             * shortname and nickname are separate fields, so display code has to choose which one
             * to show.
             */
            private String shortname;
            private String nickname;
            private String mobile;
            private String timeDisplay;
            private String classname;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getAptType() {
                return aptType;
            }

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public String getShortname() {
                return shortname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }

            public String getClassname() {
                return classname;
            }
        }
    }
}
