/*
 * Search screen for AI videos. The keyboard's search action stores the typed keyword and reloads
 * the inherited list. Clearing the field empties the results and hides the empty view. The screen
 * pops itself when the back arrow is tapped or when a detail item arrives on the home channel.
 */
package com.solvinix.mainapp.aivideo.presentation.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_video_nor_list_search.*
import cn.gravity.android.popFragment
import cn.gravity.android.ifNotNullWithData

@AndroidEntryPoint
class AIVideoSearchFragment : Hilt_AIVideoSearchFragment() {

    override fun setupRecyclerView() {
        // These must be assigned before super.setupRecyclerView so the base setup works on this
        // layout's list and empty view.
        recyclerView = rvInspirationDrawSearch
        emptyView = searchEmptyAIVideoNorListView
        super.setupRecyclerView()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // This is set before the base view setup so the keyboard pans the window instead of
        // resizing it while the field is focused.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)

        appNavBar.applyDefaultStyle()
        val nav = appNavBar
        nav.setShowBack(true)
        nav.setTitle("")
        nav.setRightIcon(0)
        nav.update()
        // The back arrow goes through BackClickListener, which pops this fragment.
        nav.setOnBackClickListener(BackClickListener(this))

        etAIVideoSearchSearch.apply {
            // Focus is requested so that the soft keyboard shown at the end of this method opens
            // on the search field.
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // An empty query drops the old results and hides the empty view, leaving a
                    // blank list.
                    if (s.isEmpty()) {
                        videoNorListAdapter.clearItems()
                        emptyView?.apply {
                            hide()
                        }
                    }
                    // Show the clear button only while there is text
                    s.ifNotNullWithData {
                        ivClean.visibleOrGone(isNotEmpty())
                    }
                }
            })
            // A search runs only from the keyboard action. Typing alone never loads results here.
            setOnEditorActionListener(SearchEditorActionListener(this@AIVideoSearchFragment)) // 搜索监听器
        }

        ivClean.onClick {
            // Setting empty text fires afterTextChanged, which clears the list and hides this
            // button.
            etAIVideoSearchSearch.setText("")
        }

        KeyboardUtils.showSoftInput(etAIVideoSearchSearch)
    }

    override fun getLayoutId(): Any = R.layout.fragment_ai_video_nor_list_search

    override fun subscribeEvents() {
        // Each value on this channel is cast to AIVideoDetailData and then closes the search
        // screen.
        AiVideoBus.channel<Any>("receiver_ai_video_to_home").observe(
            this,
            Observer {
                it as AIVideoDetailData
                popFragment()
            },
        )
    }
}
