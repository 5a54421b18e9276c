/*
 * Holds a response whose body lists label groups. Each InterestLableBean has a parentLable string
 * and a list of UserLableBean entries, each carrying a sonLable string. The classes only store
 * values, and the getters return the stored lists themselves.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class IntreastBean {

    private BodyBean body;
    private String msg;
    private int success;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public static class BodyBean {
        /**
         * The field name is capitalised, so a name-based mapper such as Gson needs the key
         * InterestLable with a capital I.
         */
        private List<InterestLableBean> InterestLable;

        public List<InterestLableBean> getInterestLable() {
            return InterestLable;
        }

        public void setInterestLable(List<InterestLableBean> InterestLable) {
            this.InterestLable = InterestLable;
        }

        public static class InterestLableBean {

            private String parentLable;
            private List<UserLableBean> userLable;

            public String getParentLable() {
                return parentLable;
            }

            public void setParentLable(String parentLable) {
                this.parentLable = parentLable;
            }

            public List<UserLableBean> getUserLable() {
                return userLable;
            }

            public void setUserLable(List<UserLableBean> userLable) {
                this.userLable = userLable;
            }

            /**
             * Same shape as the UserLableBean nested in LablesBean but a separate type, so entries
             * from one response cannot go into the other's list without copying.
             */
            public static class UserLableBean {

                private String sonLable;

                public String getSonLable() {
                    return sonLable;
                }

                public void setSonLable(String sonLable) {
                    this.sonLable = sonLable;
                }
            }
        }
    }
}
