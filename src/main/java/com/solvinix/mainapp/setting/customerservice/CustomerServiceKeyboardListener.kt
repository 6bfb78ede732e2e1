/*
 * Tells the fragment the keyboard is shown only when the reported height is above 200, so 0 on
 * hide and small changes are ignored.
 */
package com.solvinix.mainapp.setting.customerservice

import com.blankj.utilcode.util.KeyboardUtils

/**
 * @Description:键盘事件
 */
class CustomerServiceKeyboardListener (private val fragment: CustomerServiceFragment) :
    KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        if (height > 200) {
            fragment.onKeyboardShown()
        }
    }
}
