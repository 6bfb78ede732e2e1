package com.solvinix.mainapp.aimusic.data

/**
 * Answer of music/v2/create, cover, split, full song and audio upload: the songs started by the
 * request. An empty [error] means the request was accepted; a failure carries the server's
 * [errorCode] (e.g. 2017 not enough lingli) and its message in [error].
 */
data class AIMusicCreateData(
    val items: List<AIMusicItemData> = emptyList(),
    val sys_task_id: String = "",
    val error: String = "",
    val errorCode: Int = 0,
)
