/*
 * Fragment that shows a class outline as a vertical list. Once its view is ready, it sets up the
 * navigation bar with an empty title, no divider, light mode and a back listener. It then attaches
 * an adapter to the RecyclerView and fills it from a list read through CacheBackedProperty under
 * the "class_outline" key.
 */
package com.solvinix.mainapp.subscription

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.widget.AppNavigationBar
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClassOutlineFragment : Hilt_ClassOutlineFragment() {

    override fun getLayoutId() = R.layout.fragment_class_outline
    private var outlineAdapter: ClassOutlineAdapter? = null
    private var classList: List<Any>? by CacheBackedProperty("class_outline")

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val managerItemNavigationBar = requireView().findViewById<AppNavigationBar>(R.id.NbTitle)
        managerItemNavigationBar.setStyle(0)
        managerItemNavigationBar.setTitle("")
        managerItemNavigationBar.showDivider(false)
        managerItemNavigationBar.setLightMode(true)
        // ClassOutlineClickListener receives this fragment so it can act on it when back is
        // pressed.
        managerItemNavigationBar.setOnBackClickListener(ClassOutlineClickListener(this))

        val rv = requireView().findViewById<RecyclerView>(R.id.rvImages)
        outlineAdapter = ClassOutlineAdapter(rv.context)
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        rv.adapter = outlineAdapter
        // If nothing is cached under the key, setItems is not called.
        classList?.let { outlineAdapter?.setItems(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
