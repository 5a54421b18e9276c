/*
 * Wraps a success flag, a message and a value block of user data: ids, nickname, image url, sex,
 * two approval flags, teacher data, an admincce entry and an info block. AdmincceBean carries only
 * an int id, and InfoBean carries profile strings, among them money. All fields are read-only, and
 * value, admincce and info are null when absent.
 */
package com.fenbevan.app.entity.bean;

/**
 * 自动登录返回的用户信息
 */
public class LoginInfoBean {
    private boolean success;
    private String message;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String uuid;
        private String uniqueId;
        private String nickname;
        private String headimgurl;
        /**
         * A String, so compare it with "1" or "2" as text, not as numbers.
         */
        private String sex;//1 男 2 女
        /**
         * isFirstapproval and isLastapproval default to false when absent.
         */
        private boolean isFirstapproval;
        private boolean isLastapproval;
        /**
         * Object, so callers only test it for null or cast it.
         */
        private Object teacher;//老师信息，非老师为空
        private AdmincceBean admincce;
        private InfoBean info;

        public String getUuid() {
            return uuid;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public boolean getIsFirstapproval() {
            return isFirstapproval;
        }

        public boolean getIsLastapproval() {
            return isLastapproval;
        }

        public Object getTeacher() {
            return teacher;
        }

        public AdmincceBean getAdmincce() {
            return admincce;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class AdmincceBean {
            /**
             * int, so a missing id reads as 0.
             */
            private int id;

            public int getId() {
                return id;
            }
        }

        public static class InfoBean {
            private String email;
            private String company;
            private String society;
            private String tag;
            private String hobby;
            private String enterprise;
            private String business;
            private String resource;
            private String planning;
            /**
             * Kept as a String; parse it, for example with BigDecimal, before any arithmetic, so
             * that "12.50" stays exact.
             */
            private String money;//余额

            public String getEmail() {
                return email;
            }

            public String getCompany() {
                return company;
            }

            public String getSociety() {
                return society;
            }

            public String getTag() {
                return tag;
            }

            public String getHobby() {
                return hobby;
            }

            public String getEnterprise() {
                return enterprise;
            }

            public String getBusiness() {
                return business;
            }

            public String getResource() {
                return resource;
            }

            public String getPlanning() {
                return planning;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
