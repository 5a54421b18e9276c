/*
 * Holds an evaluation-detail reply: an int success, a msg, and a body with two lists.
 * questionCount pairs each question's text with the individual answers given to it. The body-level
 * evalCount gives per-item counts under fields four, six, eight, nine and ten, with a matching
 * percentage string for each. Every class implements Serializable, so the whole tree can go
 * through Java serialization. The name evalCount is used at two levels with different element
 * types, EvalCountBean inside a question and EvalCountBeanX in the body, so code must pick the
 * list by level.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * CEO看到的评教详情
 */

public class MyEvaDetailBean_CEO implements Serializable {

    /**
     * Int status; an unset reply reads 0.
     */
    private int success;
    private String msg;
    /**
     * Null until set; check it before reading either list.
     */
    private BodyBean body;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {
        private List<QuestionCountBean> questionCount;
        /**
         * Body-level tallies whose element type is EvalCountBeanX, not the EvalCountBean nested in
         * QuestionCountBean.
         */
        private List<EvalCountBeanX> evalCount;

        public List<QuestionCountBean> getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(List<QuestionCountBean> questionCount) {
            this.questionCount = questionCount;
        }

        public List<EvalCountBeanX> getEvalCount() {
            return evalCount;
        }

        public void setEvalCount(List<EvalCountBeanX> evalCount) {
            this.evalCount = evalCount;
        }

        /**
         * One question: its text plus the list of answers given to it; the list is null until set.
         */
        public static class QuestionCountBean implements Serializable {

            private String content;
            private List<EvalCountBean> evalCount;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<EvalCountBean> getEvalCount() {
                return evalCount;
            }

            public void setEvalCount(List<EvalCountBean> evalCount) {
                this.evalCount = evalCount;
            }

            /**
             * One answer to a question, with the answering user's name, class name, creation time
             * and a compressimg string, all kept as text and never parsed here.
             */
            public static class EvalCountBean implements Serializable {

                private String anwser;
                private String userName;
                private String className;
                private String createTime;
                private String compressimg;

                public String getAnwser() {
                    return anwser;
                }

                public void setAnwser(String anwser) {
                    this.anwser = anwser;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCompressimg() {
                    return compressimg;
                }

                public void setCompressimg(String compressimg) {
                    this.compressimg = compressimg;
                }
            }
        }

        public static class EvalCountBeanX implements Serializable {

            /**
             * Tallies for one item: ints four, six, eight, nine and ten, totals count and
             * classCount, and a percentage string for each bucket. The percentages are stored, not
             * derived, so setting four to 3 with count 12 leaves fourPercent unchanged rather than
             * turning it into 25%. Nothing checks that the five buckets add up to count.
             */
            private int eight;
            private int six;
            private int count;
            private String content;
            private String eightPercent;
            private int four;
            private int nine;
            private int classCount;
            private int ten;
            private String ninePercent;
            private String fourPercent;
            private String sixPercent;
            private String tenPercent;

            public String getTenPercent() {
                return tenPercent;
            }

            public void setTenPercent(String tenPercent) {
                this.tenPercent = tenPercent;
            }

            public int getNine() {
                return nine;
            }

            public void setNine(int nine) {
                this.nine = nine;
            }

            public int getSix() {
                return six;
            }

            public void setSix(int six) {
                this.six = six;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getEight() {
                return eight;
            }

            public void setEight(int eight) {
                this.eight = eight;
            }

            public String getNinePercent() {
                return ninePercent;
            }

            public void setNinePercent(String ninePercent) {
                this.ninePercent = ninePercent;
            }

            public String getEightPercent() {
                return eightPercent;
            }

            public void setEightPercent(String eightPercent) {
                this.eightPercent = eightPercent;
            }

            public int getClassCount() {
                return classCount;
            }

            public void setClassCount(int classCount) {
                this.classCount = classCount;
            }

            public int getFour() {
                return four;
            }

            public void setFour(int four) {
                this.four = four;
            }

            public String getFourPercent() {
                return fourPercent;
            }

            public void setFourPercent(String fourPercent) {
                this.fourPercent = fourPercent;
            }

            public int getTen() {
                return ten;
            }

            public void setTen(int ten) {
                this.ten = ten;
            }

            public String getSixPercent() {
                return sixPercent;
            }

            public void setSixPercent(String sixPercent) {
                this.sixPercent = sixPercent;
            }
        }
    }
}
