/*
 * Forwards each Boolean dialog state to the fragment's refreshHighVipCard.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog3StateListener(
    private val config: InterceptDialog3Config,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        config.fragment.refreshHighVipCard(it)
    }
}
