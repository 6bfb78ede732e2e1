/*
 * Runs the phone-number login screen: it checks the phone and code fields, asks MainViewModel to
 * send an SMS code or to log in, and passes a successful login to the hosting WechatLoginActivity.
 * When that activity hosts the fragment, login first needs its accountCb checkbox ticked, and
 * otherwise shows an agreement dialog. Requesting a code dims tvGetCode and starts a 60-second
 * CountDownTimerUtils, which is tied to the view's lifecycle and rebuilt for each new view. The
 * help link opens WeChat customer service from cached config, or shows a dialog when WeChat is not
 * installed.
 */
package com.solvinix.mainapp.login

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.onViewClick
import com.android.base.utils.common.ConditionResult
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.huawei.hms.framework.common.NetworkUtil
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.bindPhone.util.CountDownTimerUtils
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_phone_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_PhoneLoginFragment as the real superclass, so the fragment must be attached
 * to a Hilt-enabled activity.
 */
@AndroidEntryPoint
class PhoneLoginFragment : Hilt_PhoneLoginFragment() {
    /**
     * Holds the Lazy delegate itself rather than the model, so every use goes through .value, and
     * the view model is only created on first access.
     */
    private val viewModelLazy = viewModels<MainViewModel>()
    /**
     * Created on the first successful code request and cleared in onDestroyView, so each view gets
     * a timer bound to its own tvGetCode.
     */
    private var countDownTimerUtils: CountDownTimerUtils? = null
    override fun getLayoutId(): Any {
        return R.layout.fragment_phone_login
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        //使用应用提供的 AppNavigationBar
        val navBar = appNavBarPhoneLogin
        //样式
        navBar.setStyle(0)
        navBar.setTitle("手机号登录")
        // 返回
        navBar.setOnBackClickListener(PhoneLoginClickListener(this))
        //返回微信登录
        ivBackWxLogin.onViewClick {
            // The button does nothing unless the fragment is attached and its activity is a
            // WechatLoginActivity.
            if (host != null) {
                val activity = activity
                if (activity is WechatLoginActivity) {
                    val act = getActivity() as WechatLoginActivity
                    act.backToWechatLogin()
                }
            }
        }
        // 遇到问题
        val questions = tvPhoneLoginQuestion
        questions.onViewClick {
            val weChatManager = WeChatManager.getInstance()
            // 已安装微信时通过微信打开客服
            val result: ConditionResult = if (weChatManager.isInstalled()) {
                val data: ConfigData? = AppContext.storageManager().stableStorage()
                    .getEntity("common_config", ConfigCache().type)
                if (data != null) {
                    WeChatManager.getInstance()
                        .openCustomerService(data.customerService.cropId, data.customerService.url)
                }
                WithData(data)
            } else {
                EmptyResult
            }
            // Only the EmptyResult branch (WeChat not installed) shows the customer-service
            // dialog. The WithData branch only evaluates result.data.
            when (result) {
                is EmptyResult -> Preconditions.showCustomerServiceDialog(requireContext()) {}
                is WithData<*> -> result.data
            }
        }
        //登录
        val bond = tvPhoneLogin
        bond.onViewClick {

            // The phone field is checked before the code field, so an empty phone wins the toast.
            // Only emptiness is checked here; the format is checked when a code is requested.
            if (etPhoneLogin.text.toString().isEmpty()) {
                ToastUtils2.show("手机号不可为空")
                return@onViewClick
            }
            if (verificationCodeEt.text.toString().isEmpty()) {
                ToastUtils2.show("验证码不可为空")
                return@onViewClick
            }
            // Outside WechatLoginActivity there is no agreement checkbox, so login proceeds at
            // once.
            if (host == null || activity !is WechatLoginActivity) {
                doPhoneLogin()
            } else {
                val agree = (activity as WechatLoginActivity).findViewById<CheckBox>(R.id.accountCb)
                // A checkbox missing from the activity's layout counts as not agreed.
                if (agree == null || agree.isChecked.not()) {
                    Preconditions.showAgreeDialog(requireContext()){
                        // Accepting the dialog ticks the activity's checkbox first, so a later
                        // attempt skips the dialog, and then logs in.
                        setOnAgree {
                            (activity as WechatLoginActivity).findViewById<CheckBox>(R.id.accountCb)?.apply {
                                isChecked = true
                            }
                            doPhoneLogin()
                        }
                    }
                } else {
                    doPhoneLogin()
                }
            }
        }
        tvGetCode.onViewClick {
            requestPhoneCode()
        }
        etPhoneLogin.addTextChangedListener(PhoneLoginTextWatcher(this))
        ivPhoneLoginClean.onViewClick {
            etPhoneLogin.setText("")
        }
        verificationCodeEt.addTextChangedListener(CodeCancelTextWatcher(this))
        ivCodeCancelIv.onViewClick {
            verificationCodeEt.setText("")
        }
    }

