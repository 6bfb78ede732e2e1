/*
 * Acts as a click handler for one student item, forwarding it to the listener from
 * AIStudentFragmentAdapter.getClickListener, or doing nothing when that returns null.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import android.view.View
import com.solvinix.mainapp.home.presentation.learning.data.AIStudentItemData

internal class StudentItemClickAction(
    private val adapter: AIStudentFragmentAdapter,
    private val item: AIStudentItemData
) : (View) -> Unit {
    override fun invoke(view: View) {
        AIStudentFragmentAdapter.getClickListener(adapter)?.onItemClick(item)
    }
}
