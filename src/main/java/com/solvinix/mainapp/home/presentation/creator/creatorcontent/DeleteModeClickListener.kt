/*
 * Toggles the article list's edit mode from the navigation bar's right button. The fragment's
 * editMode flag is flipped first and then copied to the adapter, the bottom toolbar and the button
 * label, so all three follow that single flag.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

// 切换管理/取消编辑状态，并控制底部工具栏的显示
internal class DeleteModeClickListener(
    private val navigationBar: AppNavigationBar,
    private val fragment: ArticleListFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = fragment.adapter
        // An empty list blocks the toggle in both directions, so editMode stays unchanged even if
        // it is already on.
        if (adapter.getItems().isEmpty()) {
            ToastUtils2.show("没有可删除的文章")
            return
        }
        fragment.editMode = !fragment.editMode
        fragment.adapter.setSelectMode(fragment.editMode)
        val clBottom = fragment.requireView().findViewById<ConstraintLayout>(R.id.clBottom)
        ViewUtils.setVisible(clBottom, fragment.editMode)
        navigationBar.setRightText(if (fragment.editMode) "取消" else "管理")
    }
}
