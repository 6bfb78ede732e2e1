/*
 * Sets the navigation bar title and calls the inherited loadData with the "AI_chat" key once the
 * view is prepared, otherwise relying on the inherited layout and loading behaviour.
 */
package com.solvinix.mainapp.home.presentation.learning.list.chat

import android.os.Bundle
import android.view.View
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterChatFragment : Hilt_LearningCenterChatFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<AppNavigationBar>(R.id.NbLearningList)?.setTitle("ChatGPT")

        loadData("AI_chat")
    }
}
