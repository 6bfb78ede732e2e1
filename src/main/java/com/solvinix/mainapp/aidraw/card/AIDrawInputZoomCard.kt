/*
 * Shows an enlarged editor for the drawing prompt and returns its styled text through
 * SpanStyleCallback. bindData fills the editor and may set a hint from stored config. After a
 * delay, it focuses the editor and attaches the TextWatcher from setInput. The watcher snapshots
 * the text and cursor around each edit, restyles the draw button, caps the length and lets
 * TagPromptEditor drop deleted prompt tags. Draw and dismiss both detach the watcher and hide the
 * keyboard; draw then calls removeStyle, dismiss calls applyStyle.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onClick
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.solvinix.mainapp.aidraw.inputtag.prompt.TagPromptEditor
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import app.logging.Logger
import kotlinx.android.synthetic.main.dialog_aidraw_input.view.*
import cn.gravity.android.ifNotNullWithData
import cn.gravity.android.getColorCompat

class AIDrawInputZoomCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    companion object {
        private const val FLAG_NONE = 0
    }

    // Its type tells getEntity to read the stored common config as ConfigData.
    class AIDrawInputConfigCache : CacheTypeToken<ConfigData>()

    init {
        inflate(context, R.layout.dialog_aidraw_input, this)
    }

    private var clickListener: SpanStyleCallback? = null
    // Runs only when prompt ids are selected and the text is non-empty, passing the before/after
    // snapshots and the cursor range from beforeTextChanged.
    private fun updatePrompt(s: Editable) {
        if (SelectedPromptIds.hasIds() && s.isNotEmpty()) TagPromptEditor.instance.removeDeletedTags(
            etInputDialogMsg,
            textWatcher,
            beforeText,
            afterText,
            s,
            selectionStart,
            selectionEnd
        )
    }

    override fun bindClickListeners(data: Any) {
        ivInputDialogClose?.onClick { dismiss() }
        // Blank or whitespace-only input does nothing; otherwise the callback gets a copy of the
        // full text.
        btnInputDialogDraw?.onClick {
            val currentInput = etInputDialogMsg?.text?.trim()
            if (!currentInput.isNullOrEmpty()) {
                clickListener?.removeStyle(SpannableStringBuilder(etInputDialogMsg?.text))
                etInputDialogMsg?.apply {
                    removeTextChangedListener(textWatcher)
                    SoftKeyboardUtils.hideSoftInput(etInputDialogMsg)
                }
            }
        }
    }

    private var textWatcher: TextWatcher? = null

    private var selectionStart = FLAG_NONE
    private var selectionEnd = FLAG_NONE
    // Copies of the text before and after the latest edit, compared to find removed tags.
    private var beforeText: SpannableStringBuilder? = null
    private var afterText: SpannableStringBuilder? = null

    private fun setInput() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.ifNotNullWithData {
                    try {
                        // The button background and text colour follow whether the trimmed text is
                        // non-empty.
                        val isConfirmEnable = trim().isNotEmpty()
                        btnInputDialogDraw.setBackgroundResource(
                            if (isConfirmEnable) R.drawable.common_btn_bg_radius_25_main
                            else R.drawable.common_btn_bg_radius_25_f9f9f9
                        )
                        btnInputDialogDraw.setTextColor(
                            this@AIDrawInputZoomCard.getColorCompat(if (isConfirmEnable) R.color.white else R.color.font_f21)
                        )
                        // The input is cut back to at most 10000 characters
                        if (length > 10000) {
                            ToastUtils2.show("最多输入10000个字")
                            // The watcher is still attached, so setText re-enters it: 10005
                            // characters become the first 10000 with the cursor at the end, and
                            // the second pass skips this branch.
                            etInputDialogMsg?.setText(subSequence(FLAG_NONE, 10000))
                            etInputDialogMsg?.setSelection(10000)
                        }
                        afterText = SpannableStringBuilder(s)
                        updatePrompt(this)
                    } catch (e: Exception) {
                        // Failures are only logged, so they never escape the text-change callback.
                        Logger.log("error: $e")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Taken before the change so the removed span can be located afterwards.
                beforeText = SpannableStringBuilder(s)
                selectionStart = etInputDialogMsg.selectionStart
                selectionEnd = etInputDialogMsg.selectionEnd
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterText = SpannableStringBuilder(s)
            }

        }
        etInputDialogMsg?.addTextChangedListener(textWatcher)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is SpannableStringBuilder) {
            etInputDialogMsg?.apply {
                // The setText below runs before the watcher is attached 400 ms later, so the
                // initial text never reaches it.
                postDelayed({ requestFocus()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    KeyboardUtils.showSoftInput(etInputDialogMsg)
                    setInput()
                }, 400L)

                setText(data)
                setSelection(data.length)
            }

            // The hint changes only when the stored draw input_tip is non-empty.
            AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", AIDrawInputConfigCache().type)
                ?.let {
                    if (it.draw.input_tip.isNotEmpty())
                        etInputDialogMsg?.setHint(it.draw.input_tip)
                }
        }
    }

    // Also wired to the close icon.
    fun dismiss() {
        etInputDialogMsg?.apply {
            removeTextChangedListener(textWatcher)
            SoftKeyboardUtils.hideSoftInput(etInputDialogMsg) }
        clickListener?.applyStyle(SpannableStringBuilder(etInputDialogMsg?.text))
    }
    fun setClickListener(inputZoomCardClickListener: SpanStyleCallback): AIDrawInputZoomCard {
        this.clickListener = inputZoomCardClickListener
        return this
    }

}
