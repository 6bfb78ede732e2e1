/*
 * On long press, writes the app channel id after a label into the tvChannel view of the fragment's
 * layout; the fragment must already have a view.
 */
package com.solvinix.mainapp.setting

import android.view.View
import android.widget.TextView
import com.app.base.config.AppSettings
import com.solvinix.mainapp.main.R

class ChannelLongClickListener(val fragment: AboutUsFragment) : View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        val tvChannel = fragment.requireView().findViewById<TextView>(R.id.tvChannel)
        tvChannel.setText(
            StringBuilder("渠道号：")
                .append(AppSettings.appChannelId())
                .toString()
        )
        // Returning true consumes the long press.
        return true
    }

}
