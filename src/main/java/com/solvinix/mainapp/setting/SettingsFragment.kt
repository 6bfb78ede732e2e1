/*
 * Builds the settings screen: it binds the navigation bar, loads the cached "common_config" entity
 * into configData, and then attaches an action to each SettingItemView row. The actions cover the
 * voice role, account log-off, revoking privacy consent, browser pages, the public-sharing picker,
 * the recommendation dialog and the algorithm filing dialog. configData has to be loaded before
 * the public-setting row's visibility and the recommendation title are read from it. At the end of
 * setup, the view model's public config is fetched and its four sync flags are written to stable
 * storage. updatePublicConfig later writes to the same storage keys.
 */
package com.solvinix.mainapp.setting

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import com.app.base.widget.dialog.showConfirmDialog
import com.android.base.utils.android.views.setClick
import com.android.base.utils.android.views.setTextBold
import com.android.base.utils.android.views.setVisible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.toast
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.showBottomSheetDialog
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.dialog.AlgorithmFilingDialog
import com.solvinix.mainapp.setting.dialog.PublicConfigItemPicker
import com.solvinix.mainapp.setting.dialog.PublicDialog
import com.solvinix.mainapp.setting.dialog.RecommendAppAndAssistantDialog
import com.solvinix.mainapp.setting.dialog.RecommendAssistantDialog
import com.solvinix.mainapp.widget.SettingItemView
import com.solvinix.mainapp.widget.dialog.SettingCommonDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_settings

    /**
     * Injected by Hilt; used to open the about-us and login screens.
     */
    @Inject
    lateinit var mMainNavigator: MainNavigator
    /**
     * Starts as an empty ConfigData and is replaced only when a cached "common_config" entity
     * exists, so an empty cache leaves the defaults in place.
     */
    private var configData: ConfigData = ConfigData()

    /**
     * The subclass captures ConfigData as a generic type, so its type can be passed to getEntity
     * for deserialization.
     */
    class ConfigDataTypeToken : CacheTypeToken<ConfigData>()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val appNavBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        bindNavigationBar(appNavBar)
        // Must run before the reads of configData further down; otherwise those reads would use
        // the default object.
        AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", ConfigDataTypeToken().type)?.let {
                configData = it
            }
        appNavBar.apply {
            show(true)
            showBack(0)
            showMiddleTitle(R.color.font_f17)
            showTitleDivider()
            // The bar's clicks are handled by SettingsClickListener, which is given this fragment.
            setListener(SettingsClickListener(this@SettingsFragment))
        }
        // Shows the stored voice role on the row before the user taps it.
        updateVoiceText()
        requireView().findViewById<SettingItemView>(R.id.changeVoice)
            .setClick {
                showBottomSheetDialog(requireContext(), false) {
                    item1Text = "男声"
                    item2Text = "女声"
                    // Picker index 1 maps to "xiaoyu" and any other index to "xiaoyan". The role
                    // is saved and the label is refreshed; for example, picking item 2 stores
                    // "xiaoyan", and updateVoiceText then shows the second label.
                    itemListener = {
                        val voiceRole: String
                        if (it == 1) {
                            hashMapOf(
                                "page" to "settingsPage",
                                "type" to "button",
                                "name" to "gentle"
                            )
                            voiceRole = "xiaoyu"
                        } else {
                            hashMapOf(
                                "page" to "settingsPage",
                                "type" to "button",
                                "name" to "lady"
                            )
                            voiceRole = "xiaoyan"
                        }
                        AppContext.storageManager().stableStorage()
                            .putString("voice_role", voiceRole)
                        updateVoiceText()
                    }
                }
                hashMapOf(
                    "page" to "settingsPage",
                    "type" to "button",
                    "name" to "switch_sound"
                )
            }
        // Visibility is decided once, at setup, so the click handler below checks the login state
        // again.
        requireView().findViewById<SettingItemView>(R.id.logoff).setVisible(
            AppContext.accountManager().userLogined()
        )
        requireView().findViewById<SettingItemView>(R.id.logoff)
            .setClick {
                hashMapOf(
                    "page" to "settingsPage",
                    "type" to "button",
                    "name" to "user_logout"
                )
                // When the user is not logged in, a toast is shown and no dialog opens.
                if (!AppContext.accountManager().userLogined()) {
                    toast("您还未登录，无需注销")
                } else {
                    // Dispatchers.Main dispatches the coroutine, so setClickListener on the same
                    // instance runs before the dialog is shown. The "LogOutDialog" tag is the same
                    // one that is looked up after rotation.
                    val fragmentManager = requireActivity().supportFragmentManager
                    SettingCommonDialog("取消", "注销").apply {
                        try {
                            lifecycleScope.launch(Dispatchers.Main) {
                                this@apply.show(
                                    fragmentManager,
                                    "LogOutDialog"
                                )
                            }
                        } catch (e: Exception) {
                            Logger.e("error: $e")
                        }
                    }.setClickListener {
                        doLogOff()
                    }
                }
            }

        // A delete-account dialog rebuilt after a rotation has lost its listener; give it back.
        (requireActivity().supportFragmentManager.findFragmentByTag("LogOutDialog") as? SettingCommonDialog)
            ?.setClickListener { doLogOff() }

        requireView().findViewById<SettingItemView>(R.id.userAgreement)
            .setClick {
                hashMapOf(
                    "page" to "settingsPage",
                    "type" to "button",
                    "name" to "user_agreement"
                )
                // Opens the in-app browser route, passing the page address under "url_key"; the
                // other document rows below do the same with their own addresses.
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/user-agreement").navigation()
            }

        requireView().findViewById<SettingItemView>(R.id.privacyPolicy)
            .setClick {
                hashMapOf(
                    "page" to "settingsPage",
                    "type" to "button",
                    "name" to "privacy_policy"
                )
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/privacy-policy").navigation()
            }

        requireView().findViewById<SettingItemView>(R.id.cancelPrivacyPolicy)
            .setClick {
                // When checkLogin returns false, the click ends without showing the confirmation.
                if (!AppContext.loginChecker().checkLogin(true)) {
                    return@setClick
                }
                requireActivity().showConfirmDialog {
                    setTitle("温馨提示")
                    setMessage(
                        "如果您撤回隐私政策的同意，我们将会停止收集您的个人信息，并将自动退出APP、自动退出登录，撤销会员身份和权益，届时您将无法体验Corvela完整功能。\r\n请谨慎操作！！！")
                    setPositiveText("撤销")
                    // The SDK logs out and logOff is started with an empty callback that is not
                    // awaited. After a 500 ms delay, clearApplicationUserData wipes the app's data
                    // and ends its process.
                    setOnPositiveClick {
                        obtainViewModel()
                        try {
                            GravityEngineSDKUtil.logout()
                            obtainViewModel().logOff {}
                            lifecycleScope.launch {
                                delay(500)
                                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
                            }
                        } catch (e: Exception) {
                            Logger.e("error: $e")
                        }
                    }
                }
            }

        requireView().findViewById<SettingItemView>(R.id.privacyChildren)
            .setClick {
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/privacy-children").navigation()
            }
        requireView().findViewById<SettingItemView>(R.id.aboutUs)
            .setClick {
                mMainNavigator.openAboutUs()
            }
        // The row is shown only when the cached config sets showPublic; with no cached config, the
        // default ConfigData decides.
        requireView().findViewById<SettingItemView>(R.id.publicSetting)
            .setVisible(
                configData.setting.showPublic
            )
        requireView().findViewById<SettingItemView>(R.id.publicSetting)
            .setClick {
                // A user who is not logged in is sent to login instead of seeing the picker.
                if (!AppContext.accountManager().userLogined()) {
                    mMainNavigator.openLogin()
                } else {
                    // Each picked item forwards its model_type and sync values to
                    // updatePublicConfig, which saves them only if the server reports no error.
                    val data = PublicConfigItemPicker(requireContext())
                        .apply {
                            onItemSelected = {
                                updatePublicConfig(it.model_type, it.sync)
                            }
                        }
                    PublicDialog(data).show()
                }
            }

        requireView().findViewById<SettingItemView>(R.id.recommendSetting)
            .setClick {
                // When the tag state changes, the tag list is fetched again; its callback posts
                // true on the "receive_show_recommend" bus so that observers can refresh.
                val tagDialog = RecommendAssistantDialog(requireContext())
                tagDialog.apply {
                    onStateChanged = {
                        obtainViewModel().getTagList {
                            AppEventBus.get<Boolean>("receive_show_recommend").postValue(true)
                        }
                    }
                }
                val recommendDialog = RecommendAppAndAssistantDialog(tagDialog)
                recommendDialog.setCanceledOnTouchOutside(true)
                recommendDialog.show()
            }
        // The title is overridden only for non-empty text; isEmpty treats both null and "" as
        // empty, and in those cases the layout's title stays.
        if (!TextUtils.isEmpty(configData.setting.recommendText)) {
            requireView().findViewById<SettingItemView>(R.id.recommendSetting)
                .findViewById<TextView>(R.id.tvTitle).text = configData.setting.recommendText
        }
        requireView().findViewById<SettingItemView>(R.id.privacyPerson)
            .setClick {
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/privacy-person").navigation()
            }
        requireView().findViewById<SettingItemView>(R.id.privacyThird)
            .setClick {
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/privacy-third").navigation()
            }
        requireView().findViewById<SettingItemView>(R.id.vipService)
            .setClick {
                AppContext.router().build("/app_browser/browser")
                    .withString("url_key", "https://docs.example/docx/vip-service").navigation()
            }
        requireView().findViewById<SettingItemView>(R.id.algorithmFiling)
            .setClick {
                // Shown on the activity's fragment manager under its own tag.
                AlgorithmFilingDialog().show(
                    requireActivity().supportFragmentManager,
                    "AlgorithmFilingDialog"
                )

            }

        obtainViewModel()
        // Dismisses the loading indicator, then mirrors the server flags into storage; text maps
        // to "public_chat", and draw, video and music map to their own keys.
        obtainViewModel().publicConfig {
            dismissLoading()
            AppContext.storageManager().stableStorage().putBoolean("public_chat", it.text.sync)
            AppContext.storageManager().stableStorage().putBoolean("public_draw", it.draw.sync)
            AppContext.storageManager().stableStorage().putBoolean("public_video", it.video.sync)
            AppContext.storageManager().stableStorage().putBoolean("public_music", it.music.sync)
        }
    }

    /**
     * A fragment-scoped lazy view model; obtainViewModel creates it on first access.
     */
    private val viewModelLazy: Lazy<MainViewModel> = viewModels()
    private fun obtainViewModel() = viewModelLazy.value

    /**
     * Does nothing unless checkLogin passes. The logOff callback runs cleanup whether or not the
     * call succeeded: it shows a toast with the result, logs out of the SDK only on success,
     * clears the chat database, resets the register flag, saves an empty User and exits the
     * process. AIChatDbManager.instance must already be set, because the !! throws otherwise.
     */
    private fun doLogOff() {
        if (AppContext.loginChecker().checkLogin(true)) {
            obtainViewModel()
                .logOff {
                    toast(if (it) "注销成功" else "注销失败")
                    if (it) GravityEngineSDKUtil.logout()
                    AIChatDbManager.instance!!.clearAllData()
                    AppContext.storageManager().stableStorage()
                        .putBoolean("is_gravity_register_called", false)
                    val user = User()
                    AppContext.accountManager().saveUser(user)
                    exitProcess(0)
                }
        }
    }

    /**
     * Sends the new sync flag to the server and caches it locally only when errorMsg is empty. For
     * example, ("text", true) stores public_chat=true. A modelType other than draw, music, video
     * or text stores nothing, and an error only shows a toast.
     */
    private fun updatePublicConfig(
        modelType: String,
        sync: Boolean
    ) {

        if (AppContext.loginChecker().checkLogin(true)) {
            obtainViewModel()
                .updatePublic(
                    modelType, sync
                ) {
                    if (it.errorMsg.isNotEmpty()) {
                        toast(it.errorMsg)
                    } else {
                        when (modelType) {
                            "draw" -> {
                                AppContext.storageManager().stableStorage()
                                    .putBoolean("public_draw", sync)
                            }

                            "music" -> {
                                AppContext.storageManager().stableStorage()
                                    .putBoolean("public_music", sync)
                            }

                            "video" -> {
                                AppContext.storageManager().stableStorage()
                                    .putBoolean("public_video", sync)
                            }

                            "text" -> {
                                AppContext.storageManager().stableStorage()
                                    .putBoolean("public_chat", sync)
                            }
                        }
                    }
                }
        }
    }

    /**
     * When "voice_role" has never been saved, it reads as "xiaoyu" and the first label is shown;
     * any other stored value shows the second label. The value text is right-aligned and bold.
     */
    private fun updateVoiceText() {

        val voiceRole = AppContext.storageManager().stableStorage()
            .getString("voice_role", "xiaoyu")
        val voiceText = if (TextUtils.equals("xiaoyu", voiceRole)) "男声" else "女声"
        requireView().findViewById<SettingItemView>(R.id.changeVoice)
            .findViewById<TextView>(R.id.tvValue).let {
                it.text = voiceText
                it.gravity = Gravity.END
                it.setTextBold()
            }
    }

    /**
     * Left empty because all setup happens in onViewPrepared.
     */
    override fun lazyLoad() {
    }
}
