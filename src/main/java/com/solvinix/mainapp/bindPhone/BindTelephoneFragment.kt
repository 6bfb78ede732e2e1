/*
 * Manual phone-binding page that shares BindPhoneViewModel with its activity and the one-key page.
 * Button taps send the code request and the bind request, and three observers on the view
 * lifecycle react to the model's resource, bind-success and code-sent results. Small listener
 * classes receive this fragment and call its public methods, such as setCountryCode,
 * updateConfirmButton, toggleCountryPicker, startCountDown and navigateBack, to change the views.
 * The country picker and the countdown timer are kept in fields and torn down in onDestroy.
 */
package com.solvinix.mainapp.bindPhone

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.widget.AppNavigationBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.bindPhone.country.picker.CountryAdapter
import com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel
import com.solvinix.mainapp.bindPhone.tracking.BindTracker
import com.solvinix.mainapp.bindPhone.util.CountDownTimerUtils
import com.solvinix.mainapp.bindPhone.widget.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Manual binding: phone number (with the country picker), SMS code with a 60 s countdown, then
 * confirm. The confirm button looks enabled once both fields hold text.
 */
@AndroidEntryPoint
class BindTelephoneFragment : Hilt_BindTelephoneFragment() {

    private val viewModel by activityViewModels<BindPhoneViewModel>()
    /**
     * The dialing code sent with each code request; it stays 86 until the picker calls
     * setCountryCode.
     */
    private var countryCode = 86
    private var countDownTimerUtils: CountDownTimerUtils? = null
    private var countryDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /** The page that asked for the binding, reported with the bind. */
    val reportType: String?
        get() = arguments?.getString(TRIGGER_PAGE)

