/*
 * Student lookup result: a success flag plus value.list, each entry holding an id, name and mobile
 * number.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 学生信息
 */
public class StudentInfoBean {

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
             * Boxed Integer, so it can be null; assigning getId() to an int auto-unboxes and
             * throws NullPointerException when it is.
             */
            private Integer id;
            private String name;
            private String mobile;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
