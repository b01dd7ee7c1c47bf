package com.garrolia.library.yby.util.network.module;

/**
 * A video transcoding job: state, the uploaded file's job id and the url of the result.
 */
public class TransCode {
    public String jobId;
    public int state;
    public String outUrl;
}
