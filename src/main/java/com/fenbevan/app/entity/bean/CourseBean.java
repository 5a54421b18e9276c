/*
 * Describes a course for display and selection, with a nested type for questions shown inside a
 * video. The only state changed in place is selected, flipped by changeSelectStatus; every other
 * field is read-only. The course and both nested types are Serializable, so they can be written
 * out as a whole.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseBean implements Serializable {
    private int ccrid;
    private String name;
    private String intro;
    private String compressimg;
    private String createtime;
    private String tchname;
    private double fee;
    private String shareUrl;
    /**
     * Not transient, so the selection state is kept when the object is serialized.
     */
    private boolean selected;//本地选中状态

    public int getCcrid() {
        return ccrid;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTchname() {
        return tchname;
    }

    public double getFee() {
        return fee;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 切换选中状态
     */
    public void changeSelectStatus() {
        // Toggles rather than sets, so two calls restore the starting state; a caller needing a
        // fixed value must check isSelected first.
        selected = !selected;
    }

    /**
     * 点播信息
     */
    public static class VodInfoBean implements Serializable {

        /**
         * 视频中的题目
         */
        public static class QueListBean implements Serializable {
            private int questionType;
            private String content;
            private String answer;
            /**
             * Split on commas to get the options; for example "A,B,C" gives three.
             */
            private String qaoption;//选项，逗号分隔
            private String stayTime;//出现时间（毫秒）

            public int getQuestionType() {
                return questionType;
            }

            public String getContent() {
                return content;
            }

            public String getAnswer() {
                return answer;
            }

            public String getQaoption() {
                return qaoption;
            }

            public String getStayTime() {
                return stayTime;
            }
        }
    }
}
