/*
 * Per-cell listener from GridBtnAdapter. A tap on the button is passed to the adapter's listener
 * as an item click, with the position fixed at bind time.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.view.View
import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.data.ButtonData

class GridItemClickListener internal constructor(
    private val adapter: GridBtnAdapter,
    private val position: Int
) :
    BtnClickListener {
    /**
     * The position argument is ignored here; the button is handled directly through
     * handleButtonClick.
     */
    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        handleButtonClick(data, view)
    }

    override fun onBtnClick(data: ButtonData, view: View) {
        adapter.getBtnOnClick().onBtnItemClick(data, position, view)
    }
}
