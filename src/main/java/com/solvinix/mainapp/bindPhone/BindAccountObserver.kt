/*
 * Observes bind-account outcomes for BindAccountActivity, where mode picks the handler and any
 * other mode throws. In mode 0, a true pops every back-stack entry (null name plus INCLUSIVE)
 * before showing the trigger fragment for the stored from_page, or an empty string when that is
 * absent. In mode 1, a true skips.
 */
package com.solvinix.mainapp.bindPhone

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calnovio.lib.collect.utils.MmkvUtils

class BindAccountObserver(private val mode:Int,private val target: Any) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0->{
                val isSuc = t as Boolean
                if (isSuc) {
                    (target as BindAccountActivity).supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    target.mainNavigator.showTriggerFragment(MmkvUtils.decodeString("from_page") ?: "")
                }
            }
            1->{
                val isSkip = t as Boolean
                if (isSkip) {
                    (target as BindAccountActivity).skip()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
