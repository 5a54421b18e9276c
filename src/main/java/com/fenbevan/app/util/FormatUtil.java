package com.fenbevan.app.util;

import com.fenbevan.app.entity.type.UserVipType;
import com.fenbevan.app.ui.account.LoginManager;

public class FormatUtil {
	/*
	 * 金额前加货币符号，0.00时返回空
	 */
	public static String money(String m){
		// Only the exact string "0.00" becomes empty. "0" or "0.0" still gets the symbol. m must
		// not be null.
		m = m.equals("0.00") ? "" : "￥ " + m;
		return m;
	}
	
	/*
	 * 增加讲人
	 */
	public static String addTeachName(String m){
		m = "名师: " + m;
		return m;
	}
	
	/*
	 * 增加X/X
	 */
	public static String addTxtCount(int thisCount, int totalCount){
		String txtCount = thisCount + "/" + totalCount;
		return txtCount;
	}
	
	/*
	 * 增加观看费用
	 */
	public static String addWatch(String m){
		m = m + "元观看此课";
		return m;
	}
	
	/*
	 * 增加学费
	 */
	public static String addStuFee(String m){
		m = "学费：" + m + "/人";
		return m;
	}
	
	/*
	 * 增加截止时间
	 */
	public static String addEmdTime(String m){
		m = "报名截止时间：" + m;
		return m;
	}
	
	/*
	 * 增加开课地点
	 */
	public static String addAddress(String m){
		m = "开课地址：" + m;
		return m;
	}
	
	/*
	 * 增加X人关注
	 */
	public static String addAtten(String m){
		m = m + "人关注";
		return m;
	}
	
	/*
	 * 获取手机号码数字
	 */
	public static String phone(String m){
		int i=0;
		String realPhone = "";
		// Keeps only digit characters, so "(01) 23-45" becomes "012345".
		for(i=0;i<m.length();i++){
			if(Character.isDigit(m.charAt(i))){
				realPhone = realPhone + m.charAt(i);
			}
		}
		return realPhone;
	}
	
	/*
	 * 数字转汉字
	 */
	public static String getWeekday(int d){
		// 0 maps to Sunday and 1 to 6 map to Monday through Saturday. Any other value, including
		// 7, returns an empty string.
		String chineseDigits = "";
        switch(d){
        case 1:
        	chineseDigits = "一";
        	break;
        case 2:
        	chineseDigits = "二";
        	break;
        case 3:
        	chineseDigits = "三";
        	break;
        case 4:
        	chineseDigits = "四";
        	break;
        case 5:
        	chineseDigits = "五";
        	break;
        case 6:
        	chineseDigits = "六";
        	break;
        case 0:
        	chineseDigits = "日";
        	break;
        }
		return chineseDigits;
	}

	/**
	 * Logged-in VIP users and freeType 1 always get false. freeType 2 is true only with a non-zero
	 * fee, and other types are always true. When logged out, only the fee decides.
	 */
	public static boolean jugeVip(int freeType, double fee) {
		boolean isVip = false;
		if(LoginManager.getInstance().isLogin()){
			if(Session.newInstance().user.getVipStatus() == UserVipType.VIP.getValue() || freeType == 1){
				isVip = false;
			}else{
				if(freeType == 2){
					if(fee == 0){
						isVip = false;
					}else{
						isVip = true;
					}
				}else{
					isVip = true;
				}
			}
		}else{
			if(fee == 0){
				isVip = false;
			}else{
				isVip = true;
			}
		}
		return isVip;
	}
}
