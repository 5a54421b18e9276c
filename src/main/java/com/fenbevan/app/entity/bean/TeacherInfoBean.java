/*
 * Holds one teacher detail record under the same msg, success and body layout as the neighbouring
 * beans, but the BodyBean holds a single TeachDetailBean rather than a list. Values pass through
 * the setters and getters unchanged; nothing is validated, trimmed or derived. A caller reading
 * body and then teachDetail must handle null at each step when those setters were never called.
 */
package com.fenbevan.app.entity.bean;

public class TeacherInfoBean {

    private BodyBean body;
    private String msg;
    private int success;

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

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Wraps exactly one TeachDetailBean; getTeachDetail returns null until setTeachDetail runs.
     */
    public static class BodyBean {
        private TeachDetailBean teachDetail;

        public TeachDetailBean getTeachDetail() {
            return teachDetail;
        }

        public void setTeachDetail(TeachDetailBean teachDetail) {
            this.teachDetail = teachDetail;
        }

        /**
         * Flat record of strings, two doubles and two ints; the numeric fields start at 0 or 0.0,
         * so an unset value cannot be told apart from a real zero.
         */
        public static class TeachDetailBean {
            private String idCard;
            private String account;
            private String compressimg;
            /**
             * afterTax and beforeTax are stored independently; neither setter reads or adjusts the
             * other, so any relation between them is only what the caller puts in.
             */
            private double afterTax;
            private String bankCard;
            private double beforeTax;
            private String email;
            private String goodFiled;
            /**
             * sex is an int here, while TeacherListBean keeps sex as a String, so copying between
             * the two needs an explicit conversion.
             */
            private int sex;
            private String signPerson;
            private String tchName;
            private String teachIntroduct;
            /**
             * teachType is a plain int with no range check; any value the setter receives is kept.
             */
            private int teachType;
            private String workNumber;

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public void setCompressimg(String compressimg) {
                this.compressimg = compressimg;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public double getAfterTax() {
                return afterTax;
            }

            public void setAfterTax(double afterTax) {
                this.afterTax = afterTax;
            }

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public double getBeforeTax() {
                return beforeTax;
            }

            public void setBeforeTax(double beforeTax) {
                this.beforeTax = beforeTax;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            /**
             * The accessor pair is getGoodFiled and setGoodFiled, matching the field spelling, so
             * the bean property name is goodFiled.
             */
            public String getGoodFiled() {
                return goodFiled;
            }

            public void setGoodFiled(String goodFiled) {
                this.goodFiled = goodFiled;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getSignPerson() {
                return signPerson;
            }

            public void setSignPerson(String signPerson) {
                this.signPerson = signPerson;
            }

            public String getTchName() {
                return tchName;
            }

            public void setTchName(String tchName) {
                this.tchName = tchName;
            }

            public String getTeachIntroduct() {
                return teachIntroduct;
            }

            public void setTeachIntroduct(String teachIntroduct) {
                this.teachIntroduct = teachIntroduct;
            }

            public int getTeachType() {
                return teachType;
            }

            public void setTeachType(int teachType) {
                this.teachType = teachType;
            }

            public String getWorkNumber() {
                return workNumber;
            }

            public void setWorkNumber(String workNumber) {
                this.workNumber = workNumber;
            }
        }
    }
}
