/*
 * Wraps an evaluation question, an id plus its text, inside two nesting classes that mirror the
 * response's body layout.
 */
package com.fenbevan.app.entity.bean;

/**
 * 评价问题
 */
public class NewEvaBean {

    public static class BodyBean {

        public static class GetCourseEvalBean {

            private Integer questionId;
            private String question;//问题内容

            public Integer getQuestionId() {
                return questionId;
            }

            public String getQuestion() {
                return question;
            }
        }
    }
}
