/*
 * Holds one course entry of a paged list, nested as BodyBean, PagelistBean, ResultBean; the outer
 * types have no fields and only group the entry type.
 */
package com.fenbevan.app.entity.bean;

/**
 * 课程分页列表
 */
public class CourseListBean {

    public static class BodyBean {

        public static class PagelistBean {

            public static class ResultBean {
                private String name;
                private String primaryimg;
                private String tchname;
                /**
                 * Boxed Double, so a missing fee is null rather than 0.0.
                 */
                private Double fee;

                public String getName() {
                    return name;
                }

                public String getPrimaryimg() {
                    return primaryimg;
                }

                public String getTchname() {
                    return tchname;
                }

                public Double getFee() {
                    return fee;
                }
            }
        }
    }
}
