package com.solvinix.mainapp.aivideo.presentation.detail

import com.app.base.data.api.SimpleResponse

// Action for onPublicClick result
internal object OnPublicClickResult : (SimpleResponse) -> Unit {
    /**
     * A single shared instance that holds no state; the toggle result never reaches the UI.
     */
    override fun invoke(result: SimpleResponse) {
        // The response is not used
    }
}
