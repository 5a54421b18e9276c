/*
 * Lists the dates on which a teacher has classes, under value.list, with a success flag at the
 * top.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师课程表(有课的日期)
 */
public class TeacherCalendarViewBean {

    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Kept as a string in the noted pattern; nothing here parses it, so comparing dates
             * means parsing with that pattern first.
             */
            private String date;//yyyy-MM-dd
            private boolean ispay;//是否有课酬

            public String getDate() {
                return date;
            }

            public boolean isIspay() {
                return ispay;
            }
        }
    }
}
