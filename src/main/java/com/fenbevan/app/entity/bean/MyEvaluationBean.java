/*
 * Holds a parsed evaluation-list response: a success flag, then a value with a total and a list of
 * entries, each with class, teacher and session ids, a date, a score, class and classroom names,
 * and a time slot. The fields have no setters, so they can only be set by reflective mapping such
 * as Gson's, which matches field names to response keys. Callers only read them afterward.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 评价列表
 */
public class MyEvaluationBean {

    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        /**
         * Taken from the response, not computed from list.size(); nothing here ties the two
         * together.
         */
        private int total;
        /**
         * Null, not empty, when the response carries no list key.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int classid;
            private int teacherid;
            private String date;
            private String shortname;
            private double average;//评估得分
            private String classname;
            private String classroomname;
            private int timeslot;//0上午 1下午 2晚上 3一天 4二天

            public int getId() {
                return id;
            }

            public int getClassid() {
                return classid;
            }

            public int getTeacherid() {
                return teacherid;
            }

            public String getDate() {
                return date;
            }

            public String getShortname() {
                return shortname;
            }

            public double getAverage() {
                return average;
            }

            public String getClassname() {
                return classname;
            }

            public String getClassroomname() {
                return classroomname;
            }

            public int getTimeslot() {
                return timeslot;
            }
        }
    }
}
