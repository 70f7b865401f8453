/*
 * Builds a SpannableString in which one character range takes a colour resource, resolved against
 * the context that ContextUtil.getContext returns.
 */
package com.renmevo.engine.bridge.socketio.temporary;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.flyup.common.utils.ContextUtil;

/**
 * 文字着色
 */
public class TextSpanUtil {

    private TextSpanUtil() {
    }

    /**
     * text with the characters from start (inclusive) to end (exclusive) in the colour resource colorRes.
     */
    public static SpannableString getColorSpan(String text, int start, int end, int colorRes) {
        SpannableString span = new SpannableString(text);
        // The colour is looked up on each call; start and end must lie within the text with start
        // no greater than end, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ContextUtil.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence getColorText(String text, int start, int end, int colorRes) {
        // Returns the same coloured span, typed as a CharSequence.
        return getColorSpan(text, start, end, colorRes);
    }
}
