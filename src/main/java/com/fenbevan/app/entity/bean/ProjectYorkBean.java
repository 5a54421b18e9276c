/*
 * Parses the courses a teacher can take, grouped by class. The body holds a list of classes, and
 * each class holds its course entries, each with a booking id, a status and two time triples. The
 * fields are read-only to callers and filled from the response by field name. A renamed field
 * therefore silently stays at its default.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师可接课程及时间(按班级分组)
 */
public class ProjectYorkBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * The Java field name must equal the response key exactly, digits included, or the list
         * stays null.
         */
        private List<ClassifyAll0720Bean> classifyAll0720;

        public List<ClassifyAll0720Bean> getClassifyAll0720() {
            return classifyAll0720;
        }

        /**
         * 班级
         */
        public static class ClassifyAll0720Bean {

            private int classId;
            private String className;
            private String dayTime;
            /**
             * A String even though it holds a count, so parse it before any arithmetic;
             * Integer.parseInt throws on a non-numeric value.
             */
            private String tchgroup;//人数
            private List<ClassifyAllBean> classifyAll;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getTchgroup() {
                return tchgroup;
            }

            public List<ClassifyAllBean> getClassifyAll() {
                return classifyAll;
            }

            /**
             * 课程
             */
            public static class ClassifyAllBean {

                private int courseId;//课程ID
                /**
                 * A separate id from courseId; it defaults to 0 when the key is absent.
                 */
                private int joinAppoint;//约课id
                private int tchId;
                private String courseName;
                private String headName;
                /**
                 * Kept as a String, not as a numeric code like the daytimes fields.
                 */
                private String status;//状态
                private int daytimes;//1上午 2下午 3晚上 4全天
                /**
                 * time and concreteTime go with daytimes as one slot. lasttime, lastconcreteTime
                 * and lastdaytime form a second slot of the same shape.
                 */
                private String time;
                private String concreteTime;
                private int lastdaytime;//1上午 2下午 3晚上 4全天
                private String lasttime;
                private String lastconcreteTime;

                public int getCourseId() {
                    return courseId;
                }

                public int getJoinAppoint() {
                    return joinAppoint;
                }

                public int getTchId() {
                    return tchId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getHeadName() {
                    return headName;
                }

                public String getStatus() {
                    return status;
                }

                public int getDaytimes() {
                    return daytimes;
                }

                public String getTime() {
                    return time;
                }

                public String getConcreteTime() {
                    return concreteTime;
                }

                public int getLastdaytime() {
                    return lastdaytime;
                }

                public String getLasttime() {
                    return lasttime;
                }

                public String getLastconcreteTime() {
                    return lastconcreteTime;
                }
            }
        }
    }
}
