package com.solvinix.mainapp.setting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.BaseUtils
import com.solvinix.mainapp.main.R

class AlgorithmFilingDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        return inflater.inflate(R.layout.dialog_algorithm_filing, container, false)
    }

    /**
     * The window is sized here because the dialog and its window only exist once the fragment has
     * started.
     */
    override fun onStart() {
        super.onStart()

        // 1. 获取当前 Dialog 和 Window 对象
        val dialog = dialog!!
        // Both !! throw if there is no dialog or window, for example when showsDialog is false.
        val window = dialog.window!!

        // 2. 设置 Window 背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // The width is the display width minus AndroidUiUtils.dp2px(60). For example, 1080 px minus a result of 120
        // gives 960 px.
        val lp = window.attributes

        // 4. 设置 Dialog 属性
        lp.apply {
            // 3. 设置重力居中
            gravity = Gravity.CENTER

            // 5. 设置 Dialog 宽度：屏幕宽度减去两侧边距
            width = AndroidUiUtils.dp2px(60).let { BaseUtils.getDisplayMetrics().widthPixels - it }
        }

        // 2. 将新的 LayoutParams 应用回 Window
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            requireView().findViewById<TextView>(R.id.tvOK).setOnClickListener {
                dismiss()
            }
        }
        // Back presses and outside touches won't dismiss the dialog; only tvOK closes it.
        isCancelable = false  // 确保不可取消
    }
}
