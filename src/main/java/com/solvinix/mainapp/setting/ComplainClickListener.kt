/*
 * Handles clicks by kind: 0 pops the owner fragment, and 1 opens the complaint history only when
 * LoginState.check() is false. Other kinds do nothing, and the owner must be a ComplainFragment.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.app.LoginState
import cn.gravity.android.popFragment

class ComplainClickListener(private val kind : Int, private val owner : Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (owner as ComplainFragment).popFragment()
            }
            1 -> {
                if (!LoginState.check()) {
                    (owner as ComplainFragment).run {
                        complainService.openComplainHistory()
                    }
                }
            }
        }
    }

}
