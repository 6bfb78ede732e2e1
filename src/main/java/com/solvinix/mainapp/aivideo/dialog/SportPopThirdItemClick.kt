/*
 * Reports sportList[2] to the popup's listener, if one is set, then dismisses; sportList needs at
 * least three entries.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View

private class SportPopThirdItemClick(private val popup: AIVideoMJSportPop) : (View) -> Unit {
    override fun invoke(it: View) {
        popup.onItemClickListener?.onItemClick(popup.sportList[2])
        popup.dismiss()
    }
}
