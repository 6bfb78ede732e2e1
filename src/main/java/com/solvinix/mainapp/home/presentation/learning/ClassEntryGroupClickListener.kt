/*
 * Opens the class list for a tapped group on the learning home's top card, passing the group's
 * name and key to the fragment's navigator.
 */
package com.solvinix.mainapp.home.presentation.learning

import com.solvinix.mainapp.home.presentation.learning.card.LearningHomeTopCardListener
import com.solvinix.mainapp.home.presentation.learning.data.ClassEntryGroupData

class ClassEntryGroupClickListener(
    private val fragment: LearningCenterNew2Fragment
) : LearningHomeTopCardListener {
    override fun onGroupClick(imgData: ClassEntryGroupData) {
        fragment.mainNavigator.openLearningClassList(imgData.group_name, imgData.group_key)
    }

}
