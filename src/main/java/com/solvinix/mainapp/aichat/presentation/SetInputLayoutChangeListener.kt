/*
 * Detects the soft keyboard from changes in the view's height and switches between the EditText
 * and the tvInputDefault placeholder. It also decides whether the recommend card shows. The
 * fragment's keyboardHeight is the shared baseline: it is set on the first layout and refreshed
 * whenever the keyboard counts as closed.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SetInputLayoutChangeListener(val fragment: AIChatFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A zero keyboardHeight means no baseline yet. The first layout only records the height,
        // so keyboard detection starts on the next change.
        if (fragment.keyboardHeight == 0) {
            fragment.keyboardHeight = v!!.height
            return
        }

        // The keyboard counts as open when the view shrank by more than 200px
        val offsetHeight = fragment.keyboardHeight - v!!.height;
        // Example: a baseline of 2000 and a height of 1700 give an offset of 300, so the keyboard
        // counts as open. A height of 1900 gives 100, so it counts as closed.
        val keyBoardOpen = offsetHeight > 200

        val chatRecommendCard = fragment.view?.findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)
        chatRecommendCard?.let {
            // The recommend card shows only in plain chat (no draw, pic or file capacity), with
            // the keyboard closed, an empty adapter and empty input. A null adapter makes the
            // comparison false and hides it.
            val isVisible = !(fragment.getMessageCapacities().contains("draw") || fragment.getMessageCapacities().contains("pic") || fragment.getMessageCapacities().contains("file")) && !keyBoardOpen && fragment.chatAdapter?.isEmpty() == true && fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.text.isNullOrEmpty()
            ViewUtils.setVisible(it, isVisible)
        }
        val attachList = fragment.getMessageCapacities()
        if (!(attachList.contains("draw") || attachList.contains("pic") || attachList.contains("file"))) {
            if (!fragment.fromModifyImg) {
                // The placeholder takes over only when the input is empty and no file is selected.
                // It is shown while the keyboard is closed.
                if (fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.text.isNullOrEmpty() && fragment.chatViewModel.selectedFile.selectedList.isEmpty()) {
                    fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.let { ViewUtils.setVisible(it, !keyBoardOpen) }
                    // After 100ms the EditText is hidden, but only if this layout pass saw the
                    // keyboard closed and the placeholder is still visible by then.
                    fragment.lifecycleScope.launch {
                        delay(100)
                        if (!keyBoardOpen && fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.let { ViewUtils.isVisible(it) } == true) {
                            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.let { ViewUtils.hide(it) }
                        }
                    }
                }
            }
        }
        // An open keyboard always brings back the EditText and hides the placeholder, whichever
        // branches ran above.
        if (keyBoardOpen) {
            fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.let { ViewUtils.show(it) }
            fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.let { ViewUtils.hide(it) }

        }
        if (!keyBoardOpen) {
            // The baseline moves only while the keyboard is closed, so an open keyboard is
            // measured against the last closed height.
            fragment.keyboardHeight = v.height
        }

    }

}
