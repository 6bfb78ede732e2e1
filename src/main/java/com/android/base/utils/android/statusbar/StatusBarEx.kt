package com.android.base.utils.android.statusbar

import android.app.Activity
import com.android.base.utils.android.StatusBarUtils

/** Draws the screen behind a transparent status bar. */
fun Activity.setStatusBarTransparentAkaFullscreen() = StatusBarUtils.transparentStatusBar(this)
