/*
 * Forwards the model picked in AIVideoModelPop unchanged to the fragment's applyModel.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.solvinix.mainapp.aivideo.dialog.AIVideoModelPop
import com.solvinix.mainapp.data.model.Model

class AIVideoModelPickListener(private val modelChangeFragment: AIVideoModelChangeFragment) : AIVideoModelPop.OnModelSelectedListener {

    override fun onModelSelected(data: Model) {
        modelChangeFragment.applyModel(data)
    }
}
