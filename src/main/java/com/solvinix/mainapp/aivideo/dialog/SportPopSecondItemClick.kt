/*
 * Reports sportList[1] to the popup's listener, if one is set, then dismisses; sportList needs at
 * least two entries.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View

private class SportPopSecondItemClick(private val popup: AIVideoMJSportPop) : (View) -> Unit {
    override fun invoke(it: View) {
        popup.onItemClickListener?.onItemClick(popup.sportList[1])
        popup.dismiss()
    }
}
