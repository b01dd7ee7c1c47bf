/*
 * Adds progress reports, given as current and total size, to the request callback.
 */
package com.bralelix.mellevel_teacher.yby.util.ossupload;

public interface ProgressCallback<Request, Result> extends Callback<Request, Result> {
    void onProgress(Request request, long currentSize, long totalSize);
}
