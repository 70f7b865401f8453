package com.yy.leopard.widget.vcedittext;

/**
 * What a verification code input offers its screen.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * Every change of the code, with the arguments of TextWatcher.onTextChanged.
         */
        void onVerCodeChanged(CharSequence verCode, int start, int before, int count);

        /**
         * The code has reached its full length.
         */
        void onInputCompleted(CharSequence verCode);
    }
}
