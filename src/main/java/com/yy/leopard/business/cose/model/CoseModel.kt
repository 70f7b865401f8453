/*
 * Holds the cose screens' LiveData for the list page, countdown, random topics, user check,
 * publish errors and icon status. Each request method calls `HttpApiManger` and posts the parsed
 * result or a fallback to its LiveData. A successful publish is broadcast on EventBus instead.
 * `onCreate` must run before any request or countdown tick, since callbacks dereference the
 * LiveData fields with `!!`. A Handler re-sends itself once per second to count `mWaitTime` down
 * and publish each remaining value, and `onCleared` or `resetPublishStatus` stops it.
 */
package com.yy.leopard.business.cose.model

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.renmevo.engine.core.viewmodel.BaseViewModel
import com.yy.leopard.bizutils.ShareUtil
import com.yy.leopard.bizutils.ToolsUtil
import com.yy.leopard.business.cose.response.CheckUserInfoResponse
import com.yy.leopard.business.cose.response.CoseListResponse
import com.yy.leopard.business.cose.response.CoseRandomTalkResponse
import com.yy.leopard.business.cose.response.CoseWaitTimeResponse
import com.yy.leopard.business.cose.response.PublishCoseEvent
import com.yy.leopard.business.cose.response.PublishCoseResponse
import com.yy.leopard.http.HttpApiManger
import com.yy.leopard.http.callback.base.GeneralRequestCallBack
import com.yy.leopard.http.model.BaseResponse
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

class CoseModel : BaseViewModel() {

    //cose列表数据
    var mCoseListData: MutableLiveData<CoseListResponse>? = null

    //等待倒计时
    var mWaitTime: Long = 0
    /**
     * Message code for countdown ticks. `removeCallbacksAndMessages(null)` clears these along with
     * any other pending messages.
     */
    var MSG_WAIT_TOME_WHAT: Int = 100
    /**
     * Receives the remaining time on every tick, including the last value at or below zero.
     */
    var mWaitTimeData: MutableLiveData<Long>? = null

    //随机话题
    var mRandomTalkData: MutableLiveData<LinkedList<String>>? = null;

    //校验用户，信息
    var mCheckUserInfoData: MutableLiveData<CheckUserInfoResponse>? = null;

    //发布失败的状态码
    var mErrorPublishData: MutableLiveData<Int>? = null;

    //用户头像状态
    var mUserIconStatusData: MutableLiveData<Int>? = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this model.
     */
    private val mHandler = MyHandler(this)

    /**
     * Creates every LiveData field and resets the countdown. Without it, the first callback would
     * throw on `!!`.
     */
    override fun onCreate() {
        mWaitTime = 0;
        mCoseListData = MutableLiveData<CoseListResponse>()
        mWaitTimeData = MutableLiveData<Long>()
        mRandomTalkData = MutableLiveData<LinkedList<String>>()
        mCheckUserInfoData = MutableLiveData<CheckUserInfoResponse>()
        mErrorPublishData = MutableLiveData<Int>()
        mUserIconStatusData = MutableLiveData<Int>()
    }

