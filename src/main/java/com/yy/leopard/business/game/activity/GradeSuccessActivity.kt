/*
 * Shows the result after a rating: it fills five star icons from the star count and shows
 * starContent, both read from the extras that openActivity writes. Ratings above 3 offer a confirm
 * button that opens a chat with the rated user and a cancel button. Ratings of 3 or fewer show
 * neither button and close the screen automatically after five seconds.
 */
package com.yy.leopard.business.game.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.yy.leopard.R
import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.business.game.response.UserInfo
import com.yy.leopard.business.msg.chat.ui.ChatActivity
import com.yy.leopard.databinding.ActivityGradeSuccessBinding
import java.util.ArrayList

class GradeSuccessActivity : BaseActivity<ActivityGradeSuccessBinding>() {
    /**
     * Index 0–4 holds the icons for stars 1–5, in the order they are added below.
     */
    private var mStatViews = ArrayList<ImageView>()
    private var star: Int = 0
    private var toUser: UserInfo? = null
    private var nextPage : Int = 0
    private var starContent : String? = null

    override fun initViews() {
        star = intent.getIntExtra(STAR, 0)
        toUser = intent.getParcelableExtra(USER)
        nextPage = intent.getIntExtra(NEXT_PAGE, 0)
        starContent = intent.getStringExtra(STAR_CONTENT)

        mStatViews.add(mBinding.ivStar1)
        mStatViews.add(mBinding.ivStar2)
        mStatViews.add(mBinding.ivStar3)
        mStatViews.add(mBinding.ivStar4)
        mStatViews.add(mBinding.ivStar5)

        // For example, star 4 selects indices 0–3 and leaves index 4 cleared. A missing STAR extra
        // gives 0, so no icon is selected.
        for (index in 1..5) {
            mStatViews.get(index - 1).isSelected = star >= index
        }

        mBinding.tvStarText.text = starContent
        mBinding.tvCancel.visibility = if (star > 3) View.VISIBLE else View.GONE
        mBinding.tvConfirm.visibility = if (star > 3) View.VISIBLE else View.GONE

        // With no buttons shown, a runnable posted on tvCancel finishes the screen after 5000 ms.
        if (star <= 3) {
            mBinding.tvCancel.postDelayed({
                finish()
            }, 5 * 1000)
        }
    }

    override fun initEvents() {
        // Logs the click event, opens a chat with the partner's id, nickname and icon, then closes
        // this screen. toUser must be present in the intent, or the !! throws.
        mBinding.tvConfirm.setOnClickListener {
            UmsAgentApiManager.onEvent("xqCardClickChat")
            var uid: String = toUser!!.getUserId()
            var nickName: String = toUser!!.getNickName()
            ChatActivity.openActivity(this, 0, uid, nickName, toUser!!.getUserIcon())
            finish()
        }
        mBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_grade_success
    }

    companion object {
        private val STAR = "star"
        private val USER = "user"
        private val NEXT_PAGE = "next_page"
        private val STAR_CONTENT = "star_content"

        /**
         * The context must be an Activity because overridePendingTransition, which applies the
         * fade-in/fade-out transition, is called on it right after the start.
         */
        fun openActivity(context: Activity, nextPage : Int, starContent : String, toUser: UserInfo, star: Int) {
            val intent = Intent(context, GradeSuccessActivity::class.java)
            intent.putExtra(USER, toUser)
            intent.putExtra(STAR, star)
            intent.putExtra(STAR_CONTENT, starContent)
            intent.putExtra(NEXT_PAGE, nextPage)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }
}
