package com.solvinix.mainapp.launcher

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.AppContext
import com.app.base.router.RouterPath
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.ConfigLoadHandler
import com.solvinix.mainapp.widget.dialog.AppAgreementDialog
import com.umeng.message.PushAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's start screen. A first run shows the agreement; once it is accepted (now or on an
 * earlier run) the init tasks load and cache the configs, then the guide opens on the run that
 * accepted the agreement, or the app enters home.
 */
@AndroidEntryPoint
@Route(path = RouterPath.Main.PATH_LAUNCHER)
class LauncherActivity : Hilt_LauncherActivity() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: LauncherViewModel by viewModels()

    /** Set when this run showed the agreement, so the guide follows the init tasks. */
    private var firstStart = false

    override fun getLayoutId() = R.layout.activity_launcher

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        if (AppContext.context.isReadAgreementAccepted()) {
            startInitTasks(this)
            return
        }
        firstStart = true
        val dialog = AppAgreementDialog()
        dialog.setAgreeListener(AgreementClickListener(this, dialog))
        dialog.show(supportFragmentManager, "app_agreement")
    }

    private fun runInitTasks() {
        viewModel.checkSerialK { }
        viewModel.accountGy("")
        viewModel.pushBind(PushAgent.getInstance(this).registrationId)
        viewModel.loadCommonConfigCheck { }
        viewModel.loadConfigModels()
        viewModel.loadCommonConfig(true) { config ->
            config?.let(ConfigLoadHandler)
            viewModel.loadGuideConfig {
                if (firstStart) mainNavigator.openGuide() else mainNavigator.enterApp()
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startInitTasks(activity: LauncherActivity) = activity.runInitTasks()
    }
}
