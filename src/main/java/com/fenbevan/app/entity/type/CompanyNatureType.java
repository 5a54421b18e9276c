/*
 * Pairs each company nature with an int code and, through the parallel str array, a display label.
 * getStringByValue walks array() and returns the label at the position of the first constant whose
 * code equals the argument.
 */
package com.fenbevan.app.entity.type;

public enum CompanyNatureType {
    OTHER(0),//其他
    STATE_OWNED(1),//国有企业
    PRIVATELY_OPERATED(2),//民营企业
    JOINT_VENTURE(3),//合资
    WHOLLY_FOREIGN_OWNED(4),//外商独资
    JOINT_STOCK(5),//股份制企业
    LISTED_COMPANY(6), //上市公司
    REPRESENTATIVE_OFFICE(7),//代表处
    STATE_ORGANS(8), //国家机关
    GOVERNMENT_AFFILIATED_INSTITUTION(9),//政府附属事业单位
    ;

    /**
     * Indexed in the same order as array(), so a new constant must go in at the same position in
     * both, or labels will shift.
     */
    public static final String[] str = new String[]{"其他","国企","民营","合资","外商独资","股份制企业","上市公司","代表处","国家机关","事业单位"};

    private final int value;

    CompanyNatureType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static String getStringByValue(Integer val){
        // Returned unchanged for null or for a code with no constant, such as 10.
        String res = "";
        if(val != null){
            for(int i = 0;i < CompanyNatureType.array().length;i++){
                // val is unboxed for the comparison; 3 matches JOINT_VENTURE at index 3 and yields
                // str[3].
                if(CompanyNatureType.array()[i].getValue() == val){
                    res = str[i];
                    break;
                }
            }
        }
        return res;
    }

    private static CompanyNatureType[] array(){
        return new CompanyNatureType[]{
                OTHER,STATE_OWNED,PRIVATELY_OPERATED,
                JOINT_VENTURE,WHOLLY_FOREIGN_OWNED,JOINT_STOCK,
                LISTED_COMPANY,REPRESENTATIVE_OFFICE,STATE_ORGANS,
                GOVERNMENT_AFFILIATED_INSTITUTION};
    }



}
