/*
 * Single callback that reports which EntryData row the user tapped.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.data.model.EntryData

interface EntryClickListener {
    fun onEntryClick(entry: EntryData)
}
