/*
 * Models the taught-course pay response in two levels. Each list entry has a date with its pre-tax
 * and paid totals, and nests a courseList with per-course pre-tax and after-tax amounts. All
 * amounts are ints as received. Nothing here sums the courses into their entry's totals, so both
 * levels come straight from the response.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 已上课程(课酬)列表
 */
public class MyMoneyBean {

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
         * A count reported by the response, independent of list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String date;
            private int teacherbf;//税前
            private int actual;//实发
            /**
             * Null when the entry has no courseList key, so check it before iterating.
             */
            private List<CourseListBean> courseList;

            public String getDate() {
                return date;
            }

            public int getTeacherbf() {
                return teacherbf;
            }

            public int getActual() {
                return actual;
            }

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            /**
             * One taught session inside an entry; its own date field is separate from the
             * enclosing entry's date.
             */
            public static class CourseListBean {

                private String date;
                private String shortname;
                private String classname;
                private String nickname;
                /**
                 * Per-course pre-tax amount, kept apart from the entry-level teacherbf of the same
                 * name.
                 */
                private int teacherbf;//税前
                private int teacheraf;//税后

                public String getDate() {
                    return date;
                }

                public String getShortname() {
                    return shortname;
                }

                public String getClassname() {
                    return classname;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getTeacherbf() {
                    return teacherbf;
                }

                public int getTeacheraf() {
                    return teacheraf;
                }
            }
        }
    }
}
