/*
 * Pairs the draw message a share card shows with an optional callback for clicks on the card.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.content.Context
import android.view.View
import com.solvinix.mainapp.aidraw.data.DrawMessage

class ShareCardDialog(val context: Context,val drawMessage: DrawMessage
) {

    /**
     * 点击卡片
     */
    var onClickListener: ((View) -> Unit)? = null

}
