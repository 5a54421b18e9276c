/*
 * Holds one year-end teacher summary under a msg, success and body layout. The body holds a single
 * TchRecordOfEndyearBean with a name, three int counts and a double average. Nothing is computed
 * here, and avg is stored as set rather than derived from the counts.
 */
package com.fenbevan.app.entity.bean;

public class YearReportBean {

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
     * getTchRecordOfEndyear returns null until setTchRecordOfEndyear runs, so readers must check
     * before reaching the counts.
     */
    public static class BodyBean {

        private TchRecordOfEndyearBean tchRecordOfEndyear;

        public TchRecordOfEndyearBean getTchRecordOfEndyear() {
            return tchRecordOfEndyear;
        }

        public void setTchRecordOfEndyear(TchRecordOfEndyearBean tchRecordOfEndyear) {
            this.tchRecordOfEndyear = tchRecordOfEndyear;
        }

        public static class TchRecordOfEndyearBean {
            private double avg;

            /**
             * courseCount, goodCount and studentCount are independent ints that read 0 when unset;
             * no check ties goodCount to any other count.
             */
            private int courseCount;

            private int goodCount;

            private int studentCount;

            private String tchName;

            public double getAvg() {
                return avg;
            }

            public void setAvg(double avg) {
                this.avg = avg;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public int getStudentCount() {
                return studentCount;
            }

            public void setStudentCount(int studentCount) {
                this.studentCount = studentCount;
            }

            public String getTchName() {
                return tchName;
            }

            public void setTchName(String tchName) {
                this.tchName = tchName;
            }
        }
    }
}
