package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import com.android.base.app.fragment.tools.FragmentTransactionHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.home.presentation.creator.data.ImageData

/** A tapped drawing opens the image viewer on its full url, stacked over the detail screen. */
class ImageClickHandler(private val fragment: AIDrawDetailFragment) :
    AIDrawDetailFragment.ImageItemAdapter.ImageItemClickListener {
    override fun onItemClick(position: Int, imageData: ImageData) {
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        if (fragmentManager.isDestroyed) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        FragmentTransactionHelper(fragmentManager, transaction)
            .addFragmentToStack(fragment = Preconditions.createImageViewerFragment(imageData.url))
        transaction.commit()
    }
}
