/*
 * Third tier of class categories under body.classThree; unlike the first two tiers, the id is a
 * boxed Integer.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 三级班级分类
 */
public class ClassBean3 {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ClassThreeBean> classThree;

        public List<ClassThreeBean> getClassThree() {
            return classThree;
        }

        public static class ClassThreeBean {
            /**
             * May be null, and unboxing it without a check throws NullPointerException.
             */
            private Integer id;
            private String name;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
