/*
 * Screen listing image history, built on a generated Hilt base class that supplies view setup,
 * history loading and the navigator. It reloads histories on every resume after a short pause. It
 * also shows the search row as an entry point that opens the separate search screen.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIPImgHistoryFragment : Hilt_AIPImgHistoryFragment() {

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // The pause runs inside lifecycleScope, so it is cancelled if the fragment is
            // destroyed before the 300 ms pass.
            delay(300)

            loadHistories(true)
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The history screen shows this row, and the search screen hides the same row id.
        requireView().findViewById<LinearLayout>(R.id.containerPImgSearch).visible()
        requireView().findViewById<LinearLayout>(R.id.containerPImgSearch).onClick {
            mainNavigator.openAiPimgHistorySearch()
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
