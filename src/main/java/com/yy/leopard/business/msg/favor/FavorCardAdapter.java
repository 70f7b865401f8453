/*
 * Binds a list of user cards for favor grading, each showing nickname, age with constellation, a
 * source label, an avatar and a star bar. A rating on the star bar is passed out through
 * GradeListener with the card and the selected value. Tapping the avatar opens that user's space
 * page. Once setScore has stored a non-zero score, the first card shows a cover with that many
 * stars and a feedback line instead of its bottom section. remove edits the same list the caller
 * passed in.
 */
package com.yy.leopard.business.msg.favor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.favor.ui.RatefeedbackBean;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.RatingStarBar;

import java.util.List;

public class FavorCardAdapter extends BaseAdapter {
    private List<FavorCardBean> mData;
    private Activity activity;
    /**
     * Score picked for the top card; zero means no cover, and nothing here sets it back to zero.
     */
    private int score;
    private GradeListener gradeListener;

    /**
     * Created on first use in getView and reused after that, so feedback text comes from one
     * instance.
     */
    private RatefeedbackBean ratefeedbackBean;

    public FavorCardAdapter(Activity activity, List<FavorCardBean> mData, GradeListener listener) {
        this.mData = mData;
        this.activity = activity;
        this.gradeListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No null guard here, unlike getCount, so the list must be set before items are requested.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // New rows inflate the layout and cache their child views in a ViewHolder tag; recycled
        // rows reuse that holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = UIUtils.inflate(R.layout.item_swipe_card);
            convertView.setTag(vh);
            vh.tvNickName = convertView.findViewById(R.id.tv_nick_name);
            vh.tvAge = convertView.findViewById(R.id.tv_age);
            vh.tvOperate = convertView.findViewById(R.id.tv_operate);
            vh.icon = convertView.findViewById(R.id.iv_user_icon);
            vh.starBar = convertView.findViewById(R.id.rating_star_nar);
            vh.coverView = convertView.findViewById(R.id.favor_grade_cover);
            vh.layoutBottomCard = convertView.findViewById(R.id.favor_layout_bottom_card);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Only position 0 gets the cover, e.g. after setScore(3) the first card shows three stars
        // while the others keep their bottom card and an enabled star bar.
        if (score != 0 && position == 0) {
            LinearLayout starLayout = vh.coverView.findViewById(R.id.favor_grade_cover_layout);
            // Recycled rows may already hold stars from an earlier bind, so the row is cleared
            // before the stars are added.
            starLayout.removeAllViews();
            addStarView(starLayout);

            if (ratefeedbackBean == null) {
                ratefeedbackBean = new RatefeedbackBean();
            }
            String txt = (ratefeedbackBean.getRandomFeedBack(score));
            TextView tvCoverTxt = vh.coverView.findViewById(R.id.favor_grade_cover_text);
            // An empty feedback string keeps whatever text the cover view already holds.
            if (!TextUtils.isEmpty(txt)) {
                tvCoverTxt.setText(txt);
            }

            vh.coverView.setVisibility(View.VISIBLE);
            vh.starBar.setScore(score);
            // An empty listener still makes the cover clickable, so taps on it are consumed
            // instead of reaching the views beneath it.
            vh.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            vh.layoutBottomCard.setVisibility(View.GONE);
        } else {
            vh.coverView.setVisibility(View.GONE);
            vh.layoutBottomCard.setVisibility(View.VISIBLE);
            // Re-enables the bar on rows that a previous rating disabled.
            vh.starBar.setEnabled(true);
        }
        // vh is assigned more than once, so the anonymous listeners need this final copy.
        ViewHolder finalVh = vh;
        FavorCardBean favorCardBean = mData.get(position);
        vh.tvNickName.setText(favorCardBean.getNickName());
        StringBuilder ageSb = new StringBuilder();
        int age = favorCardBean.getAge();
        // A zero or negative age is left out, e.g. age 25 gives "25岁 " plus the constellation,
        // while age 0 gives only a leading space before the constellation.
        if (age > 0) {
            ageSb.append(age);
            ageSb.append("岁");
        }
        ageSb.append(" ").append(favorCardBean.getConstellation() + "座");
        vh.tvAge.setText(ageSb.toString());
        vh.tvOperate.setText(favorCardBean.getSource());
        ImageLoaderHelper.getInstance().loadFile(activity, favorCardBean.getUserIcon(), vh.icon);
        vh.starBar.setListener(new RatingStarBar.StarCountListener() {
            @Override
            public void onMarking(int selection, int type) {
                // Disabling the bar after the first mark stops a second rating of the same card
                // before the listener is called.
                finalVh.starBar.setEnabled(false);
                if (gradeListener != null) {
                    gradeListener.onGrade(favorCardBean, selection, type);
                }
            }
        });
        vh.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(activity, favorCardBean.getUserId(), OtherSpaceActivity.SOURCE_FAVOR_GRADE);
            }
        });
        // The card type selects the label background, 1 through 4; for any other type no
        // background is set here, so a recycled row keeps the one it had.
        int bgId = -1;
        switch (favorCardBean.getType()) {
            case 1:
                //评论
                bgId = R.drawable.shape_favore_comment_bg;
                break;
            case 2:
                //投票
                bgId = R.drawable.shape_favor_vote_bg;
                break;
            case 3:
                bgId = R.drawable.shape_favore_attention_bg;
                break;
            case 4:
                bgId = R.drawable.shape_favore_rise_bg;
                break;
        }
        if (bgId != -1) {
            vh.tvOperate.setBackgroundResource(bgId);
        }
        return convertView;
    }


    /***
     * 从集合中移除
     */
    public void remove(int position) {
        // An empty or missing list is ignored, but a position outside a non-empty list still
        // throws IndexOutOfBoundsException.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // The list is the one given to the constructor, so the caller's list shrinks as well.
        mData.remove(position);
    }


    private class ViewHolder {
        /**
         * Holds the star row and feedback text shown over the top card once a score is set.
         */
        public View coverView;// 评分的选择层
        public ImageView icon;
        public TextView tvNickName;
        public TextView tvAge;
        public TextView tvOperate;
        public RatingStarBar starBar;
        public View layoutBottomCard;
    }

    private void addStarView(LinearLayout starLayout) {
        // One star per score point, each padded 20dp on the right except the last, so score 3
        // gives three stars with two gaps.
        for (int i = 0; i < score; i++) {
            ImageView starImageView = getStarImageView();
            if (i == score - 1) {
                starImageView.setPadding(0, 0, 0, 0);
            }
            starLayout.addView(starImageView);
        }
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        // dip2px converts the 20dp gap to pixels for the right padding.
        imageView.setPadding(0, 0, UIUtils.dip2px(20), 0);
        imageView.setImageResource(R.mipmap.icon_star);
        return imageView;
    }

    /**
     * Takes effect on the next getView call for position 0.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public interface GradeListener {
        void onGrade(FavorCardBean favorCardBean, int selection, int type);
    }
}
