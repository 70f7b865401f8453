/*
 * Whole-string checks against precompiled patterns. Each method returns false for null instead of
 * throwing.
 */
package com.yy.leopard.comutils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {
    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 全部为汉字
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /**
     * 全部为表情：表情符号区、杂项符号、丁字符、区旗字母，以及连接它们的变体选择符、零宽连接符和肤色修饰
     */
    private static final Pattern EMOJI = Pattern.compile(
            "^[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2B00}-\\x{2BFF}\\x{FE0F}\\x{200D}\\x{20E3}]+$");

    /**
     * Accepts any CharSequence, such as an Editable, unlike the String-only checks; an 11-digit
     * input whose second digit is 2 fails.
     */
    public static boolean isMobile(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    /**
     * An empty string fails here and in isEmoji, since both patterns need at least one character.
     */
    public static boolean isChinese(String input) {
        return input != null && CHINESE.matcher(input).matches();
    }

    public static boolean isEmoji(String input) {
        return input != null && EMOJI.matcher(input).matches();
    }
}
