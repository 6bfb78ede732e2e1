/*
 * A shared resume callback that does nothing. The private constructor leaves instance as the only
 * way to obtain it.
 */
package com.solvinix.mainapp.home

internal class OnResumeNoopAction private constructor() : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance: OnResumeNoopAction = OnResumeNoopAction()
    }
}
