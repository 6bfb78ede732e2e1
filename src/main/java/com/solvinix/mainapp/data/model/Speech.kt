/*
 * Carries the Azure Speech SDK key and service region as strings, with defaults, so a no-argument
 * instance is always fully populated.
 */
package com.solvinix.mainapp.data.model

data class Speech(
    val azuresdk_speech_key: String = "YOUR_AZURE_SPEECH_KEY",
    val azuresdk_service_region: String = "eastasia"
) {
    override fun toString(): String {
        return "Speech(azuresdk_speech_key=$azuresdk_speech_key, azuresdk_service_region=$azuresdk_service_region)"
    }
}
