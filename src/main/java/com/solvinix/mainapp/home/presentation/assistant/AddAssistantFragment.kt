/*
 * Shows a form for creating an assistant from a title, a description and a prompt text. Each field
 * has a text watcher that cuts input back to its limit and updates a character counter. Input
 * hints come from the cached common config when it provides them. The confirm button checks that
 * all three fields are filled, then hands them to the view model, whose callback posts the result
 * on the "add_assistant" event channel and pops this fragment.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.log.Logger
import cn.gravity.android.popFragment
import cn.gravity.android.withEditable
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.android.base.utils.android.views.applyStyle
import com.android.base.utils.android.views.configureInput
import com.android.base.utils.android.views.configureMultiline
import com.android.base.utils.android.views.setOnClickAction
import com.android.base.utils.android.views.setVisibleIf
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.search.ConfigDataTypeToken
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.assistant.data.AssistantViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAssistantFragment : Hilt_AddAssistantFragment() {
    /**
     * Supplies addAssistant, which takes the three field values and a callback run with the
     * created result.
     */
    private val viewModel by viewModels<AssistantViewModel>()
    /**
     * Limits drive three things at once: the watchers' truncation point, the counter text and each
     * field's maxEms.
     */
    private var contentMaxLength = 500
    private var titleMaxLength = 8
    private val descMaxLength = 50

    override fun getLayoutId(): Any = R.layout.fragment_add_assistant

    override fun setUpView(view: View, savedInstanceState: Bundle?) {
        // Sets the window to pan rather than resize when the keyboard opens, before the base setup
        // runs.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.setUpView(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setFlag(true)
            setMode(0)
            // The listener gets this fragment so navigation-bar clicks can act on it.
            setListener(AddAssistantClickListener(this@AddAssistantFragment))
        }
        // Clears only the prompt field; its watcher then resets the tvNumber counter to 0.
        requireView().findViewById<TextView>(R.id.tvClear).setOnClickAction { requireView().findViewById<EditText>(R.id.etContent).setText("") }

        // Counters start empty; the title shows "0/8" and the prompt shows only the "/500" suffix,
        // with tvNumber holding the count.
        requireView().findViewById<TextView>(R.id.tvTitleTips).text = "0/${titleMaxLength}"
        requireView().findViewById<TextView>(R.id.tvTotal).text = "/$contentMaxLength"

        requireView().findViewById<EditText>(R.id.etTitle)
            .let {
                it.configureInput()
                it.configureMultiline()
                it.maxEms = titleMaxLength
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    // Typing or pasting past the limit calls setText with the first titleMaxLength
                    // characters, which fires this watcher again with text at the limit. The
                    // cursor is then moved to the end.
                    override fun afterTextChanged(s: Editable?) = (s).withEditable {
                        try {
                            if (length > titleMaxLength) {
                                requireView().findViewById<EditText>(R.id.etTitle)?.setText(subSequence(0, titleMaxLength))
                                requireView().findViewById<EditText>(R.id.etTitle)?.setSelection(titleMaxLength)
                            }
                            // Clamps the count so the counter never passes the limit. For example,
                            // pasting 10 characters with a limit of 8 shows "8/8".
                            val slen = if (length >= titleMaxLength) titleMaxLength else length
                            requireView().findViewById<TextView>(R.id.tvTitleTips).text = "$slen/$titleMaxLength"
                            // The clean icon is visible only while the title has text.
                            requireView().findViewById<ImageView>(R.id.ivClean).setVisibleIf(slen > 0)
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                })
                // Clearing the title fires the watcher, which hides the icon and sets the counter
                // to "0/8".
                requireView().findViewById<ImageView>(R.id.ivClean).setOnClickAction { requireView().findViewById<EditText>(R.id.etTitle).setText("") }
            }
        requireView().findViewById<EditText>(R.id.etDesc)
            .let {
                it.maxEms = descMaxLength
                it.configureMultiline()
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    // Same truncate-then-count logic as the title, capped at descMaxLength (50).
                    // The tvDescNumber counter shows only the number.
                    override fun afterTextChanged(s: Editable?) = (s).withEditable {
                        try {
                            if (length > descMaxLength) {
                                requireView().findViewById<EditText>(R.id.etDesc)?.setText(subSequence(0, descMaxLength))
                                requireView().findViewById<EditText>(R.id.etDesc)?.setSelection(descMaxLength)
                            }
                            val slen = if (length >= descMaxLength) descMaxLength else length
                            requireView().findViewById<TextView>(R.id.tvDescNumber).text = "$slen"
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                })
            }

        requireView().findViewById<EditText>(R.id.etContent).let {
            it.maxEms = contentMaxLength
            it.configureMultiline()
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {

                }

                // Prompt watcher with the same truncation, capped at contentMaxLength (500). For
                // example, 520 pasted characters are cut to 500 and tvNumber shows 500.
                override fun afterTextChanged(s: Editable?) = (s).withEditable {

                    try {
                        if (length > contentMaxLength) {
                            requireView().findViewById<EditText>(R.id.etContent)?.setText(subSequence(0, contentMaxLength))
                            requireView().findViewById<EditText>(R.id.etContent)?.setSelection(contentMaxLength)
                        }
                        val slen = if (length >= contentMaxLength) contentMaxLength else length
                        requireView().findViewById<TextView>(R.id.tvNumber).text = "$slen"
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            })
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).apply {
            // The button is styled here, and each tap runs validation and submission.
            applyStyle()
            setOnClickAction {
                validateAndSubmit()
            }
        }
        // Input hints come from the cached common config, when it has them
        AppContext.current().stableStorage().getEntity<ConfigData>("common_config", ConfigDataTypeToken().type)?.let {
            // Any exception while reading the config fields is logged, and the hints already set
            // stay in place.
            try {
                // Only non-empty config values replace the layout's default hint.
                if (it.assistantCustom.defaultTitle.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etTitle).hint = it.assistantCustom.defaultTitle
                }
                if (it.assistantCustom.defaultDesc.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etDesc).hint = it.assistantCustom.defaultDesc
                }
                if (it.assistantCustom.defaultAssistant.isNotEmpty()) {
                    requireView().findViewById<EditText>(R.id.etContent).hint = it.assistantCustom.defaultAssistant
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

    }


    /**
     * Reads the current text of all three fields. This runs only from the confirm button.
     */
    private fun validateAndSubmit() {
        val title = requireView().findViewById<EditText>(R.id.etTitle).text.toString()
        val desc = requireView().findViewById<EditText>(R.id.etDesc).text.toString()
        val systemPrompt = requireView().findViewById<EditText>(R.id.etContent).text.toString()
        // If any field is empty, a toast is shown and nothing is sent to the view model.
        if (title.isEmpty() || systemPrompt.isEmpty() || desc.isEmpty()) {
            ToastUtils2.show("请填写全部信息")
            return
        }
        // The callback posts the result to the "add_assistant" channel before popping, so the
        // value is sent while this fragment is still on the stack.
        viewModel.addAssistant(title, desc, systemPrompt) {
            AppEventBus.instance.channel<Any>("add_assistant").postValue(it)
            popFragment()
        }
    }

}
