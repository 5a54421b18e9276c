/*
 * Converts between text holding supplementary code points and a plain-bracket form. encode
 * replaces each such code point with [u:hex], and decode finds those tokens and turns them back.
 */
package com.fenbevan.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转义：发送前把四字节字符（emoji 等）转成 [u:码点] 文本，显示前再还原
 */
public class EmojiConvertUtil {

    private static final Pattern ENCODED = Pattern.compile("\\[u:([0-9a-fA-F]{5,6})\\]");

    /**
     * 转义，如 "好😀" 得到 "好[u:1f600]"
     */
    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            int cp = str.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                // Supplementary code points are at least 0x10000, so toHexString yields 5 or 6
                // lowercase digits, which the decode pattern accepts.
                sb.append("[u:").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.appendCodePoint(cp);
            }
            // Advances two chars for a surrogate pair and one otherwise. A lone surrogate is
            // copied as a single char.
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * 还原 encode 的结果，其余文字不变
     */
    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = ENCODED.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int cp = Integer.parseInt(matcher.group(1), 16);
            // A token above 0x10ffff, such as [u:ffffff], is not a valid code point and is left as
            // written.
            String replacement = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : matcher.group();
            // quoteReplacement stops a $ or backslash in the replacement from being read as a
            // group reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
