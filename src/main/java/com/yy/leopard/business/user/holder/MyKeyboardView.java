/*
 * Keyboard view that draws exactly as KeyboardView does; its constructors pass straight through,
 * and setContext only stores a Context in a field.
 */
package com.yy.leopard.business.user.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

public class MyKeyboardView extends KeyboardView {

    private Context context;

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form calls a KeyboardView constructor that needs API 21 (Lollipop) or
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public void setContext(Context context) {
        this.context = context;
    }
}
