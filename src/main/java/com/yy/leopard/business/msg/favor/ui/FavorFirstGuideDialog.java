/*
 * Shows a first-visit guide as a full-screen dialog with a transparent window background, a dimmed
 * backdrop, a close button that dismisses it, and a two-line heading with a description built
 * through SpanUtils.
 */
package com.yy.leopard.business.msg.favor.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.comutils.SpanUtils;

public class FavorFirstGuideDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 填充解析布局
        View root = inflater.inflate(R.layout.dialog_favor_first_guide, container, false);
        // 透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView content = (TextView) root.findViewById(R.id.tv_content);
        // Both pieces are appended in order and the 15 size setting is passed through the builder
        // before create() turns them into the displayed text.
        content.setText(new SpanUtils().append("好感打分\n").append("Ta们都是对你感兴趣的人\n评分四星以上有机会成为好友哦~").setFontSize(15, true).create());
        return root;
    }

    /*
     * 设置对话框的大小和布局等属性
     */
    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super.onStart, so the dialog's window is ready when its size and
        // dim settings are applied.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT in both directions lets the dialog cover the whole screen, not just its
        // content size.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;// 调整透明度
        window.setAttributes(lp);
    }
}
