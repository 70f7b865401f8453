package com.yy.util.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. The one string
 * helper of the app: the callers of text.StringUtil(s), string.StringUtil(s), utils/util/tools
 * StringUtil(s) and the socketio.temporary StringHelper/TextUtil/StringUtil point here.
 */
public class StringUtil {

    /**
     * Separator of the list strings that splitToList takes apart (scene answers and tips).
     */
    public static final String LIST_SEPARATOR = "|";

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Splits "a|b|c" into [a, b, c]. Never null: null or "" gives an empty list. Trailing empty
     * pieces are dropped, as String.split does.
     */
    public static List<String> splitToList(String str) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split("\\" + LIST_SEPARATOR)));
    }
}
