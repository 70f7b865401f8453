/*
 * Binds a mixed list to two row layouts: type 1 rows are user cards filled from CoseBean, and type
 * 2 rows are action banners filled from ActionBean. convert dispatches on getItemType and casts
 * the item to match, so each item's type number must agree with its class. User cards show sex and
 * age, nickname, content text, avatar and two optional tags. The tags' visibility depends on the
 * exposure flag and the record count.
 */
package com.yy.leopard.business.cose.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.business.show.response.ActionBean;

import java.util.List;

/**
 * 缘
 */
public class CoseAdapter extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {
    /**
     * Background drawables for the couple tag, cycled by row position.
     */
    private int defaultColor[] = {
            R.drawable.shape_constellation_bg_f7736e, R.drawable.shape_constellation_bg_2ac7b4
            , R.drawable.shape_constellation_bg_1db8f1, R.drawable.shape_constellation_bg_865eec
            , R.drawable.shape_constellation_bg_ffa13d, R.drawable.shape_constellation_bg_f5568a
    };

    public CoseAdapter(List<MultiItemEntity> list) {
        super(list);
        //布局和类型的映射
        addItemType(1, R.layout.item_cose_fragment);
        addItemType(2, R.layout.item_cose_action_fragment);
    }

    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // Item types other than 1 and 2 match no case, and the row is left unbound.
        switch (item.getItemType()) {
            case 1:
                convertCose(helper, (CoseBean) item);
                break;
            case 2:
                convertAction(helper, (ActionBean) item);
                break;
        }
    }

    private void convertCose(VisibilityTarget helper, CoseBean item) {
        if (item == null) {
            return;
        }
        // Sex 0 gets the male icon and label; any other value gets the female ones.
        if (item.getSex() == 0) {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.iv_square_list_sex_boy).setText(R.id.tv_user_age, "男 " + item.getAge() + "岁");
        } else {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.iv_square_list_sex_girl).setText(R.id.tv_user_age, "女 " + item.getAge() + "岁");
        }
        // The content frame is visible only for items whose type is 1.
        helper.setVisible(R.id.fl_content, item.getType() == 1).setText(R.id.tv_user_name, item.getNickName());
        /**
         * 曝光类型(1:设置曝光)
         */
        helper.setVisible(R.id.tv_cose_exposure, item.getExposure() == 1);
        // An exposed item (exposure 1) shows the exposure tag and hides the couple tag. Otherwise
        // the couple tag appears only when recordNum > 0, and its colour is the item's list index
        // modulo 6. For example, index 7 picks the second drawable.
        if (item.getExposure() != 1) {
            helper.setVisible(R.id.tv_pretend_couple, item.getRecordNum() > 0);
            helper.getView(R.id.tv_pretend_couple).setBackgroundResource(defaultColor[getData().indexOf(item) % defaultColor.length]);
        } else {
            helper.setVisible(R.id.tv_pretend_couple, false);
        }
        helper.setText(R.id.tv_content, item.getContent());
        ((TextView) helper.getView(R.id.tv_content)).setGravity(item.getContent().length() > 10 ? Gravity.LEFT | Gravity.CENTER : Gravity.CENTER);
        ImageLoaderHelper.getInstance().loadFileWithOptions(mContext, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon), R.drawable.shape_corners_8dp_eaeaea, 16, false, false, true, true);
    }

    private void convertAction(VisibilityTarget helper, ActionBean item) {


        // Only the fifth picture (index 4) is shown, so the pics list needs at least five entries.
        // The last argument is 16 dp converted to pixels.
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(mContext, item.getPics().get(4).getPath(), (ImageView) helper.getView(R.id.iv_action), 0, 0, UIUtils.dip2px(16));

    }
}
