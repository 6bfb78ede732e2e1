/*
 * Builds the environment picker. It stacks one EnvironmentItemLayout per category from
 * DebugEnvironments.allEnvironments() in the host container, and adds a one-key switch that opens
 * a single-choice dialog over the first category's entries.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.R
import kotlinx.android.synthetic.main.base_debug_environment.*

class EnvironmentConfigFragment : BaseFragment() {

  override fun getLayoutId(): Any = R.layout.base_debug_environment

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)
    // The toolbar shows only when the caller passes show_title as true; missing arguments hide it.
    baseToolbarDebug.visibleOrGone(arguments?.getBoolean("show_title", false) ?: false)
    baseBtnDebugOneKeySwitch.setOnClickListener {
      // The first category follows the map's iteration order, so which one it is depends on how
      // that map orders its keys.
      val firstHostName = DebugEnvironments.allEnvironments().keys.toList()[DEFAULT_INDEX]
      val hosts = DebugEnvironments.allEnvironments().getValue(firstHostName)
      val names = hosts.map { it.name }
      // indexOf returns -1 when the selected entry's name is absent, and the dialog then opens
      // with nothing checked.
      val selectedIndex = names.indexOf(DebugEnvironments.selectedEnvironment(firstHostName).name)
      AlertDialog.Builder(requireContext())
          .setSingleChoiceItems(names.toTypedArray(), selectedIndex, DialogChoiceListener(this))
          .show()
    }
    val entries = DebugEnvironments.allEnvironments().entries
    entries.forEach { (categoryName, items) ->
      val viewGroup = EnvironmentItemLayout(requireContext())
      viewGroup.bind(categoryName, items)
      baseLlDebugHostContent.addView(viewGroup, ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }


}
