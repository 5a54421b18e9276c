/*
 * Full profile of a teacher resource under value: contact details, a gender flag, an in-school
 * flag, half-day pay before and after tax, bank details, an introduction, a list of course names
 * and a service case text.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师资源详情
 */
public class TeacherResourceBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private String name;
        /**
         * Boolean, so an unfilled value reads false and shows as female; there is no third state.
         */
        private boolean sex;//true 男 false 女
        private String mobile;
        private String email;
        /**
         * Likewise defaults to false, meaning outside the school, when unfilled.
         */
        private boolean type;//true 校内 false 校外
        private String idcard;
        /**
         * Half-day amounts are int, so fractions are lost and an unfilled amount reads 0.
         */
        private int halfbf;//半天税前
        private int halfaf;//半天税后
        private String bank;
        private String banknum;//银行卡号
        private String introduce;//老师介绍
        /**
         * Each PdfBean carries only a course name.
         */
        private List<PdfBean> pdf;//课程列表
        private String customer;//客户服务案例

        public String getName() {
            return name;
        }

        public boolean isSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public boolean isType() {
            return type;
        }

        public String getIdcard() {
            return idcard;
        }

        public int getHalfbf() {
            return halfbf;
        }

        public int getHalfaf() {
            return halfaf;
        }

        public String getBank() {
            return bank;
        }

        public String getBanknum() {
            return banknum;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<PdfBean> getPdf() {
            return pdf;
        }

        public String getCustomer() {
            return customer;
        }

        public static class PdfBean {

            private String name;//课程名

            public String getName() {
                return name;
            }
        }
    }
}
