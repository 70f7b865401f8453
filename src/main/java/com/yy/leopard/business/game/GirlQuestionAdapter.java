/*
 * Shows each QaInfo as one row of item_girl_question: the question name goes in tv_question, and
 * the answer status decides whether the row shows a complete button or a status icon. Taps on the
 * complete button are passed on to the adapter's child-click handling.
 */
package com.yy.leopard.business.game;

import android.support.annotation.Nullable;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.business.game.entity.QaInfo;

import java.util.List;

public class GirlQuestionAdapter extends BaseQuickAdapter<QaInfo, VisibilityTarget> {

    public GirlQuestionAdapter(@Nullable List<QaInfo> data) {
        super(R.layout.item_girl_question, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, QaInfo item) {
        helper.setText(R.id.tv_question, item.getQueName());

        // -1、2 显示完成按钮  0 审核中  1 通过
        switch (item.getAnsStatus()) {
            case -1:
            case 2:
                helper.setVisible(R.id.iv_auditing, false);
                helper.setVisible(R.id.btn_complete, true);
                break;
            case 0:
                helper.setImageResource(R.id.iv_auditing, R.mipmap.icon_mytab_auditing);
                helper.setVisible(R.id.iv_auditing, true);
                helper.setVisible(R.id.btn_complete, false);
                break;
            case 1:
                helper.setImageResource(R.id.iv_auditing, R.mipmap.icon_poker_question_pass);
                helper.setVisible(R.id.iv_auditing, true);
                helper.setVisible(R.id.btn_complete, false);
                break;
        }
        // Registered on every bind, even when btn_complete is hidden for the current status.
        helper.addOnClickListener(R.id.btn_complete);
    }
}
