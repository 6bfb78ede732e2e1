/*
 * Applies an entry picked in AIVideoMJSportPop to the dialog. It stores the entry's param_value in
 * motionValue, shows its param_name in the sport label and turns the arrow back to zero rotation.
 * Both views are asserted non-null, so they must exist when an entry is picked.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.ImageView
import android.widget.TextView
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseItemData
import com.solvinix.mainapp.main.R

class SportSelectListener(private val dialog: AIVideoExtendDialog) : AIVideoMJSportPop.OnItemClickListener {

    override fun onItemClick(data: AIVideoParamsModelParamsBaseItemData) {
        dialog.motionValue = data.param_value
        val tvVideoExtendMJSport = dialog.findViewById<TextView>(R.id.tvVideoExtendMJSport)!!
        tvVideoExtendMJSport.text = data.param_name
        val ivVideoExtendMJSportArrow = dialog.findViewById<ImageView>(R.id.ivVideoExtendMJSportArrow)!!
        ivVideoExtendMJSportArrow.rotation = 0f
    }
}
