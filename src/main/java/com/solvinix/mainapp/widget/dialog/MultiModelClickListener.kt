/*
 * A click waits 300 ms, posted on the dialog's rvModels view, before it passes the model to
 * config.onSelect and dismisses the dialog. During that wait the new highlight is visible. The
 * view must exist, or the non-null assertion throws.
 */
package com.solvinix.mainapp.widget.dialog

import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R

class MultiModelClickListener(
    private val dialog: MultiModelDialog,
    private val config: MultiModelConfig
) : ModelItemAdapter.OnModelClickListener {

    override fun onModelClick(model: Model) {
        dialog.findViewById<RecyclerView>(R.id.rvModels)!!.postDelayed({
            config.onSelect?.invoke(model)
            dialog.dismiss()
        }, 300)
    }
}
