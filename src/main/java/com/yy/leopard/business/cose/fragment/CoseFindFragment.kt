/*
 * Drives a panel where the user types a topic or picks one of three suggestions, then publishes
 * it. `initViews` asks the host `MainActivity` to fetch topics, and the host passes them back
 * through `setRandomTalkList`, which fills the three suggestion views. `initDataObserver` gets the
 * `CoseModel`. The confirm click sends the input to `publishCose`, and the model's error LiveData
 * opens a dialog. `initDataObserver` must have run before any confirm click, because `onClick`
 * dereferences `mModel` with `!!`.
 */
package com.yy.leopard.business.cose.fragment

import android.arch.lifecycle.Observer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renmevo.engine.core.viewmodel.ViewModelHelper
import com.yy.leopard.R
import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.base.BaseFragment
import com.yy.leopard.business.cose.model.CoseModel
import com.yy.leopard.business.main.MainActivity
import com.yy.leopard.databinding.FragmentCoseFindBinding
import com.yy.leopard.widget.dialog.PublicCoseErrorDialog
import java.util.LinkedList

class CoseFindFragment : BaseFragment<FragmentCoseFindBinding>(), View.OnClickListener {

    /**
     * Topic queue. Each `setRandomData` call moves three entries from head to tail, so the next
     * call shows the following three.
     */
    private var mRandomList: LinkedList<String> = LinkedList()

    /**
     * Assigned in `initDataObserver`, and the confirm branch of `onClick` dereferences it with
     * `!!`.
     */
    private var mModel: CoseModel? = null;

    override fun initViews() {
        (activity as MainActivity).requestRandomTalks()
        mBinding.etInputText.requestFocus();
    }

    override fun initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, CoseModel::class.java)

        // `CoseModel` posts here only when publishing returns status -90086. Any posted value
        // opens the dialog, and the value itself is ignored.
        mModel!!.mErrorPublishData!!.observe(this, Observer<Int> {

            PublicCoseErrorDialog.newInstance().show(childFragmentManager, "PublicCoseErrorDialog")
        })
    }

    override fun initEvents() {
        addClick(this, R.id.hide_bottom_fragment, R.id.cl_top_root, R.id.iv_change, R.id.tv_confirm,
                R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3)
        mBinding.etInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Confirm is enabled whenever the field has any character, whitespace included.
                // Filling the field from a suggestion also passes through here.
                mBinding.tvConfirm.isEnabled = s.toString().isNotEmpty()
            }
        })
    }

    override fun onClick(v: View?) {
        // `v!!` throws if the listener is called with a null view.
        if (v!!.id == R.id.hide_bottom_fragment) {
            (activity as MainActivity).hideFragment()
        } else if (v.id == R.id.iv_change) {
            //统计
            UmsAgentApiManager.onEvent("xqClickWantTalkChange")
            setRandomData()
        } else if (v.id == R.id.tv_content_1) {
            // Copies the tapped suggestion into the input, which fires `onTextChanged` and enables
            // confirm.
            mBinding.etInputText.setText(mBinding.tvContent1.text.toString())
        } else if (v.id == R.id.tv_content_2) {
            mBinding.etInputText.setText(mBinding.tvContent2.text.toString())
        } else if (v.id == R.id.tv_content_3) {
            mBinding.etInputText.setText(mBinding.tvContent3.text.toString())
        } else if (v.id == R.id.tv_confirm) {
            //统计
            UmsAgentApiManager.onEvent("xqClickConfirmReleaseButton")
            mModel!!.publishCose(mBinding.etInputText.text.toString())
        }

        // Runs after every branch, including unmatched ids, and puts the cursor at the end of the
        // current text.
        mBinding.etInputText.setSelection(mBinding.etInputText.text.length);
    }

    /**
     * Keeps the caller's list by reference, so later rotation reorders that same list object.
     */
    fun setRandomTalkList(talkList: LinkedList<String>) {
        mRandomList = talkList
        // With exactly three topics, a full rotation returns them to the same slots, so the change
        // icon is shown only when there are more than three.
        mBinding.ivChange.visibility = if (talkList.size > 3) View.VISIBLE else View.INVISIBLE
        setRandomData()
    }

    private fun setRandomData() {
        // With fewer than three entries, the three views keep their old text. Example: [a,b,c,d]
        // shows a,b,c and becomes [d,a,b,c], so the next call shows d,a,b.
        if (mRandomList.size >= 3) {
            mBinding.tvContent1.text = mRandomList.get(0)
            mRandomList.add(mRandomList.removeAt(0))
            mBinding.tvContent2.text = mRandomList.get(0)
            mRandomList.add(mRandomList.removeAt(0))
            mBinding.tvContent3.text = mRandomList.get(0)
            mRandomList.add(mRandomList.removeAt(0))
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_cose_find
    }

    /**
     * Hides the view whose click calls `MainActivity.hideFragment`.
     */
    fun hideBottomView() {
        mBinding.hideBottomFragment.visibility = View.GONE
    }
}
