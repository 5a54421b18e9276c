/*
 * Maps the sex codes 1 and 2 to labels in str, and getStringByValue returns the label for a code.
 */
package com.fenbevan.app.entity.type;

public enum SexType {
    /**
     * 男
     */
    MAN(1),
    /**
     * 女
     */
    WOMAN(2);

    public static final String[] str = new String[]{"男","女"};

    private int value;

    SexType(int val){
        this.value = val;
    }

    public int getValue(){return value;}

    public static String getStringByValue(Integer val){
        String res = "";
        // The null test sits in the loop condition, so a null val ends the loop at once and the
        // empty result comes back.
        for(int i = 0;val != null && i < SexType.array().length;i++){
            if(SexType.array()[i].getValue() == val){
                res = str[i];
                break;
            }
        }
        return res;
    }

    public static SexType[] array(){
        return new SexType[]{
                MAN,WOMAN
        };
    }
}
