/*
 * Summarizes attendance under value: total, on-time and late counts, plus a per-student list.
 * ValueBean and its student entries are Serializable, so the whole summary can go to another
 * screen as one Intent extra, while the outer wrapper cannot.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤统计
 */
public class CheckAttendBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    /**
     * 作为 Intent 参数传递
     */
    public static class ValueBean implements Serializable {
        private int total;
        /**
         * The counts arrive independently; nothing here makes punctuality plus late equal total,
         * so a total of 10 may come with 7 and 2.
         */
        private int punctuality;//准时
        private int late;//迟到
        private List<StudenlistBean> studenlist;

        public int getTotal() {
            return total;
        }

        public int getPunctuality() {
            return punctuality;
        }

        public int getLate() {
            return late;
        }

        public List<StudenlistBean> getStudenlist() {
            return studenlist;
        }

        public static class StudenlistBean implements Serializable {
            private String mobile;
            private String headimgurl;
            private String studentname;
            /**
             * type is a raw int per student, and its values are not mapped to a meaning here.
             */
            private int type;
            private String timeDisplay;

            public String getMobile() {
                return mobile;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getStudentname() {
                return studentname;
            }

            public int getType() {
                return type;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }
        }
    }
}
