/*
 * Sign-in item callback whose click handler does nothing, so clicks are ignored.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.SignInHomeItemData

class EmptySignInItemListener internal constructor() : SignInHomeItemCallback {
    override fun onItemClick(data: SignInHomeItemData) {

    }
}
