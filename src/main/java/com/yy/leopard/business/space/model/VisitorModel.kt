/*
 * Passes the repository's visitor LiveData on through its own mVisitorData and forwards fetch
 * requests to the shared repository.
 */
package com.yy.leopard.business.space.model

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.renmevo.engine.core.viewmodel.BaseViewModel
import com.yy.leopard.business.space.repository.VisitorRepository
import com.yy.leopard.entities.Visitor

class VisitorModel : BaseViewModel() {

    var mVisitorData: MutableLiveData<List<Visitor>>? = null

    override fun onCreate() {
        // mVisitorData stays null until onCreate runs, so observers must subscribe after that.
        mVisitorData = MutableLiveData()
        val visitorListData = VisitorRepository.getInstance().mVisitorListData
        visitorListData!!.observe(this, Observer { visitors: List<Visitor>? ->
            mVisitorData!!.value = visitors
        })
    }

    override fun onCleared() {
        super.onCleared()
        // After this reset, the next getInstance call builds a new repository with its own
        // LiveData.
        VisitorRepository.getInstance().clear()
    }

    fun getVisitorData() {
        VisitorRepository.getInstance().getVisitorData()
    }
}
