/*
 * Holds an order-list response as value, then list, with each order reduced to an id and a title.
 * Unlike the evaluation and pay beans, it has no success flag or total.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderBean {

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
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
