/*
 * Search screen for image history that swaps the shared search row for a focused text field and
 * opens the soft keyboard. A text watcher shows or hides the clear button based on the trimmed
 * input, and the clear button empties the field. Editor actions, such as the keyboard's submit
 * key, go to AIPImgSearchEditorActionListener, which gets this fragment. The watcher is assigned
 * before it is registered on the field.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import cn.gravity.android.ifNotNullWithData

@AndroidEntryPoint
class AIPImgHistorySearchFragment : Hilt_AIPImgHistorySearchFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.containerPImgSearch).gone()
        requireView().findViewById<EditText>(R.id.etPImgSearch).visible()

        searchWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s.ifNotNullWithData {
                    try {
                        // The clear button is only shown while there is non-blank input
                        requireView().findViewById<ImageView>(R.id.ivPImgClear)?.let {
                            // For example, "  " trims to empty and hides the button, while "cat"
                            // shows it.
                            it.visibleOrGone(this@ifNotNullWithData.trim().isNotEmpty())
                        }
                    } catch (e: Exception) {
                        // A failed lookup is logged rather than thrown out of the watcher.
                        Timber.e("error: $e")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        }
        requireView().findViewById<EditText>(R.id.etPImgSearch)?.run {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            // The field is looked up again by id, giving the same view as the run receiver.
            KeyboardUtils.showSoftInput(requireView().findViewById(R.id.etPImgSearch))
            addTextChangedListener(searchWatcher)
            setOnEditorActionListener(AIPImgSearchEditorActionListener(this@AIPImgHistorySearchFragment))
        }
        requireView().findViewById<ImageView>(R.id.ivPImgClear)?.onClick {
            // Setting empty text fires afterTextChanged, which then hides this clear button.
            requireView().findViewById<EditText>(R.id.etPImgSearch)?.setText("")
        }
    }

    /**
     * lateinit: reading it before onViewPrepared assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchWatcher: TextWatcher

    override fun onDestroyView() {


        super.onDestroyView()
    }
}
