/*
 * Draws a page label of the form number/number, centered horizontally, with text color and size
 * taken from the PageNumberView styleable attributes. The constructor fixes the paint and vertical
 * metrics once. onSizeChanged records the horizontal center, which onDraw uses to place the slash
 * and the two numbers around it.
 */
package me.bribevan.widget.viewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.android.sdk.ui.R
import com.solvinix.mainapp.aipimg.presentation.Preconditions

class PageNumberView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    View(context, attr, 0), ViewPagerBinder {

    private val textPaint: Paint
    private val textHeight: Int
    private val baseline: Int
    private var centerX = 0

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.PageNumberView)
        val textColor = typedArray.getColor(R.styleable.PageNumberView_pnv_text_color, Color.BLACK)
        // Falls back to 14 passed through Preconditions.dpToPx when the attribute is absent.
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.PageNumberView_pnv_text_size,
            Preconditions.dpToPx(this, 14)
        )
        typedArray.recycle()
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        val fontMetrics = textPaint.getFontMetricsInt()
        textHeight = fontMetrics.bottom - fontMetrics.top
        // Font top is negative, so for top -15 and bottom 4 the height is 19 and the baseline is
        // 15, keeping descenders inside the view.
        baseline = textHeight - fontMetrics.bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the slash width centers the slash on centerX. The current page ends at the slash's
        // left edge and the maximum starts at its right edge.
        val slashWidth = textPaint.measureText("/") / 2
        val slashLeft = centerX - slashWidth
        val currentPageStr = 0.toString()
        val maxPageStr = 0.toString()

        //画 /
        canvas.drawText("/", slashLeft, baseline.toFloat(), textPaint)
        //画 当前页数
        canvas.drawText(
            currentPageStr,
            slashLeft - textPaint.measureText(currentPageStr),
            baseline.toFloat(),
            textPaint
        )
        //最大页数
        canvas.drawText(maxPageStr, centerX + slashWidth, baseline.toFloat(), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var sumOfAllText = textPaint.measureText(0.toString())
        // Width becomes two digit widths plus the slash, e.g. 8 + 8 + 5 = 21; the parent's measure
        // specs are not consulted.
        sumOfAllText += sumOfAllText + textPaint.measureText("/")
        setMeasuredDimension(sumOfAllText.toInt(), textHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stays 0 until the first layout pass.
        centerX = w / 2
    }

    override fun bindViewPager(viewPager: BannerViewPager) {

    }
}
