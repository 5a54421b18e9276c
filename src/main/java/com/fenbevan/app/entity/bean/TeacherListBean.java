/*
 * Holds a list of teacher rows under a msg, success and body layout: the outer object holds a
 * BodyBean, the body holds a list of TeachNameListBean, and each row carries counts, an average,
 * identifiers and display strings. As in the other beans, values are stored and returned without
 * checks. The list is null until set, and unset numeric fields read as 0 or 0.0.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class TeacherListBean {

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

        /**
         * Single list field; setTeachNameList keeps the caller's list, so edits made to it
         * afterwards are visible through getTeachNameList.
         */
        public static class BodyBean {
                  private List<TeachNameListBean> teachNameList;

        public List<TeachNameListBean> getTeachNameList() {
            return teachNameList;
        }

        public void setTeachNameList(List<TeachNameListBean> teachNameList) {
            this.teachNameList = teachNameList;
        }

        /**
         * One row per list element; its fields are declared in two runs around the first
         * accessors, which Java allows because field order does not affect access.
         */
        public static class TeachNameListBean {

            /**
             * sex and courseId are Strings in this row, unlike the int sex in TeacherInfoBean and
             * the int courseId in WXPApprovalBean, so comparing with those needs parsing first.
             */
            private String sex;

            private String courseId;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * These counts are ints with no floor or ceiling; a negative or very large value
             * passes through exactly as given.
             */
            private int anwserCount;//回答问题总数
            private int courseCount;//讲课总数
            /**
             * tchId and tchUsrid are separate ints and nothing here links them, so a lookup must
             * use whichever one the other side expects.
             */
            private int tchId;

            /**
             * avg is a double kept exactly as set; no rounding or averaging happens in this class.
             */
            private double avg;

            private String compressimg;
            private String sortLetters;
            private String backGround;

            /**
             * rownum is a primitive int here, whereas WXPApprovalBean uses Integer for its rownum,
             * so a missing value reads as 0 here rather than null.
             */
            private int rownum;

            private String tchName;
            private String idCard;

            private String mobile;
            private String classIccourse;
            private String spaceType;
            /**
             * 教师用户id
             */
            private int tchUsrid;

            public int getAnwserCount() {
                return anwserCount;
            }

            public void setAnwserCount(int anwserCount) {
                this.anwserCount = anwserCount;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public double getAvg() {
                return avg;
            }

            public void setAvg(double avg) {
                this.avg = avg;
            }

            public int getTchId() {
                return tchId;
            }

            public void setTchId(int tchId) {
                this.tchId = tchId;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public void setCompressimg(String compressimg) {
                this.compressimg = compressimg;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }

            public String getBackGround() {
                return backGround;
            }

            public void setBackGround(String backGround) {
                this.backGround = backGround;
            }

            public String getClassIccourse() {
                return classIccourse;
            }

            public void setClassIccourse(String classIccourse) {
                this.classIccourse = classIccourse;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public String getSpaceType() {
                return spaceType;
            }

            public void setSpaceType(String spaceType) {
                this.spaceType = spaceType;
            }

            public String getTchName() {
                return tchName;
            }

            public void setTchName(String tchName) {
                this.tchName = tchName;
            }

            public int getTchUsrid() {
                return tchUsrid;
            }

            public void setTchUsrid(int tchUsrid) {
                this.tchUsrid = tchUsrid;
            }
        }
    }
}
