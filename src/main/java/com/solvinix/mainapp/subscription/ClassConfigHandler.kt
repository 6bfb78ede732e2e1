/*
 * Takes a list of class configs and hands it, with the fragment, to the pricing card view found by
 * id. A tap on a class card there opens that class's outline through the main navigator.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.ClassConfig
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3

internal class ClassConfigHandler(private val fragment: PayBaseFragment) : (List<ClassConfig>) -> Unit {
    override fun invoke(list: List<ClassConfig>) {
        fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3).updateClassCard(fragment, list) { fragment.mainNavigator.openClassOutline(it) }
    }
}
