/*
 * Hosts a bottom sheet of chat settings whose rows each open a two-choice bottom sheet; a choice
 * is written to stable storage at once and echoed back as the row's shown value. Views are fetched
 * through a cache that is filled lazily and emptied in onDestroyView, so lookups belong between
 * onViewCreated and onDestroyView.
 */
package com.solvinix.mainapp.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseBottomSheetDialogFragment
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.data.showBottomSheetDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ChatSettingItemView

class ChatSettingDialog : BaseBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_chat_settings, container, false)

    /**
     * Maps a view id to the view found for it; entries point into the current view tree only, so
     * they must not outlive it.
     */
    private val viewCache = HashMap<Int, View?>()

    // Looks a view up once and keeps it until the view is destroyed.
    @Suppress("SameParameterValue")
    private fun <T> findViewCached(id: Int): T {
        var v = viewCache[id]
        // A null entry means both "not cached" and "id not found", so a missing id is searched
        // again on every call.
        if (v == null) {
            // requireView throws if called before the view is created or after it is destroyed.
            v = requireView().findViewById(id)
            viewCache[id] = v
        }

        // The cast is unchecked; asking for the wrong type fails only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return v as T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps a recreated view from being served views of the old, destroyed tree.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewCached<ChatSettingItemView>(R.id.replayLan).setup("中文（普通话）") {
            showBottomSheetDialog(requireContext()) {
                item1Text = "中文 (普通话)"
                item2Text = "英语"
                // The picked value becomes an Int and is stored under "language"; for example 1
                // stores 1 and shows 中文 (普通话), while any other number shows 英语.
                itemListener = {
                    val index = it.toInt()
                    AppContext.appDataSource().stableStorage().putInt(
                        "language",
                        index
                    )
                    findViewCached<ChatSettingItemView>(R.id.replayLan).setValue(
                        if (index == 1) "中文 (普通话)" else "英语"
                    )
                }
            }
        }

        findViewCached<ChatSettingItemView>(R.id.chatVoice).setup("男声") {
            showBottomSheetDialog(requireContext()) {
                item1Text = "男声"
                item2Text = "女声"
                // A pick of 1 gives role "xiaoyu" and anything else "xiaoyan"; the role is stored
                // under "voice_role" and the row label is derived back from that role string.
                itemListener = {
                    val role = if (it.toInt() == 1) {
                        // Click parameters are assembled but not reported from here.
                        val params = hashMapOf(
                            "page" to "settingsPage",
                            "type" to "button",
                            "name" to "gentle"
                        )
                        CollectConstants.eventId
                        "xiaoyu"
                    } else {
                        val params = hashMapOf(
                            "page" to "settingsPage",
                            "type" to "button",
                            "name" to "lady"
                        )
                        CollectConstants.eventId
                        "xiaoyan"
                    }
                    AppContext.appDataSource().stableStorage().putString(
                        "voice_role",
                        role
                    )
                    findViewCached<ChatSettingItemView>(R.id.chatVoice).setValue(
                        if (role == "xiaoyu") "男声" else "女声"
                    )
                }
            }
        }

        findViewCached<ChatSettingItemView>(R.id.voiceSpeed).setup("1.0倍速") {}

        // Close and OK both only dismiss, since each choice was already saved when it was picked.
        findViewCached<ImageView>(R.id.ivClose).onClick {
            dismiss()
        }

        findViewCached<TextView>(R.id.tvOK).onClick {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
