/*
 * Uploads local files to an object store in two phases. First it posts the MD5 hash of every file
 * to a policy endpoint, which returns a FormDataPolicy with one entry per file. Then it uploads
 * the files one at a time as multipart forms, each signed with its own entry. uploadAll drives
 * ossUIDisplayer for progress and toasts, while uploadAllProgress passes percentages to the
 * caller. Entries are matched to files by list index, so the policy request must finish before the
 * chain starts, and results arrive on OkHttp threads.
 */
package com.bralelix.commonlibrary.ossupload

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralelix.commonlibrary.api.CommonTokenInterceptor
import com.bralelix.commonlibrary.api.HttpCommonConst
import com.bralelix.commonlibrary.utils.MD5
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OssUploadManager(activity: Activity) : OssUpload() {

    /**
     * A single Gson serves both the hash request body and the parsing of the policy and upload
     * responses.
     */
    private var gson: Gson = Gson()
    /**
     * Built once from the constructor's activity and shared by every upload for the progress panel
     * and toasts.
     */
    private var ossUIDisplayer: OssUIDisplayer = showViewProgress(activity)

    private var activity: Activity = activity
    /**
     * A single client sends the policy request and every file upload, so the interceptor and the
     * timeouts apply to both. Retries on connection failure happen inside OkHttp before onFailure
     * is reached.
     */
    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(50, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .addInterceptor(CommonTokenInterceptor().baseURLInterceptor())
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Built once and reused on every policy response.
     */
    private var type: Type = object : TypeToken<FormDataPolicy>() {}.type

    /**
     * Sends the files' hashes and asks for one policy entry per file, in the order of filePaths.
     * Runs its callback on an OkHttp thread. On failure it shows a toast (a transport failure also
     * closes the progress panel that a batch uploaded with isContinueUpload left open), and
     * formDataFile is never called.
     */
    override fun createFormData(filePaths: List<String>, formDataFile: (policy: FormDataPolicy?) -> Unit) {
        // An empty path throws here, before any request is sent. Hash order follows filePaths, and
        // that order is what lines the server's entries up with the upload indexes.
        val fileMD5 = getFileMD5(filePaths)
        val JSON = MediaType.parse("application/json; charset=utf-8");
        val requestBody = RequestBody.create(JSON, fileMD5)

        val request: Request = Request.Builder()
            .header("url_name", HttpCommonConst.NEW_INTERFACE_HOST)
            .header("Content-Type", "application/json")
            .post(requestBody)
            .url(HttpCommonConst.HOST_URL_NEW_INTERFACE + "fsapi/formDataPolicy")
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {
                ossUIDisplayer.closeProgress()
                ossUIDisplayer.showToast(e?.message)
            }

            override fun onResponse(call: Call?, response: Response?) {
                if (response != null && response.isSuccessful) {
                    // If Gson yields null, for example from an empty body, formDataFile gets null
                    // and patchUploadFileToOss then returns without calling back.
                    val string = response.body().string()
                    val policy: FormDataPolicy? = gson.fromJson(string, type)
                    formDataFile(policy)
                } else {
                    // The body is never read on this path, so closing the response releases its
                    // connection.
                    response?.close()
                    ossUIDisplayer.showToast("上传策略获取失败")
                }
            }
        })
    }

    /**
     * Two paths give {"files":[{"hash":…},{"hash":…}]}, one map per file in list order.
     */
    override fun getFileMD5(filePaths: List<String>): String {
        val hashList: ArrayList<HashMap<String, String>> = ArrayList()
        for (filePath in filePaths) {
            if (TextUtils.isEmpty(filePath)) {
                throw IllegalArgumentException("File path is must be valid,do not is \"\"")
            }
            val map = HashMap<String, String>()
            val fileToMD5 = MD5.fileToMD5(filePath)
            map["hash"] = fileToMD5
            hashList.add(map)
        }
        val newMap: HashMap<String, Any> = HashMap()
        newMap["files"] = hashList
        return gson.toJson(newMap)
    }

    override fun uploadFileToOss(policy: FormDataPolicy, index: Int,
                                 file: File,
                                 progress: (progress: String) -> Unit,
                                 complete: (file: FileEntity?) -> Unit,
                                 uploadFail: (fail: String?) -> Unit) {

        // When policy.files is null or its entry at index is null, the method returns without
        // calling complete or uploadFail. An index past the list's end throws instead.
        var policyResult: FormDataFilePolicyResult? = policy.files?.get(index) ?: return

        // An entry with no key skips the upload, and its own file object is reported as the
        // result.
        if (TextUtils.isEmpty(policyResult?.key)) {
            complete(policyResult?.file)
            return
        }
        val absolutePath = file.absolutePath
        // A null mime type gives a null MediaType for the file part.
        val mimeType = getMimeType(absolutePath)
        Log.d(OssUploadManager::class.java.simpleName, mimeType + "")
        val fileBody = RequestBody.create(mimeType?.let { MediaType.parse(it) }, file)
        // Account-wide fields come from policy, and per-file fields come from the indexed entry.
        // x-oss-forbid-overwrite makes the store refuse an object that already exists under the
        // key.
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", policy.accessId)
                .addFormDataPart("Signature", policyResult?.signature)
                .addFormDataPart("callback", policy.callback)
                .addFormDataPart("key", policyResult?.key)
                .addFormDataPart("policy", policyResult?.policy)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("x-oss-forbid-overwrite", "true")
                .addFormDataPart("file", file.name, fileBody)
                .build()
        // Reports upload progress as a whole percentage
        val progressBody1 = ProgressBody(requestBody) { currentLength, contentLength ->
            val floor = (currentLength.toFloat() / contentLength * 100).toInt()
            // For example, 512 of 2048 bytes gives 25.0, which is sent as "25".
            progress(floor.toString())
        }
        val request = Request.Builder()
                .post(progressBody1)
                .url(policy.host)
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {
                uploadFail(e?.message)
            }

            override fun onResponse(call: Call?, response: Response?) {
                // Any non-2xx status closes the response and completes with null, not uploadFail,
                // so the chain still moves to the next file with a null entry.
                if (response?.isSuccessful!!) {
                    val string = response.body().string()
                    val type: Type = object : TypeToken<FileEntity>() {}.type
                    // The upload reply body is parsed straight into the FileEntity handed to
                    // complete.
                    val file: FileEntity = gson.fromJson(string, type)
                    complete(file)
                } else {
                    response.close()
                    complete(null)
                }
            }
        })
    }

    /**
     * Uploads one file at a time: the next index starts only from the previous file's completion,
     * so fileList stays in the same order as fileOriginList. A transport failure stops the chain
     * and closes the progress panel; callBack is never called.
     */
    override fun patchUploadFileToOss(policy: FormDataPolicy?, index: Int, category: String,
                                      isContinueUpload: Boolean,
                                      fileOriginList: List<File>,
                                      fileList: MutableList<FileEntity?>,
                                      callBack: (MutableList<FileEntity?>) -> Unit) {
        // A null policy returns before the panel is shown. The position text is 1-based, so index
        // 0 of three files shows 1 of 3.
        policy ?: return
        ossUIDisplayer.showProgress()
        ossUIDisplayer.uploadProgressText(index + 1, fileOriginList.size, category)
        uploadFileToOss(policy, index, fileOriginList[index], { progress ->
            ossUIDisplayer.uploadProgress(progress)
        }, {
            // Only non-null results are tagged. A mime containing "image/" gives 0, "audio/" gives
            // 1, and "video/" gives 2. Any other mime keeps its type. name is set to "unknown" on
            // every non-null result.
            it?.apply {
                if (this.mime.contains("image/")) {
                    this.type = 0
                } else if (this.mime.contains("audio/")) {
                    this.type = 1
                } else if (this.mime.contains("video/")) {
                    this.type = 2
                }
                this.name = "unknown"
            }
            fileList.add(it)
            // The next call runs from the previous file's OkHttp callback, so the stack does not
            // grow. For three files, indexes 0, 1 and 2 run, and index 2 ends the chain.
            if (index < fileOriginList.size - 1) {
                patchUploadFileToOss(policy, index + 1, category, isContinueUpload, fileOriginList, fileList, callBack)
            } else {
                // The panel gets isContinueUpload before the caller receives the list.
                ossUIDisplayer.uploadComplete(isContinueUpload)
                callBack(fileList)
            }
        }, {
            ossUIDisplayer.closeProgress()
            ossUIDisplayer.showToast("第" + (index + 1) + "文件上传失败：" + it)
        })
    }

    /**
     * Same sequential chain as the overload above, but progress goes to the caller and no progress
     * UI is shown, and a transport failure hands callBack an empty list.
     */
    override fun patchUploadFileToOss(policy: FormDataPolicy?,
                                      index: Int,
                                      progress: (progress: String) -> Unit,
                                      fileOriginList: List<File>,
                                      fileList: MutableList<FileEntity?>,
                                      callBack: (MutableList<FileEntity?>) -> Unit) {
        policy ?: return
        uploadFileToOss(policy, index, fileOriginList[index], { progress(it) }, {
            it?.apply {
                // Same mime-to-type tagging as the UI overload.
                if (this.mime.contains("image/")) {
                    this.type = 0
                } else if (this.mime.contains("audio/")) {
                    this.type = 1
                } else if (this.mime.contains("video/")) {
                    this.type = 2
                }
                this.name = "unknown"
            }
            fileList.add(it)
            if (index < fileOriginList.size - 1) {
                // Recurses with the same progress callback, so the caller sees each file's
                // percentage restart from 0.
                patchUploadFileToOss(policy, index + 1, progress, fileOriginList, fileList, callBack)
            } else {
                callBack(fileList)
            }
        }, {
            // The caller gets an empty list, even if earlier files were already uploaded and added
            // to fileList.
            ossUIDisplayer.showToast("第" + (index + 1) + "文件上传失败：" + it)
            callBack(ArrayList())
        })
    }

    private fun getMimeType(path: String): String? {
        // The extension comes from URL parsing of the path, and the map is keyed by lowercase
        // extension.
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        var type1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        // Fall back to the text after the last dot when the URL parser finds no extension
        if (type1 == null) {
            val indexOf: Int = path.lastIndexOf(".")

            type1 = if (indexOf != -1) {
                val substring = path.substring(indexOf + 1)
                // For example, "clip.MP4" is looked up as "mp4".
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.toLowerCase(Locale.US))
            } else {
                "file/*"
            }
        }
        return type1;
    }

    /**
     * Paths are turned into File objects before any request, so an empty path throws on the
     * caller's thread. A non-empty list calls callBack on an OkHttp thread after the last file. An
     * empty list closes the panel and calls back at once on the caller's thread.
     */
    override fun uploadAll(filePaths: List<String>, category: String, isContinueUpload: Boolean, callBack: (MutableList<FileEntity?>) -> Unit) {
        val entitiesList: MutableList<FileEntity?> = ArrayList()
        if (filePaths.size > 0) {
            val originFileList: MutableList<File> = filePathToFileList(filePaths)
            createFormData(filePaths, {
                patchUploadFileToOss(it, 0, category, isContinueUpload, originFileList, entitiesList, {
                    // Clearing the list once the chain has ended drops its File references.
                    originFileList.clear()
                    callBack(it)
                })
            })
        } else {
            ossUIDisplayer.closeProgress()
            callBack(entitiesList)
        }

    }

    /**
     * Same flow as uploadAll but without progress UI. An empty list calls back synchronously with
     * an empty list.
     */
    override fun uploadAllProgress(filePaths: List<String>, progress: (String) -> Unit, callBack: (MutableList<FileEntity?>) -> Unit) {
        val entitiesList: MutableList<FileEntity?> = ArrayList()
        if (filePaths.size > 0) {
            val originFileList: MutableList<File> = filePathToFileList(filePaths)
            createFormData(filePaths, {
                patchUploadFileToOss(it, 0, progress, originFileList, entitiesList, {
                    originFileList.clear()
                    callBack(it)
                })
            })
        } else {
            callBack(entitiesList)
        }
    }

    /**
     * Paths are wrapped in order without checking that the files exist. A missing file surfaces
     * later, when MD5 hashing or the upload reads it.
     */
    private fun filePathToFileList(filePaths: List<String>): MutableList<File> {
        val originFileList: MutableList<File> = ArrayList()
        for (imagePath in filePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                throw IllegalArgumentException("File path is must be valid,do not is \"\"")
            }
            val file = File(imagePath)
            originFileList.add(file)
        }
        return originFileList
    }

}
