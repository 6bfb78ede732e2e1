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

    /**
     * Views are registered before super so the base refresh setup can use them.
     */
    override fun onPrepareRefresh(refreshEnable: Boolean) {
        setRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvInspirationChatList))
        setEmptyView(requireView().findViewById<ContentEmptyView>(R.id.emptyViewInspirationChatList))
        setScrollTopView(requireView().findViewById<ImageView>(R.id.ivScrollTopChatList))
        super.onPrepareRefresh(refreshEnable)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        val item =
            arguments?.getParcelable<InspirationTabItemData>("InspirationChatListData")
                ?: InspirationTabItemData()

        // The category key must be set before the first refresh and load, which request data for
        // it.
        setCategoryKey(item.category_key)
        onPrepareRefresh(true)
        loadData(true)
    }
}
