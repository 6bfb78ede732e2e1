/*
 * Handles a tap that opens the enlarged input panel: it hides the soft keyboard, schedules the
 * panel's bottom sheet to expand on the main thread, and fills the zoom card with the text from
 * the main input box. The card is given an InputContentListener that wraps this listener.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aichat.presentation.card.AIChatInputZoomCard
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputZoomClickListener(internal val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.isInvalid()) {
            return
        }
        fragment.hideSoftInput()
        // Dispatchers.Main posts this block instead of running it at once, so when the tap arrives
        // on the main thread the card binding below runs first and the sheet expands afterwards.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val containerInputZoom = fragment.requireView().findViewById<FrameLayout>(R.id.containerInputZoom)
            if (containerInputZoom.isVisible()) {
                fragment.requireView().findViewById<FrameLayout>(R.id.containerInputZoom).show()
                // The 50 ms pause only happens on this branch; otherwise the sheet state is set
                // straight away.
                delay(50)
            }
            // If inputZoomBehavior is null, the sheet state is left unchanged.
            fragment.inputZoomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        fragment.view?.findViewById<AIChatInputZoomCard>(R.id.cardInputZoom)?.let {
            it.setListener(InputContentListener(this))
            // Fills the card with whatever is currently typed in the main input box.
            it.bindData(fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.text.toString())
        }
    }
}
