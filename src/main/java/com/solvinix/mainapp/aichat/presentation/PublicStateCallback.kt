/*
 * Copies the sync flag from received public config into the fragment's isPublic and mirrors it on
 * the chat adapter's switch, if an adapter exists.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.data.model.PublicConfigData

class PublicStateCallback(private val fragment: AIChatFragment) : Function1<PublicConfigData, Unit> {
    override fun invoke(it: PublicConfigData) {
        fragment.isPublic = it.text.sync
        fragment.chatAdapter?.setPublicSwitchChecked(fragment.isPublic)
    }
}
