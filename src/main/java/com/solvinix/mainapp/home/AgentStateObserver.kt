/*
 * Whenever the observed value changes, whatever it is, tells the agent activity to run
 * showPayPageAfterTip.
 */
package com.solvinix.mainapp.home

import androidx.lifecycle.Observer

class AgentStateObserver<T>(private val activity: AgentActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        activity.showPayPageAfterTip()
    }
}
