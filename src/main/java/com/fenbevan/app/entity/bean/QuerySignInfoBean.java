/*
 * Parses sign-up details: the body holds a list of entries, each a name, a mobile number and a
 * review flag.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 报名详情
 */
public class QuerySignInfoBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<SignUpBean> signUp;

        public List<SignUpBean> getSignUp() {
            return signUp;
        }

        public static class SignUpBean {

            private String userName;
            private String userMobile;
            /**
             * An int that defaults to 0 when the key is absent, so a missing flag reads the same
             * as not reviewed.
             */
            private int isVerif;//0 未审核

            public String getUserName() {
                return userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public int getIsVerif() {
                return isVerif;
            }
        }
    }
}
