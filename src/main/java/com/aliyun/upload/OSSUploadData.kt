package com.aliyun.upload

/**
 * Upload storage credentials from `account/oss/authorize/v2`. A file goes to
 * `endpoint/bucket/dir+name` and is then served at `host/dir+name`; [expiration] is in epoch seconds.
 */
data class OSSUploadData(
    val type: String = "",
    val endpoint: String = "",
    val bucket: String = "",
    val region: String = "",
    val dir: String = "",
    val access_key_id: String = "",
    val access_key_secret: String = "",
    val security_token: String = "",
    val expiration: Long = 0,
    val host: String = ""
)
