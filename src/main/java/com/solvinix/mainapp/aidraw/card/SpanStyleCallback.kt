/*
 * Applies or removes a text style on a SpannableStringBuilder.
 */
package com.solvinix.mainapp.aidraw.card

import android.text.SpannableStringBuilder

interface SpanStyleCallback {
    fun applyStyle(builder: SpannableStringBuilder)
    fun removeStyle(builder: SpannableStringBuilder)
}
