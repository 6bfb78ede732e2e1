/*
 * Keeps at least one of the three quote checkboxes (role, style, all) in AIDrawImgQuoteDialog
 * checked. Each instance is attached to one box, picked by index: 0 is role, 1 is style, 2 is all.
 * The target must be that dialog, or the casts fail. When the watched box is being unchecked while
 * the other two are already unchecked, a toast is shown and the box is checked again.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.widget.CheckBox
import android.widget.CompoundButton
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class QuoteCheckListener(
    val index: Int,
    val target: Any,
    val extra: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (index) {
            // Index 0 watches cbQuoteRole: cbQuoteAll and cbQuoteStyle are inspected, and the role
            // box is the one restored.
            0 -> {
                val all: CheckBox = (target as AIDrawImgQuoteDialog).findViewById(R.id.cbQuoteAll)
                if (!all.isChecked) {
                    val style: CheckBox = (target as AIDrawImgQuoteDialog).findViewById(R.id.cbQuoteStyle)
                    if (!style.isChecked && !checked) {
                        ToastUtils2.show("至少选择一种引用的图片内容")
                        val role: CheckBox =
                            (target as AIDrawImgQuoteDialog).findViewById<CheckBox>(R.id.cbQuoteRole)
                        // Re-checking fires this listener again with checked=true, which fails the
                        // !checked test, so there is no loop.
                        role.isChecked = true
                    }
                }
            }
            // Index 1 watches cbQuoteStyle. For example, with role and all off, unchecking style
            // shows the toast and turns style back on.
            1 -> {
                val role: CheckBox =
                    (target as AIDrawImgQuoteDialog).findViewById<CheckBox>(R.id.cbQuoteRole)
                if (!role.isChecked) {
                    val all: CheckBox = (target as AIDrawImgQuoteDialog).findViewById(R.id.cbQuoteAll)
                    if (!all.isChecked && !checked) {
                        ToastUtils2.show("至少选择一种引用的图片内容")
                        val style: CheckBox =
                            (target as AIDrawImgQuoteDialog).findViewById<CheckBox>(R.id.cbQuoteStyle)
                        style.isChecked = true
                    }
                }
            }
            // Index 2 watches cbQuoteAll, so it inspects role and style and restores the all box.
            2 -> {
                val role: CheckBox =
                    (target as AIDrawImgQuoteDialog).findViewById<CheckBox>(R.id.cbQuoteRole)
                if (!role.isChecked) {
                    val style: CheckBox =
                        (target as AIDrawImgQuoteDialog).findViewById<CheckBox>(R.id.cbQuoteStyle)
                    if (!style.isChecked && !checked) {
                        ToastUtils2.show("至少选择一种引用的图片内容")
                        val all: CheckBox = (target as AIDrawImgQuoteDialog).findViewById(R.id.cbQuoteAll)
                        all.isChecked = true
                    }
                }
            }
        }
    }

}
