package com.solvinix.mainapp.data.model

/**
 * The network_search block of the chat config; its presence alone counts.
 */
class ConnectNetwork
