package com.yy.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Sizes the window
 * of a picker dialog once it exists (callers run it from onResume); the callers of
 * tools/view.DialogUtil point here.
 */
public class DialogUtils {

    /**
     * 300dp wide, as tall as its content, like the other setting dialogs of the app.
     */
    public static void setWindowLayout(Dialog dialog, Context context) {
        int width = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
