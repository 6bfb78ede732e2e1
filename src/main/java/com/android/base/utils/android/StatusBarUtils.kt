package com.android.base.utils.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * The status bar of a screen: made transparent with the content drawn behind it (the screens add
 * [getStatusBarHeight] of top space themselves), coloured, and switched between dark icons on light
 * backgrounds (light mode) and light icons.
 */
object StatusBarUtils {

    /** Transparent status bar over the content. */
    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic fun setTransparentStatusBar(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun setTransparent(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun immersive(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun setup(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun setUp(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun setupStatusBar(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun setUpStatusBar(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun init(activity: Activity) = transparentStatusBar(activity)
    @JvmStatic fun initStatusBar(activity: Activity) = transparentStatusBar(activity)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color
    }

    /** Light mode: dark status bar icons, for light backgrounds. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic fun setLightStatusBar(activity: Activity, light: Boolean) = setStatusBarLightMode(activity, light)
    @JvmStatic fun setLightMode(activity: Activity) = setStatusBarLightMode(activity, true)

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
