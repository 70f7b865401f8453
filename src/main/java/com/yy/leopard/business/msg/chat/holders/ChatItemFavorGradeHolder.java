/*
 * Shows a chat row reporting one user's grade of another user's post, with two portraits, the
 * score, an optional comment and the graded post. On each rebind, `refreshView` parses the
 * message's `ext` JSON into a `FavorGradeBean`. It then runs four steps in order: mirror the
 * layout, handle the attention source, fill the texts and images, and bind the portraits with
 * their clicks. The order matters because `handleAttention` can replace the bubble background that
 * `changeChatDirection` has just set.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.FavorGradeBean;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.ChatItemFavorGradeHolderBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatItemFavorGradeHolder extends ChatBaseHolder<ChatItemFavorGradeHolderBinding> {

    /**
     * 头像边距
     */
    private int iv_margin = UIUtils.dip2px(12);
    /**
     * 背景图片边距
     */
    private int tv_margin = UIUtils.dip2px(57);

    public ChatItemFavorGradeHolder() {
        super(R.layout.chat_item_favor_grade_holder);
    }

    @Override
    public void refreshView() {
        FavorGradeBean gradeBean = parseExt();
        // When `ext` cannot be parsed, the row is left untouched and keeps whatever a previous
        // message drew into it.
        if (gradeBean == null) {
            return;
        }
        changeChatDirection(gradeBean);
        handleAttention(gradeBean);
        setChatData(gradeBean);
        clickEvent(gradeBean);

    }

    private void clickEvent(FavorGradeBean gradeBean) {
        // The first portrait shows the graded user (`to`) and the second shows the grader
        // (`from`). Each placeholder follows that user's own sex, not the current user's.
        setPortrait(mBinding.ivPortraitFirst,gradeBean.getToUserIcon(), gradeBean.getToUserSex());
        setPortrait(mBinding.ivPortraitSecond,gradeBean.getFromUserIcon(), gradeBean.getFromUserSex());
        // Listeners are replaced on every bind and capture this bean, so a reused row opens the
        // users of its current message.
        mBinding.ivPortraitFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpaceActivity(gradeBean.getToUserId());
            }
        });
        mBinding.ivPortraitSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpaceActivity(gradeBean.getFromUserId());
            }
        });
    }

    private void setChatData(FavorGradeBean bean) {
        String comment = bean.getComment();
        if (TextUtils.isEmpty(comment)) {
            mBinding.tvComment.setVisibility(View.GONE);
        } else {
            mBinding.tvComment.setVisibility(View.VISIBLE);
            mBinding.tvComment.setText(comment);
        }
        // Both source views get the same text; `handleAttention` decides which of them is visible.
        mBinding.tvSourceAttention.setText(bean.getSourceContent());
        mBinding.tvSourceOperate.setText(bean.getSourceContent());
        mBinding.tvScoreTitle.setText(bean.getScoreTitle());
        mBinding.tvScoreContent.setText(bean.getScoreContent());
        // The topic text is only replaced when a span is built; on null the view keeps its earlier
        // text.
        SpannableString content = SquareUtils.handleTopicContent(UIUtils.getContext(),bean.getDynamicType(),bean.getDynamicTopic(),bean.getDynamicContent());
        if (content != null) {
            mBinding.tvTopic.setText(content);
        }
        List<MultiMediaBean> multiMediaBeans = bean.getMultiMediaBeans();
        // Only the first media item is shown. Type 3 shows the video badge and loads the
        // first-frame image, while any other type hides the badge and loads the file URL. An empty
        // or null list leaves the picture unchanged.
        if (multiMediaBeans != null && !multiMediaBeans.isEmpty()) {
            MultiMediaBean multiMediaBean = multiMediaBeans.get(0);
            if (multiMediaBean.getType()==3) {
                mBinding.ivVidioIcon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(), multiMediaBean.getFirstImagePath(), mBinding.ivDynamicPic);
            }else {
                mBinding.ivVidioIcon.setVisibility(View.GONE);
                ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(), multiMediaBean.getFileUrl(), mBinding.ivDynamicPic);
            }
        }
        mBinding.viewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.viewDivider2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The star is hidden only for a score of exactly 4; every other score shows it.
        if (bean.getScore()==4) {
            mBinding.ivScoreStar.setVisibility(View.GONE);
        }else {
            mBinding.ivScoreStar.setVisibility(View.VISIBLE);
        }
    }

    private void handleAttention(FavorGradeBean bean) {
        // Source "3" hides the source layout, shows the attention text and swaps `firstContentBg`
        // to a plain bubble. If the current user is the grader, that bubble is
        // `chat_left_bg_normal`; otherwise it is `chat_right_bg_normal`. Any other source,
        // including null, shows the source layout instead.
        if (bean.getSource() != null && bean.getSource().equals("3")) {
            mBinding.layoutSource.setVisibility(View.GONE);
            mBinding.tvSourceAttention.setVisibility(View.VISIBLE);
            if (bean.getFromUserId() == UserUtil.getUid()) {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_left_bg_normal);
            } else {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_right_bg_normal);
            }
        } else {
            mBinding.layoutSource.setVisibility(View.VISIBLE);
            mBinding.tvSourceAttention.setVisibility(View.GONE);
        }
    }

    private void changeChatDirection(FavorGradeBean bean) {
        // When the current user sent the grade, the layout params are set back to the unmirrored
        // sides. Otherwise the row is mirrored: first portrait right, second portrait
        // left.
        if (bean.getFromUserId() == UserUtil.getUid()) {
            // The casts assume these views sit in a `FrameLayout`. Their params are edited in
            // place rather than replaced.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.ivPortraitFirst.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = iv_margin;

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mBinding.firstContentBg.getLayoutParams();
            layoutParams2.leftMargin = tv_margin;
            layoutParams2.rightMargin = iv_margin;
            layoutParams2.gravity = Gravity.LEFT;

            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) mBinding.ivPortraitSecond.getLayoutParams();
            layoutParams3.gravity = Gravity.RIGHT;
            layoutParams3.rightMargin = iv_margin;

            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) mBinding.bgLayout.getLayoutParams();
            layoutParams4.rightMargin = tv_margin;
            layoutParams4.leftMargin = iv_margin;
            layoutParams4.gravity = Gravity.RIGHT;

            // Example: a grader with sex 0 gets a red-stroked left bubble for `firstContentBg` and
            // a blue-stroked right bubble for `bgLayout`. Any other sex swaps red and blue.
            if (bean.getFromUserSex() == 0) {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
                mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
            } else {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_left_bg_blue_stroke);
                mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
            }
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.ivPortraitFirst.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.rightMargin = iv_margin;

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mBinding.firstContentBg.getLayoutParams();
            layoutParams2.rightMargin = tv_margin;
            layoutParams2.leftMargin = iv_margin;
            layoutParams2.gravity = Gravity.RIGHT;

            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) mBinding.ivPortraitSecond.getLayoutParams();
            layoutParams3.gravity = Gravity.LEFT;
            layoutParams3.leftMargin = iv_margin;

            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) mBinding.bgLayout.getLayoutParams();
            layoutParams4.leftMargin = tv_margin;
            layoutParams4.rightMargin = iv_margin;
            layoutParams4.gravity = Gravity.LEFT;

            // Same colour rule as the other branch, with the bubble sides mirrored.
            if (bean.getFromUserSex() == 0) {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
                mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_left_bg_blue_stroke);
            } else {
                mBinding.firstContentBg.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
                mBinding.bgLayout.setBackgroundResource(R.mipmap.chat_left_bg_red_stroke);
            }
        }
    }


    public FavorGradeBean parseExt() {
        // `ext` must be a JSON object whose "grade" entry is itself a JSON string encoding the
        // bean. A missing key or malformed outer JSON raises a `JSONException`, and the method
        // then returns null.
        String ext = getData().getExt();
        try {
            JSONObject jsonObject = new JSONObject(ext);
            String grade = jsonObject.getString("grade");
            Gson gson = new Gson();
            return gson.fromJson(grade, FavorGradeBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;


    }

    /**
     * An overload of the base `setPortrait` that takes an explicit icon and sex. Sex 0 uses the
     * man icon for both placeholder arguments, and any other value uses the woman icon.
     */
    public void setPortrait(ImageView iv_portrait, String icon, int userSex) {
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(UIUtils.getContext(),
                icon, iv_portrait, userSex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                userSex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
    }


}
