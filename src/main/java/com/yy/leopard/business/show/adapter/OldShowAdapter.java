/*
 * Binds a flat list of past-show posts as square cells half the screen wide, each with a
 * thumbnail, an optional play tag and the topic name prefixed with #. Placeholder shades alternate
 * by the item's position in the data list.
 */
package com.yy.leopard.business.show.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.show.response.DynamicListBean;

import java.util.List;

/**
 * 功能描述: 往期秀
 */
public class OldShowAdapter extends BaseQuickAdapter<DynamicListBean, VisibilityTarget> {
    /**
     * Two shades picked by list position: even positions get color_eaeaea, odd positions
     * color_cccccc.
     */
    private int[] defultColor = {R.drawable.color_eaeaea, R.drawable.color_cccccc};
    public OldShowAdapter(@Nullable List<DynamicListBean> data) {
        super(R.layout.item_old_show_list, data);
        setLoadMoreEndText("没有更多啦");
    }

    @Override
    protected void convert(VisibilityTarget helper, DynamicListBean item) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Square cell half the screen width, e.g. 1080 / 2 = 540 px each way.
        lp.width = UIUtils.getScreenWidth() / 2;
        lp.height = lp.width;
        helper.itemView.setLayoutParams(lp);
        // The position is looked up with indexOf on each bind, giving the first equal item; when
        // it is not found (-1) the first shade is used.
        int index=getData().indexOf(item);
        if(index==-1){
            index=0;
        }
        // Each item must carry a non-null, non-empty file list, since index 0 is read directly;
        // file type 3 takes the first-image path, other types the file URL.
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext,
                item.getFileType() == 3 ? item.getDynamicFileList().get(0).getFirstImagePath() :
                        item.getDynamicFileList().get(0).getFileUrl(), (ImageView) helper.getView(R.id.iv_icon_bg),
                defultColor[index%2],defultColor[index%2]);
        helper.setVisible(R.id.iv_play_tag, item.getFileType() == 3);
        helper.setText(R.id.tv_topic_oldshow, "#" + item.getTopicName());
    }
}
