/*
 * The number form of the draw parameter input card (show_style "input_num", item_type 300): the
 * field takes digits only; what is stored and reported is the same as for the text card.
 */
package com.solvinix.mainapp.aidraw.card.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class AIDrawInputNumCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AIDrawInputTextCard(context, attrs) {

    init {
        input.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
