/*
 * Routes LiveData emissions to an AIMusicCreateBaseFragment, choosing the action by the kind
 * number fixed at construction. Kind 0 turns a chat bundle into an AI-lyric stream request, kind 1
 * may pop the fragment, and kinds 2 and 3 close its dialogs. The value and target casts are
 * unchecked, so a wrong pairing throws ClassCastException when a value arrives.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.app.Dialog

import androidx.lifecycle.Observer


import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicAILyricParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_AI_LYRIC
import cn.gravity.android.popFragment

internal class AIMusicCreateObserver<T>(
    private val kind: Int,
    private val target: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        // Any kind other than 0 to 3 throws NullPointerException on the first emission, not when
        // the observer is built.
        when (kind) {
            0 -> {
                // A null autoSendMsg is sent as an empty prompt, and fromModelID is passed through
                // unchanged as model_id.
                val data = value as AIChatBundleData
                (target as AIMusicCreateBaseFragment).sendMusicStream(
                    AIMusicRandomParamsData(
                        streamType = AI_MUSIC_AI_LYRIC,
                        aiLyric = AIMusicAILyricParamsData(
                            model_id = data.fromModelID,
                            prompt = data.autoSendMsg ?: ""
                        )
                    )
                )
            }

            1 -> {
                value as Boolean
                val fragment = target as AIMusicCreateBaseFragment
                // The Boolean value is not used. popFragment runs only when no remix type is set.
                if (fragment.remixType.isEmpty()) {
                    fragment.popFragment()
                }
            }

            // Cases 2 and 3 run the same steps: the cast only checks for a Number, and each null
            // dialog is skipped.
            2 -> {
                value as Number
                val currentFragment = target as AIMusicCreateBaseFragment
                val lingliDialog: Dialog? = currentFragment.lingliDialog
                lingliDialog?.dismiss()
                currentFragment.buyVipDialog?.dismiss()
                currentFragment.queueFullDialog?.dismiss()
            }

            3 -> {
                value as Number
                val currentFragment = target as AIMusicCreateBaseFragment
                val lingliDialog: Dialog? = currentFragment.lingliDialog
                lingliDialog?.dismiss()
                currentFragment.buyVipDialog?.dismiss()
                currentFragment.queueFullDialog?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
