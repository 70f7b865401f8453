/*
 * Wraps one SpannableStringBuilder. append records where the new text starts. Each styling call
 * spans from that start to the current end, so a style must follow the append it belongs to, and
 * several styles may stack on the same piece. create returns the same builder object.
 * CustomImageSpan adds a vertical-centre option to ImageSpan's bottom and baseline alignments.
 */
package com.yy.leopard.comutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.flyup.common.utils.ContextUtil;

/**
 * Builds styled text piece by piece: each set* call styles the text of the latest append, e.g.
 * append("a").append("b").setForegroundColor(RED).create() colours only "b".
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the latest append; after appending "ab" then "cd" it is 2, so a style covers
     * offsets 2 to 4.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * 字号，单位像素
     */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /**
     * 字号，isDp 为 true 时单位为 dp，否则为像素
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    /**
     * 点击事件；TextView 需设置 LinkMovementMethod 才能响应
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils span(Object what) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from growing into this span.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 图片 span。verticalAlignment 为 ALIGN_CENTER(2) 时图片与文字垂直居中，0/1 同 ImageSpan 的底部/基线对齐
     */
    public static class CustomImageSpan extends ImageSpan {
        public static final int ALIGN_CENTER = 2;

        private final int align;

        public CustomImageSpan(Bitmap bitmap, int verticalAlignment) {
            // ALIGN_CENTER is passed to ImageSpan as ALIGN_BOTTOM, so the parent only ever sees
            // bottom or baseline; the requested value is kept in align for draw.
            super(ContextUtil.getContext(), bitmap, verticalAlignment == ALIGN_CENTER ? ALIGN_BOTTOM : verticalAlignment);
            align = verticalAlignment;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (align != ALIGN_CENTER) {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                return;
            }
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the image on the text: y + (ascent + descent) / 2 is the text's middle, e.g.
            // y 100, ascent -30, descent 10 gives 90, and an image 20 high starts at 80.
            int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
            // save and restore undo the translate, so later drawing on this canvas is not shifted.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
