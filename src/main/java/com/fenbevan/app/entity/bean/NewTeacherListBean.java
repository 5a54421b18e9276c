/*
 * Parses a teacher-list response into a success flag, a reported total, and teacher entries with
 * name, avatar link, counts and score. sortLetters is the only writable field, set on the client
 * after parsing so the list can be sorted locally.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师列表
 */
public class NewTeacherListBean {

    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String headurl;
            private int comment;//评价数
            private int teaching;//讲课次数
            /**
             * A double, unlike the int counts beside it.
             */
            private double evaluate;//评分
            /**
             * Null until setSortLetters is called unless the response sends the key, so a sort on
             * it must handle null.
             */
            private String sortLetters;//拼音首字母(本地排序用)

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadurl() {
                return headurl;
            }

            public int getComment() {
                return comment;
            }

            public int getTeaching() {
                return teaching;
            }

            public double getEvaluate() {
                return evaluate;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
