/*
 * Shows a waiting animation until a score result arrives, then hands off to ReceiveScoreActivity.
 * openActivity passes the wait time, the rated user and the star count. initViews reads these and
 * starts the frame animation. initDataObserver obtains GameGradeModel and observes
 * saveRecordLiveData, and initEvents asks the model to wait for the given time. Whatever status
 * comes back, this screen finishes after handling it.
 */
package com.yy.leopard.business.game.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import com.yy.leopard.R
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.business.game.model.GameGradeModel
import com.yy.leopard.business.game.response.UserInfo
import com.yy.leopard.databinding.ActivityWaitScoreBinding
import com.renmevo.engine.core.viewmodel.ViewModelHelper

class WaitScoreActivity : BaseActivity<ActivityWaitScoreBinding>() {

    private var waitTime = 0L
    private var toUser: UserInfo? = null
    private var star = 0
    /**
     * Assigned in initDataObserver; initEvents dereferences it with !!, so initEvents must be
     * called after initDataObserver.
     */
    private var mModel: GameGradeModel? = null;


    companion object{
        private val WAIT_TIME_SHOW_SCORE = "wait_time_show_score"
        private val USER = "user"
        private val STAR = "star"

        fun openActivity(context : Context,toUser: UserInfo, waitTime : Long,star : Int){
            val waitScoreActivity = Intent(context,WaitScoreActivity::class.java)
            waitScoreActivity.putExtra(WAIT_TIME_SHOW_SCORE,waitTime)
            waitScoreActivity.putExtra(USER,toUser)
            waitScoreActivity.putExtra(STAR,star)
            context.startActivity(waitScoreActivity)

        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_wait_score
    }

    override fun initViews() {
        // 0 when the extra is missing; the value is passed unchanged to waitScore.
        waitTime = intent.getLongExtra(WAIT_TIME_SHOW_SCORE,0)
        star = intent.getIntExtra(STAR,0)
        toUser = intent.getParcelableExtra<UserInfo>(USER)
        (mBinding.ivWaitAnim.drawable as AnimationDrawable).start()
    }

    override fun initEvents() {
        mModel!!.waitScore(waitTime);

    }

    override fun initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, GameGradeModel::class.java);
                        mModel!!.saveRecordLiveData.observe(this, Observer {
                                // Status 0 forwards the server's nextPage and text along with the
                                // star passed in. Status -1 substitutes a fixed three-star message
                                // in gift mode (nextPage 1) with default set to true. Any other
                                // status opens nothing and only finishes.
                                if (it!!.status == 0) {
                                    ReceiveScoreActivity.openActivity(this@WaitScoreActivity, it.nextPage, it.starContent, toUser!!, star, false)
                                } else if (it.status == -1) {
                                    ReceiveScoreActivity.openActivity(this@WaitScoreActivity, 1, "小姐姐给了你三星评价\n看来对你感觉不错哦", toUser!!,3,true)
                                }
                                this@WaitScoreActivity.finish()
                        })
    }


    // The back key is swallowed while waiting for the score
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
