/*
 * Builds one labelled input row for a creator form, which is either a free-text or numeric box or
 * a four-column grid of selectable tags. The row is set up by `configure` for plain fields or by
 * `setData` for `TagData` fields. Later, `setValue` fills it, and `buildResult` or
 * `buildTagResult` read it back. User taps on the nested `TagAdapter` go through its listener,
 * which updates `selectedTags` and shows or hides the text box. The `textWatcher` cuts typed text
 * down to `maxLength` and shows a toast. `viewType`, `tagContent`, `maxLength` and `selectedTags`
 * are shared by all these paths, so one of the setup methods has to run before the getters or
 * `setValue`.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.isShowing
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.showIf
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.home.presentation.creator.data.CreatorContentResult
import com.solvinix.mainapp.home.presentation.creator.data.Tag
import com.solvinix.mainapp.home.presentation.creator.data.TagContent
import com.solvinix.mainapp.home.presentation.creator.data.TagContentResult
import com.solvinix.mainapp.home.presentation.creator.data.TagData
import com.solvinix.mainapp.main.R
import util.log.Logger
import cn.gravity.android.ifNotNullWithData

/**
 * The child views come from `creator_content_view`, which is inflated into this layout, so every
 * `findViewCached` id must exist in that layout.
 */
class CreatorContentView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0):ConstraintLayout(context, attr, defStyle) {

    /**
     * Created lazily by `findViewCached`; the keys are view ids.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks the view up once and reuses it afterwards. A miss stores null, but the null read
     * counts as not cached, so the next call searches the hierarchy again.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null)
            viewCache = hashMapOf()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    init {
        inflate(context, R.layout.creator_content_view, this)
    }

    /**
     * Holds the configured title, or the tag label after `setData`. `buildResult` returns it when
     * the box is empty.
     */
    var title: String = ""
    private val adapter = TagAdapter(context)
    /** The tag grid's adapter, whose highlight [TagClickListener] moves to the tapped row. */
    val tagAdapter: TagAdapter get() = adapter
    private val selectedTags = arrayListOf<String>()
    /**
     * The character cap used by `textWatcher`. It stays at 100 unless `configure` gets a positive
     * `max` or `setData` supplies `limit`/`wordLimit`.
     */
    private var maxLength: Int = 100
    /**
     * Only the value "tag" changes behaviour: `setValue` then selects a tag instead of writing
     * text.
     */
    private var viewType: String = ""
    private var tagContent: TagContent? = null
    /**
     * Copied from the tag data in `setData`; it stays 0 for rows set up only by `configure`.
     */
    var rowKey = 0
        private set

    /**
     * Sets up a plain field. A positive `max` marks a short single field, while zero or less gives
     * a 7-line multi-line box that is checked by `textWatcher`.
     */
    fun configure(
        title: String,
        hint: String,
        max: Int,
        isNumber: Boolean = false,
        enabled: Boolean = true) {
        this.title = title
        (findViewCached(R.id.tvTitle) as TextView).text = title
        // A non-positive `max` keeps the earlier cap, e.g. `max = 0` leaves the default 100 in
        // place.
        maxLength = if (max > 0) max else maxLength

        // A disabled box can no longer gain focus from touch and shows no cursor, so it acts as a
        // read-only display.
        if (!enabled) {
            (findViewCached(R.id.etContent) as EditText).apply {
                this.isFocusableInTouchMode = false
                this.isCursorVisible = false
                this.clearFocus()
            }

        }

        // The numeric keyboard and the 6-character filter only apply when `max` is positive, so
        // `isNumber` has no effect on the multi-line box.
        if (max > 0) {
            if (isNumber) {
                (findViewCached(R.id.etContent) as EditText).run {
                    this.inputType = InputType.TYPE_CLASS_NUMBER // 设置为数字输入
                    this.filters = arrayOf(InputFilter.LengthFilter(6)) // 最大长度6
                }
            }
        } else {
            (findViewCached(R.id.etContent) as EditText).apply {
                // The watcher is added only here and in `setData`, so a short field's length is
                // limited just by what the hint says.
                this.setLines(7) // 7行高度
                if (enabled) addTextChangedListener(textWatcher)
            }

        }

        // When disabled, the hint string is written in as the box's real text rather than a
        // placeholder.
        if (!enabled) {
            (findViewCached(R.id.etContent) as EditText).apply {
                setText(hint)
            }
        } else {
            (findViewCached(R.id.etContent) as EditText).apply {
                // Adds the limit to the hint, e.g. hint "Name" with max 20 shows "Name(<20)".
                this.hint = if (max > 0) "$hint(<$max)" else hint
                show()
            }
        }
    }

