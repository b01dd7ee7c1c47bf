/*
 * Wraps an OkHttp RequestBody and reports upload progress by counting bytes as they pass through a
 * forwarding sink into the real sink. Content type and length are passed through from the wrapped
 * body unchanged.
 */
package com.bralelix.commonlibrary.ossupload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

class ProgressBody : RequestBody {
    var requestBody: RequestBody
    private var callBack: (Long, Long) -> Unit = { _: Long, _: Long -> }

    //存储一下当前长度
    var mCurrentLength: Long = 0

    constructor(requestBody: RequestBody) {
        this.requestBody = requestBody
    }


    constructor(requestBody: RequestBody, callBack: (Long, Long) -> Unit) : this(requestBody) {
        this.callBack = callBack
    }

    override fun contentType(): MediaType {
        return requestBody.contentType()!!
    }

    override fun writeTo(sink: BufferedSink?) {
        //获取对应的长度
        val contentLength = contentLength()
        mCurrentLength = 0
        //包装后分段写入
        val forwardingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                // The counter is reset at the start of each writeTo call, so every write counts
                // from zero.
                mCurrentLength += byteCount
                // Progress is reported before the bytes are forwarded. Within one writeTo the
                // count adds up, so writes of 8192, 8192 and 3616 on a 20000-byte body report
                // 8192, 16384 and 20000 against 20000.
                callBack(mCurrentLength, contentLength)
                super.write(source, byteCount)
            }
        }
        val mBufferedSink = Okio.buffer(forwardingSink)
        //直接写入
        requestBody.writeTo(mBufferedSink)
        // Flushing pushes the last buffered bytes through the forwarding sink. Without it the
        // final progress callback would not fire.
        mBufferedSink.flush()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }
}
