/*
 * Holds a list of approval rows under a msg, success and body layout. The outer object holds a
 * BodyBean, the body holds one list of IsTchListBean, and each row carries ids, names, a time, a
 * mobile string and several money values. Values are stored and returned unchanged; no amount is
 * computed or parsed.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class WXPApprovalBean {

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
         * The field starts with an upper-case letter but the accessors are getIsTchList and
         * setIsTchList, so bean-property access sees isTchList while field-based access sees
         * IsTchList.
         */
        private List<IsTchListBean> IsTchList;

        public List<IsTchListBean> getIsTchList() {
            return IsTchList;
        }

        public void setIsTchList(List<IsTchListBean> IsTchList) {
            this.IsTchList = IsTchList;
        }

        public static class IsTchListBean {
            /**
             * rownum is an Integer, so unlike the int rownum in TeacherListBean it reads null, not
             * 0, when never set.
             */
            private Integer rownum;

            /**
             * attId and approvjoinId are Strings, while tchId and courseId below are ints, so
             * comparing these ids with int ids needs conversion.
             */
            private String attId;//参加id
            private String approvjoinId;//参与申请的id
            /**
             * afterDollar, beforeDollar and twoafterDollar are Strings stored as given; dollarType
             * is an int kept beside them, and nothing here selects one amount from it.
             */
            private String afterDollar;
            private String beforeDollar;
            private int dollarType;
            private String twoafterDollar;

            /**
             * aftertax and pretax are also Strings, independent of the three dollar amounts above;
             * setting one group leaves the others as they were.
             */
            private String aftertax;
            private String classId;
            private int courseId;
            private String courseName;
            /**
             * joinAppoint is a plain int with no range check and reads 0 when unset.
             */
            private int joinAppoint;
            private String mobile;
            private String pretax;
            private int tchId;
            private String tchName;
            /**
             * time is a raw String; no parsing or formatting happens here, so its layout is
             * whatever the setter received.
             */
            private String time;

            public String getAttId() {
                return attId;
            }

            public void setAttId(String attId) {
                this.attId = attId;
            }

            public String getApprovjoinId() {
                return approvjoinId;
            }

            public void setApprovjoinId(String approvjoinId) {
                this.approvjoinId = approvjoinId;
            }

            public Integer getRownum() {
                return rownum;
            }

            public void setRownum(Integer rownum) {
                this.rownum = rownum;
            }

            public String getAfterDollar() {
                return afterDollar;
            }

            public void setAfterDollar(String afterDollar) {
                this.afterDollar = afterDollar;
            }

            public String getBeforeDollar() {
                return beforeDollar;
            }

            public void setBeforeDollar(String beforeDollar) {
                this.beforeDollar = beforeDollar;
            }

            public int getDollarType() {
                return dollarType;
            }

            public void setDollarType(int dollarType) {
                this.dollarType = dollarType;
            }

            public String getTwoafterDollar() {
                return twoafterDollar;
            }

            public void setTwoafterDollar(String twoafterDollar) {
                this.twoafterDollar = twoafterDollar;
            }

            public String getAftertax() {
                return aftertax;
            }

            public void setAftertax(String aftertax) {
                this.aftertax = aftertax;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getJoinAppoint() {
                return joinAppoint;
            }

            public void setJoinAppoint(int joinAppoint) {
                this.joinAppoint = joinAppoint;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPretax() {
                return pretax;
            }

            public void setPretax(String pretax) {
                this.pretax = pretax;
            }

            public int getTchId() {
                return tchId;
            }

            public void setTchId(int tchId) {
                this.tchId = tchId;
            }

            public String getTchName() {
                return tchName;
            }

            public void setTchName(String tchName) {
                this.tchName = tchName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
