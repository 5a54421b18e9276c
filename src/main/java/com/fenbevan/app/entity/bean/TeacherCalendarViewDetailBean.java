/*
 * Describes one day of a teacher's timetable under value: the date, a course count, the
 * unavailable slots, the scheduled courses and personal schedule entries. Course entries and
 * schedule entries are separate lists of separate nested classes. All nesting is static, so each
 * entry type can be created without an outer instance.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师某一天的课程表
 */
public class TeacherCalendarViewDetailBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private String date;
        /**
         * kc is a separate field; nothing here ties it to courseList.size(), so the two can
         * disagree.
         */
        private int kc;//当天课程数
        /**
         * Same comma-separated format as TeaDateDetailBean.ValueBean.type, returned raw.
         */
        private String type;//不可约的时段，逗号分隔
        private List<CourseListBean> courseList;//课程
        private List<InfoBean> info;//我的日程

        public String getDate() {
            return date;
        }

        public int getKc() {
            return kc;
        }

        public String getType() {
            return type;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class CourseListBean {

            private String shortname;
            private String date;
            /**
             * An unset value reads as 0 and so shows as morning; codes above 4 fall outside the
             * noted list.
             */
            private int timeslot;//0上午 1下午 2晚上 3全天 4两天
            private String starttime;
            private String endtime;
            private String classroomname;
            private String teachername;

            public String getShortname() {
                return shortname;
            }

            public String getDate() {
                return date;
            }

            public int getTimeslot() {
                return timeslot;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getClassroomname() {
                return classroomname;
            }

            public String getTeachername() {
                return teachername;
            }
        }

        public static class InfoBean {

            private String times;//时间
            private String name;//事件

            public String getTimes() {
                return times;
            }

            public String getName() {
                return name;
            }
        }
    }
}
