/*
 * Holds a result envelope of body, msg and an int success code. The body wraps one list of
 * per-course entries, each giving a sign time, a course name and two int status fields. The
 * classes only store and return values and do no checking.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class PersonalSignInBean {

    private BodyBean body;
    private String msg;
    /**
     * An int, so it reads 0 until set.
     */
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
         * Null until set. The getter hands back the stored list itself, not a copy, so caller
         * changes show up here.
         */
        private List<QueryCourseToPerBean> queryCourseToPer;

        public List<QueryCourseToPerBean> getQueryCourseToPer() {
            return queryCourseToPer;
        }

        public void setQueryCourseToPer(List<QueryCourseToPerBean> queryCourseToPer) {
            this.queryCourseToPer = queryCourseToPer;
        }

        public static class QueryCourseToPerBean {

            /**
             * Kept as a String; no date parsing happens here.
             */
            private String signtime;
            private String courseName;
            /**
             * The field is named statUs and its accessors are getStatUs and setStatUs, so callers
             * must match that casing.
             */
            private int statUs;
            private int friendStatus;

            public int getFriendStatus() {
                return friendStatus;
            }

            public void setFriendStatus(int friendStatus) {
                this.friendStatus = friendStatus;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getSigntime() {
                return signtime;
            }

            public void setSigntime(String signtime) {
                this.signtime = signtime;
            }

            public int getStatUs() {
                return statUs;
            }

            public void setStatUs(int statUs) {
                this.statUs = statUs;
            }
        }
    }
}
