/*
 * Bottom sheet with four switches, for chat, drawing, video and music. Each switch restores its
 * on/off state from stable storage, with false as the default, and shows a tip line whose wording
 * follows that state. Once all states are applied, each switch gets a PublicDialogCheckListener
 * tagged with its index from 0 to 3. The sheet opens collapsed each time it starts.
 */
package com.solvinix.mainapp.setting.dialog

import android.widget.Switch
import android.widget.TextView
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

/**
 * 灵感社区：发布内容
 */
class PublicDialog(val builder: PublicConfigItemPicker)
    : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_public)

        val switcherAIChatV =
            AppContext.Companion.storageProvider().stableStorage().getBoolean("public_chat",false)
        // Key public_chat; the other switches read public_draw, public_video and public_music.
        findViewById<Switch>(R.id.switcherAIChat)!!.isChecked = switcherAIChatV
        setChatTip(this,switcherAIChatV)

        val switcherAIDrawV =
            AppContext.Companion.storageProvider().stableStorage().getBoolean("public_draw",false)
        findViewById<Switch>(R.id.switcherAIDraw)!!.isChecked = switcherAIDrawV
        setDrawTip(this,switcherAIDrawV)

        val switcherAIVideoV =
            AppContext.Companion.storageProvider().stableStorage().getBoolean("public_video",false)
        findViewById<Switch>(R.id.switcherAIVideo)!!.isChecked = switcherAIVideoV
        setVideoTip(this,switcherAIVideoV)


        val switcherAIMusicV =
            AppContext.Companion.storageProvider().stableStorage().getBoolean("public_music",false)
        findViewById<Switch>(R.id.switcherAIMusic)!!.isChecked = switcherAIMusicV
        setMusicTip(this,switcherAIMusicV)


        // Listeners are attached only after isChecked is set above, so restoring the stored state
        // does not trigger them.
        findViewById<Switch>(R.id.switcherAIChat)!!.apply {
            this.setOnCheckedChangeListener(PublicDialogCheckListener(0,this@PublicDialog))
        }
        findViewById<Switch>(R.id.switcherAIDraw)!!.apply {
            this.setOnCheckedChangeListener(PublicDialogCheckListener(1,this@PublicDialog))
        }
        findViewById<Switch>(R.id.switcherAIVideo)!!.apply {
            this.setOnCheckedChangeListener(PublicDialogCheckListener(2,this@PublicDialog))
        }
        findViewById<Switch>(R.id.switcherAIMusic)!!.apply {
            this.setOnCheckedChangeListener(PublicDialogCheckListener(3,this@PublicDialog))
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the collapsed state on every start instead of keeping whatever state the sheet
        // was last left in.
        val behavior = behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

     /**
      * All four tip setters follow one pattern: when tipv is false the text uses the not-shown
      * wording, and when it is true the shown wording, about content generated from now on
      * appearing in the community.
      */
     fun setDrawTip( dialog: PublicDialog,tipv:Boolean) {
    val tipView = dialog.findViewById<TextView>(R.id.tvSwitcherAIDraw)!!
    tipView.text = "之后生成的图片将" + (if (!tipv) "不展示" else "展示") + "在灵感社区里"
}

fun  setMusicTip( dialog: PublicDialog,tipv:Boolean) {
    val tipView = dialog.findViewById<TextView>(R.id.tvSwitcherAIMusic)!!
    tipView.text = "之后生成的音乐将" + (if (!tipv) "不展示" else "展示") + "在灵感社区里"
}
fun setChatTip(dialog: PublicDialog,tipv:Boolean) {
    val tipView = dialog.findViewById<TextView>(R.id.tvSwitcherAIChat)!!
    tipView.text = "之后生成的对话内容将" + (if (!tipv) "不展示" else "展示") + "在灵感社区里"
}

fun setVideoTip(dialog: PublicDialog,tipv:Boolean) {
    val tipView = dialog.findViewById<TextView>(R.id.tvSwitcherAIVideo)!!
    tipView.text = "之后生成的视频将" + (if (!tipv) "不展示" else "展示") + "在灵感社区里"
}
}
