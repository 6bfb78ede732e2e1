/*
 * Displays a hot count, abbreviating values of 1000 and up to thousands with one decimal and a k
 * suffix.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.layout_hot.view.*
import java.util.Locale

class HotCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {
    init {
        inflate(context, R.layout.layout_hot, this)
    }

    fun showHotCount(hotCount: Int) {
        tvHot.text = if (hotCount >= 1000) {
            // Locale.US keeps '.' as the decimal separator so the ".0" check works. For example,
            // 1500 gives 1.5k, 2000 gives 2k, and 9999 rounds to 10.0 and shows 10k.
            val format = String.format(Locale.US, "%.1f", hotCount / 1000.0)
            if (format.endsWith(".0")) {
                format.replace(".0", "")
            } else {
                format
            }.plus("k")
        } else {
            hotCount.toString()
        }
    }
}
