package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import com.solvinix.mainapp.aipimg.presentation.Preconditions

/**
 * The painting screen's bar: 0 is back, 1 (the model name) opens the model picker, 2 (the
 * history icon) opens the painting records.
 */
class NavBarClickListener(private val action: Int, private val fragment: AIDrawFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.onBackPressed()
            1 -> Preconditions.showMultiModelDialog(fragment.requireContext(), AIDrawFragment.ModelSelectConfig(fragment))
            2 -> fragment.mainNavigator.openAiDrawList()
        }
    }
}
