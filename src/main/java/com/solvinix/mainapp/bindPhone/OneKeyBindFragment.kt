package com.solvinix.mainapp.bindPhone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.bindPhone.data.BindInfo
import com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel
import com.solvinix.mainapp.bindPhone.tracking.BindTracker
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一键绑定: the carrier verifies this phone's number and the server binds it to the account. When
 * the carrier cannot (no SIM, no mobile data, the user picks another number) the manual page
 * takes over.
 */
@AndroidEntryPoint
class OneKeyBindFragment : Hilt_OneKeyBindFragment() {

    private val viewModel by activityViewModels<BindPhoneViewModel>()

    /** The carrier SDK, which shows and closes its authorization page. */
    var onekeyBindDecorator: UMVerifyHelper? = null
        private set
    var onekeyBindConfig: OneKeyBindConfig? = null
        private set

    /** Set once the carrier handed over a token and the bind request went out. */
    var isOnekeyBindRequestSuccess = false
        private set

    /** The page that asked for the binding, reported with the bind. */
    val reportType: String?
        get() = arguments?.getString(TRIGGER_PAGE)

    override fun getLayoutId(): Any = R.layout.fragment_one_key_bind

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.setOnClickListener(OneKeyBindClickListener(this))
        view.findViewById<AppNavigationBar>(R.id.oneKeyBindAtl).run {
            setTitle("绑定手机号")
            setOnBackClickListener {
                BindTracker.reporter.trackClick("quickBindingPage", "top_left_back")
                viewModel.skip.value = true
            }
        }
        BindTracker.reporter.trackExpose("quickBindingPage", "page")
        viewModel.resource.observe(viewLifecycleOwner, OneKeyBindObserver(0, this))
        viewModel.bindSuccess.observe(viewLifecycleOwner, OneKeyBindObserver(1, this))
        viewModel.bindInfo.observe(viewLifecycleOwner, OneKeyBindObserver<BindInfo?>(2, this))
        viewModel.oneKeyFinished.observe(viewLifecycleOwner, OneKeyBindObserver(3, this))

        val helper = UMVerifyHelper.getInstance(requireContext(), TokenListener())
        onekeyBindDecorator = helper
        onekeyBindConfig = OneKeyBindConfig(helper, this)
        helper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN)
    }

    /** The carrier SDK's answers: environment checked, authorization page shown, token. */
    private inner class TokenListener : UMTokenResultListener {
        override fun onTokenSuccess(ret: String?) {
            val result = UMTokenRet.fromJson(ret)
            when (result.code) {
                CODE_ENV_AVAILABLE -> {
                    viewModel.oneKeyAvailable = true
                    onekeyBindDecorator?.getLoginToken(requireContext(), TOKEN_TIMEOUT_MS)
                }
                CODE_TOKEN -> {
                    isOnekeyBindRequestSuccess = true
                    viewModel.oneKeyBind(result.token)
                }
            }
        }

        override fun onTokenFailed(ret: String?) {
            onekeyBindDecorator?.quitLoginPage()
            if (isAdded) switchToOtherPhone()
        }
    }

    /** Binds another number: the manual page replaces this one. */
    fun switchToOtherPhone() {
        onekeyBindDecorator?.quitLoginPage()
        parentFragmentManager.beginTransaction()
            .replace(id, BindTelephoneFragment.newInstance(reportType))
            .commitAllowingStateLoss()
    }

    fun appDataSource(): AppDataSource = AppContext.appDataSource()

    /** The account had no number stored yet: the first binding of this account. */
    fun reportFirstBindSuccess() {
        BindTracker.reporter.trackEvent("quickBindingPage", "first_binding_succeed")
        bindNext()
        requireActivity().finish()
    }

    /** Tells the pages waiting for the binding (the login page) that it is done. */
    fun bindNext() {
        LiveDataBus.instance.get("receiver_bind_success").postValue(true)
    }

    override fun onDestroyView() {
        onekeyBindConfig?.release()
        super.onDestroyView()
    }

    companion object {
        private const val TRIGGER_PAGE = "trigger_page"
        private const val CODE_TOKEN = "600000"
        private const val CODE_ENV_AVAILABLE = "600024"
        private const val TOKEN_TIMEOUT_MS = 5000

        fun newInstance(triggerPage: String?) = OneKeyBindFragment().apply {
            arguments = bundleOf(TRIGGER_PAGE to triggerPage)
        }
    }
}
