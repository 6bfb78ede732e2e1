/*
 * Declares one process-wide LiveBus singleton that adds no members of its own.
 */
package com.solvinix.mainapp.bindPhone.bus

import com.android.base.app.aac.LiveBus

object BindPhoneBus : LiveBus()
