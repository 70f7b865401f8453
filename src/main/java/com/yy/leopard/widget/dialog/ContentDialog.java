/*
 * Fills the shared dialog card with a content alignment, button labels and click handlers.
 * createArguments packs these into a Bundle, and newInstance attaches it. The base class's
 * onCreateView then sets the title and content and calls initView, which reads the rest. Listeners
 * are plain fields, so they and setOneButtonMode must be set before the view is created.
 * One-button mode comes from either the argument flag or setOneButtonMode.
 */
package com.yy.leopard.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dialog.impl.DialogModelOneClickListener;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

/**
 * Title, content text and either two buttons (left, right) or one. The int argument sets how the
 * content lines align: CONTENT_CENTER (0) or CONTENT_LEFT (1). Built with the four-argument
 * createArguments it starts in one-button mode. A button calls its listener, if any, and then
 * closes the dialog. The close control shows only when setOnCloseClickListener was called.
 */
public class ContentDialog extends BaseContentDialog {
    /**
     * Any value other than CONTENT_LEFT centres the content lines.
     */
    public static final int CONTENT_CENTER = 0;
    public static final int CONTENT_LEFT = 1;

    /**
     * Bundle keys read back in initView.
     */
    private static final String ARG_CONTENT_ALIGN = "ARG_CONTENT_ALIGN";
    private static final String ARG_LEFT = "ARG_LEFT";
    private static final String ARG_RIGHT = "ARG_RIGHT";
    private static final String ARG_ONE_BUTTON = "ARG_ONE_BUTTON";

    private DialogModelTwoClickListener clickListener;
    private DialogModelOneClickListener oneClickListener;
    private View.OnClickListener closeClickListener;
    private boolean oneButtonMode;

    /**
     * Any null text is stored as null and shows as empty text, or hides the title in the base
     * class.
     */
    public static Bundle createArguments(String title, int contentAlign, String content, String leftButton, String rightButton) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_CONTENT_ALIGN, contentAlign);
        args.putString(ARG_CONTENT_TXT, content);
        args.putString(ARG_LEFT, leftButton);
        args.putString(ARG_RIGHT, rightButton);
        return args;
    }

    public static Bundle createArguments(String title, int contentAlign, String content, String button) {
        // The single label goes on the left button, and the right label is null.
        Bundle args = createArguments(title, contentAlign, content, button, null);
        // The flag is read in initView to hide the right button.
        args.putBoolean(ARG_ONE_BUTTON, true);
        return args;
    }

    public static ContentDialog newInstance(Bundle args) {
        ContentDialog dialog = new ContentDialog();
        // The arguments must be set before show, since onCreateView reads them.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_content;
    }

    @Override
    void initView(View root, Bundle args) {
        ((TextView) root.findViewById(R.id.tv_content)).setGravity(args.getInt(ARG_CONTENT_ALIGN) == CONTENT_LEFT ? Gravity.START : Gravity.CENTER);
        TextView left = root.findViewById(R.id.btn_left);
        TextView right = root.findViewById(R.id.btn_right);
        left.setText(args.getString(ARG_LEFT));
        right.setText(args.getString(ARG_RIGHT));
        // The OR means either source turns the mode on; the argument cannot switch off a mode set
        // with setOneButtonMode.
        oneButtonMode |= args.getBoolean(ARG_ONE_BUTTON);
        if (oneButtonMode) {
            // Hides the right button and the divider in front of it.
            right.setVisibility(View.GONE);
            root.findViewById(R.id.view_divider).setVisibility(View.GONE);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In one-button mode the left button calls the one-button listener, otherwise
                // leftButtonClick; with no matching listener it only closes.
                if (oneButtonMode && oneClickListener != null) {
                    oneClickListener.clickButton();
                } else if (!oneButtonMode && clickListener != null) {
                    clickListener.leftButtonClick();
                }
                // Closes after the listener has run.
                dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only in two-button mode, since one-button mode hides this button.
                if (clickListener != null) {
                    clickListener.rightButtonClick();
                }
                dismiss();
            }
        });
        View close = root.findViewById(R.id.iv_close);
        // The close control appears only if a listener was set before initView ran; setting one
        // later leaves it hidden.
        if (closeClickListener != null) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the buttons, this closes the dialog before calling the listener.
                    dismiss();
                    closeClickListener.onClick(v);
                }
            });
        }
    }

    public void setClickListener(DialogModelTwoClickListener listener) {
        clickListener = listener;
    }

    public void setDialogModelOneClickListener(DialogModelOneClickListener listener) {
        oneClickListener = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeClickListener = listener;
    }

    /**
     * Shows only the left button, which then calls the DialogModelOneClickListener. Call before
     * show().
     */
    public void setOneButtonMode(boolean oneButton) {
        // Read when initView runs, so a later call does not change a view that already exists.
        oneButtonMode = oneButton;
    }

    public void show(FragmentManager manager) {
        // Always uses the fixed tag "ContentDialog".
        show(manager, "ContentDialog");
    }
}
