package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.popFragment

class AuthenticationClickListener(val fragment: AuthenticationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click goes to popFragment on the fragment; the view is not used.
        fragment.popFragment()
    }

}
