/*
 * Carries a success flag and value.type, the day's unavailable slots.
 */
package com.fenbevan.app.entity.bean;

/**
 * 老师某天的课程表详情
 */
public class TeaDateDetailBean {

    private boolean success;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        /**
         * Returned raw; splitting "1,3" on commas yields slots 1 and 3.
         */
        private String type;//不可约的时段，逗号分隔，如 "1,3"

        public String getType() {
            return type;
        }
    }
}
