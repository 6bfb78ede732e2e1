/*
 * Reports sportList[0] to the popup's listener, if one is set, then dismisses; sportList needs at
 * least one entry.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View

private class SportPopFirstItemClick(private val popup: AIVideoMJSportPop) : (View) -> Unit {
    override fun invoke(it: View) {
        popup.onItemClickListener?.onItemClick(popup.sportList[0])
        popup.dismiss()
    }
}
