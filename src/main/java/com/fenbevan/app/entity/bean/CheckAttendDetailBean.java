/*
 * Lists attendance records under value.list, each with an avatar URL, a student name and a
 * display-ready time string. Nothing is writable here.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 考勤明细
 */
public class CheckAttendDetailBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String headimgurl;
            private String studentname;
            /**
             * Only preformatted text is kept, with no parsed time to sort or compare by.
             */
            private String timeDisplay;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getStudentname() {
                return studentname;
            }

            public String getTimeDisplay() {
                return timeDisplay;
            }
        }
    }
}