    /**
     * 请求cose列表
     */
    fun requestCoseList(mainTime: Long, otherTime: Long, pageNum: Int) {
        // Page query sent as-is. `requestCoseListFirst` builds the same map.
        val requestMap = HashMap<String, Any>()
        requestMap["mainTime"] = mainTime
        requestMap["otherTime"] = otherTime
        requestMap["pageNum"] = pageNum
        HttpApiManger.getInstance().requestWithParams("/cose/getCoseList", requestMap,
                object : GeneralRequestCallBack<CoseListResponse>() {
                    override fun onSuccess(coseListRes: CoseListResponse) {
                        // Only status 0 carries a page; other statuses and failures post null, so
                        // the fragment stops its refresh or load-more.
                        if (coseListRes.status == 0) {
                            mCoseListData!!.value = coseListRes
                        } else {
                            mCoseListData!!.value = null
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mCoseListData!!.value = null
                    }
                })
    }

    /**
     * 首次请求cose列表
     */
    fun requestCoseListFirst(mainTime: Long, otherTime: Long, pageNum: Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["mainTime"] = mainTime
        requestMap["otherTime"] = otherTime
        requestMap["pageNum"] = pageNum
        Log.e("TAG", "pageNum:${pageNum}")
        // Uses `requestCached` instead of `requestWithParams`, but parses and posts exactly as
        // `requestCoseList` does.
        HttpApiManger.getInstance().requestCached("/cose/getCoseList", requestMap,
                object : GeneralRequestCallBack<CoseListResponse>() {
                    override fun onSuccess(coseListRes: CoseListResponse) {
                        if (coseListRes.status == 0) {
                            mCoseListData!!.value = coseListRes
                        } else {
                            mCoseListData!!.value = null
                        }
                        Log.e("TAG", " data.pageNum:${coseListRes.pageNum}")
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mCoseListData!!.value = null
                    }
                })
    }

    /**
     * 默认数据
     */
    private fun setDefaultRandomData() {
        // Exactly three topics, enough to fill the fragment's three slots but not enough for it to
        // show its change icon, which needs more than three.
        val randomList = LinkedList<String>()
        randomList.add("hello 1")
        randomList.add("hello 2")
        randomList.add("hello 3")
        mRandomTalkData!!.value = randomList
    }


    //发布cose
    fun publishCose(inputText: String) {
        // Blank input only shows a toast and sends no request.
        if (TextUtils.isEmpty(inputText)) {
            ToolsUtil.showToast("请输入想聊内容")
            return
        }
        val params = HashMap<String, Any>()
        params["content"] = inputText
        HttpApiManger.getInstance().requestWithParams("/cose/publishCose", params,
                object : GeneralRequestCallBack<PublishCoseResponse>() {
                    override fun onSuccess(response: PublishCoseResponse) {
                        if (response.status == 0) {
                            // Success goes to EventBus subscribers, status -90086 to
                            // `mErrorPublishData`, and any other status shows the server's toast.
                            // No `onFailure` override is given here.
                            EventBus.getDefault().post(PublishCoseEvent(response))
                        } else if (response.status == -90086) {
                            mErrorPublishData!!.value = response.status
                        } else {
                            ToolsUtil.showToast(response.toastMsg)
                        }
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending ticks so the handler stops posting after the model is cleared.
        mHandler.removeCallbacksAndMessages(null)
    }

    //倒计时的设置
    fun startTime(time: Long) {
        // The value is treated as milliseconds, since each tick subtracts 1000 from it.
        mWaitTime = time
        mHandler.sendEmptyMessage(MSG_WAIT_TOME_WHAT)
    }

    fun checkUserIconStatus() {
        // A stored 1 means an earlier check returned status 0. In that case no request is made and
        // `mUserIconStatusData` gets nothing. -1 is the default when the key is unset.
        var userIconStatus: Int = ShareUtil.getInt("user_icon_status", -1)
        if (userIconStatus != 1) {
            HttpApiManger.getInstance().requestSimple("/cose/getIconStatus",
                    object : GeneralRequestCallBack<BaseResponse>() {
                        override fun onSuccess(response: BaseResponse) {
                            if (response.status == 0) {
                                ShareUtil.saveInt("user_icon_status", 1)
                            }
                            // Every status reaches observers, not only success.
                            mUserIconStatusData!!.value = response.status
                        }
                    })
        }
    }

    //检验用户信息
    fun checkUserInfo() {
        HttpApiManger.getInstance().requestWithParams("/cose/checkUserInfo", null,
                object : GeneralRequestCallBack<CheckUserInfoResponse>() {
                    override fun onSuccess(response: CheckUserInfoResponse) {
                        // A non-zero status posts nothing, so observers see no change.
                        if (response.status == 0) {
                            mCheckUserInfoData!!.value = response
                        }
                    }
                })
    }

    //获取随机话题
    fun requestRandomTalk() {
        HttpApiManger.getInstance().requestWithParams("/cose/getTalk", null,
                object : GeneralRequestCallBack<CoseRandomTalkResponse>() {
                    override fun onSuccess(response: CoseRandomTalkResponse) {
                        // A non-zero status, an empty list or a failed request all fall back to
                        // the three default topics, so the observer receives a value for each
                        // response or failure reported here.
                        if (response.status == 0 && response.talks.size > 0) {
                            mRandomTalkData!!.value = response.talks
                        } else {
                            setDefaultRandomData()
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        setDefaultRandomData()
                    }
                })
    }

    //获取等待倒计时
    fun requestWaitTime() {
        HttpApiManger.getInstance().requestWithParams("/cose/getWaitTime", null,
                object : GeneralRequestCallBack<CoseWaitTimeResponse>() {
                    override fun onSuccess(response: CoseWaitTimeResponse) {
                        // A zero or negative time starts no countdown and posts nothing.
                        if (response.status == 0 && response.time > 0) {
                            mWaitTime = response.time
                            //发一个消息
                            mHandler.sendEmptyMessage(MSG_WAIT_TOME_WHAT)
                        }
                    }
                })
    }

    /**
     * Cancels the countdown, and `mWaitTimeData` keeps its last posted value.
     */
    fun resetPublishStatus() {
        //移除计时
        mHandler.removeCallbacksAndMessages(null)
    }

    private inner class MyHandler(holder: CoseModel) : Handler() {
        private val mHolder: WeakReference<CoseModel> = WeakReference(holder)
        override fun handleMessage(msg: Message) {
            if (mHolder.get() == null) return;
            if (msg.what == MSG_WAIT_TOME_WHAT) {
                // Example: starting at 2000 posts 2000, 1000 and then 0, and stops. Starting at
                // 2500 posts 2500, 1500, 500 and then -500, because the check is made before
                // subtracting.
                mWaitTimeData!!.value = mWaitTime
                if (mWaitTime > 0) {
                    // The delayed send comes before the decrement, but the next tick reads
                    // `mWaitTime` a second later, after the subtraction.
                    mHandler.sendEmptyMessageDelayed(MSG_WAIT_TOME_WHAT, 1000)
                    mWaitTime -= 1000
                }
            }
        }
    }

}
