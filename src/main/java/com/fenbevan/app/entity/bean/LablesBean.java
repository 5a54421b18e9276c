package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * Response holding user labels in two levels, each parent label with a list of child labels. It
 * mirrors IntreastBean, but the list is read from lableUser.
 */
public class LablesBean {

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
        private List<LableUserBean> lableUser;

        public List<LableUserBean> getLableUser() {
            return lableUser;
        }

        public void setLableUser(List<LableUserBean> lableUser) {
            this.lableUser = lableUser;
        }

        /**
         * Either list level may be null when not supplied, so check userLable before iterating.
         */
        public static class LableUserBean {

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
