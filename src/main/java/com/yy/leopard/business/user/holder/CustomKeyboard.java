/*
 * Binds a KeyboardView to one EditText. The constructor loads the key layout, turns off key
 * previews and installs a listener that edits the field's Editable directly. Only onKey does any
 * work; every other callback is empty. showKeyboard and hideKeyboard toggle the view's visibility,
 * and isShowKeyboard reads it back.
 */
package com.yy.leopard.business.user.holder;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.yy.leopard.R;

/**
 * 身份证号键盘：数字、X 和删除键，按键写入 editText 的光标处
 */
public class CustomKeyboard {
    private KeyboardView keyboardView;
    private EditText editText;

    public CustomKeyboard(Activity activity, KeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_id_number));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable text = CustomKeyboard.this.editText.getText();
                // getSelectionStart gives -1 when the field has no selection, so the position is
                // clamped to 0 and keys then go to the start.
                int start = Math.max(CustomKeyboard.this.editText.getSelectionStart(), 0);
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // Deletes the character before the cursor, e.g. cursor 5 removes index 4; at
                    // position 0 nothing happens.
                    if (start > 0) {
                        text.delete(start - 1, start);
                    }
                } else {
                    // The primary code is cast straight to a char, so the keyboard XML must use
                    // codes equal to the characters to be typed.
                    text.insert(start, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShowKeyboard() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
