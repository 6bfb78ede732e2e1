package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.popFragment

class UserCenterClickListener(val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click goes to popFragment; the clicked view is not used.
        fragment.popFragment()
    }
}
