/*
 * Reads a GalleryInfo from the intent and copies its medias into one list, which the pager's
 * adapter and the delete button share. The layout is built in code: a black frame holding a
 * ViewPager2 and a top bar with the index text. The index follows each page change. Deleting
 * removes the current media, refreshes the pages, sets the remaining list as the result, and
 * closes the screen when nothing is left.
 */
package com.calnovio.sysapp.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.base.app.AppBaseActivity
import com.app.base.data.api.MixMedia
import com.bumptech.glide.Glide
import com.calnovio.sysapp.gallery.data.GalleryInfo
import com.solvinix.mainapp.main.R

/**
 * Full-screen preview of images: swipe between the medias, "n/total" on top, and a delete button
 * when the caller allows deleting (the medias left go back as the result).
 */
class GalleryActivity : AppBaseActivity() {

    private lateinit var info: GalleryInfo
    private val medias = ArrayList<MixMedia>()
    private lateinit var pager: ViewPager2
    private lateinit var indexView: TextView

    override fun provideLayout(): Any {
        // With no extra, a GalleryInfo built from position 0 alone is used.
        info = intent.getParcelableExtra(KEY_GALLERY_INFO) ?: GalleryInfo(position = 0)
        medias.addAll(info.mixMedias)
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        pager = ViewPager2(this).apply { adapter = MediaAdapter() }
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        indexView = TextView(this).apply { setTextColor(Color.WHITE) }
        bar.addView(indexView, LinearLayout.LayoutParams(0, WRAP, 1f))
        if (info.deletable) {
            bar.addView(TextView(this).apply {
                text = getString(R.string.delete)
                setTextColor(Color.WHITE)
                setOnClickListener { deleteCurrent() }
            })
        }
        root.addView(bar, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.TOP))
        return root
    }

    override fun initView(savedInstanceState: Bundle?) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showIndex()
        })
        // Clamps the start position into the list: with 3 medias a position of 7 becomes 2, and
        // with none the range is 0..0, giving 0.
        pager.setCurrentItem(info.position.coerceIn(0, (medias.size - 1).coerceAtLeast(0)), false)
        showIndex()
    }

    private fun showIndex() {
        // With no medias the title stands in for the counter; otherwise pages count from 1, so
        // index 1 of 4 shows 2/4.
        indexView.text = if (medias.isEmpty()) info.title else "${pager.currentItem + 1}/${medias.size}"
    }

    private fun deleteCurrent() {
        if (medias.isEmpty()) return
        medias.removeAt(pager.currentItem)
        // The pages rebind from the shortened list, so the current index now shows the media that
        // followed the removed one.
        pager.adapter?.notifyDataSetChanged()
        // Each delete replaces the result with the medias left, so the last result set holds the
        // final list.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(KEY_MEDIAS, medias))
        if (medias.isEmpty()) finish() else showIndex()
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Tapping a picture closes the gallery.
                setOnClickListener { finish() }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = medias[position]
            // Network medias load by URL; any other media is taken as a local file path and loads
            // from a File.
            val source: Any = if (media.isNetwork) media.url else java.io.File(media.url)
            Glide.with(holder.itemView).load(source).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = medias.size
    }

    /** Collects what to preview and opens the gallery. */
    class Builder {
        private var medias: List<MixMedia> = emptyList()
        private var position = 0
        private var deletable = false

        fun setMedias(medias: List<MixMedia>) = apply { this.medias = medias }
        fun setPosition(position: Int) = apply { this.position = position }
        fun setDeletable(deletable: Boolean) = apply { this.deletable = deletable }

        /**
         * The medias go as a mutable copy inside the GalleryInfo extra, which provideLayout reads
         * back under KEY_GALLERY_INFO.
         */
        fun start(activity: Activity) {
            val info = GalleryInfo(position = position, deletable = deletable, mixMedias = medias.toMutableList())
            activity.startActivity(Intent(activity, GalleryActivity::class.java).putExtra(KEY_GALLERY_INFO, info))
        }
    }

    companion object {
        const val KEY_GALLERY_INFO = "gallery_info"
        const val KEY_MEDIAS = "gallery_medias"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
