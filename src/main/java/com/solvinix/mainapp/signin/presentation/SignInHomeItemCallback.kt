/*
 * Declares one callback that receives a clicked SignInHomeItemData.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.SignInHomeItemData

interface SignInHomeItemCallback{
    fun onItemClick(item: SignInHomeItemData)
}
