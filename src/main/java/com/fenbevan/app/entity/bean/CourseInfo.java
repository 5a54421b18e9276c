/*
 * Holds a price and a course id for a purchase.
 */
package com.fenbevan.app.entity.bean;

/**
 * H5 购买课程时传来的课程信息
 */
public class CourseInfo {
    /**
     * Kept as a string; "1990" means 19.90 yuan.
     */
    private String needPay;//价格（分）
    private Integer curriculumId;

    public String getNeedPay() {
        return needPay;
    }

    public Integer getCurriculumId() {
        return curriculumId;
    }
}
