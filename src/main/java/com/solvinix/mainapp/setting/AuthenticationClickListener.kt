package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.d0

class AuthenticationClickListener(val fragment: AuthenticationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click goes to d0 on the fragment; the view is not used.
        fragment.d0()
    }

}
