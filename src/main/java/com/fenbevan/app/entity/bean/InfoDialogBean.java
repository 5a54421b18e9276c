/*
 * Holds the profile shown in a user card dialog, reached through getBody().getDetail(): image,
 * account, name, sex, phone and email. All fields are read-only, and body or detail may be null.
 */
package com.fenbevan.app.entity.bean;

/**
 * 用户名片弹窗
 */
public class InfoDialogBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String compressimg;
            private String account;
            private String name;
            /**
             * int, so an absent value reads as 0; nothing here maps values to meanings.
             */
            private int sex;
            private String phone;
            private String email;

            public String getCompressimg() {
                return compressimg;
            }

            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
