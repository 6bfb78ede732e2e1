/*
 * Pairs a context with an optional string callback that starts unset.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context

class ContextTextHolder(val context : Context) {

    var textCallback :((String)->Unit)? = null

}
