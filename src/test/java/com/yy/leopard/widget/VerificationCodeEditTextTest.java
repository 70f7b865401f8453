/*
 * Feeds digits to the verification-code field in two steps and records, in order, each reported
 * code change and the completion event. Five digits in all are offered, but the field keeps only
 * four.
 */
package com.yy.leopard.widget;

import static org.junit.Assert.assertEquals;

import com.yy.leopard.widget.vcedittext.VerificationAction;
import com.yy.leopard.widget.vcedittext.VerificationCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Phone code screen: the code is complete at four digits, and a fifth is not taken. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeEditTextTest {

    @Test
    public void completesAtFourDigits() {
        VerificationCodeEditText code = new VerificationCodeEditText(RuntimeEnvironment.getApplication());
        final List<String> heard = new ArrayList<>();
        code.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence verCode, int start, int before, int count) {
                // verCode is copied to a String at once, so later edits to the field cannot alter
                // what was recorded.
                heard.add(verCode.toString());
            }

            @Override
            public void onInputCompleted(CharSequence verCode) {
                heard.add("done " + verCode);
            }
        });
        // Two digits are reported as a change, and no completion is reported.
        code.setText("12");
        // Three more digits make five, but only four are kept: one change reports "1234", then
        // completion fires with the same four digits.
        code.append("345");

        assertEquals("[12, 1234, done 1234]", heard.toString());
    }
}
