/*
 * Process-wide list of selected prompt ids, shared through a singleton object.
 */
package com.solvinix.mainapp.aidraw.card.prompt

/**
 *  提示词选中
 */
object SelectedPromptIds {
    private var selectedIds: MutableList<Int> = mutableListOf()

    fun addId(id: Int) {
        // Duplicates are kept, and removeId drops only the first matching entry.
        selectedIds.add(id)
    }

    fun removeId(id: Int) {
        selectedIds.remove(id)
    }

    fun containsId(id: Int): Boolean {
        return id in selectedIds
    }

    fun getIds(): List<Int> {
        // Returns the backing list itself, so callers see later changes.
        return selectedIds
    }

    fun clearIds() {
        selectedIds.clear()
    }

    fun hasIds(): Boolean {
        return selectedIds.isNotEmpty()
    }
}
