/*
 * Declares the contract for uploading local files. It covers building a form-data policy from
 * paths, uploading one file or a list of them, and computing an MD5 string over paths. Results
 * come back through callbacks as lists of nullable FileEntity. Only showViewProgress is concrete,
 * and it builds a new OssUIDisplayer for the given activity on every call.
 */
package com.bralelix.commonlibrary.ossupload

import android.app.Activity
import java.io.File

abstract class OssUpload {
    abstract fun createFormData(
        filePaths: List<String>, formDataFile: (FormDataPolicy?) -> Unit
    )

    abstract fun patchUploadFileToOss(
        policy: FormDataPolicy?,
        index: Int,category: String,isContinueUpload:Boolean,
        fileOriginList: List<File>,
        fileList: MutableList<FileEntity?>,
        callBack: (MutableList<FileEntity?>) -> Unit
    )
    /**
     * Takes the same inputs as the overload above, except that a progress string callback replaces
     * the category and isContinueUpload arguments.
     */
    abstract fun patchUploadFileToOss(
        policy: FormDataPolicy?,
        index: Int,
        progress: (String) -> Unit,
        fileOriginList: List<File>,
        fileList: MutableList<FileEntity?>,
        callBack: (MutableList<FileEntity?>) -> Unit
    )

    abstract fun uploadFileToOss(
        policy: FormDataPolicy,
        index: Int,
        file: File,
        progress: (String) -> Unit,
        complete: (FileEntity?) -> Unit,
        uploadFail: (String?) -> Unit
    )

    abstract fun uploadAll(
        filePaths:  List<String>,category: String,isContinueUpload:Boolean,
        callBack: (MutableList<FileEntity?>) -> Unit
    )
    abstract fun uploadAllProgress(
        filePaths:  List<String>,
        progress: (String) -> Unit,
        callBack: (MutableList<FileEntity?>) -> Unit
    )
    abstract fun getFileMD5(filePaths: List<String>):String
    fun showViewProgress(activity: Activity): OssUIDisplayer {
        return OssUIDisplayer(activity)
    }

}
