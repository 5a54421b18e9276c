/*
 * Holds one level of a tree as id-name pairs under value.list; entries carry no child list, so
 * each deeper level must be fetched with a separate request.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 代发班级树（逐级查询）
 */
public class AddTeacherBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
