package com.yy.leopard.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * The one app-wide loading spinner, with an optional message under it. Showing a new one first
 * removes the old one, so at most one is on screen; dismissLoading may be called from anywhere,
 * also when nothing is showing. Both go through the FragmentManager with state loss allowed, so a
 * dismiss right after a show, or after the screen was put in the background, is safe.
 */
public class LoadingDialogUitl extends DialogFragment {
    private static final String ARG_MSG = "msg";

    private static LoadingDialogUitl sDialog;
    private static FragmentManager sManager;

    public static void showLoading(String msg, FragmentManager manager, boolean cancelable) {
        dismissLoading();
        LoadingDialogUitl dialog = new LoadingDialogUitl();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        sDialog = dialog;
        sManager = manager;
        manager.beginTransaction().add(dialog, "LoadingDialogUitl").commitAllowingStateLoss();
    }

    public static void showLoading(String msg, FragmentManager manager) {
        showLoading(msg, manager, true);
    }

    public static void showLoadingNotCancelable(String msg, FragmentManager manager) {
        showLoading(msg, manager, false);
    }

    public static void dismissLoading() {
        if (sDialog != null) {
            sManager.beginTransaction().remove(sDialog).commitAllowingStateLoss();
            sDialog = null;
            sManager = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            sDialog = this;
            sManager = getFragmentManager();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View root = inflater.inflate(R.layout.dialog_loading, container, false);
        String msg = getArguments() == null ? null : getArguments().getString(ARG_MSG);
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = root.findViewById(R.id.tv_msg);
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled with back, or gone with its screen: forget it so nothing holds the screen.
        if (sDialog == this) {
            sDialog = null;
            sManager = null;
        }
    }
}
