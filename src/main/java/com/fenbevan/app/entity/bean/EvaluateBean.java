/*
 * Lists evaluation questions under body.courseEval; each question has an id, a type, a category,
 * content and an answer string, all read-only.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 评价题目
 */
public class EvaluateBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<CourseEvalBean> courseEval;

        public List<CourseEvalBean> getCourseEval() {
            return courseEval;
        }

        public static class CourseEvalBean {
            /**
             * Boxed Integer, so it may be null; questionType and evalCate are int and read as 0
             * when absent.
             */
            private Integer questionId;
            private int questionType;//1 为选择题
            private int evalCate;
            private String content;
            /**
             * Spelled anwser here and in its getter, so any lookup by name must use that spelling.
             */
            private String anwser;

            public Integer getQuestionId() {
                return questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getEvalCate() {
                return evalCate;
            }

            public String getContent() {
                return content;
            }

            public String getAnwser() {
                return anwser;
            }
        }
    }
}
