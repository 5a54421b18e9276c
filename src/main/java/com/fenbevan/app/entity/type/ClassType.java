/*
 * Assigns the Integer codes 1, 2 and 3 to three categories, read back through getValue.
 */
package com.fenbevan.app.entity.type;

public enum ClassType {
    //已加资料
    ADDED(1),
    //可加资料
    MATCH(2),
    //其他
    OTHER(3);

    private final Integer value;

    ClassType(Integer val){
        this.value = val;
    }

    public Integer getValue(){
        return value;
    }
}
