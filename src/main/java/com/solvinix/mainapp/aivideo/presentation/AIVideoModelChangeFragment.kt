package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.sdk.cache.CacheTypeToken
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aivideo.card.camera.AIVideoSelectionStore
import com.solvinix.mainapp.aivideo.card.params.VideoParamsState
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIVideoModelChangeFragment: Fragment() {
    private fun updateAfterBottomHidden() {
        onParamsUpdate()
        onCameraUpdate()
    }

    private suspend fun updateInputParams() {
        // Waits 100 ms before reading VideoParamsState; requireView() throws if the view is gone
        // by then.
        delay(100)
        requireView().findViewById<TextView>(R.id.tvInputParamsTime).apply {
            val time = "时长："
            // For timeSeconds 5 this shows the label followed by "5s".
            text = time + "${VideoParamsState.timeSeconds}" + "s"
        }
        requireView().findViewById<TextView>(R.id.tvInputParamsSize).apply {
            val size = "比例："
            text = size + "${VideoParamsState.selectedParam}"
        }
        requireView().findViewById<TextView>(R.id.tvInputParamsResolution).apply {
            val resolution = "分辨率："
            text = resolution + "${VideoParamsState.resolutionValue}"
        }
    }

    inner class SetCameraClickListener : Function1<View, Unit> {

        override fun invoke(view: View) {
            lifecycleScope.launch {
                // When the keyboard is open it is hidden first, and a 100 ms pause comes before
                // the camera area toggles.
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    delay(100)
                }
                toggleCameraArea()
            }
        }
    }

    inner class SetModelInfoClickListener: Function1<View, Unit> {
        override fun invoke(view: View) {
            // A nonzero typeBottomView means the bottom area is hidden first, with a 100 ms pause
            // before the model picker opens.
            if (videoViewModel.typeBottomView != 0) {
                hideBottomArea()
                lifecycleScope.launch {
                    delay(100)
                    showModelChange(requireView().findViewById<LinearLayout>(R.id.containerInputTopModel))
                }
            } else {
                val activity = activity
                if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                    // Runs in the activity's scope and looks the container up through the
                    // activity, after a 300 ms pause for the keyboard to close.
                    activity.lifecycleScope.launch {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        delay(300)
                        showModelChange(activity.findViewById<LinearLayout>(R.id.containerInputTopModel))
                    }
                } else {
                    showModelChange(requireView().findViewById<LinearLayout>(R.id.containerInputTopModel))
                }
            }
        }
    }

    object ButtonClickObserver : Observer<ButtonData> {
        override fun onChanged(it: ButtonData) {
            // from == 2 clears a pending id; any other value clears a selected id.
            if (it.from == 2) AIVideoSelectionStore.removePendingId(it.button_id)
            else AIVideoSelectionStore.removeSelectedId(it.button_id)
        }
    }

    object FocusFatsHandler : Function1<View, Unit> {
        override fun invoke(view: View) {
            ToastUtils2.show("当前功能和模型只支持快速模式")
        }
    }

    class AIVideoParamsCache: CacheTypeToken<AIVideoParamsData>()
}
