/*
 * Describes courses in a class that are waiting for payment: a message, plus value.list, whose
 * entries hold class, teacher, date and time fields and several pairs of amounts. Entries are
 * Serializable, so they can be passed in events and Intents. checked is the only field with a
 * setter; it keeps selection state alongside the server values.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待发班级的课程明细
 */
public class ApprovalClassDetail {
    private String message;
    private ValueBean value;

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 课程条目，随 MessageEvent/Intent 传递
         */
        public static class ListBean implements Serializable {
            /**
             * Entry fields other than checked have no setters, so a parsed entry keeps the values
             * it arrived with.
             */
            private int id;
            private int status;
            private boolean type;
            private int aptType;
            /**
             * Boxed Long keeps an absent value as null; unboxing it to long without a null check
             * throws NullPointerException.
             */
            private Long replaceClassid;//代发班级，可为空
            /**
             * classid is a primitive int, unlike replaceClassid, so an absent value reads 0 and
             * cannot be told apart from a real 0.
             */
            private int classid;
            private String classname;
            private int teacherid;
            private String teachername;
            private String mobile;
            private String shortname;
            /**
             * date, starttime and endtime stay raw strings; any parsing or comparison is left to
             * the caller.
             */
            private String date;
            private String starttime;
            private String endtime;
            /**
             * All amounts are doubles, so sums can carry binary rounding error (0.1 + 0.2 gives
             * 0.30000000000000004); format them before display.
             */
            private double teacherbf;
            private double teacheraf;
            private double oneapply;
            private double twoapply;
            private double bsapply;
            private double oneactual;
            private double twoactual;
            private double bsactual;
            /**
             * checked is client-side selection state. It is a non-transient field of a
             * Serializable class, so it is carried along whenever an entry is serialized into an
             * event or Intent.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public boolean getType() {
                return type;
            }

            public int getAptType() {
                return aptType;
            }

            public Long getReplaceClassid() {
                return replaceClassid;
            }

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public int getTeacherid() {
                return teacherid;
            }

            public String getTeachername() {
                return teachername;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShortname() {
                return shortname;
            }

            public String getDate() {
                return date;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public double getTeacherbf() {
                return teacherbf;
            }

            public double getTeacheraf() {
                return teacheraf;
            }

            public double getOneapply() {
                return oneapply;
            }

            public double getTwoapply() {
                return twoapply;
            }

            public double getBsapply() {
                return bsapply;
            }

            public double getOneactual() {
                return oneactual;
            }

            public double getTwoactual() {
                return twoactual;
            }

            public double getBsactual() {
                return bsactual;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * The only mutator on an entry; it flips the selection without touching any server
             * value.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
