/*
 * Wraps one URL string in a body object; neither level has a writer here, so both read null unless
 * filled from outside.
 */
package com.fenbevan.app.entity.bean;

/**
 * 活动/培训分享信息
 */
public class ActiveBean2 {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String recruiturl;//招募页地址

        public String getRecruiturl() {
            return recruiturl;
        }
    }
}
