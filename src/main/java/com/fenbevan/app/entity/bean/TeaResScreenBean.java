/*
 * Carries the teacher-resource filter tags as value.list; each entry holds only a tag name, and
 * any level left unfilled reads as null.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师资源筛选标签
 */
public class TeaResScreenBean {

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

            private String name;//标签名

            public String getName() {
                return name;
            }
        }
    }
}
