/*
 * Finishes the host activity only while the fragment is attached and no intercept dialog is
 * showing.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog3FinishAction(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        // Checking getActivity first keeps requireActivity from throwing on a detached fragment.
        if (fragment.getActivity() != null) {
            if (!fragment.isInterceptShown()) {
                fragment.requireActivity().finish()
            }
        }
    }
}
