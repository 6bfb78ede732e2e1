/*
 * Keeps two process-wide lists of ids, selected and pending, that callers add to, remove from or
 * clear.
 */
package com.solvinix.mainapp.aivideo.card.camera

/**
 * Lists shared by every caller in the process. Duplicates are kept.
 */
object AIVideoSelectionStore {
private var selectedIds: MutableList<Int> = ArrayList()
private var pendingIds: MutableList<Int> = ArrayList()

fun addSelectedId(id: Int) {
    selectedIds.add(id)
}

fun addPendingId(id: Int) {
    pendingIds.add(id)
}

fun clearSelectedIds() {
    selectedIds.clear()
}

fun clearPendingIds() {
    pendingIds.clear()
}

/**
 * Returns the live list, not a copy, so any change a caller makes is seen by every other caller.
 */
fun getSelectedIds(): MutableList<Int> {
    return selectedIds
}

fun getPendingIds(): MutableList<Int> {
    return pendingIds
}

/**
 * When the id appears more than once, only the first match is removed.
 */
fun removeSelectedId(id: Int) {
    selectedIds.remove(id)
}

fun removePendingId(id: Int) {
    pendingIds.remove(id)
}
}
