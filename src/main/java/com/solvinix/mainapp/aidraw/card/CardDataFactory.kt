package com.solvinix.mainapp.aidraw.card

import androidx.collection.ArrayMap
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.DrawCategoryData
import com.solvinix.mainapp.aidraw.data.ItemData
import com.solvinix.mainapp.aidraw.data.ParamsData

/*** AI绘图模块卡片数据与选中值管理工厂。

*/
object CardDataFactory {

    // ---------- 选中值存储 ----------

    /** 非高级参数的选中值（普通模式） */
    private val normalValues = ArrayMap<Int, Int>()

    /** 高级参数的选中值（高级模式） */
    private val advancedValues = ArrayMap<Int, Int>()

    // ---------- 参数卡片数据构建 ----------

    /**
     * 从选项数据构建参数卡片数据。
     *
     * @param data 选项数据
     * @param parentId 父参数ID
     * @return 参数卡片数据，itemType取自选项数据
     */
    fun buildParams(data: ItemData, parentId: Int): ParamsData {
        // The id always comes from parentId and never from data.
        return ParamsData(
            id = parentId,
            item_type = data.item_type,
            items_title = data.items_title,
            items = data.items
        )
    }

    /**
     * 从参数数据构建内容卡片数据。
     *
     * @param data 参数数据
     * @return 包含一个按钮列表的内容数据
     */
    fun buildContent(data: ParamsData): ContentData {
        // With null items it still returns exactly one button list of this item type, just empty.
        val items = data.items ?: return ContentData(
            buttons = listOf(
                ButtonsListData(
                    data.item_type,
                    mutableListOf()
                )
            )
        )
        // button_key is the item id as text. The click listener parses it back with toInt().
        val buttons = items.map { item ->
            ButtonData(
                button_name = item.item_name,
                button_key = item.id.toString(),
                btnState = if (item.default) {
                    // Default items start in state 2, which the click listener ignores on tap. All
                    // others start in 1.
                    2
                } else {
                    1
                }
            )
        }
        return ContentData(
            buttons = listOf(
                ButtonsListData(
                    data.item_type,
                    buttons.toMutableList()
                )
            )
        )
    }

    // ---------- 选中值管理 ----------

    /** 清除所有选中值 */
    fun clearAll() {
        advancedValues.clear()
        normalValues.clear()
        // This also empties stringValues, which clearValues never touches.
        stringValues.clear()
    }

    /**
     * 清除指定模式的选中值。
     *
     * @param advanced true清除高级参数值，false清除普通参数值
     */
    fun clearValues(advanced: Boolean) {
        if (advanced) advancedValues.clear() else normalValues.clear()
    }

    /**
     * 保存选中值。
     *
     * @param pid 参数ID
     * @param value 选中的选项值
     * @param advanced 是否为高级参数
     */
    fun putValue(pid: Int, value: Int, advanced: Boolean) {
        // Writing the same pid again in the same mode replaces its earlier value.
        if (advanced) advancedValues[pid] = value else normalValues[pid] = value
    }

    // ---------- 新版参数与提示词按钮 ----------

    /**
     * The button rows of a new-style param: each item is a button (key param_key, value param_value,
     * name param_name), [lineCount] to a row; the default item starts selected (state 2). With
     * [nijiDefault] the item keyed "niji" is the default instead, where the param has one.
     */
    fun buildParamButtons(data: AIDrawParamsNewParamsData, lineCount: Int, nijiDefault: Boolean): ContentData {
        val items = data.items.orEmpty()
        val niji = nijiDefault && items.any { it.param_key == "niji" }
        val buttons = items.map {
            val selected = if (niji) it.param_key == "niji" else it.is_default
            ButtonData(button_key = it.param_key, button_value = it.param_value, button_name = it.param_name, btnState = if (selected) 2 else 1)
        }
        val rows = buttons.chunked(lineCount.coerceAtLeast(1)).map { ButtonsListData(lineCount, it.toMutableList()) }
        return ContentData(buttons = rows, lineCount = lineCount)
    }

    /**
     * One row with a button per button group of a param (the image-size ratios): the key is the
     * group's param_value, the name its param_name; the default group starts selected.
     */
    fun buildGroupButtons(data: AIDrawParamsNewParamsData): ContentData {
        val groups = data.buttons.orEmpty()
        val buttons = groups.map {
            ButtonData(button_key = it.param_value, button_name = it.param_name, btnState = if (it.is_default) 2 else 1)
        }
        return ContentData(buttons = listOf(ButtonsListData(groups.size, buttons.toMutableList())), lineCount = groups.size)
    }

    /**
     * The prompts of a library category as buttons: key the prompt id, value the prompt text, name
     * its name, tagged with the category name.
     */
    fun buildPromptButtons(data: DrawCategoryData): ContentData {
        val buttons = data.prompts.orEmpty().map {
            ButtonData(button_key = it.id.toString(), button_value = it.prompt, button_name = it.name, btnParentTag = data.category_name)
        }
        return ContentData(buttons = listOf(ButtonsListData(4, buttons.toMutableList())))
    }

    // ---------- 私有存储 ----------

    /** 字符串类型选中值 */
    private val stringValues = ArrayMap<String, String>()

}