    override fun getLayoutId(): Any = R.layout.fragment_bind_telephone

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.bindTelephoneAtl).run {
            setTitle("绑定手机号")
            setOnBackClickListener(BackClickListener(this@BindTelephoneFragment))
        }
        BindTracker.reporter.trackExpose("inputBindingPage", "page")
        val phoneEt = view.findViewById<EditText>(R.id.phoneNumberET)
        val codeEt = view.findViewById<EditText>(R.id.verificationCodeEt)
        phoneEt.addTextChangedListener(PhoneTextWatcher(this))
        codeEt.addTextChangedListener(VerifyCodeTextWatcher(this))
        // A view keeps only one focus listener, so the two listeners for each field are run from
        // one lambda.
        val phoneFocus = listOf(BindTelephoneFocusListener(0, this), BindTelephoneFocusListener(2, this))
        phoneEt.setOnFocusChangeListener { v, hasFocus -> phoneFocus.forEach { it.onFocusChange(v, hasFocus) } }
        val codeFocus = listOf(BindTelephoneFocusListener(1, this), BindTelephoneFocusListener(3, this))
        codeEt.setOnFocusChangeListener { v, hasFocus -> codeFocus.forEach { it.onFocusChange(v, hasFocus) } }
        // Clearing the field with setText also notifies the field's text watcher.
        view.findViewById<View>(R.id.phoneNumberCleanIv).setOnClickListener { phoneEt.setText("") }
        view.findViewById<View>(R.id.verifyCodeCancelIv).setOnClickListener { codeEt.setText("") }
        view.findViewById<View>(R.id.phoneCountryCodeTv).setOnClickListener(BindTelephoneClickListener(this))
        view.findViewById<View>(R.id.getVerificationCodeTv).setOnClickListener {
            BindTracker.reporter.trackClick("inputBindingPage", "get_verfication_code")
            // Sends whatever is typed without checking the number here, paired with the current
            // countryCode.
            viewModel.sendCode(phoneEt.text.toString(), countryCode)
        }
        view.findViewById<View>(R.id.bindPhoneConfirmTv).setOnClickListener {
            BindTracker.reporter.trackClick("inputBindingPage", "binding")
            val phone = phoneEt.text.toString()
            val code = codeEt.text.toString()
            // With either field empty, the tap does nothing beyond the tracking event: no loading
            // is shown and no request is sent.
            if (phone.isNotEmpty() && code.isNotEmpty()) {
                showLoading()
                viewModel.bindPhone(phone, code)
            }
        }
        // These observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with a new view.
        viewModel.resource.observe(viewLifecycleOwner, BindTelephoneObserver(0, this))
        viewModel.bindSuccess.observe(viewLifecycleOwner, BindTelephoneObserver(1, this))
        viewModel.codeSent.observe(viewLifecycleOwner, BindTelephoneObserver(2, this))
    }

    fun setCountryCode(code: Int) {
        countryCode = code
        // The label shows the code with a plus sign, so 44 becomes "+44".
        requireView().findViewById<TextView>(R.id.phoneCountryCodeTv).text = "+$code"
    }

    /** The confirm button looks enabled while both the number and the code hold text. */
    fun updateConfirmButton() {
        // Reads the current text from the views on each call rather than caching it.
        val phone = requireView().findViewById<EditText>(R.id.phoneNumberET).text
        val code = requireView().findViewById<EditText>(R.id.verificationCodeEt).text
        requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).setBackgroundResource(
            if (phone.isNotEmpty() && code.isNotEmpty()) R.drawable.bind_phone_bg_bind_accout_confirm_btn
            else R.drawable.bind_phone_bg_bind_account_un_confirm_btn
        )
    }

    /** Opens the country picker sheet, or closes it when it is showing. */
    fun toggleCountryPicker() {
        // A showing sheet is dismissed and nothing else happens. Otherwise a fresh dialog is
        // built, so each opening starts with a new picker.
        countryDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return
        }
        val dialog = BottomSheetDialog(requireContext(), R.style.bottom_sheet_dialog)
        dialog.setContentView(R.layout.dialog_country_picker)
        // The close area reuses the toggle, which takes the dismiss branch because the sheet is
        // showing.
        dialog.findViewById<View>(R.id.mPhoneRegionCloseCl)?.setOnClickListener { toggleCountryPicker() }
        dialog.findViewById<RecyclerView>(R.id.phoneRegionRrv)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CountryAdapter(CountryAdapter.COUNTRIES, CountrySelectListener(this@BindTelephoneFragment))
        }
        dialog.behavior.addBottomSheetCallback(BindTelephoneSheetCallback(this))
        countryDialog = dialog
        bottomSheetBehavior = dialog.behavior
        dialog.show()
    }

    fun countryDialog(): BottomSheetDialog? = countryDialog

    fun bottomSheetBehavior(): BottomSheetBehavior<*>? = bottomSheetBehavior

    /** Starts the 60 s countdown on the get-code view, unless one is running. */
    fun startCountDown() {
        // The timer is created once and reused: 60000 ms in total with a 1000 ms tick, which gives
        // 60 ticks.
        val timer = countDownTimerUtils
            ?: CountDownTimerUtils(requireView().findViewById(R.id.getVerificationCodeTv), 60000, 1000)
        countDownTimerUtils = timer
        // The timer is started only while its isClick flag is true; otherwise the existing
        // countdown is left alone.
        if (timer.isClick) timer.start()
    }

    /** Back arrow: to the one-key page when the carrier can bind this phone, else out of binding. */
    fun navigateBack() {
        // oneKeyAvailable is set by OneKeyBindFragment when the carrier reports a usable
        // environment; the activity's observers act on restart or skip.
        if (viewModel.oneKeyAvailable) viewModel.restart.value = true else viewModel.skip.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer's ticks and closes the sheet together with the fragment, so neither
        // outlives it.
        countDownTimerUtils?.cancel()
        countryDialog?.dismiss()
    }

    companion object {
        private const val TRIGGER_PAGE = "trigger_page"

        /**
         * A null triggerPage is stored as null, and reportType then reads back null.
         */
        fun newInstance(triggerPage: String?) = BindTelephoneFragment().apply {
            arguments = bundleOf(TRIGGER_PAGE to triggerPage)
        }
    }
}
