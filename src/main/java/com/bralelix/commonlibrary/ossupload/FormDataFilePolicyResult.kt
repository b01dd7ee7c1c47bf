/*
 * Signing data for one file upload, paired with its FileEntity.
 */
package com.bralelix.commonlibrary.ossupload

data class FormDataFilePolicyResult(
    val hash: String,
    val policy: String,
    val key: String,
    val file: FileEntity,
    val signature: String,
    val expire: String
)