    /**
     * In tag mode the value has to be a `String`. It replaces the whole selection with that one
     * value, and any other type is ignored. Other modes write `value.toString()` into the visible
     * box.
     */
    fun setValue(value: Any) {
        if (viewType ==  "tag") {
            (findViewCached(R.id.etContent) as EditText).hide()
            if (value is String) {
                selectedTags.clear()
                selectedTags.add(value)
                adapter.selectByValue(value)
            }
        } else {
            (findViewCached(R.id.etContent) as EditText).apply {
                show()
                setText(value.toString())
            }
        }
    }

    /**
     * An empty box gives a result that carries only the title. A filled box gives a result flagged
     * `true` with its text.
     */
    fun buildResult(): CreatorContentResult {
        var value = (findViewCached(R.id.etContent) as EditText).text.toString()
        if (value.isEmpty())
            return CreatorContentResult(result = title)

        // Keeps only the first 1000 characters, e.g. 1200 typed characters become the first 1000.
        // This cap is separate from `maxLength`.
        if (value.length > 1000) { // hardcoded
            value = (findViewCached(R.id.etContent) as EditText).text.toString().subSequence(0, 1000).toString()
        }
        return CreatorContentResult(true, value)
    }

    /**
     * Before `setData` gives a non-null `tagContent`, this returns a default `TagContentResult()`.
     * After that, the result comes from the text box when it is visible and from the tag selection
     * when it is not.
     */
    fun buildTagResult(): TagContentResult {
        if (tagContent != null) {
            // The box is shown for fields without tags and for a chosen "自定义" tag, so its
            // visibility decides where the answer comes from.
            val inputVisible = (findViewCached(R.id.etContent) as EditText).isShowing()
            return if (inputVisible) {
                var editValue = (findViewCached(R.id.etContent) as EditText).text.toString()
                var pass = true;
                // Checks only run for required fields. An empty entry returns just the label, with
                // no row key.
                if (tagContent!!.required) {
                    if (editValue.isEmpty()) {
                        return TagContentResult(result = tagContent!!.label)
                    } else {
                        val type: Int = (findViewCached(R.id.etContent) as EditText).inputType
                        if (type == InputType.TYPE_CLASS_NUMBER) {
                            // Any text that parses to zero, e.g. "0" or "000", fails the check.
                            // The label is then sent as the value with pass set to false.
                            if (editValue.toInt() == 0) {
                                editValue = tagContent!!.label
                                pass = false;
                            }
                        }
                    }
                }

                TagContentResult(pass, tagContent!!.rowKey, tagContent!!.label, editValue)
            } else {
                // Joins the selected tags with commas and no spaces, e.g. ["A", "B"] gives "A,B".
                var tagValue = ""
                selectedTags.forEach {
                    val prefix = if (tagValue.isEmpty()) "" else ","
                    tagValue += prefix + it
                }

                TagContentResult(true, tagContent!!.rowKey, tagContent!!.label, tagValue)
            }
        }
        return TagContentResult()
    }

