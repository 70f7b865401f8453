/*
 * Binds a MySpaceHeaderResponse to a profile info card showing completion percent, id, birthday,
 * constellation, height, weight, profession and income, plus two chip rows for tags and interests.
 * initView must run first, because it inflates the binding, creates the two backing lists and
 * wires both TagAdapters. refreshView then reads getData() and updates texts and visibilities.
 * Empty fields and empty chip rows depend on whether the profile's user id equals
 * UserUtil.getUid(): the owner sees a placeholder, while other viewers have the row hidden.
 */
package com.yy.leopard.business.space.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyup.common.utils.CollectionUtils;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceInfoBinding;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpaceInfoHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceInfoBinding mBinding;
    private List<String> tags;
    private List<String> hobbies;
    private TagAdapter<String> tagAdapter;
    private TagAdapter<String> hobbyAdapter;

    @Override
    protected View initView() {
        mBinding = (HolderSpaceInfoBinding) inflate(R.layout.holder_space_info);
        tags = new ArrayList<>();
        hobbies = new ArrayList<>();
        // Every chip from both adapters shares this one MarginLayoutParams instance (wrap content,
        // 8dp top, 5dp right), so changing it here changes the spacing of all chips at once.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(8);
        layoutParams.rightMargin = UIUtils.dip2px(5);
        // Tag chips use white 13dp text with 13dp horizontal and 6dp vertical padding on
        // shape_f2c370_bg. The hobby adapter below differs only in its background drawable.
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(UIUtils.getContext());
                textView.setTextColor(Color.WHITE);
                textView.setPadding(UIUtils.dip2px(13), UIUtils.dip2px(6), UIUtils.dip2px(13), UIUtils.dip2px(6));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setBackgroundResource(R.drawable.shape_f2c370_bg);
                textView.setText(s);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        };
        mBinding.flTag.setAdapter(tagAdapter);
        hobbyAdapter = new TagAdapter<String>(hobbies) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(UIUtils.getContext());
                textView.setTextColor(Color.WHITE);
                textView.setPadding(UIUtils.dip2px(13), UIUtils.dip2px(6), UIUtils.dip2px(13), UIUtils.dip2px(6));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setBackgroundResource(R.drawable.shape_f2938f_bg);
                textView.setText(s);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        };
        mBinding.flHobby.setAdapter(hobbyAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mBinding.tvComplete.setText(getData().getCompletePercent() + "%");
        mBinding.tvId.setText(getData().getUserId() + "");
        // Dashes in the birthday become dots, e.g. 1990-05-01 is shown as 1990.05.01.
        mBinding.tvAge.setText(getData().getBirthday().replace("-", "."));
        mBinding.tvConstellation.setText(getData().getConstellation() + "座");
        // A height of 0 counts as unset and is passed as an empty string, so setText applies the
        // owner/visitor empty rule. Any other value gets a unit, e.g. 170 becomes 170cm; weight
        // works the same with kg.
        if (getData().getHeight() == 0) {
            setText(mBinding.tvHeight, mBinding.flHeight, "");
        } else {
            setText(mBinding.tvHeight,mBinding.flHeight, getData().getHeight() + "cm");
        }
        if (getData().getWeight() == 0) {
            setText(mBinding.tvWeight,mBinding.flWeight, "");
        } else {
            setText(mBinding.tvWeight,mBinding.flWeight, getData().getWeight() + "kg");
        }
        // Profession and income go to setText as they are, so null and "" both count as empty.
        setText(mBinding.tvOccupation, mBinding.flOccupation, getData().getProfession());
        setText(mBinding.tvIncome,mBinding.flIncome, getData().getIncome());
        // If the tag list is empty or missing, the owner keeps the section (flFlag) visible with
        // the tvTagEmpty hint instead of chips. Anyone else loses the whole section.
        if (CollectionUtils.isEmpty(((MySpaceHeaderResponse)getData()).getUserTags())) {
            if (getData().getUserId() == UserUtil.getUid()) {
                mBinding.flTag.setVisibility(View.GONE);
                mBinding.flFlag.setVisibility(View.VISIBLE);
                mBinding.tvTagEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.flTag.setVisibility(View.GONE);
                mBinding.flFlag.setVisibility(View.GONE);
            }
        } else {
            mBinding.flFlag.setVisibility(View.VISIBLE);
            mBinding.flTag.setVisibility(View.VISIBLE);
            mBinding.tvTagEmpty.setVisibility(View.GONE);
            // The list handed to tagAdapter is refilled in place and the adapter is notified, so
            // the FlowLayout rebuilds its chips from the new contents.
            tags.clear();
            tags.addAll(((MySpaceHeaderResponse)getData()).getUserTags());
            tagAdapter.notifyDataChanged();
        }
        // Interests follow the same owner/visitor rule as tags, using flInterest, flHobby and
        // tvHobbyEmpty.
        if (CollectionUtils.isEmpty(((MySpaceHeaderResponse)getData()).getUserInterests())) {
            if (getData().getUserId() == UserUtil.getUid()) {
                mBinding.flHobby.setVisibility(View.GONE);
                mBinding.flInterest.setVisibility(View.VISIBLE);
                mBinding.tvHobbyEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.flHobby.setVisibility(View.GONE);
                mBinding.flInterest.setVisibility(View.GONE);
            }
        } else {
            mBinding.flInterest.setVisibility(View.VISIBLE);
            mBinding.flHobby.setVisibility(View.VISIBLE);
            mBinding.tvHobbyEmpty.setVisibility(View.GONE);
            hobbies.clear();
            hobbies.addAll(((MySpaceHeaderResponse)getData()).getUserInterests());
            hobbyAdapter.notifyDataChanged();
        }
    }

    /**
     * Shows one field row. Non-empty text makes the row visible in the normal colour. Empty text
     * shows the owner the row with a grey 未填写 placeholder and hides the row from other viewers.
     * The colour is set on every call because the same TextView can switch between placeholder and
     * value across refreshes.
     */
    private void setText(TextView textView, View view, String text) {
        if (TextUtils.isEmpty(text)) {
            if (getData().getUserId() == UserUtil.getUid()) {
                view.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#C2C4CB"));
                textView.setText("未填写");
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#262B3D"));
            textView.setText(text);
        }
    }

}
