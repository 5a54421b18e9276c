/*
 * Wraps a nested enum, Reply, that codes reply states from 0 to 5, with INVALID as 0 for a
 * momentarily unavailable state; the outer class holds nothing else.
 */
package com.fenbevan.app.entity.type;

public class ReplyType {
    public enum Reply{
        /**
         * 未知状态，用于瞬间不可用
         */
        INVALID(0),
        /**
         * 同意
         */
        AGREE(1),
        /**
         * 拒绝
         */
        REFUSE(2),
        /**
         * 未处理
         */
        UNDEAL(3),
        /**
         * 发出邀请待回复
         */
        SEND(4),
        /**
         * 重新申请
         */
        RESEND(5);

        private final int value;

        Reply(int val){
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