    /**
     * Sets up the row from server tag data: title, row key, required star, length cap, input type
     * and tag grid. It adds to `selectedTags` and adds a watcher, so each call builds on what
     * earlier calls left behind.
     */
    fun setData(data: TagData) {
        this.tagContent = data.tagData
        this.viewType = data.viewType
        tagContent?.let {
            title = it.label
            rowKey = it.rowKey
            (findViewCached(R.id.tvTitle) as TextView).text = title

            val isNumber = data.isNum
            (findViewCached(R.id.tvStar) as TextView).showIf(it.required)

            // Seeds the selection before the grid is built, because building the grid compares
            // each tag with the first of `selectedTags` (none for other view types). An empty
            // default falls back to the first tag.
            if (viewType == "tag" && !it.tags.isNullOrEmpty()) {
                // string, 默认值赋值给选择的列表
                val default = it.default
                selectedTags.add(if (default.isEmpty()) it.tags!!.first() else default.toString())
            }
            // Tag fields take their cap from `limit` and others from `wordLimit`; `textWatcher`
            // then enforces that cap.
            maxLength = if (data.isTag) it.limit else it.wordLimit

            // Numeric fields get no length watcher; the 6-character filter limits them instead.
            if (isNumber) {
                (findViewCached(R.id.etContent) as EditText).run {
                    this.inputType = InputType.TYPE_CLASS_NUMBER // 设置为数字输入
                    this.filters = arrayOf(InputFilter.LengthFilter(6)) // 最大长度6
                }
                (findViewCached(R.id.rvTypes) as RecyclerView).hide()
            } else {
                (findViewCached(R.id.etContent) as EditText).apply {
                    addTextChangedListener(textWatcher)
                }
                (findViewCached(R.id.etContent) as EditText).maxEms = maxLength
            }

            (findViewCached(R.id.etContent) as EditText).showIf(it.tags.isNullOrEmpty())

            (findViewCached(R.id.etContent) as EditText).hint = it.placeholder
            // The text box is hidden whenever there are tags, so the grid is the only input until
            // "自定义" is picked.
            if (!it.tags.isNullOrEmpty()) {
                adapter.multiSelect = it.multi
                val tagList = arrayListOf<Tag>()
                // Only the first seeded value is marked selected. In single-select mode its
                // position also becomes the adapter's `selectedIndex`, which `onBindViewHolder`
                // uses to highlight it.
                it.tags?.forEachIndexed { index, tag ->
                    val selected = tag == selectedTags.getOrNull(0)
                    if (selected && !it.multi) {
                        adapter.selectedIndex = index
                    }
                    tagList.add(Tag(tag = tag, selected = selected))
                }

                (findViewCached(R.id.rvTypes) as RecyclerView).show()
                (findViewCached(R.id.rvTypes) as RecyclerView).layoutManager = GridLayoutManager(context, 4)
                (findViewCached(R.id.rvTypes) as RecyclerView).adapter = adapter
                adapter.replaceItems(tagList)
                // Handles a tap that the adapter has already checked and toggled: TagClickListener
                // moves the highlight, and here the tap's effect on `selectedTags` and on the box's
                // visibility is decided.
                adapter.onItemClickListener = TagClickListener(this) { t ->
                    var tagValue: String
                    // Picking "自定义" records an empty value and deselects every other selected tag,
                    // so the typed text is the only answer.
                    if (t.tag == "自定义") {
                        // 自定义：显示输入框，并取消其他已选中的标签
                        (findViewCached(R.id.etContent) as EditText).show()
                        tagValue = ""
                        adapter.items!!.forEachIndexed { index, s ->
                            if ((s as Tag).selected && s.tag != "自定义") {
                                s.selected = !s.selected
                                adapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        (findViewCached(R.id.etContent) as EditText).hide()
                        tagValue = t.tag
                    }
                    // Single-select replaces the selection, so "自定义" leaves it holding one empty
                    // string. Multi-select toggles the tapped value, and an empty value clears
                    // everything.
                    if (!it.multi) {
                        selectedTags.clear()
                        selectedTags.add(tagValue)
                    } else {
                        if (tagValue.isNullOrEmpty()) {
                            selectedTags.clear()
                        } else {
                            if (selectedTags.contains(tagValue)) {
                                selectedTags.remove(tagValue)
                            } else {
                                selectedTags.add(tagValue)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out the tag grid on top of `ItemListAdapter`. `onItemClickListener` is `lateinit` and
     * has to be set before any tag is tapped.
     */
    class TagAdapter(context: Context): ItemListAdapter(context) {
        lateinit var onItemClickListener: TagSelectListener
        var multiSelect: Boolean = false

        override fun createItemHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_type, parent, false))
        }

        class ItemViewHolder(containerView: View):ContainerViewHolder(containerView) {
            private var viewCache: HashMap<Int, View?>? = null

            /**
             * Caches child views per holder the same way `findViewCached` does. It returns null
             * when the holder has no `containerView`.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : View?> findViewById2(id: Int): T {
                if (viewCache == null)
                    viewCache = hashMapOf()
                var view = viewCache!![id]
                if (view == null) {
                    val root = containerView ?: return null as T
                    view = root.findViewById(id)
                    viewCache!![id] = view
                }

                return view as T
            }
        }

        /**
         * Paints each tag as selected or not and sets up its click handler.
         */
        override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
            val t = getItem(position) as Tag
            // Multi-select reads each tag's own flag, while single-select highlights only the
            // position stored in `selectedIndex`.
            val select = if (multiSelect) {
                t.selected
            } else {
                selectedIndex == position
            }

            (holder.findViewById2(R.id.tvTitle) as TextView).run {
               text = t.tag
            }

            (holder.findViewById2(R.id.tvTitle) as TextView).run {
                setTextColor(ColorUtils.getColor(if (select) R.color.white else R.color.font_f17))
            }
            (holder.findViewById2(R.id.tvTitle) as TextView).run {
                setBackgroundResource(
                    if (select) {
                        // 被选中时的样式
                        R.drawable.common_btn_bg_radius_8
                    } else {
                        // 未被选中时的样式
                        R.drawable.bg_common_radius_8_f1f1f1
                    }
                )
            }

            (holder.findViewById2(R.id.tvTitle) as TextView).onClick {
                // Tapping a "自定义" tag that is already selected does nothing, so the open custom
                // box stays as it is.
                if (t.tag != "自定义" || !t.selected) {
                    // Treats the item at `selectedIndex` as the earlier choice, so that index has
                    // to be a valid position in `items`.
                    val untag = getItem(selectedIndex) as Tag

                    // In single-select mode, tapping the position already at `selectedIndex` is
                    // ignored and does not call the listener.
                    if (!multiSelect) {
                        if (selectedIndex != position) {
                            untag.selected = false
                            t.selected = !t.selected

                            onItemClickListener.onItemClick(position, t)
                        }
                    } else {
                        // In multi-select mode, a tap on any other tag deselects "自定义" when it
                        // sits at `selectedIndex`.
                        if (untag.tag == "自定义") {
                            untag.selected = false
                        }
                        t.selected = !t.selected
                        onItemClickListener.onItemClick(position, t)
                    }
                }
            }
        }

        /**
         * Marks tags selected from a stored value. Multi-select only adds selections and never
         * clears ones already set.
         */
        fun selectByValue(value: String) {
            if (multiSelect) {
                var changed = false

                // Splits on spaces, e.g. "A B" selects tags "A" and "B", while "A,B" matches only
                // a tag named exactly "A,B".
                val tags = value.split(" ");

                tags.forEach { t ->
                    val tag = items!!.firstOrNull { (it as Tag).tag == t }
                    if (tag != null) {
                        (tag as Tag).selected = true
                        changed = true
                    }
                }

                if (changed) {
                    notifyDataSetChanged()
                }
            }
            else {
                // Single-select keeps exactly one matching tag selected and moves `selectedIndex`
                // to it. Every item that does not match is cleared and redrawn.
                items!!.forEachIndexed { index, tag1 ->
                    if ((tag1 as Tag).tag == value) {
                        // Set the selected state
                        selectedIndex = index;
                        if (!tag1.selected) {
                            tag1.selected = true;
                            notifyItemChanged(index);
                        }
                    } else {
                        // Deselect the item
                        tag1.selected = false;
                        notifyItemChanged(index);
                    }
                }
            }
        }

        /**
         * A `fun interface`, so `setData` can pass a lambda.
         */
        fun interface TagSelectListener {
            fun onItemClick(position: Int, tag: Tag)
        }
    }

    /**
     * Only `configure` and `setData` attach this, and both run after the view is built. As a
     * result it is always initialised before it is used.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 在文本改变之前调用
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 在文本改变时调用
        }

        // Runs after every edit, including the trimming `setText` below. The second run sees
        // exactly `maxLength` characters and stops.
        override fun afterTextChanged(s: Editable?) {
            // 在文本改变之后调用

            // 检查输入字符数，如果超过最大字符数，则禁止输入
            s.ifNotNullWithData {
                try {
                    // Anything over the cap is cut and the cursor is put at the end, e.g. with a
                    // cap of 100, pasting 120 characters leaves the first 100.
                    if (this.length > maxLength) {
                        ToastUtils2.show("最多输入${maxLength}个字")
                        (findViewCached(R.id.etContent) as EditText?)?.setText(this.subSequence(0, maxLength))
                        (findViewCached(R.id.etContent) as EditText?)?.setSelection(maxLength) // 将光标移至输入的最大位置
                    }
                } catch (e: Exception) {
                    // A failure while trimming is only logged, so the oversized text stays in the
                    // box.
                    Logger.error("error: $e")
                }
            }
        }
    }

}
