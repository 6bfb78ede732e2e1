/*
 * A card with a public/private switch and a tip icon. showView with PublicSwitchData sets the
 * switch and wires both controls. Other data types only reach the parent's showView. Each user
 * toggle is forwarded to the StateChangeListener. The listener is read when the toggle happens, so
 * setClickListener, which returns the view for chaining, may be called before or after showView.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.public_switch_view.view.*

class PublicSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    // While this is null, toggles are ignored.
    private var clickListener: StateChangeListener? = null

    init {
        View.inflate(context, R.layout.public_switch_view, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        if (data is PublicSwitchData) {
            // On the first call no change listener is attached yet. Later calls detach the
            // previous one first, so it does not fire here.
            switcherPublic.setOnCheckedChangeListener(null)
            switcherPublic.isChecked = data.public
            switcherPublic.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                clickListener?.onStateChanged(isChecked)
            }
            // Each tap builds a new popup using the arrow flag from the data passed to the latest
            // showView.
            ViewUtils.setClickAction(ivPublicTip) {
                val popup = ArrowTipPopup(getContext())
                popup.showAt(ivPublicTip, data.showStartArrow)
            }
        }
    }

    fun setClickListener(clickListener: StateChangeListener?): PublicSwitchView {
        this.clickListener = clickListener
        return this
    }
}
