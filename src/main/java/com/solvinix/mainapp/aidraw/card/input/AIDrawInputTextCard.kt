/*
 * A draw parameter typed in by hand: the parameter's name above an edit field. It is bound with a
 * new-style parameter (show_style "input") or an old-style one (item_type 200); every edit stores
 * the text as an extra draw parameter under the parameter's key (the more-params card's reset
 * clears those) and tells the listener. reset() empties the field, the behavior calls follow the
 * bottom sheet: when it leaves the editing state the field gives up focus and the keyboard.
 */
package com.solvinix.mainapp.aidraw.card.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aidraw.card.params.ParamsStore
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.main.R

open class AIDrawInputTextCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var listener: InputChangeListener? = null
    private var paramKey = ""
    private var binding = false

    protected val input: EditText

    init {
        inflate(context, R.layout.card_input_text, this)
        input = findViewById(R.id.etInputValue)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding || paramKey.isEmpty()) return
                val text = s?.toString().orEmpty()
                if (text.isEmpty()) ParamsStore.removeExtraParam(paramKey) else ParamsStore.putExtraParam(paramKey, text)
                listener?.onInputChanged(text)
            }
        })
    }

    fun setInputChangeListener(listener: InputChangeListener) {
        this.listener = listener
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        val title = findViewById<TextView>(R.id.tvInputTitle)
        when (data) {
            is AIDrawParamsNewParamsData -> {
                paramKey = data.param_key
                title.text = data.param_name
                input.hint = data.input_placeholder
            }
            is ParamsData -> {
                paramKey = data.id.toString()
                title.text = data.items_title.ifEmpty { data.param_name }
                input.hint = data.param_desc
            }
        }
    }

    /** Empties the field without storing anything. */
    fun reset() {
        binding = true
        input.setText("")
        binding = false
    }

    /** The sheet went back to its start: the field leaves editing. */
    fun resetBehavior() = updateBehavior(false)

    fun updateBehavior(editing: Boolean) {
        if (!editing && input.hasFocus()) {
            input.clearFocus()
            KeyboardUtils.hideSoftInput(input)
        }
    }
}
