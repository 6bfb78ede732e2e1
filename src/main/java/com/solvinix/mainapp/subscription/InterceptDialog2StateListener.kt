/*
 * Forwards each Boolean dialog state to the fragment's refreshHighVipCard.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog2StateListener(
    private val config: InterceptDialog2Config,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        config.fragment.refreshHighVipCard(it)
    }
}
