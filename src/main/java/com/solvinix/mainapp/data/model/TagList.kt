package com.solvinix.mainapp.data.model

/**
 * The card tags (aimoss/card/tags): each tag's key and the name its tab shows. The legacy apply
 * screen's tag tabs (BaseTagFragment) are built from it.
 */
class TagList(val items: List<Tag>? = emptyList()) {
    class Tag(val tag: String = "", val name: String = "")
}
