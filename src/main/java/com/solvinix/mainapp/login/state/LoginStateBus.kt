package com.solvinix.mainapp.login.state

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus

object LoginStateBus : LiveBus() {
    /** The bus itself, for callers that reach it as `LoginStateBus.instance`. */
    val instance: LoginStateBus get() = this

    /**
     * Each getter looks up by key, so these strings are the only link to whoever posts the values.
     */
    val loginSuccess: LiveData<Boolean> get() = getLiveData("receiver_login_suc")
    val logoutSuccess: LiveData<Boolean> get() = getLiveData("receiver_logout_suc")
}
