/*
 * Passes LearningListAdapter2 item clicks to LearningCenterClassListFragment's companion
 * onItemClick, but only after a login check on the account manager.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter2
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData

/**
 * Item点击事件回调
 */
class ClassItemClickForwarder(private val fragment: LearningCenterClassListFragment) : LearningListAdapter2.OnItemClickListener {

    override fun onItemClick(data: ClassItemNewData, view: View) {
        // When checkLogin returns false the click is dropped, and nothing is forwarded.
        if (!AppContext.accountManager().checkLogin(true)) { return }
        LearningCenterClassListFragment.onItemClick(fragment, data, view)
    }

}
