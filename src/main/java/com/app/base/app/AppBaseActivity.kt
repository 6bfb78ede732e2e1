package com.app.base.app

import timber.log.Timber
import android.os.Build
import android.app.Activity
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.app.dialog.LoadingDialog
import com.android.base.app.fragment.BaseFragment
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import kotlin.math.abs

/**
 * The base of the app's activities. onCreate sets the layout that [provideLayout] (or
 * [getLayoutId]/[getLayoutResId]) gives — a layout id or a View — and then runs the setup
 * hooks with the saved state. It also offers full-screen windows ([useFullScreenStyle]), a loading
 * dialog and an [OrientationListener] that turns accelerometer readings into orientations.
 */
abstract class AppBaseActivity : AppCompatActivity() {

    var loadingDialog: LoadingDialog? = null
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val delayedShow = Runnable { loadingDialog?.show() }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (useFullScreenStyle()) {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the extras the route carried.
        ARouter.getInstance().inject(this)
        onCreate2(savedInstanceState)
        when (val layout = provideLayout() ?: getLayoutId() ?: getLayoutResId()) {
            is Int -> setContentView(layout)
            is View -> setContentView(layout)
        }
        if (isNavigationEnabled()) {
            findNavigationBar(window.decorView)?.setOnBackClickListener { onBackPressed() }
        }
        setUpLayout(savedInstanceState)
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupViews(savedInstanceState)
        setupContent(savedInstanceState)
        onCreateContent(savedInstanceState)
    }

    /** Runs before the layout is set: what the layout and the setup hooks read is read here. */
    open fun onCreate2(savedInstanceState: Bundle?) {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPressed()

    /** The visible fragments answer back first; when none of them takes it, the activity goes back. */
    open fun handleBackPressed() {
        if (!fragmentsHandleBack(supportFragmentManager)) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    private fun fragmentsHandleBack(manager: FragmentManager): Boolean {
        for (fragment in manager.fragments.reversed()) {
            if (!fragment.isVisible) continue
            if (fragment is BaseFragment && fragment.onBackPressed()) return true
            if (fragmentsHandleBack(fragment.childFragmentManager)) return true
        }
        return false
    }

    // The layout: a layout resource id or a View; null for none. Subclasses override one of these.
    open fun provideLayout(): Any? = null
    open fun getLayoutId(): Any? = null
    open fun getLayoutResId(): Any? = null

    // Setup hooks, run in this order after the layout is set. Subclasses override the ones they need.
    open fun setUpLayout(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    open fun onCreateContent(savedInstanceState: Bundle?) {}

    /** When true, the back button of the screen's first [AppNavigationBar] closes the screen (until the screen sets its own). */
    open fun isNavigationEnabled(): Boolean = true

    /** When true the window covers the status bar. */
    open fun useFullScreenStyle(): Boolean = false

    /**
     * True for a translucent or floating window: Android 8.0 refuses a fixed orientation for
     * those, so such screens must not lock it there.
     */
    open fun shouldLockOrientation(): Boolean {
        val attributes = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating))
        try {
            return attributes.getBoolean(0, false) || attributes.getBoolean(1, false)
        } finally {
            attributes.recycle()
        }
    }

    /** True for screens shown over the previous one (transparent dialog-like activities). */
    open fun isTransparentActivity(): Boolean = false

    fun isTranslucentOrFloating(): Boolean = isTransparentActivity() || shouldLockOrientation()

    fun isOppoSystem(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    /**
     * Android 8.0 throws when a translucent screen asks for a fixed orientation: clears the
     * orientation the manifest gave before onCreate applies it.
     */
    fun fixOrientation() {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(this) as? ActivityInfo)?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            Timber.w(e, "fixOrientation")
        }
    }

    /** Shows the loading dialog; with [isDelay] it appears only if still wanted a moment later. */
    fun showLoading(message: CharSequence = "", cancelable: Boolean = false, isDelay: Boolean = false) {
        if (isFinishing) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        handler.removeCallbacks(delayedShow)
        if (isDelay) handler.postDelayed(delayedShow, LOADING_DELAY_MS) else dialog.show()
    }

    fun dismissLoading() {
        handler.removeCallbacks(delayedShow)
        loadingDialog?.dismiss()
    }

    fun showLoadingDialog(message: CharSequence = "", cancelable: Boolean = false, isDelay: Boolean = false) =
        showLoading(message, cancelable, isDelay)

    fun dismissLoadingDialog() = dismissLoading()

    fun hideLoading() = dismissLoading()

    fun showMessage(message: CharSequence?) = ToastUtils2.show(message)

    fun showToast(message: CharSequence?) = ToastUtils2.show(message)

    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }

    private fun findNavigationBar(view: View): AppNavigationBar? {
        if (view is AppNavigationBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findNavigationBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * Reads the accelerometer and reports each change between portrait
     * ([ActivityInfo.SCREEN_ORIENTATION_PORTRAIT]) and landscape
     * ([ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE]) to the callback.
     */
    class OrientationListener(private val callback: OrientationChangeCallback) : SensorEventListener {

        private var orientation = -1

        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            // Tilted less than about 45 degrees either way reads as no decision.
            val newOrientation = when {
                abs(y) > abs(x) + TILT_MARGIN -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                abs(x) > abs(y) + TILT_MARGIN -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> return
            }
            if (newOrientation != orientation) {
                orientation = newOrientation
                callback.onOrientationChanged(newOrientation)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        interface OrientationChangeCallback {
            fun onOrientationChanged(newOrientation: Int)
        }

        private companion object {
            const val TILT_MARGIN = 2f
        }
    }

    private companion object {
        const val LOADING_DELAY_MS = 300L
    }
}
