package com.solvinix.mainapp.subscription

/**
 * Anonymous Function0: `{ requireActivity().finish() }`.
 * Extracted from showGuidePraiseDialog.
 */
internal class FinishActivityAction(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached when invoked.
        fragment.requireActivity().finish()
    }
}
