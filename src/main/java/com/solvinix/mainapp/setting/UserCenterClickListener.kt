package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.d0

class UserCenterClickListener(val fragment: UserCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click goes to d0; the clicked view is not used.
        fragment.d0()
    }
}
