/*
 * Declares two callbacks that each receive a string: onTextInput and send.
 */
package com.solvinix.mainapp.aichat.presentation.card

interface InputContentListener {

    fun onTextInput(text: String)

    fun send(text: String)
}
