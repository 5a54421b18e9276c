/*
 * Lists classes with counts per status and a sent amount under value.list. value.total is a boxed
 * Integer, so it reads null when absent. Entries are Serializable; show is the only writable field
 * and has no getter in this class.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待审批班级列表
 */
public class ApprovalClassListBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * Unboxing a null total to int throws NullPointerException, so check it first.
         */
        private Integer total;
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private int notSend;//未发
            private int approval;//审批中
            private int complete;//已完成
            /**
             * A double, so format it before display to avoid long binary fractions.
             */
            private double already;//已发金额
            private boolean show;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNotSend() {
                return notSend;
            }

            public int getApproval() {
                return approval;
            }

            public int getComplete() {
                return complete;
            }

            public double getAlready() {
                return already;
            }

            /**
             * Write-only here: setShow has no matching getter in this class.
             */
            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
