/*
 * Models a nested evaluation summary. The root carries an int success value and a message, and its
 * body holds a class count plus two lists: per-question entries that each list user answers, and
 * per-item tallies of counts and percentages. Every class in the tree implements Serializable, so
 * the whole graph can be written with Java serialization as long as the List instances stored in
 * it are serializable too. The classes only store and return values and derive nothing.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

public class EvaResultBean implements Serializable {

    /**
     * Here success is an int, unlike the boolean in EvaBean, so callers compare it to a number
     * rather than test it as a flag.
     */
    private int success;
    private String msg;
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

        private int classCount;
        /**
         * Both list fields are null until set. The getters return the stored list itself, so any
         * change made through them alters this bean.
         */
        private List<QuestionCountBean> questionCount;
        private List<EvalCountBeanX> evalCount;

        public int getClassCount() {
            return classCount;
        }

        public void setClassCount(int classCount) {
            this.classCount = classCount;
        }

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
         * Its evalCount list holds EvalCountBean entries, a different class from the
         * EvalCountBeanX in the body's evalCount. The same property name therefore carries two
         * shapes at two levels, and the element types cannot be swapped.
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

            public static class EvalCountBean implements Serializable {

                private String userName;
                /**
                 * Spelled anwser, and the accessors keep that spelling, so any name-based mapper
                 * must see the same key.
                 */
                private String anwser;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getAnwser() {
                    return anwser;
                }

                public void setAnwser(String anwser) {
                    this.anwser = anwser;
                }
            }
        }

        /**
         * Pairs int counts for four, six, eight, nine and ten with a String percentage for each,
         * plus a total count and a content string. The percentages are text, so arithmetic on them
         * needs parsing first, and nothing keeps them consistent with the counts.
         */
        public static class EvalCountBeanX implements Serializable {

            private String content;
            /**
             * Stored next to the per-value counts but not derived from them; setting one never
             * updates the other.
             */
            private int count;
            private String fourPercent;
            private int six;
            private int four;
            private String sixPercent;
            private String eightPercent;
            private String tenPercent;
            private int nine;
            private int eight;
            private int ten;
            private String ninePercent;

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

            public int getFour() {
                return four;
            }

            public void setFour(int four) {
                this.four = four;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSixPercent() {
                return sixPercent;
            }

            public void setSixPercent(String sixPercent) {
                this.sixPercent = sixPercent;
            }

            public int getEight() {
                return eight;
            }

            public void setEight(int eight) {
                this.eight = eight;
            }
        }
    }
}
