/*
 * Subclasses the platform WebView with the constructor that layout inflation uses.
 */
package com.talmevo.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class X5WebView(context: Context, attributeSet: AttributeSet?)
    : WebView(context, attributeSet) {

    companion object

}
