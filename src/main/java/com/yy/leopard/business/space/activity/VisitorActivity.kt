/*
 * Shows the user's visitors as a list and opens a visitor's space when a row is tapped. initViews
 * binds a VisitorAdapter to the shared mData list. initDataObserver gets a VisitorModel and copies
 * each non-empty emission into mData. initEvents starts the fetch and sets the click and load-more
 * listeners, and because it uses mModel and mAdapter with !!, it must run after the other two.
 */
package com.yy.leopard.business.space.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.renmevo.engine.core.adapter.BaseQuickAdapter
import com.renmevo.engine.core.viewmodel.ViewModelHelper
import com.yy.leopard.R
import com.yy.leopard.base.BaseActivity
import com.yy.leopard.business.space.OtherSpaceActivity
import com.yy.leopard.business.space.adapter.VisitorAdapter
import com.yy.leopard.business.space.model.VisitorModel
import com.yy.leopard.databinding.ActivityVisitorBinding
import com.yy.leopard.entities.Visitor

/**
 * 我的访客
 */
class VisitorActivity : BaseActivity<ActivityVisitorBinding>() {

    var mAdapter: VisitorAdapter? = null
    var mModel: VisitorModel? = null
    /**
     * The adapter shows this list, so row positions in the click handler index it directly.
     */
    var mData: ArrayList<Visitor> = arrayListOf()

    companion object {
        fun openActivity(context: Context?) {
            val intent = Intent(context!!, VisitorActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_visitor
    }

    override fun initViews() {
        mAdapter = VisitorAdapter(mData)
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = mAdapter
        mBinding.navigationBar.setLeftClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, VisitorModel::class.java)
        mModel!!.mVisitorData!!.observe(this, Observer { visitors: List<Visitor>? ->
            if (visitors!!.isEmpty()) {
                mBinding.llEmpty.visibility = View.VISIBLE
            } else {
                mBinding.llEmpty.visibility = View.GONE
                // Rows are appended, so each later emission adds its visitors after the ones
                // already shown.
                mData.addAll(visitors)
                mAdapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun initEvents() {
        mModel!!.getVisitorData()
        mAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                OtherSpaceActivity.openActivity(this@VisitorActivity, mData[position].userId, OtherSpaceActivity.SOURCE_VISITOR_LIST)
            }
        }

        mAdapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // No further page is ever requested: above six rows loadMoreEnd() is called, and
                // at six or fewer it is called with true.
                if (mData.size > 6) {
                    mAdapter!!.loadMoreEnd()
                } else {
                    mAdapter!!.loadMoreEnd(true)
                }
            }

        }, mBinding.recycler)
    }
}