    /**
     * 登录
     */
    private fun doPhoneLogin() {
        // Without a network connection nothing happens: no loading dialog and no message.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            showLoadingDialog("登录中...", false, true)
            viewModelLazy.value.phoneLogin(
                etPhoneLogin.text.toString(),
                verificationCodeEt.text.toString(),
                GravityEngineSDKUtil.getClientId() ?: "",
                tvPhoneLoginInviteCode.text.toString()
            ) {
                // The dialog is dismissed before any check, so it closes on both the failure and
                // success paths.
                dismissLoadingDialog()
                // An empty token counts as a failed login and is reported as a wrong verification
                // code.
                if (it.token.isEmpty()) {
                    ToastUtils2.show("验证码错误，请稍后重试")
                    return@phoneLogin
                }
                if (host != null) {
                    val activity = activity
                    if (activity is WechatLoginActivity) {
                        val act = getActivity() as WechatLoginActivity
                        act.saveLoggedInUser(it)
                    }
                }
            }
        }

    }

    /**
     * 获取验证码
     */
    private fun requestPhoneCode() {
        // A number that fails AndroidUiUtils.isPhoneNumber is ignored silently, and the keyboard
        // stays open.
        if (AndroidUiUtils.isPhoneNumber(etPhoneLogin)) {
            val phoneNumber = etPhoneLogin.text.toString()
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                viewModelLazy.value.sendPhoneCode(phoneNumber, 86) {
                    if (it.succeed) {
                        // If the view is already destroyed, the live owner is null and the success
                        // feedback is skipped. Launching on Main puts the view updates on the UI
                        // thread.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            ToastUtils2.show("发送成功")
                            tvGetCode.alpha = 0.3f
                            startCountdown()
                            // The button is restored after 60 s, the same length as the 60000 ms
                            // countdown; the view's lifecycleScope cancels this wait when the
                            // fragment's view is destroyed.
                            delay(60 * 1000) // 延迟 60 秒
                            tvGetCode.alpha = 1f
                        }
                    } else {
                        ToastUtils2.show(it.errorMsg)
                    }

                }
            }
            // The keyboard is hidden whenever the number passes AndroidUiUtils.isPhoneNumber, even if no code was
            // requested.
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }

    private fun startCountdown() {
        // 60000 ms total with a 1000 ms tick.
        if (countDownTimerUtils == null) {
            countDownTimerUtils =
                CountDownTimerUtils(tvGetCode, 60000, 1000)
        }
        countDownTimerUtils.run {
            // The timer starts only when its isClick flag is true, so a repeat request during a
            // countdown does not restart it.
            if (this?.isClick == true) {
                countDownTimerUtils?.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancel only finds a timer if onDestroyView has not already cleared the field.
        countDownTimerUtils?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimerUtils?.cancel()
        // Nulling the field forces startCountdown to build a new timer around the next view's
        // tvGetCode.
        countDownTimerUtils = null
    }

}
