/*
 * Click handler that opens the in-app browser route on the prompt guide page.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.app.base.AppContext

class PromptGuideClick(
    val fragment: AIDrawBaseFragment,
    ): (View) -> Unit {

    override fun invoke(p1: View) {
        // An empty promptGuideUrl falls back to a fixed guide address, so url_key is always
        // non-empty.
        AppContext.router().build("/app_browser/browser")
            .withString(
                "url_key",
                fragment.getDrawViewModel().promptGuideUrl.ifEmpty {
                    "https://guide.example/docx/prompt-guide?from=from_copylink"
                }
            )
            .navigation()
    }
}
