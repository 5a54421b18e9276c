/*
 * Maps company size bands to the int codes 0 to 6 and to display labels in str; getStringByValue
 * turns a code back into its label.
 */
package com.fenbevan.app.entity.type;

public enum CompanyScaleType {
    OTHER(0),//其他
    LESS_TWENTY(1),//20人以下
    LESS_HUNDRED(2),//20-99人
    LESS_FIVE_HUNDRED(3),//100-499人
    LESS_THOUSAND(4),//500-999人
    LESS_TEN_THOUSAND(5), //1000-9999人
    MORE_TEN_THOUSAND(6),//10000人以上
    ;

    /**
     * Must stay aligned index for index with array(): str[i] is the label for array()[i].
     */
    public static final String[] str = new String[]{"其他","20人以下","20-99人","100-499人",
            "500-999人","1000-9999人","10000人以上"};

    private final int value;

    CompanyScaleType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static String getStringByValue(Integer val){
        // An empty string comes back for null or for any code outside 0 to 6.
        String res = "";
        if(val != null){
            for(int i = 0;i < CompanyScaleType.array().length;i++){
                // For example, val 4 matches LESS_THOUSAND at index 4 and returns str[4], the
                // 500-999 band.
                if(CompanyScaleType.array()[i].getValue() == val){
                    res = str[i];
                    break;
                }
            }
        }
        return res;
    }

    private static CompanyScaleType[] array(){
        return new CompanyScaleType[]{
                OTHER,LESS_TWENTY,LESS_HUNDRED,
                LESS_FIVE_HUNDRED,LESS_THOUSAND,
                LESS_TEN_THOUSAND,MORE_TEN_THOUSAND};
    }
}
