/*
 * Opens a tapped drawing's url in BaseWebFragment, added to the hosting activity's fragment back
 * stack.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import androidx.core.os.bundleOf
import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.calnovio.sysapp.web.BaseWebFragment
import com.solvinix.mainapp.home.presentation.creator.data.ImageData

/** A tapped drawing opens the app's web page on its full url, stacked over the detail screen. */
class ImageClickHandler(private val fragment: AIDrawDetailFragment) :
    AIDrawDetailFragment.ImageItemAdapter.ImageItemClickListener {
    override fun onItemClick(position: Int, imageData: ImageData) {
        // If the fragment has no activity, there is no manager to use, and nothing opens.
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        // A destroyed manager cannot run new transactions, so the tap is ignored.
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction)
            .addFragmentToStack(fragment = BaseWebFragment().apply { arguments = bundleOf("url_key" to imageData.url) })
        transaction.commit()
    }
}
