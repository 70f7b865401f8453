/*
 * Fetches the visitor list from the server, stores it in the local database, and then publishes
 * what the database returns through mVisitorListData. Every outcome of getVisitorData ends in
 * loadLocalData: status 0, a non-zero status, or a failed request. Observers therefore get the
 * stored list even when the request fails. A single shared instance is kept until clear() resets
 * it.
 */
package com.yy.leopard.business.space.repository

import android.arch.lifecycle.MutableLiveData
import com.yy.leopard.bizutils.ResultCallBack
import com.yy.leopard.bizutils.ToolsUtil
import com.yy.leopard.business.space.response.VisitorResponse
import com.yy.leopard.db.utils.VisitorDatabase
import com.yy.leopard.entities.Visitor
import com.yy.leopard.http.HttpApiManger
import com.yy.leopard.http.callback.base.GeneralRequestCallBack
import java.util.concurrent.atomic.AtomicReference

class VisitorRepository private constructor() {

    companion object {
        private val INSTANCE_REFERENCE = AtomicReference<VisitorRepository>()

        // Lock-free lazy singleton: retry until our instance is stored or another one is found
        fun getInstance(): VisitorRepository {
            while (true) {
                var obj = INSTANCE_REFERENCE.get()
                if (obj != null) {
                    return obj
                }
                obj = VisitorRepository()
                // If another thread stored its instance first, this one is discarded and the next
                // loop pass returns the stored instance.
                if (INSTANCE_REFERENCE.compareAndSet(null, obj)) {
                    return obj
                }
            }
        }
    }

    var mVisitorListData: MutableLiveData<List<Visitor>>? = MutableLiveData()

    fun getVisitorData() {
        // The request is sent with an empty parameter map.
        val params: HashMap<String, Any> = HashMap()
        HttpApiManger.getInstance().requestWithParams("/zone/accessUserList", params,
                object : GeneralRequestCallBack<VisitorResponse>() {

                    override fun onSuccess(visitorResponse: VisitorResponse) {
                        if (visitorResponse.status == 0) {
                            // The reload waits for the insert callback, so the rows just inserted
                            // are part of what gets published.
                            VisitorDatabase.insertVisitors(visitorResponse.accessUserList.toTypedArray(), object : ResultCallBack<LongArray>() {
                                override fun result(it: LongArray) {
                                    loadLocalData()
                                }
                            })
                        } else {
                            ToolsUtil.showToast(visitorResponse.toastMsg)
                            loadLocalData()
                        }
                    }

                    override fun onFailure(code: Int, error: String?) {
                        super.onFailure(code, error)
                        loadLocalData()
                    }
                })
    }

    private fun loadLocalData() {
        VisitorDatabase.loadRecentVisitors(object : ResultCallBack<List<Visitor>>() {
            override fun result(it: List<Visitor>?) {
                // The result is set as is, so a null from the database reaches observers as null.
                mVisitorListData!!.value = it
            }
        })
    }

    fun clear() {
        INSTANCE_REFERENCE.set(null)
    }
}
