/*
 * Shows one tab's chat list. It reads the InspirationTabItemData argument and uses its
 * category_key as the list's tag type. It then wires the RecyclerView, empty view and back-to-top
 * button, enables refresh and starts a load.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatListFragment : Hilt_InspirationChatListFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_list

    override fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rvInspirationChatList)
        emptyView = requireView().findViewById<ContentEmptyView>(R.id.emptyViewInspirationChatList)
        backToTopView = requireView().findViewById<ImageView>(R.id.ivScrollTopChatList)
        // The three views are assigned before the base setup runs.
        super.setupRecyclerView(refreshEnable)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        val item =
            arguments?.getParcelable<InspirationTabItemData>("InspirationChatListData")
                ?: InspirationTabItemData()

        // The tag type is set before setupRecyclerView and loadData run.
        tagType = item.category_key
        setupRecyclerView(true)
        loadData(true)
    }
}
