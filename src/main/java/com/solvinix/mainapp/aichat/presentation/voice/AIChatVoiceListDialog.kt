/*
 * Shows the voice roles from a VoiceSelectionState in an expanded bottom sheet list, preselecting
 * the role whose voice_id equals the state's index. Item clicks go to a VoicePlayClickListener
 * that holds this dialog. The confirm button stops audio playback, passes selectedVoice to the
 * state's onRoleSelected and dismisses.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.audio.AudioPlayManager
import com.solvinix.mainapp.main.R

class AIChatVoiceListDialog(builder: VoiceSelectionState) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    private val dialogBuilder: VoiceSelectionState
    var selectedVoice: VoiceRoleData? = null
    private lateinit var mAdapter: VoiceItemAdapter

    init {
        setContentView(R.layout.dialog_voice_selected)

        dialogBuilder = builder

        val list = builder.voiceItems

        // Falls back to position 0 when no role matches; with duplicate ids the last match wins,
        // so ids [3,5,5] with index 5 select position 2.
        var selectedIndex = 0
        list.forEachIndexed { index, voiceRole ->
            if (voiceRole.voice_id == builder.selectionIndex) {
                selectedIndex = index
            }
        }
        selectedVoice = list[selectedIndex]

        val tvTitle = findViewById<TextView>(R.id.tvSelectModelTitle)!!
        ViewUtils.applyBoldStyle(tvTitle)

        mAdapter = VoiceItemAdapter(selectedIndex, context)

        val recyclerView = findViewById<RecyclerView>(R.id.rvVoice)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setVoiceList(list)

        mAdapter.setOnItemClickListener(VoicePlayClickListener(this))
        val tvSelectVoice = findViewById<TextView>(R.id.tvSelectVoice)!!
        ViewUtils.setOnClick(tvSelectVoice) {
            AudioPlayManager.getInstance().stop()
            // Without a selection the callback is skipped, but the sheet still dismisses.
            if (selectedVoice != null){
                dialogBuilder.onConfirmListener?.invoke(selectedVoice!!)
            }
            dismiss()
        }
    }

    val builder: VoiceSelectionState
        get() = dialogBuilder

    val adapter: VoiceItemAdapter
        get() = mAdapter

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, expanding the sheet fully and registering a VoiceSheetCallback
        // that holds this dialog.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(VoiceSheetCallback(this))
        }
    }

}
