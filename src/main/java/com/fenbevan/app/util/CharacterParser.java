/*
 * Maps each character of a string to a pinyin initial. It encodes the character in GB2312, turns
 * the two bytes into a row-and-cell code and finds which letter's range holds that code.
 * Characters that yield no letter are copied unchanged. One shared instance comes from
 * getInstance.
 */
package com.fenbevan.app.util;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母（用于联系人排序）。
 * 按 GB2312 一级汉字的拼音顺序区间取每个汉字的首字母，如 "张三" 得到 "zs"；
 * 非汉字原样保留，二级汉字（不按拼音排列）也原样保留。
 */
public class CharacterParser {

    /**
     * 各字母在 GB2312 中起始的区位码（区号*100+位号），最后一项为一级汉字的结束
     */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Has one entry fewer than SEC_POS_VALUES. Letter i covers codes from SEC_POS_VALUES[i] up to,
     * but not including, SEC_POS_VALUES[i + 1]. There are no entries for i, u or v.
     */
    private static final char[] FIRST_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null)
                    instance = new CharacterParser();
            }
        }
        return instance;
    }

    /**
     * 取字符串的拼音首字母串，null 返回 ""
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char letter = getFirstLetter(c);
            // A zero result means no letter, so the original char is kept. Digits and ASCII
            // letters therefore pass through unchanged.
            sb.append(letter != 0 ? letter : c);
        }
        return sb.toString();
    }

    /**
     * 单个汉字的首字母，不是一级汉字时返回 0
     */
    private char getFirstLetter(char c) {
        // ASCII never maps to a letter, so encoding is skipped for it.
        if (c < 0x80) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        // Only a two-byte GB2312 result can form a row-and-cell pair; any other length returns 0.
        if (bytes.length != 2) {
            return 0;
        }
        // Subtracting 0xa0 turns each byte into a row or cell number. Bytes 0xb0 and 0xa1 give row
        // 16, cell 1, so code 1601, the first table entry.
        int area = (bytes[0] & 0xff) - 0xa0;
        int pos = (bytes[1] & 0xff) - 0xa0;
        int code = area * 100 + pos;
        // Codes below the first entry or at or above the last one fall in no range and return 0
        // before the loop.
        if (code < SEC_POS_VALUES[0] || code >= SEC_POS_VALUES[SEC_POS_VALUES.length - 1]) {
            return 0;
        }
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            // Example: code 1700 is at least 1637 and below 1833, so i is 1 and the letter is b.
            if (code >= SEC_POS_VALUES[i] && code < SEC_POS_VALUES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return 0;
    }
}
