/*
 * Pairs a Context with an optional callback that receives a String.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context

class AIMusicTextCallbackHolder(val context: Context){
    var textCallback: ((String) -> Unit)? = null
}
