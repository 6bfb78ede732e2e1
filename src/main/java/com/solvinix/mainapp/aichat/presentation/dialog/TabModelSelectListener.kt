/*
 * On a model tap, stamps the model with the fragment's filter tag ("" when none) and posts it
 * through ModelChangeBus.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.widget.dialog.ModelItemAdapter

class TabModelSelectListener(private val fragment: TabModelViewPagerFragment) :
    ModelItemAdapter.OnModelClickListener {
    override fun onModelClick(model: Model) {
        // Elvis binds tighter than ==, so both branches produce the tab's filterTag, falling back
        // to "" when the tab data or tag is null.
        val data = if (TabModelViewPagerFragment.getTabData(fragment)?.filterTag?:"" == "all") "all" else
            TabModelViewPagerFragment.getTabData(fragment)?.filterTag?:""
        model.filterTag = data
        ModelChangeBus.instance.postModelChange(model)
    }
}
