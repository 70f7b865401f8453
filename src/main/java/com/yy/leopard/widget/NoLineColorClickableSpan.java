package com.yy.leopard.widget;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * ClickableSpan that leaves the text as it is: no underline and no link colour, so the colour comes
 * from the text or from a ForegroundColorSpan over the same range.
 */
public abstract class NoLineColorClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
