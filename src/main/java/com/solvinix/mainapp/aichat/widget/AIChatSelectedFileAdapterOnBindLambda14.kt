package com.solvinix.mainapp.aichat.widget

import android.view.View

/**
 * A single shared handler; clicks routed here have no effect.
 */
internal object AIChatSelectedFileAdapterOnBindLambda14 : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
