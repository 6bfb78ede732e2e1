/*
 * Callback through which the top card adapter reports a tapped group.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import com.solvinix.mainapp.home.presentation.learning.data.ClassEntryGroupData

interface LearningHomeTopCardListener {
    fun onGroupClick(data: ClassEntryGroupData)
}
