/*
 * Declares the two outcomes of an OSS request: success with its result, or failure with a
 * client-side and a service-side exception.
 */
package com.bralelix.mellevel_teacher.yby.util.ossupload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<Request, Result> {
    void onSuccess(Request request, Result result);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
