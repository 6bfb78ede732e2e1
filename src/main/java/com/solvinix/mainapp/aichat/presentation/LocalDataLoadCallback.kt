/*
 * Gets the messages loaded from the local database and passes them to the fragment on the main
 * thread, inside the fragment's lifecycle scope.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalDataLoadCallback(private val fragment: AIChatFragment) : AIChatDbManager.CallBack<List<Message>> {

    override fun onSuccess(data: List<Message>) {
        // The callback may arrive on another thread, so the list is handled on Main, and
        // lifecycleScope cancels this work once the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.loadLocalDataOnSuccess(data)
        }
    }
}
