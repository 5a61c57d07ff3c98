/*
 * Checks for an optional minus sign and digits: "-12" passes, "+5" and "" fail.
 */
package com.fenrenix.wanfuMall.tools;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 是否为整数（可带负号）
     */
    public static boolean isInteger(String str) {
        return str != null && Pattern.matches("^-?\\d+$", str);
    }
}
