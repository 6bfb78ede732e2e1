package com.solvinix.mainapp.data.model

//课程配置
data class ClassConfig(
    val name: String = "",
    val overviewImg: String = "",
    val outline: List<String>? = emptyList()
)
