/*
 * Hilt-injected fragment whose only override reports the page name "memberPayPage".
 */
package com.solvinix.mainapp.subscription

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {

    override fun getPageName(): String {
        return "memberPayPage"
    }
}
