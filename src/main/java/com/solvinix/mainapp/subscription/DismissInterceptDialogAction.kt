package com.solvinix.mainapp.subscription

/** Anonymous Function0: `{ interceptDialog1?.dismiss() }`. Extracted from showInterceptDialog1. */
internal class DismissInterceptDialogAction(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        // A null interceptDialog1 makes this a no-op.
        fragment.interceptDialog1?.dismiss()
    }
}
