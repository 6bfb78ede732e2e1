/*
 * Row view for one environment category. It inflates its item layout into itself. bind() shows the
 * category name and selected entry, and wires a button to a single-choice dialog over that
 * category's entries. bind() must run before refreshValue(), which rereads the current selection
 * for the bound category.
 */
package com.app.base.debug

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import cn.gravity.android.AndroidUiUtils
import com.app.base.R
import kotlinx.android.synthetic.main.base_debug_environment_item.view.*

class EnvironmentItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {

  // Both are set only by bind(); reading them earlier throws UninitializedPropertyAccessException.
  private lateinit var items: List<EnvironmentEntry>
  private lateinit var categoryName: String

  init {
    orientation = LinearLayout.VERTICAL
    val padding = AndroidUiUtils.dpToPx(10)
    setPadding(padding, padding, padding, padding)
    View.inflate(context, R.layout.base_debug_environment_item, this)
  }

  @SuppressLint("SetTextI18n")
  private fun showSelectedValue(selected: EnvironmentEntry) {
    // Joins name and host with a full-width colon, e.g. name test and host api.test gives
    // test：api.test.
    baseTvDebugHostValue.text = "${selected.name}：${selected.host}"
  }

  fun bind(categoryName: String, items: List<EnvironmentEntry>) {
    this.categoryName = categoryName
    this.items = items
    baseTvDebugHostName.text = categoryName
    showSelectedValue(DebugEnvironments.selectedEnvironment(categoryName))
    baseBtnDebugSwitch.setOnClickListener {
      // Matches by entry equality; a result of -1 leaves no item checked in the dialog.
      val currentIndex = items.indexOf(DebugEnvironments.selectedEnvironment(categoryName))
      AlertDialog.Builder(context)
          .setSingleChoiceItems(items.map { it.name }.toTypedArray(), currentIndex, ItemChoiceListener(this))
          .show()
    }
  }

  @SuppressLint("SetTextI18n")
  fun refreshValue()
        {
            // Uses the categoryName stored by bind(), so it fails if bind() has not run.
            showSelectedValue(DebugEnvironments.selectedEnvironment(categoryName))
        }
}
