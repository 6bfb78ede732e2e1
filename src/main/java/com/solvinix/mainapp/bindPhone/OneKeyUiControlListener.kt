/*
 * Receives clicks on the one-key auth page's controls, logs the raw code and JSON, and maps known
 * codes to tracking labels reported as exposures. Code 700001 also switches the fragment to
 * another phone before returning its label. Unknown or null codes give an empty label, and nothing
 * is reported.
 */
package com.solvinix.mainapp.bindPhone

import android.content.Context
import com.solvinix.mainapp.bindPhone.tracking.BindTracker
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import timber.log.Timber

internal class OneKeyUiControlListener(private val fragment:OneKeyBindFragment) : UMAuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonObj: String?) {
        Timber.i("OnUIControlClick:code=$code, jsonObj=$jsonObj")
        val content = when (code) {
            "700000" -> "top_left_back"
            "700001" -> {
                fragment.switchToOtherPhone()
                "use_other_phone_no"
            }
            "700002" -> "one_click_binding"
            "700003" -> "read_agree_to_terms"
            else -> ""
        }
        if (content.isNotEmpty()) {
            BindTracker.reporter.trackExpose("quickBindingPage", content)
        }
    }
}
