package com.solvinix.mainapp.data.model

import com.solvinix.mainapp.aidraw.data.ButtonData

/**
 * MJ数据类
 */
data class MJData(
    val show_draw_types_entry: Boolean = true, // 控制是否显示绘图类型入口
    val draw_types: List<ButtonData> = emptyList(),
    val draw_type_blend_img_tip: String = "建议每张图片保持相同的尺寸"
)
