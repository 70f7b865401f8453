/*
 * Draws a numeric EditText as a row of equal outlined boxes, one per figure, and paints each typed
 * digit centred in its box. The constructor reads the box count and colours, caps the length to
 * the box count and hides the caret and the background, so only what onDraw paints is seen.
 * onSelectionChanged keeps the caret at the end, and onTextChanged passes every change to the
 * listener, adding onInputCompleted whenever the length equals the box count. Changes made before
 * a listener is set are not reported.
 */
package com.yy.leopard.widget.vcedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.yy.leopard.R;

/**
 * Digit input drawn as a row of boxes, one per figure (attribute vc_figures, 4 by default). It
 * takes at most that many digits; every change goes to onVerCodeChanged, and reaching the full
 * length to onInputCompleted. The box of the next digit is drawn in the focus colour.
 */
public class VerificationCodeEditText extends EditText implements VerificationAction {
    /**
     * Number of boxes and also the LengthFilter limit; with 0 the drawing loop runs no times, so
     * nothing is drawn.
     */
    private final int mFigures;
    private final int mBoxColor;
    private final int mBoxFocusColor;
    /**
     * Gap between neighbouring boxes only, so a row of n boxes has n - 1 gaps.
     */
    private final float mBoxSpacing;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every digit so that onDraw can measure glyphs without allocating.
     */
    private final Rect mTextBounds = new Rect();
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText styling for views built from code or
        // XML without a style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
        mFigures = a.getInt(R.styleable.VerificationCodeEditText_vc_figures, 4);
        mBoxColor = a.getColor(R.styleable.VerificationCodeEditText_vc_box_color, 0xFFC2C4CB);
        mBoxFocusColor = a.getColor(R.styleable.VerificationCodeEditText_vc_box_focus_color, 0xFF6638C2);
        // The TypedArray must be recycled once all attributes have been read.
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        mBoxSpacing = 12 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // Outline only, one dp thick, e.g. 3 px at density 3.
        mBoxPaint.setStrokeWidth(density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter also applies to setText, so the text can never be longer than the number of
        // boxes, and onTextChanged's equality test marks the full code.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        setCursorVisible(false);
        setLongClickable(false);
        // Together with onDraw not calling super, this leaves the boxes and digits as the only
        // visible content.
        setBackgroundColor(0);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width left after padding and gaps, split evenly; e.g. 340 px wide, no padding, 4 boxes,
        // 36 px gaps: (340 - 108) / 4 = 58 px per box.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mBoxSpacing * (mFigures - 1)) / mFigures;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        mTextPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < mFigures; i++) {
            float left = getPaddingLeft() + i * (boxWidth + mBoxSpacing);
            // The box at index text.length() is where the next digit goes; with 2 digits it is box
            // 2, and with a full code no index matches, so no box is highlighted.
            mBoxPaint.setColor(i == text.length() ? mBoxFocusColor : mBoxColor);
            canvas.drawRect(left, top, left + boxWidth, bottom, mBoxPaint);
            if (i < text.length()) {
                String digit = String.valueOf(text.charAt(i));
                mTextPaint.getTextBounds(digit, 0, 1, mTextBounds);
                // Vertical centre plus half the glyph's bound height gives a baseline that centres
                // the digit in the box.
                canvas.drawText(digit, left + boxWidth / 2, (top + bottom) / 2 + mTextBounds.height() / 2f, mTextPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The caret always stays after the last digit, so digits are typed and deleted in order.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Without a listener the change is only applied to the view.
        if (mListener != null) {
            mListener.onVerCodeChanged(s, start, before, count);
            // Fires on each change that leaves the text at full length, for example when the last
            // digit is typed or a full code is set at once.
            if (s.length() == mFigures) {
                mListener.onInputCompleted(s);
            }
        }
    }
}
