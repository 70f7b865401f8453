/*
 * Shows a two-column grid of cose entries that CoseModel delivers page by page through LiveData,
 * with mData as the adapter's backing list: each page is appended or, on refresh, replaces the
 * list, then notifyDataSetChanged redraws it. Pull-to-refresh asks again from zero cursors, while
 * load-more passes the mainTime, otherTime and pageNum of the last successful response. Tapping a
 * user opens their space, but after a few taps this is gated on a server check of profile
 * completeness. The go-chat button is gated on avatar status, and after publishing a countdown
 * replaces it. initEvents dereferences mModel, so it relies on initDataObserver having run first;
 * EventBus is registered in initViews and unregistered in onDestroy.
 */
package com.yy.leopard.business.cose.fragment

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

import com.renmevo.engine.core.adapter.entity.MultiItemEntity
import com.renmevo.engine.core.viewmodel.ViewModelHelper
import com.yy.leopard.R
import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.base.BaseFragment
import com.yy.leopard.bizutils.ShareUtil
import com.yy.leopard.bizutils.ToolsUtil
import com.yy.leopard.business.action.activity.SimpleActionActivity
import com.yy.leopard.business.cose.adapter.CoseAdapter
import com.yy.leopard.business.cose.model.CoseModel
import com.yy.leopard.business.cose.response.CoseBean
import com.yy.leopard.business.cose.response.CoseListResponse
import com.yy.leopard.business.cose.response.PublishCoseResponse
import com.yy.leopard.business.main.MainActivity
import com.yy.leopard.business.setting.SettingUploadHeadActivity
import com.yy.leopard.business.setting.SettingUserInfoActivity
import com.yy.leopard.business.show.response.ActionBean
import com.yy.leopard.business.space.OtherSpaceActivity
import com.yy.leopard.business.square.event.TalkGoToTopEvent
import com.yy.leopard.cache.UserInfoCache
import com.yy.leopard.databinding.FragmentCoseBinding
import com.yy.leopard.widget.dialog.ContentDialog
import com.yy.util.tool.ClickUtil
import com.yy.util.date.DateUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoseFragment : BaseFragment<FragmentCoseBinding>(), View.OnClickListener {


    private val mData = ArrayList<MultiItemEntity>()
    private var mAdapter: CoseAdapter? = null
    private var mModel: CoseModel? = null
    /**
     * Last successful page; its cursor fields are what load-more sends back to the model, and null
     * pages never overwrite it.
     */
    private var mResponse: CoseListResponse? = null
    private var isFirstRequestData = false
    /**
     * Set on item click and read later by the mCheckUserInfoData observer, so these two carry the
     * clicked item across the asynchronous profile check.
     */
    var mClickUserId: Long? = 0L
    var mActItem = false
    private var mDownScrooll = false//列表是否向下滑动
    private var mClickItemCount = 0//点击item的次数，前3次正常点击item跳空间，从第4次点击开始，请求接口获取用户信息，完善进入空间，未完善弹窗


    override fun getContentViewId() = R.layout.fragment_cose

    override fun initViews() {
        mAdapter = CoseAdapter(mData)
        mBinding.recycler.layoutManager = GridLayoutManager(context, 2)
        mBinding.recycler.adapter = mAdapter
        EventBus.getDefault().register(this)
    }


    override fun initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, CoseModel::class.java)
        mModel!!.mCoseListData!!.observe(this, Observer { response ->
            // A failed page (null) keeps the last cursor, so load-more asks for the same page again.
            if (response == null) {
                // A failure ends whichever request was running: the refresh spinner if it is
                // showing, otherwise the adapter's load-more footer is marked failed.
                if (mBinding.srlRefresh.isRefreshing) mBinding.srlRefresh.isRefreshing = false else mAdapter!!.loadMoreFail()
                return@Observer
            }
            mResponse = response
            response?.let {
                // Cached pages are appended without clearing mData and leave the refresh spinner
                // and load-more state untouched, so the network page that follows decides those.
                if (response.isLocalCache) {//加载缓存数据
                    Log.e("CoseFragment", "加载缓存数据")
                    mData.addAll(response.coseList)
                    // The topic view goes in at index 2 only on page one, only with more than
                    // four pictures and only when mData already holds at least two items.
                    if (response.pageNum == 1 && response.dynamicTopicView != null && response.dynamicTopicView!!.pics!!.size > 4 && mData.size >= 2)
                        mData.add(2, response.dynamicTopicView)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    Log.e("CoseFragment", "加载网络数据")
                    // Only a refresh clears the list; load-more pages append to what is already
                    // shown.
                    if (mBinding.srlRefresh.isRefreshing) {//刷新时清空
                        mData.clear()
                        val user = UserInfoCache.getInstance().getmUser()
                        //如果第一个是自己的话，让第一个露出去
                        if (response.coseList.isNotEmpty() && "" + user!!.userId == response.coseList[0].userId) {
                            (response.coseList[0] as CoseBean).exposure = 1//强制报一个曝光
                        }
                    }
                    mData.addAll(response.coseList)
                    if (response.pageNum == 1 && response.dynamicTopicView != null && response.dynamicTopicView!!.pics!!.size > 4 && mData.size >= 2)
                        mData.add(2, response.dynamicTopicView)
                    mAdapter!!.notifyDataSetChanged()
                    if (mBinding.srlRefresh.isRefreshing) mBinding.srlRefresh.isRefreshing = false
                    // hasNext of 0 stops further load-more; any other value lets the next scroll
                    // to the end request another page.
                    if (response.hasNext == 0) {
                        mAdapter!!.loadMoreEnd()
                    } else {
                        mAdapter!!.loadMoreComplete()
                    }
                }
            }
        })
        mModel!!.mWaitTimeData!!.observe(this, Observer { time ->
            if (time!! > 0) {
                // Values above one hour (3,600,000) are capped, so 3,700,000 shows "59:59";
                // shorter ones go through the mm:ss pattern, and zero or less swaps the countdown
                // back to the chat button.
                when {
                    time > 60 * 60 * 1000 -> mBinding.tvWaitTime.text = "59:59"//超过一个小时的显示
                    else -> mBinding.tvWaitTime.text = DateUtil.formatTime(time, "mm:ss")
                }
                mBinding.tvWaitTime.visibility = View.VISIBLE
                mBinding.ivGoChat.visibility = View.GONE
            } else {
                mBinding.tvWaitTime.visibility = View.GONE
                mBinding.ivGoChat.visibility = View.VISIBLE
            }
        })


        // A complete profile is remembered in ShareUtil under check_user_info, which checkUserInfo
        // reads so later taps skip the server check entirely.
        mModel!!.mCheckUserInfoData!!.observe(this, Observer { response ->
            if (response!!.percentage == 100) {
                ShareUtil.saveBoolean("check_user_info", true)
                OtherSpaceActivity.openActivity(activity, mClickUserId!!, if (mActItem) OtherSpaceActivity.SOURCE_COSE_LIST_ACT else OtherSpaceActivity.SOURCE_COSE_LIST_NORMAL)
            } else {
                UmsAgentApiManager.onEvent("xqWantsToTalkPagesInterceptWindowAppears")
                val user = UserInfoCache.getInstance().getmUser()
                val dialog = ContentDialog.newInstance(
                    ContentDialog.createArguments("完善资料提示", 0,
                        if (user!!.sex == 0) "小哥哥，基于公平原则，你需要完善自己的个人信息才能查看更多人的资料哦"
                        else "小姐姐，基于公平原则，你需要完善自己的个人信息才能查看更多人的资料哦",
                        "现在就去"))
                dialog.setDialogModelOneClickListener {
                    UmsAgentApiManager.onCheckUserInfoDialogEvent(0)
                    SettingUserInfoActivity.openActivity(activity, SettingUserInfoActivity.SOURCE_COSE)
                    dialog.dismiss()
                }
                dialog.setOnCloseClickListener {
                    UmsAgentApiManager.onCheckUserInfoDialogEvent(1)
                }
                dialog.show(activity!!.supportFragmentManager)
            }
        })
        // Status 0 opens the find page, -90084 only shows a toast, and every other value asks the
        // user to upload an avatar.
        mModel!!.mUserIconStatusData!!.observe(this, Observer { status ->
            when (status) {
                0 -> activity.let {
                    (activity as MainActivity).addFragment(CoseFindFragment())
                }
                -90084 -> ToolsUtil.showToast("头像审核中，别着急哦")
                else -> {
                    UmsAgentApiManager.onEvent("xqTalkToSomeoneHeadInterceptAppears")
                    val dialog = ContentDialog.newInstance(ContentDialog.createArguments("提示", 0, "请先上传头像，让别人看到更好看的你", "提交"))
                    dialog.setDialogModelOneClickListener {
                        SettingUploadHeadActivity.openActivity(activity, 0)
                        dialog.dismiss()
                    }
                    dialog.show(activity!!.supportFragmentManager)
                }
            }
        })
    }

    override fun initEvents() {
        isFirstRequestData = true
        mBinding.srlRefresh.isRefreshing = true
        // The first load uses requestCoseListFirst, while pull-to-refresh below uses
        // requestCoseList; both start from zero cursors.
        mModel!!.requestCoseListFirst(0, 0, 0)
        mModel!!.requestWaitTime()
        addClick(this, R.id.iv_go_chat, R.id.tv_title)
        // The click is dropped when the activity is attached, the list is not empty and
        // ClickUtil.isFastClick(1000) reports a fast click.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (this@CoseFragment.activity != null && ClickUtil.isFastClick(1000) && mData.isNotEmpty()) return@setOnItemClickListener
            (activity as MainActivity).dismissCosePop()//关闭弹窗
            // position indexes mData directly, so it must match the adapter, which shares this
            // same list.
            val t = mData[position]
            when (t) {
                is CoseBean -> {
                    mClickUserId = t.userId!!.toLong()
                    // Type 1 marks an activity entry, which picks SOURCE_COSE_LIST_ACT as the
                    // space source.
                    mActItem = t.type == 1
                    checkUserInfo()
                }
                is ActionBean -> {
                    UmsAgentApiManager.onEvent("FPage3ActivityEntrance")
                    SimpleActionActivity.openActivity(mActivity, t.name, t.picPaths!!.picPathL, t.topicId)
                }
            }
        }
        mBinding.srlRefresh.setOnRefreshListener {
            isFirstRequestData = false
            mModel!!.requestCoseList(0, 0, 0)
        }
        // Load-more is skipped while a refresh is running, since that refresh will clear mData and
        // restart from zero cursors.
        mAdapter!!.setOnLoadMoreListener({
            if (!mBinding.srlRefresh.isRefreshing)
                mModel!!.requestCoseList(mResponse!!.mainTime, mResponse!!.otherTime, mResponse!!.pageNum)
        }, mBinding.recycler)

        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the sign of the last dy is kept: zero or negative counts as downward, and
                // it is reported once the list comes to rest.
                mDownScrooll = dy <= 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mDownScrooll) {
                        Log.e("TAG-", "向下滑动")
                        UmsAgentApiManager.onEvent("xqWantsToTalkMoveDown")
                    } else {
                        Log.e("TAG-", "向上滑动")
                        UmsAgentApiManager.onEvent("xqWantsToTalkMoveUp")
                    }
                }
            }
        })
        mBinding.tvWaitTime.setOnClickListener {
            // Tapping the countdown only explains the wait; it does not change the timer.
            val dialog = ContentDialog.newInstance(ContentDialog.createArguments("提示", 1, "倒计时结束后可以重新发布。 想要让更多的人看到你，就去活动页发动态吧~", "我知道了"))
            dialog.setDialogModelOneClickListener {
                dialog.dismiss()
            }
            dialog.show(activity!!.supportFragmentManager)
        }

    }

    /**
     * Without the saved flag, taps 1 to 3 open the space directly (count 1, 2, 3 < 4), and from
     * tap 4 on the model is asked instead, with its answer going to the mCheckUserInfoData
     * observer. Once the flag is saved, every tap opens directly.
     */
    private fun checkUserInfo() {
        mClickItemCount++
        if (ShareUtil.getBoolean("check_user_info", false))
            OtherSpaceActivity.openActivity(activity, mClickUserId!!, if (mActItem) OtherSpaceActivity.SOURCE_COSE_LIST_ACT else OtherSpaceActivity.SOURCE_COSE_LIST_NORMAL)
        else {
            if (mClickItemCount < 4) {
                OtherSpaceActivity.openActivity(activity, mClickUserId!!, if (mActItem) OtherSpaceActivity.SOURCE_COSE_LIST_ACT else OtherSpaceActivity.SOURCE_COSE_LIST_NORMAL)
            } else
                mModel!!.checkUserInfo()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_go_chat -> goChat()
            R.id.tv_title -> (activity as MainActivity).hideFragment()
        }
    }

    /**
     * A cached user_icon_status of 1 opens the find page at once; any other value, including the
     * default -1 when nothing is stored, asks the server, and mUserIconStatusData handles the
     * reply.
     */
    fun goChat() {
        UmsAgentApiManager.onEvent("xqClickWantTalk")
        val status = ShareUtil.getInt("user_icon_status", -1)
        if (status == 1) {
            UmsAgentApiManager.onEvent("xqWantTalkPageShow")
            activity.let {
                (activity as MainActivity).addFragment(CoseFindFragment())
            }
        } else
            mModel!!.checkUserIconStatus()
    }

    /**
     * 发布后添加一个cose到最前面
     */
    fun addData(coseBean: PublishCoseResponse) {
        // The published entry gets forced exposure, as the user's own first entry does on refresh,
        // and goes in at index 0 ahead of everything, including any topic view.
        coseBean.userCose!!.exposure = 1//设置曝光
        mData.add(0, coseBean.userCose!!)
        mAdapter!!.notifyDataSetChanged()
        mBinding.recycler.scrollToPosition(0)//刷新后让第一个显示出来
        // Hands the response's time to the model's countdown; the mWaitTimeData observer then
        // shows tvWaitTime while it emits positive values.
        mModel!!.startTime(coseBean.time)
    }

    /**
     * Restores the chat button directly instead of waiting for the wait-time observer to emit
     * again.
     */
    fun resetPublishStatus() {
        mModel!!.resetPublishStatus()
        mBinding.ivGoChat.visibility = View.VISIBLE
        mBinding.tvWaitTime.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun changeText(show: Boolean) {
        // Only the icon changes; the click still goes to goChat through onClick.
        mBinding.ivGoChat.setImageResource(if (show) R.mipmap.icon_cose_close else R.mipmap.icon_go_cose)
    }

    fun goToTop() {
        mBinding.recycler.smoothScrollToPosition(0)
    }

    /**
     * Delivered on the main thread because goToTop scrolls the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goTopEvent(event: TalkGoToTopEvent) {
        goToTop()
    }
}
