/*
 * Back-arrow handler for the phone-input page that logs the top_left_back click before asking the
 * fragment to navigate back.
 */
package com.solvinix.mainapp.bindPhone

import android.view.View
import com.solvinix.mainapp.bindPhone.tracking.BindTracker

internal class BackClickListener(private val fragment:BindTelephoneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        BindTracker.reporter.trackClick("inputBindingPage","top_left_back")
        fragment.navigateBack()
    }
}
