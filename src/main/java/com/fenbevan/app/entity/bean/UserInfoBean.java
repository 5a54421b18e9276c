/*
 * Result of phone binding and identity switching: success, message and value. Value holds the
 * current user's profile, an empty trainee object and an identity flag. In FenbevanUserBean only
 * account, headimg and compressimg have setters and can be changed in place; every other field,
 * including balance and VIP data, is read-only.
 */
package com.fenbevan.app.entity.bean;

/**
 * 用户信息(微信绑定手机、切换身份的返回；登录用户保存在 Session 中)
 */
public class UserInfoBean {
    private boolean success;
    private String message;
    private ValueBean value;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private FenbevanUserBean fenbevanUser;//当前用户
        private UserBean user;//学员
        private boolean type;//身份

        public FenbevanUserBean getFenbevanUser() {
            return fenbevanUser;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isType() {
            return type;
        }

        /**
         * 当前用户
         */
        public static class FenbevanUserBean {

            private int userId;
            private String account;//昵称
            private String headimg;//头像
            private String compressimg;//头像(压缩)
            private int classIdentify;//身份
            /**
             * A number carried as a string; callers must parse it, and a null or non-numeric value
             * fails to parse.
             */
            private String count;//资料完善度(数字)
            private double andDeposit;//余额
            /**
             * Only 1 is noted as VIP; an unfilled value reads 0.
             */
            private int vipStatus;//1 vip
            /**
             * A double, so it may carry a fractional remaining duration; vipEnd and vipendTime
             * give the end as strings.
             */
            private double vipTime;//vip 剩余时长
            private String vipEnd;//vip 到期日期
            /**
             * Null signals a non-VIP user, so code formatting it must check for null first.
             */
            private String vipendTime;//vip 到期时间，非 vip 为 null

            /**
             * Explicit public no-argument constructor; being static, the class needs no outer
             * ValueBean to be created.
             */
            public FenbevanUserBean() {
            }

            public int getUserId() {
                return userId;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public void setCompressimg(String compressimg) {
                this.compressimg = compressimg;
            }

            public int getClassIdentify() {
                return classIdentify;
            }

            public String getCount() {
                return count;
            }

            public double getAndDeposit() {
                return andDeposit;
            }

            public int getVipStatus() {
                return vipStatus;
            }

            public double getVipTime() {
                return vipTime;
            }

            public String getVipEnd() {
                return vipEnd;
            }

            public String getVipendTime() {
                return vipendTime;
            }
        }

        /**
         * 学员
         */
        public static class UserBean {

            /**
             * Has no fields, so it carries no data beyond its presence or absence in value.
             */
            public UserBean() {
            }
        }
    }
}
