package com.yy.leopard.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * The white centred card shared by the content dialogs: an optional title (tv_title), the content
 * text (tv_content) and whatever buttons the layout of the subclass has. The card is four fifths of
 * the screen wide. Texts come from the arguments, so they survive a re-creation of the dialog;
 * listeners do not.
 */
abstract class BaseContentDialog extends DialogFragment {
    static final String ARG_TITLE = "ARG_TITLE";
    static final String ARG_CONTENT_TXT = "ARG_CONTENT_TXT";

    private int contentGravity = Gravity.START;

    abstract int getLayoutId();

    /**
     * Fills the buttons of the subclass layout from its arguments (never null here).
     */
    abstract void initView(View root, Bundle args);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(getLayoutId(), container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView title = root.findViewById(R.id.tv_title);
        if (title != null) {
            setTextOrHide(title, args.getCharSequence(ARG_TITLE));
        }
        TextView content = root.findViewById(R.id.tv_content);
        content.setText(args.getCharSequence(ARG_CONTENT_TXT));
        content.setGravity(contentGravity);
        initView(root, args);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Alignment of the content lines, e.g. Gravity.CENTER; the default is Gravity.START. Works
     * before and after the dialog is shown.
     */
    public void setContentGravity(int gravity) {
        contentGravity = gravity;
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tv_content)).setGravity(gravity);
        }
    }

    static void setTextOrHide(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
