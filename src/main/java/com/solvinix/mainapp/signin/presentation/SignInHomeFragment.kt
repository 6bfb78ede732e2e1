/*
 * Fragment for the sign-in home screen. On view setup it shows loading and requests home data, and
 * the data's listener binds the records and buttons. A companion function exposes the private
 * record binding to that listener.
 */
package com.solvinix.mainapp.signin.presentation

import android.os.Bundle
import android.view.View
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.data.SignInHomeData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_sign_in_home.*

@AndroidEntryPoint
class SignInHomeFragment : Hilt_SignInHomeFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_sign_in_home

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // SignInDataLoadListener hides this loading view once the data arrives.
        showLoading()
        viewModel.signInHomeData(SignInDataLoadListener(this))
    }

    private var adapter: SignInHomeAdapter? = null

    // 绑定签到记录列表
    private fun bindSignRecords(signDataList: SignInHomeData) {
        // Each call builds a new adapter and a four-column grid layout manager. A reload after
        // signing in therefore replaces the previous list rather than updating it.
        rvSignInHome.let { rv ->
            adapter = SignInHomeAdapter(rv.context, EmptySignInItemListener())
            rv.layoutManager = HackyGridLayoutManager(rv.context, 4)
            rv.adapter = adapter
        }
        adapter?.setItems(signDataList.sign_record)
    }

    companion object {
        fun bindSignRecords(fragment: SignInHomeFragment, signDataList: SignInHomeData) {
            fragment.bindSignRecords(signDataList)
        }
    }
}
