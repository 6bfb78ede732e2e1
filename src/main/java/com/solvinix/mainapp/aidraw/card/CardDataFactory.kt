package com.solvinix.mainapp.aidraw.card

import androidx.collection.ArrayMap
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.ContentData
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
            buttons_list = listOf(
                ButtonsListData(
                    data.item_type,
                    emptyList()
                )
            )
        )
        // button_key is the item id as text. The click listener parses it back with toInt().
        val buttons = items.map { item ->
            ButtonData(
                display_name = item.item_name,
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
            buttons_list = listOf(
                ButtonsListData(
                    data.item_type,
                    buttons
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

    // ---------- 私有存储 ----------

    /** 字符串类型选中值 */
    private val stringValues = ArrayMap<String, String>()

}
