package com.solvinix.mainapp.subscription

/** The price-list countdown's tick (timer thread): the left time is drawn on the main thread. */
internal class StartPriceListCallback(val fragment: PayBaseFragment) : (String) -> Unit {
    override fun invoke(leftTime: String) {
        fragment.view?.post(CountDownUpdater(this, leftTime))
    }
}
