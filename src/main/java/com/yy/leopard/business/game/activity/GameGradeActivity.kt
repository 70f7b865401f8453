/*
 * Shows the star-rating screen for a game partner, passed in through the intent, and submits a 1–5
 * star grade. initViews reads the partner, gets GameGradeModel and observes three of its LiveData
 * streams: the save result, the countdown ticks and the default-star trigger. initEvents starts
 * the model's countdown and wires the five stars and the confirm button. initEvents dereferences
 * mModel, which only initViews assigns, so it relies on initViews having run first. A manual
 * confirm and the default-star path both save the same way: the grade goes into DataHelper, then
 * saveRecord is called with DataHelper.getMyMirror().
 */
package com.yy.leopard.business.game.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.KeyEvent
import com.renmevo.engine.core.viewmodel.ViewModelHelper
import com.yy.leopard.R
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.business.game.model.GameGradeModel
import com.yy.leopard.business.game.response.UserInfo
import com.yy.leopard.business.game.utils.DataHelper
import com.yy.leopard.databinding.ActivityGameGradeBinding

/**
 * 给游戏打分
 */
class GameGradeActivity : BaseActivity<ActivityGameGradeBinding>() {
    private var toUser: UserInfo? = null
    private var currentStar: Int = 0
    private var mModel: GameGradeModel? = null

    override fun initViews() {
        toUser = intent.getParcelableExtra(USER)
        mModel = ViewModelHelper.getViewModel(this, GameGradeModel::class.java)

        // Status 0 opens GradeSuccessActivity with the chosen star count. Any other status skips
        // that screen, and either way this screen closes.
        mModel!!.saveRecordLiveData.observe(this, Observer { t ->
            if (t!!.status == 0) {
                GradeSuccessActivity.openActivity(this@GameGradeActivity, t.nextPage, t.starContent, toUser!!, currentStar)
            }
            finish()
        })
        mModel!!.gradeCountdownData.observe(this, Observer {
            // Negative countdown values are ignored, so the text keeps the last non-negative value
            // shown.
            if (it!! >= 0) {
                mBinding.tvCountdownGrade.text = Html.fromHtml("<font color='#ffe509'>" + it + "s</font>倒计时结束后没有评星，系统将默认评价3星哦~")
            }
        })
        // The default-star event forces the grade to 3 and saves it, replacing any star the user
        // tapped but did not confirm.
        mModel!!.defaultStarData.observe(this, Observer {
            currentStar = 3
            DataHelper.saveMyGrade(currentStar)
            mModel!!.saveRecord(DataHelper.getMyMirror())
        })

        // Confirm stays disabled until a star is tapped, so a manual submit never sends the
        // initial currentStar of 0.
        mBinding.tvConfirm.isEnabled = false
    }

    override fun initEvents() {
        mModel!!.startCountdown()
        mBinding.ivStar1.setOnClickListener {
            setStarSelect(1)
        }
        mBinding.ivStar2.setOnClickListener {
            setStarSelect(2)
        }
        mBinding.ivStar3.setOnClickListener {
            setStarSelect(3)
        }
        mBinding.ivStar4.setOnClickListener {
            setStarSelect(4)
        }
        mBinding.ivStar5.setOnClickListener {
            setStarSelect(5)
        }
        mBinding.tvConfirm.setOnClickListener {
            // The grade is stored before getMyMirror is read, matching the order used by the
            // default-star observer.
            DataHelper.saveMyGrade(currentStar)
            mModel!!.saveRecord(DataHelper.getMyMirror())
        }
    }

    /**
     * Tapping star N selects the first N icons and clears the rest; for example, star 3 selects
     * icons 1–3 and deselects 4 and 5.
     */
    private fun setStarSelect(star: Int) {
        mBinding.tvConfirm.isEnabled = true
        this.currentStar = star

        mBinding.ivStar1.isSelected = star >= 1
        mBinding.ivStar2.isSelected = star >= 2
        mBinding.ivStar3.isSelected = star >= 3
        mBinding.ivStar4.isSelected = star >= 4
        mBinding.ivStar5.isSelected = star >= 5
    }

    override fun getContentViewId(): Int = R.layout.activity_game_grade

    companion object {
        private val USER = "user"
        fun openActivity(context: Context, toUser: UserInfo) {
            val intent = Intent(context, GameGradeActivity::class.java)
            intent.putExtra(USER, toUser)
            context.startActivity(intent)
        }
    }

    /**
     * The back key is consumed, so the user cannot leave without a grade being saved; other keys
     * go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
