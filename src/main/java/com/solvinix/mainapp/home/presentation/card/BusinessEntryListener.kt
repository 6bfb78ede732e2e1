/*
 * Declares the callback a home page business entry calls with its BusinessEntryData when tapped.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.data.model.BusinessEntryData

/**
 * 主页业务入口监听
 **/
interface BusinessEntryListener {
    fun onBusinessEntryClick(businessEntryData: BusinessEntryData)
}
