/*
 * Implements View.OnClickListener for the one-key bind fragment with an empty onClick body.
 */
package com.solvinix.mainapp.bindPhone

import android.view.View

internal class OneKeyBindClickListener(private val fragment:OneKeyBindFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks are intentionally ignored.
    }
}
