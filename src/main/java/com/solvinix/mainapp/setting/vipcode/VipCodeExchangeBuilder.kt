/*
 * Carries the context and code-confirm callback that VipCodeExchangeDialog uses.
 */
package com.solvinix.mainapp.setting.vipcode

import android.content.Context

class VipCodeExchangeBuilder(val context: Context) {

    var onConfirm: ((String) -> Unit)? = null

}
