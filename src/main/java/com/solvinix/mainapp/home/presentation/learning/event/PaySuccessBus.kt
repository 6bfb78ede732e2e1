/*
 * Exposes, as Boolean LiveData, the learning pay-success channel that LiveBus holds under a fixed
 * key.
 */
package com.solvinix.mainapp.home.presentation.learning.event

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus

object PaySuccessBus : LiveBus() {

    fun getPaySuccess(): LiveData<Boolean> {
        return subscribe("receiver_learning_pay_suc")
    }
}
