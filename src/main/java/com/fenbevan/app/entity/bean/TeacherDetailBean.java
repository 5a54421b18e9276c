/*
 * Teacher details found by name, as body.teacherList, so one name can yield several entries. Each
 * entry has a description, pay figures, a space type, a job number and ID-card information.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师详情(按姓名查询)
 */
public class TeacherDetailBean {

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

            private String comments;//描述
            /**
             * Pay figures are int, so they hold whole units only and default to 0 when unfilled.
             */
            private int aftertax;//税后
            private int pretax;//税前
            private int spaceType;
            /**
             * The job number is a string, so leading zeros survive.
             */
            private String jobNumber;//工号
            private String idCardInfo;

            public String getComments() {
                return comments;
            }

            public int getAftertax() {
                return aftertax;
            }

            public int getPretax() {
                return pretax;
            }

            public int getSpaceType() {
                return spaceType;
            }

            public String getJobNumber() {
                return jobNumber;
            }

            public String getIdCardInfo() {
                return idCardInfo;
            }
        }
    }
}
