package com.app.base.app

import com.app.base.AppContext

/**
 * The login gate of actions that need an account: each check is true (the action must stop) when
 * nobody is logged in, and then opens the login screen.
 */
object LoginState {

    fun needLogin(): Boolean = !AppContext.appDataSource().checkLogin(true)

    fun isBlocked(): Boolean = needLogin()

    fun check(): Boolean = needLogin()
}
