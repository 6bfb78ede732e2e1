package com.solvinix.mainapp.aidraw.card.input

/** Told of each edit of a draw parameter's input card, with the text now in it. */
interface InputChangeListener {
    fun onInputChanged(value: String)
}
