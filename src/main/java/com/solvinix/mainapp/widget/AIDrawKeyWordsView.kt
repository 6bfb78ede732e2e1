/*
 * Lays keywords out as wrapping rows. Each KeyWordView is measured by its text width and added to
 * the current horizontal LinearLayout inside clKwContainer until the running width passes the
 * screen width. At that point a new row is started and the container's height grows. Each call
 * appends rows, and nothing already in clKwContainer is removed.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setBottomMargin
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setWidth
import com.solvinix.mainapp.home.presentation.creator.data.KeyWord
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.key_words_view.view.*

class AIDrawKeyWordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var currentLineWidth: Int = 0

    init {
        inflate(context, R.layout.key_words_view, this)
    }

    fun addKeyWords(keyWords: List<String>, onKeyWordClick: (String) -> Unit) {
        val list = arrayListOf<KeyWord>()
        keyWords.forEach {
            list.add(KeyWord(it))
        }
        // Horizontal space reserved on every row before any keyword is counted.
        val margin = AndroidUiUtils.dp2px(32)
        val screenWidth = resources.displayMetrics.widthPixels
        val params = clKwContainer.layoutParams
        var linearLayout = LinearLayout(context).apply {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(AndroidUiUtils.dp2px(36))
            this.orientation = LinearLayout.HORIZONTAL
        }
        linearLayout.setBottomMargin(AndroidUiUtils.dp2px(6))
        clKwContainer.addView(linearLayout)
        // Reset on each call, so the field holds only the width of the last row built.
        currentLineWidth = margin
        list.forEach { word ->
            val kwView = KeyWordView(context)
            kwView.setData(word.word) {
                onKeyWordClick(word.word)
            }
            val lineMargin = kwView.getTextWidth()
            // Example: a 1080px screen, a 96px margin and words of 400, 400 and 300px give 496,
            // 896 and then 1196, which overflows. The third word therefore starts a new row whose
            // width restarts at 96 + 300 = 396.
            currentLineWidth += lineMargin
            // Start a new row once the keyword no longer fits into the screen width
            if (screenWidth - currentLineWidth < 0) {
                // Grows by the new row's 40dp; the first row is 36dp with a 6dp bottom margin.
                params.height += AndroidUiUtils.dp2px(40)
                linearLayout = LinearLayout(context).apply {
                    setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    setHeight(AndroidUiUtils.dp2px(40))
                    this.orientation = LinearLayout.HORIZONTAL
                }
                clKwContainer.addView(linearLayout)
                currentLineWidth = margin + lineMargin
            }
            linearLayout.addView(kwView)
        }
    }
}
