/*
 * Assigns int codes to user roles. The codes follow neither declaration order nor a contiguous
 * range: for example, VISITOR is 11 and ADMINISTRATOR is 1024. No lookup from code to constant
 * exists here, so matching a raw role code means comparing it against getValue.
 */
package com.fenbevan.app.entity.type;

public enum RoleType {
    /**
     * 普通用户
     */
    DEFAULTUSER(0),
    /**
     * 游客
     */
    VISITOR(11),
    /**
     * 学员
     */
    STUDENT(2),
    /**
     * 经理
     */
    MANAGER(3),

    /**
     * 老师
     */
    TEACHER(1),
    /**
     * 项目主管
     */
    PROJECT(4),
    /**
     * 专家
     */
    EXPERT(8),

    /**
     * 员工
     */
    EMPLOYEE(16),

    /**
     * 藏头的功能仅有后台能看
     */
    ALLSHOW(5),

    ALLSHOW2(6),

    ALLSHOW3(7),

    /**
     * 公司人员
     */
    ADMINISTRATOR(1024),

    /**
     * 支付人员
     */
    LAITOONPAY(888),

    /**
     * 支付宝
     */
    ALIPAY(666);

    private final int value;
    RoleType(int val){ this.value = val;}

    public int getValue() {
        return value;
    }
}
