package com.solvinix.mainapp.subscription

import android.view.View
import com.app.base.AppContext

/**
 * Click listener: opens the in-app browser on `allQA`, or on the default
 * Q&A page when `allQA` is empty.
 *
 * Extracted from setUpHeader.
 */
internal class SetUpHeaderClick(
    private val allQA: String,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // An empty allQA falls back to the fixed Q&A page, so url_key is never empty.
        AppContext
            .router()
            .build("/app_browser/browser")
            .withString(
                "url_key",
                allQA.ifEmpty {
                    "https://docs.example/docx/all-qa?from=from_copylink"
                },
            ).navigation()
    }
}
