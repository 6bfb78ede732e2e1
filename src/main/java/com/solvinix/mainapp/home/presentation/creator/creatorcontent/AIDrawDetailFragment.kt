/*
 * Shows one AI drawing result: the AIDrawImageData cached under "ai_draw_image_data" gives the bar
 * title (prompt), the tvPrompt text (size) and the images, laid out in a two-column grid. The
 * nested ImageItemAdapter sizes each cell from the screen width and an aspect ratio parsed from
 * size, and sends image taps to ImageClickHandler. Back, from the system or the bar, pops the
 * activity's back stack.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.home.presentation.creator.data.ImageData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.item_image_detail.*

class AIDrawDetailFragment : BaseFragment() {
    // Created lazily on first use, when the fragment already has a context.
    private val imageItemAdapter by lazy { ImageItemAdapter(requireContext()) }

    // May be null, so every use below is guarded.
    private var imageData by CacheBackedProperty<AIDrawImageData>("ai_draw_image_data")

    override fun getLayoutId(): Any = R.layout.fragment_ai_draw_detail

    // Returning true marks the back press as handled after popping.
    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.drawDetailNavBar).apply {
            setBackVisible(true)
            imageData?.let { setTitleText(it.prompt) }
            setBarBackgroundColor(Color.TRANSPARENT)
            setOnBackClickListener(NavigationBarBackHandler(this@AIDrawDetailFragment))
        }
        // With no cached data the grid gets neither layout manager nor adapter and stays empty.
        imageData?.apply {
            view.findViewById<TextView>(R.id.tvPrompt).apply { text = size }
            view.findViewById<RecyclerView>(R.id.rvImages).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = imageItemAdapter
            }
            imageItemAdapter.apply {
                // The ratio is set before setImages so the rows bound after notifyDataSetChanged
                // already use it.
                setSize(size)
                setImages(res_rel.orEmpty())
            }
        }


        // Set outside the data block so the listener exists even when imageData is null.
        imageItemAdapter.setOnItemClickListener(ImageClickHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ImageItemAdapter(context: Context) : BaseListAdapter<ImageData>(context) {
        private val columnCount = 2
        private val spacing = AndroidUiUtils.dp2px(12)  // 12dp 转 px
        private val padding = AndroidUiUtils.dp2px(6)
        /**
         * Computed once from the screen width. At a density where 12dp is 36px and 6dp is 18px, a
         * 1080px screen gives (1080 - 36 - 36) / 2 = 504.
         */
        private val itemWidth =
            ((ScreenUtils.getScreenWidth() - padding * 2 - spacing * (columnCount - 1)) / columnCount).toInt()
        private val images = mutableListOf<ImageData>()
        /**
         * Width divided by height; stays 1 until setSize parses a size.
         */
        private var aspectRatio: Float = 1f  // 默认为1:1比例


        override fun getItemCount(): Int = images.size

        override fun getItems(): List<ImageData> = images

        override fun getItem(position: Int): ImageData = images[position]

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ContainerViewHolder
            val image = images[position]!!
            val imageView = viewHolder.ivImage

            // The view's params are changed in place; e.g. width 486 with ratio 0.75 gives height
            // 648. The size is also written back onto the ImageData, so the click handler gets the
            // displayed size.
            imageView.layoutParams.apply {
                width = itemWidth
                height = (itemWidth / aspectRatio).toInt()
                image.width = itemWidth
                image.height = height
            }
            // TextUtils.isEmpty covers null as well as "", so either case falls back to the full
            // url.
            val url = if (TextUtils.isEmpty(image.thumb_url)) image.url else image.thumb_url
            ImageLoader2.getInstance().load(viewHolder.ivImage, url)
            ViewUtils.onClick(viewHolder.ivImage) {
                // The listener is lateinit, so setOnItemClickListener must be called before any
                // image is tapped.
                onItemClickListener?.onItemClick(position, image)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ImageItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_image_detail,
                    parent,
                    false
                )
            )
        }

        class ImageItemViewHolder(containerView: View) : ContainerViewHolder(containerView)

        /**
         * Replaces the whole list and redraws every row.
         */
        fun setImages(list: List<ImageData>) {
            images.clear()
            images.addAll(list)
            notifyDataSetChanged()
        }

        // 设置比例，size 形如 "3x4"
        fun setSize(size: String) {
            // "3x4" splits to ["3","4"] and gives 0.75. A size with no "x" or non-numeric parts
            // throws, is logged, and leaves the previous ratio. "3x0" throws nothing: 3f / 0 is
            // Infinity, so cells get height 0.
            try {
                val size2 = size.split("x")
                aspectRatio = size2[0].toInt() * 1f / size2[1].toInt()
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        // 定义点击回调接口
        interface ImageItemClickListener {
            fun onItemClick(position: Int, imageData: ImageData)
        }

        // 在Adapter中添加回调字段
        private lateinit var onItemClickListener: ImageItemClickListener

        fun setOnItemClickListener(listener: ImageItemClickListener) {
            onItemClickListener = listener
        }
    }
}
