/*
 * Validates phone and email strings against precompiled patterns; matches() must fit the whole
 * string, and a null string yields false before any matcher runs.
 */
package com.fenbevan.app.util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The address ends in a letters-only suffix of at least two characters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isChinaPhoneLegal(String str) {
        return str != null && CHINA_PHONE.matcher(str).matches();
    }

    public static boolean isEmailLegal(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
