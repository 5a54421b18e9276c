/*
 * Lists hot search terms under value.list, each entry carrying only a name; value or list is null
 * when absent.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 热门搜索
 */
public class HotSearchBean {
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
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
