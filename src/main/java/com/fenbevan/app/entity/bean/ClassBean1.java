/*
 * First tier of class categories: body holds a list of id-name pairs.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一级班级分类
 */
public class ClassBean1 {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * class is a Java keyword, so the Gson SerializedName annotation maps that key onto
         * classX; the field can be renamed, but removing the annotation breaks the mapping.
         */
        @SerializedName("class")
        private List<ClassBean> classX;//接口字段名为 class

        public List<ClassBean> getClassX() {
            return classX;
        }

        /**
         * Inside ClassBean1 this nested ClassBean shadows the top-level ClassBean of the same
         * package; elsewhere, refer to it as ClassBean1.BodyBean.ClassBean.
         */
        public static class ClassBean {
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
