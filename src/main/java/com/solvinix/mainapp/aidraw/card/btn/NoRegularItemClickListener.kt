/*
 * Per-item listener from NoRegularBtnAdapter. A button tap becomes onBtnItemClick on the adapter's
 * listener, using the position stored at bind time.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.view.View
import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.data.ButtonData

class NoRegularItemClickListener internal constructor(private val adapter: NoRegularBtnAdapter, private val itemPosition: Int):BtnClickListener {
    override fun onBtnClick(data: ButtonData, view: View) {
        adapter.getBtnOnClick().onBtnItemClick(data,itemPosition,view)
    }

    /**
     * The position argument is unused; the button is handled through handleButtonClick.
     */
    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        handleButtonClick(data, view)
    }
}
