/*
 * View click callback that only dismisses the ModelPop it holds.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View

private class ModelPopCloseClick(private val popup: ModelPop) : (View) -> Unit {
    override fun invoke(it: View) {
        popup.dismiss()
    }
}
