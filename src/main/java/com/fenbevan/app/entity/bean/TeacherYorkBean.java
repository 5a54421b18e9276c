/*
 * The teacher's course-booking list sits at body.classifyAll0720. Each entry links a class, a
 * course, a booking id and a teacher id with a status code, headcount, time, course name,
 * head-teacher contact and address.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师的约课列表
 */
public class TeacherYorkBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ClassifyAllBean0720> classifyAll0720;

        public List<ClassifyAllBean0720> getClassifyAll0720() {
            return classifyAll0720;
        }

        public static class ClassifyAllBean0720 {

            private String classId;
            private int courseId;
            /**
             * An int here, while YorkConditionBean.PagelistBean carries joinAppoint as a String,
             * so matching ids across the two needs a conversion.
             */
            private int joinAppoint;//约课id
            private int tchId;
            /**
             * Refusal and cancellation each have two codes, so a check for either state must test
             * both values, e.g. status == 3 || status == 7. The default 0 reads as "has booking".
             */
            private int status;//0有约课 2约课中 4已约课 3/7已拒绝 9/10已撤销
            private String className;
            /**
             * A count held as a string; it must be parsed before arithmetic.
             */
            private String tchgroup;//人数
            private String time;
            private String courseName;
            private String headName;//班主任
            private String mobile;
            private String courseAddr;

            public String getClassId() {
                return classId;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getJoinAppoint() {
                return joinAppoint;
            }

            public int getTchId() {
                return tchId;
            }

            public int getStatus() {
                return status;
            }

            public String getClassName() {
                return className;
            }

            public String getTchgroup() {
                return tchgroup;
            }

            public String getTime() {
                return time;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getHeadName() {
                return headName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCourseAddr() {
                return courseAddr;
            }
        }
    }
}
