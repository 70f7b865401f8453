/*
 * Fills one item_visitor row per Visitor with the name, a sex-and-age line, a sex icon, the
 * formatted access time and the avatar image.
 */
package com.yy.leopard.business.space.adapter

import android.widget.ImageView
import com.renmevo.engine.core.adapter.BaseQuickAdapter
import com.renmevo.engine.core.adapter.VisibilityTarget
import com.renmevo.engine.core.image.ImageLoaderHelper
import com.yy.leopard.R
import com.yy.leopard.entities.Visitor
import com.yy.util.date.DateUtil

class VisitorAdapter(data: ArrayList<Visitor>?) : BaseQuickAdapter<Visitor, VisibilityTarget>(R.layout.item_visitor, data) {

    override fun convert(holder: VisibilityTarget?, item: Visitor?) {
        holder!!.setText(R.id.tv_user_name, item!!.nickname)
                .setText(R.id.tv_user_desc, (if (item.sex == 0) "男 " else "女 ") + item.age + "岁")
                .setImageResource(R.id.iv_sex, if (item.sex == 0) R.mipmap.iv_square_list_sex_boy else R.mipmap.iv_square_list_sex_girl)
                .setText(R.id.tv_time, DateUtil.formatTime("" + item.accessTime))

        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext,
                item.userIconUrl,
                holder.getView(R.id.iv_user_icon) as ImageView,
                0,
                0)
    }
}
