/*
 * Shows the star rating another user gave and then steers the player toward a private chat.
 * openActivity packs the rating, message, page mode and user into extras, and initViews reads them
 * back, marks the earned stars, runs all star animations together and reveals the texts when they
 * end. The star count splits the buttons: with four or more stars, cancel closes at once and
 * confirm opens chat; with three or fewer, cancel asks first and confirm goes through a gift
 * dialog. An EventBus subscription, registered in initViews and removed in onDestroy, opens chat
 * once a gift is sent.
 */
package com.yy.leopard.business.game.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import com.yy.leopard.R
import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.business.game.response.UserInfo
import com.yy.leopard.business.game.utils.PokerAnimatorHelper
import com.yy.leopard.business.gift.GiftDialog
import com.yy.leopard.business.msg.chat.ui.ChatActivity
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils
import com.yy.leopard.databinding.ActivityReceiveScoreBinding
import com.yy.leopard.event.SendGiftEvent
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog
import com.yy.leopard.widget.dialog.impl.CommonDialogListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceiveScoreActivity : BaseActivity<ActivityReceiveScoreBinding>() {

    /**
     * Rating read from the intent, 3 when the extra is missing; it is compared with each star's
     * index to select views and to pick the button behaviour.
     */
    var star = 0
    private var starContent: String? = null
    private var toUser: UserInfo? = null
    /**
     * 0 picks the direct-chat labels in initViews; any other value picks the gift-first labels.
     */
    private var nextPage = 0
    private var isDefault = false

    /**
     * Extra keys shared by openActivity and initViews, so a put and its matching get must use the
     * same constant.
     */
    companion object {
        private val USER = "user_id"
        private val STAR = "star"
        private val STAR_CONTENT = "star_content"
        private val NEXT_PAGE = "next_page"
        private val DEFAULT = "default"

        /**
         * Passes toUser as a Parcelable extra and reads it back with getParcelableExtra. A fade
         * transition replaces the default slide.
         */
        fun openActivity(context: Activity, nextPage: Int, starContent: String, toUser: UserInfo, star: Int, default: Boolean) {
            val starActivity = Intent(context, ReceiveScoreActivity::class.java)
            starActivity.putExtra(USER, toUser)
            starActivity.putExtra(STAR, star)
            starActivity.putExtra(STAR_CONTENT, starContent)
            starActivity.putExtra(NEXT_PAGE, nextPage)
            starActivity.putExtra(DEFAULT, default)
            context.startActivity(starActivity)
            context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_receive_score
    }

    /**
     * Star views in display order, index 0 for the first star; they are filled in initViews before
     * the selection loop and the animations index into them.
     */
    private val mStatViews = ArrayList<ImageView>()

    override fun initViews() {
        // The check is needed because EventBus throws when the same subscriber registers twice;
        // onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        star = intent.getIntExtra(STAR, 3)
        toUser = intent.getParcelableExtra<UserInfo>(USER)
        nextPage = intent.getIntExtra(NEXT_PAGE, 0)
        starContent = intent.getStringExtra(STAR_CONTENT)
        isDefault = intent.getBooleanExtra(DEFAULT, false)
        mStatViews.add(mBinding.ivStar1)
        mStatViews.add(mBinding.ivStar2)
        mStatViews.add(mBinding.ivStar3)
        mStatViews.add(mBinding.ivStar4)
        mStatViews.add(mBinding.ivStar5)
          var set = AnimatorSet()
        var i = 1
          // Selects star i once the rating reaches i: with star = 4, views 1 to 4 are selected and
          // view 5 is not; a rating of 0 or less selects none.
          while (i <= 5) {
              mStatViews.get(i - 1).isSelected = star >= i
              i++
          }
          Log.e("star", "" + star)
        // Each star gets its own index and the rating. The first two get 650 and the rest get 600,
        // and all of them start at the same moment.
        set.playTogether(PokerAnimatorHelper.starAnim(mStatViews[0], 1, star, 650),
          PokerAnimatorHelper.starAnim(mStatViews[1], 2, star, 650),
          PokerAnimatorHelper.starAnim(mStatViews[2], 3, star, 600),
          PokerAnimatorHelper.starAnim(mStatViews[3], 4, star, 600),
          PokerAnimatorHelper.starAnim(mStatViews[4], 5, star, 600))
          set.addListener(object : AnimationUtils.AnimationEndListener() {
              override fun onAnimationEnd(animation: Animator) {
                  PokerAnimatorHelper.showAnim(mBinding.tvStarText, 500)
                  PokerAnimatorHelper.showAnim(mBinding.tvBottomText, 500)
                  // Cancel and confirm are faded in only for a rating of four or more.
                  if (star > 3) {
                      PokerAnimatorHelper.showAnim(mBinding.tvCancel, 500)
                      PokerAnimatorHelper.showAnim(mBinding.tvConfirm, 500)
                  }
              }
          })
          set.start()
          // The text is set now, so the animation that ends later reveals content that is already
          // there.
          mBinding.tvStarText.setText(starContent)
          // Both button labels and the bottom hint switch together on nextPage.
          mBinding.tvCancel.setText(if (nextPage == 0) "暂不私聊" else "还是算了")
          mBinding.tvConfirm.setText(if (nextPage == 0) "立即私聊" else "送礼私聊")
         mBinding.tvBottomText.setText(if (nextPage == 0) "赶快去私聊吧" else "送个礼物去私聊吧")

    }

    override fun initEvents() {
        // Ratings of 4 or more close the screen directly. Lower ratings show a two-button dialog,
        // and only its confirm finishes the screen; its cancel just dismisses it.
        mBinding.tvCancel.setOnClickListener { _ ->
            if (star>=4) {
                finish()
            } else {
                var dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("退出", "再想想", "退出后可能就找不到Ta了哦\n确定要退出吗？"))
                dialog.setDialogListener(object : CommonDialogListener {
                    override fun onConfirm(dialogFragment: DialogFragment) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun onCancel(dialogFragment: DialogFragment) {
                        dialog.dismiss()
                    }
                })

                dialog.setContentGravity(Gravity.CENTER)
                dialog.showDialog(supportFragmentManager)

            }
        }

        // The threshold mirrors the cancel button. For three stars or fewer, the gift dialog opens
        // and this screen stays until a SendGiftEvent arrives. Higher ratings log an analytics
        // event and go straight to chat. Both branches need the user extra, since toUser is
        // dereferenced with !!.
        mBinding.tvConfirm.setOnClickListener { _ ->
              if(star <=3){
                  GiftDialog.newInstant(4, toUser!!.userId).show(supportFragmentManager);
              }else{
                  UmsAgentApiManager.onEvent("xqCardClickChat");
                  ChatActivity.openActivity(this@ReceiveScoreActivity, 0, toUser!!.userId, toUser!!.nickName, toUser!!.userIcon)
                  finish()
              }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread for any SendGiftEvent posted while this screen is registered, not
     * only one from its own gift dialog. It opens chat with the rated user and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(sendGiftEvent: SendGiftEvent) {
        ChatActivity.openActivity(this@ReceiveScoreActivity, 0, toUser!!.userId, toUser!!.nickName, toUser!!.userIcon)
        finish()
    }

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
