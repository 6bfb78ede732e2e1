package com.solvinix.mainapp.home.presentation.learning.data

/**
 * Answer of study/qywx/query/show: whether the user has already added the company WeChat.
 */
data class AddCompanyWxData(
    val added: Boolean = false,
)
