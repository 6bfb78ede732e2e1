/*
 * Routed entry point for phone binding. It reads the bind type and trigger page from the route and
 * stores the trigger page under "from_page". It hooks observers onto the shared
 * BindPhoneViewModel's restart and skip signals, and it shows the first page only on a fresh
 * start.
 */
package com.solvinix.mainapp.bindPhone

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.router.RouterPath
import com.calnovio.lib.collect.utils.MmkvUtils
import com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel
import com.solvinix.mainapp.bindPhone.widget.BindPhoneFragmentNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 绑定手机号: hosts the one-key page (bind type 0) or the manual page (type 1). The page that
 * asked for the binding ("trigger_page") is kept as "from_page" for the way back to one-key.
 */
@AndroidEntryPoint
@Route(path = RouterPath.Bind.PATH)
class BindAccountActivity : Hilt_BindAccountActivity() {

    @Autowired(name = RouterPath.Bind.BIND_TYPE)
    @JvmField
    var bindType: Int = RouterPath.Bind.TYPE_ONE_KEY

    @Autowired(name = RouterPath.Main.PATH_TRIGGER_PAGE)
    @JvmField
    var triggerPage: String = ""

    @Inject
    lateinit var mainNavigator: BindPhoneFragmentNavigator

    private val viewModel by viewModels<BindPhoneViewModel>()

    override fun getLayoutId(): Any = R.layout.activity_bind_account

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        // Written on every setUpLayout call, recreation included, before any page is chosen.
        MmkvUtils.encode("from_page", triggerPage)
        viewModel.restart.observe(this, BindAccountObserver(0, this))
        viewModel.skip.observe(this, BindAccountObserver(1, this))
        // After recreation the fragment manager restores the page, so adding one again would stack
        // a duplicate.
        if (savedInstanceState != null) return
        if (bindType == RouterPath.Bind.TYPE_MANUAL) {
            supportFragmentManager.beginTransaction()
                .add(R.id.common_container_id, BindTelephoneFragment.newInstance(triggerPage))
                .commit()
        } else {
            // Any type other than manual, including the one-key default, goes through the
            // navigator.
            mainNavigator.showTriggerFragment(triggerPage)
        }
    }

    /** The user leaves the binding unbound. */
    fun skip() {
        finish()
    }
}
