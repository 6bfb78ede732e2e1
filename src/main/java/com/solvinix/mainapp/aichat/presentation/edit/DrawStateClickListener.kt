/*
 * Click handler that ignores the clicked view and opens the AI chat screen with an
 * AIChatBundleData of type 1, a fixed title and file upload enabled, without an account check.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import com.solvinix.mainapp.aichat.data.AIChatBundleData

internal class DrawStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        editFragment.mainNavigator.openAIChat(
            AIChatBundleData(
                type = 1,
                title = "AI修图 / 图片创作",
                enableFileUpload = true,
            )
        )
    }
}
