/*
 * Only nested types; just CwCataListBean holds data, a single name.
 */
package com.fenbevan.app.entity.bean;

/**
 * 课程分类树
 */
public class CatagoryTreeBean {

    public static class BodyBean {

        public static class CwCataListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
