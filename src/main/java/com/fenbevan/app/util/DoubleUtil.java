package com.fenbevan.app.util;

import java.text.DecimalFormat;

public class DoubleUtil {
	//取整
	public static String get1ZS(double b) {
    	DecimalFormat df = new DecimalFormat("0");//设置保留位数
    	return df.format(b);
    }
	//小数点 0.48
	public static String get2XS(double b) {
    	// DecimalFormat rounds half-even by default, so 0.125 becomes "0.12".
    	DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
    	return df.format(b);
    }
	//小数点 0.488
	public static String get3XS(double b) {
    	// The pattern pads to two integer digits, so 0.488 becomes "00.488".
    	DecimalFormat df = new DecimalFormat("00.000");//设置保留位数
    	return df.format(b);
    }
    public static String getZS(double b){
    	DecimalFormat   df   =new   DecimalFormat("#");
    	return df.format(b);
    }
    public static String getPercent(double b) {
    	// The value is multiplied by 100, so 0.1234 becomes "12.34%" and 0.5 becomes "50%".
    	DecimalFormat df = new DecimalFormat("#.##%");//设置保留位数
    	return df.format(b);    	
    }
    
}
