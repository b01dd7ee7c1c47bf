/*
 * Shared access id, host and callback for a batch of per-file policies.
 */
package com.bralelix.commonlibrary.ossupload

data class FormDataPolicy(
    val accessId: String,
    val host: String,
    val callback: String,
    val files: List<FormDataFilePolicyResult>
)
