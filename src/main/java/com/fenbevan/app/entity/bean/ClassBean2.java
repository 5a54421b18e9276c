/*
 * Second tier of class categories: body.classSecond lists id-name pairs with primitive int ids, so
 * a missing id reads 0. The first tier has the same shape, while the third tier uses boxed ids.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 二级班级分类
 */
public class ClassBean2 {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ClassSecondBean> classSecond;

        public List<ClassSecondBean> getClassSecond() {
            return classSecond;
        }

        public static class ClassSecondBean {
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
