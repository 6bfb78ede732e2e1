/*
 * Wraps parameter strings into rows of ParamView chips inside clKwContainer, using the same
 * measure-and-wrap pass as AIDrawKeyWordsView. It differs in a 64dp reserve, uniform 32dp rows and
 * no row margin. isLight is handed to every ParamView, and the click callback defaults to doing
 * nothing, so a read-only display needs only the list. Rows are appended on each call.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setWidth
import com.solvinix.mainapp.home.presentation.creator.data.KeyWord
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.params_view.view.*

class AIDrawParamsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var currentLineWidth: Int = 0

    init {
        inflate(context, R.layout.params_view, this)
    }

    fun setData(keyWords: List<String>, isLight: Boolean = false, onKeyWordClick: (String) -> Unit = {}) {
        val list = arrayListOf<KeyWord>()
        keyWords.forEach {
            list.add(KeyWord(it))
        }
        // Reserved width per row; this wider reserve wraps sooner than the keyword view's 32dp.
        val margin = AndroidUiUtils.dp2px(64)
        val screenWidth = resources.displayMetrics.widthPixels
        val params = clKwContainer.layoutParams
        var linearLayout = LinearLayout(context).apply {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(AndroidUiUtils.dp2px(32))
            this.orientation = LinearLayout.HORIZONTAL
        }
        clKwContainer.addView(linearLayout)
        currentLineWidth = margin
        list.forEach { word ->
            val kwView = ParamView(context)
            kwView.setData(word.word, isLight) {
                onKeyWordClick(word.word)
            }
            val lineMargin = kwView.getTextWidth()
            // A single word wider than the screen minus the margin still gets a new row and is
            // added to it. The next word then overflows too and starts another row.
            currentLineWidth += lineMargin
            // Start a new row once the parameter no longer fits into the screen width
            if (screenWidth - currentLineWidth < 0) {
                // Height grows by exactly one 32dp row per wrap, matching the new LinearLayout's
                // height.
                params.height += AndroidUiUtils.dp2px(32)
                linearLayout = LinearLayout(context).apply {
                    setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    setHeight(AndroidUiUtils.dp2px(32))
                    this.orientation = LinearLayout.HORIZONTAL
                }
                clKwContainer.addView(linearLayout)
                currentLineWidth = margin + lineMargin
            }
            linearLayout.addView(kwView)
        }
    }
}
