/*
 * A click listener that sends every click to the player activity's back handling.
 */
package com.solvinix.mainapp.aivideo.player

import android.view.View

internal class BackClickListener(private val activity: AIVideoPlayerActivity) :
    View.OnClickListener {
    public override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
