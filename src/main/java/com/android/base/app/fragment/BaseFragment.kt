package com.android.base.app.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.app.base.widget.AppNavigationBar
import com.android.base.app.dialog.LoadingDialog

/**
 * Base of the app's screens. It inflates the layout a subclass names (a layout id or a ready
 * view), runs the view hooks once the view exists, lets the host activity offer it the back press
 * first, and shows one loading dialog on demand. Several names stand for each hook; a subclass
 * overrides whichever it likes.
 */
open class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null
    private val handler = Handler(Looper.getMainLooper())
    private val delayedShow = Runnable { loadingDialog?.show() }

    /** The layout: an `@LayoutRes` Int or a View. */
    open fun getLayoutId(): Any? = null
    open fun provideLayout(): Any? = null
    open fun getLayoutRes(): Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return when (val layout = getLayoutId() ?: provideLayout() ?: getLayoutRes()) {
            is Int -> inflater.inflate(layout, container, false)
            is View -> layout
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewPrepared(view, savedInstanceState)
        initView(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
        onSetupView(view, savedInstanceState)
        setView(view, savedInstanceState)
        setUpView(view, savedInstanceState)
        setupView(view, savedInstanceState)
        observeData()
        subscribeEvents()
    }

    /** Called once the view exists; set it up here. */
    open fun onViewPrepared(view: View, savedInstanceState: Bundle?) {}
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}
    open fun onSetupView(view: View, savedInstanceState: Bundle?) {}
    open fun setView(view: View, savedInstanceState: Bundle?) {}
    open fun setUpView(view: View, savedInstanceState: Bundle?) {}
    open fun setupView(view: View, savedInstanceState: Bundle?) {}

    /** Called after the view hooks: subscribe to buses and view models here. */
    open fun observeData() {}
    open fun subscribeEvents() {}

    private var lazyLoaded = false

    /** Runs once, the first time the page comes to the front. */
    open fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    /** The bar's back button goes back as the system back key does (the page may handle it first). */
    fun bindNavigationBar(bar: AppNavigationBar?) {
        bar?.setOnBackClickListener { activity?.onBackPressed() }
    }


    /** The activity the page is in, or null once detached. */
    fun getHostActivity(): FragmentActivity? = activity

    /** Opens [fragment] over this page in the same container; back returns here. */
    fun start(fragment: Fragment) {
        val fragmentManager = parentFragmentManager
        if (fragmentManager.isDestroyed) return
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction).addFragmentToStack(containerId = id, fragment = fragment)
        transaction.commit()
    }

    /** Closes this page: pops it off the back stack, or finishes the activity when nothing is stacked. */
    fun end() {
        val fragmentManager = parentFragmentManager
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity?.finish()
    }

    /** The name of the page for statistics. */
    open fun getPageName(): String = javaClass.simpleName

    /** The host activity asks this first on back: true when the fragment handled it. */
    open fun onBackPressed(): Boolean = handleBackPress()
    open fun handleBackPress(): Boolean = isBackEnabled()
    open fun isBackEnabled(): Boolean = false

    /** Shows the loading dialog; with [isDelay] it appears only if still wanted a moment later. */
    fun showLoadingDialog(message: CharSequence = "", cancelable: Boolean = false, isDelay: Boolean = false) {
        val context = context ?: return
        val dialog = loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        handler.removeCallbacks(delayedShow)
        if (isDelay) handler.postDelayed(delayedShow, LOADING_DELAY_MS) else dialog.show()
    }

    fun showLoading(message: CharSequence = "", cancelable: Boolean = false, isDelay: Boolean = false) =
        showLoadingDialog(message, cancelable, isDelay)

    fun dismissLoadingDialog() {
        handler.removeCallbacks(delayedShow)
        loadingDialog?.dismiss()
        // The next show builds a new dialog: re-showing a dismissed one whose window removal is still
        // pending failed with "has already been added to the window manager".
        loadingDialog = null
    }

    /** True while the loading dialog is on screen. */
    fun isLoadingShowing(): Boolean = loadingDialog?.isShowing == true

    /** A short toast, or a long one with [long]. */
    fun showMessage(message: CharSequence?, long: Boolean = false) {
        val context = context ?: return
        if (message.isNullOrEmpty()) return
        Toast.makeText(context, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }


    fun dismissLoading() = dismissLoadingDialog()
    fun hideLoading() = dismissLoadingDialog()

    override fun onDestroyView() {
        dismissLoadingDialog()
        loadingDialog = null
        super.onDestroyView()
    }

    private companion object {
        const val LOADING_DELAY_MS = 300L
    }
}
