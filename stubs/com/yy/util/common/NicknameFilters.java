package com.yy.util.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers.
 */
public class NicknameFilters {

    /**
     * Keeps a nickname on one line: line breaks typed or pasted are dropped. Other characters are
     * left to the nickname page's own filter.
     */
    public static final InputFilter CONTENT_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            String kept = text.replace("\n", "").replace("\r", "");
            return kept.length() == text.length() ? null : kept;
        }
    };
}
