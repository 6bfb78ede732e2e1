/*
 * Callback that reports a new checked or unchecked state as a boolean.
 */
package com.solvinix.mainapp.widget

/**
 * 状态变化
 */
interface StateChangeListener {
    fun onStateChanged(isChecked: Boolean)
}
