/*
 * Shows the shared learning list for one drawing category. After the base fragment prepares its
 * view, it sets the navigation bar title and loads the list for the AI_draw_mj key.
 */
package com.solvinix.mainapp.home.presentation.learning.list.draw

import android.os.Bundle
import android.view.View
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterDrawMJFragment : Hilt_LearningCenterDrawMJFragment() {


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The safe calls skip the title if the view or bar is absent, but data still loads.
        this.view?.findViewById<AppNavigationBar>(R.id.NbLearningList)?.setTitleText("Midjourney")
        loadData("AI_draw_mj")
    }
}
