/*
 * Response model for a list of approval rows: a msg string, an int success flag and a body whose
 * AllApproveList holds one AllApproveListBean per row. Every level implements Serializable, so a
 * whole response, body and rows included, can go through Java serialization; any type later added
 * as a field must be serializable too, or writing it fails with NotSerializableException. Each row
 * also carries a checked flag and attId and biename strings that the sample payload does not
 * include.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovaDetailBean implements Serializable {

    /**
     * body : {"AllApproveList":[...]}
     * msg : 请求成功
     * success : 1
     */

    private BodyBean body;
    private String msg;
    /**
     * success is an int (the sample sends 1), not a boolean, so callers compare it as a number.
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

    /**
     * Static nested, so it can be created without an outer ApprovaDetailBean; the field below
     * keeps the capitalised AllApproveList spelling, matching the sample key exactly, which
     * matters to any mapper that goes by field name.
     */
    public static class BodyBean implements Serializable{
        private List<AllApproveListBean> AllApproveList;

        public List<AllApproveListBean> getAllApproveList() {
            return AllApproveList;
        }

        public void setAllApproveList(List<AllApproveListBean> AllApproveList) {
            this.AllApproveList = AllApproveList;
        }

        public static class AllApproveListBean implements Serializable{
            /**
             * aftertax : 0.32
             * beforeDollar : 课程快速费用审核
             * classId : 2157
             * courseId : 1
             * courseName : 乐听
             * approvjoinId : 7553
             * dollarType : 4
             * afterDollar : 0.35
             * oriClassId : 253188
             * joinAppoint : 0
             * mobile : 13800000000
             * pretax : 0.2
             * tchId : 1
             * tchName : 示例机构
             * time : 2017-07-26
             */

            private double aftertax;
            private String beforeDollar;
            /**
             * classId and approvjoinId are Strings even though the sample sends them as numbers
             * (2157, 7553), while the other ids are int.
             */
            private String classId;
            private int courseId;
            private String courseName;
            private String approvjoinId;
            private int dollarType;
            private double afterDollar;
            private int oriClassId;
            private int joinAppoint;
            private String mobile;
            /**
             * pretax, aftertax and afterDollar are doubles, so amounts such as 0.2 and 0.35 are
             * binary approximations; round them before showing or comparing.
             */
            private double pretax;
            private int tchId;
            private String tchName;
            private String time;
            private String biename;
            //复选框
            public boolean isChecked() {
                return checked;
            }

            public String getBiename() {
                return biename;
            }

            public void setBiename(String biename) {
                this.biename = biename;
            }

            public String getAttId() {
                return attId;
            }

            public void setAttId(String attId) {
                this.attId = attId;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * checked and attId are declared after the accessors that use them; Java allows this
             * for fields and the order has no effect.
             */
            public boolean checked;
            private String attId;

            public double getAftertax() {
                return aftertax;
            }

            public void setAftertax(double aftertax) {
                this.aftertax = aftertax;
            }

            public String getBeforeDollar() {
                return beforeDollar;
            }

            public void setBeforeDollar(String beforeDollar) {
                this.beforeDollar = beforeDollar;
            }

            public String getApprovjoinId() {
                return approvjoinId;
            }
            public void setApprovjoinId(String approvjoinId) {
                this.approvjoinId=approvjoinId;
            }

            public double getAfterDollar() {
                return afterDollar;
            }

            public void setAfterDollar(double afterDollar) {
                this.afterDollar = afterDollar;
            }

            public int getOriClassId() {
                return oriClassId;
            }

            public void setOriClassId(int oriClassId) {
                this.oriClassId = oriClassId;
            }

            public int getDollarType() {
                return dollarType;
            }

            public void setDollarType(int dollarType) {
                this.dollarType = dollarType;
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

            public double getPretax() {
                return pretax;
            }

            public void setPretax(double pretax) {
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
