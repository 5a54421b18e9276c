/*
 * Holds a nested result: an int success code and a msg beside a body, which carries one summary of
 * score tallies and a list of question entries, each with its own list of individual answers. The
 * classes only store and return values. None of them computes, validates or links one level to
 * another. Object references, lists included, are stored and returned as passed, so a caller who
 * changes a list obtained from a getter changes the bean's own list.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class MyEvaDetailBean_PartyPolicy {

    /**
     * A plain int, so it reads 0 until set; nothing in this bean gives any value a meaning.
     */
    private int success;
    private BodyBean body;
    private String msg;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the single summary object with the question list; both start as null, so callers must
     * check before reading either.
     */
    public static class BodyBean {

        private EvalCount0709Bean evalCount0709;
        /**
         * Null until set rather than empty, so a missing list and an empty list are distinct
         * states here.
         */
        private List<QuestionCount0709Bean> questionCount0709;

        public EvalCount0709Bean getEvalCount0709() {
            return evalCount0709;
        }

        public void setEvalCount0709(EvalCount0709Bean evalCount0709) {
            this.evalCount0709 = evalCount0709;
        }

        public List<QuestionCount0709Bean> getQuestionCount0709() {
            return questionCount0709;
        }

        public void setQuestionCount0709(List<QuestionCount0709Bean> questionCount0709) {
            this.questionCount0709 = questionCount0709;
        }

        /**
         * Pairs one question's content with the answers recorded for it; no code here ties these
         * answers back to the summary tallies.
         */
        public static class QuestionCount0709Bean {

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
             * One answer row of four String fields, each kept exactly as set; createTime is not
             * parsed into a date.
             */
            public static class EvalCountBean {

                /**
                 * The spelling anwser is shared by the field and its getAnwser and setAnwser
                 * accessors, so callers must use it as written.
                 */
                private String anwser;
                private String className;
                private String createTime;
                private String userName;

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
            }
        }

        /**
         * Summary tallies in which the ints four, six, eight, nine and ten each sit beside a
         * String percent field. No arithmetic happens here, so a percent is never derived from its
         * tally: if count is 20 and ten is 5, tenPercent still holds only what was set, not 25%.
         */
        public static class EvalCount0709Bean {

            private String content;
            /**
             * count, dvgcount and tchcount are separate ints with no enforced relation, so the
             * tallies need not add up to any of them.
             */
            private int count;
            private int dvgcount;
            private int eight;
            private String eightPercent;
            private int four;
            private String fourPercent;
            private int nine;
            private String ninePercent;
            private int questionId;
            /**
             * rank is the only double; every other number here is an int, so fractional values
             * survive only in rank and in the String percent fields.
             */
            private double rank;
            private int six;
            private String sixPercent;
            private int tchcount;
            private int ten;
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

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getSix() {
                return six;
            }

            public void setSix(int six) {
                this.six = six;
            }

            public int getDvgcount() {
                return dvgcount;
            }

            public void setDvgcount(int dvgcount) {
                this.dvgcount = dvgcount;
            }

            public int getTchcount() {
                return tchcount;
            }

            public void setTchcount(int tchcount) {
                this.tchcount = tchcount;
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

            public int getFour() {
                return four;
            }

            public void setFour(int four) {
                this.four = four;
            }

            public double getRank() {
                return rank;
            }

            public void setRank(double rank) {
                this.rank = rank;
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
