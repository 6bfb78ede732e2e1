/*
 * Opens a fixed subscription terms page in the in-app browser route and passes the page address
 * under url_key.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import com.app.base.AppContext

internal object PayBaseFragmentSetTopView1 : (View) -> Unit {
    override fun invoke(view: View) {
        AppContext.router().build("/app_browser/browser")
            .withString(
                "url_key",
                "https://docs.example/subscription-terms"
            )
            .navigation()
    }
}
