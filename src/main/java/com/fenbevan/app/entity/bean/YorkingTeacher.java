/*
 * Teachers attached to a booking in progress, at body.teacherList, each with an id, name and
 * status code.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课中的老师列表
 */
public class YorkingTeacher {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<TeacherListBean> teacherList;

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public static class TeacherListBean {

            private int tchId;
            private String tchName;
            /**
             * The default 0 and any unlisted value such as 1 fall into the pending branch.
             */
            private int status;//2同意 3拒绝 4成功 7我拒绝 其他待确认

            public int getTchId() {
                return tchId;
            }

            public String getTchName() {
                return tchName;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
