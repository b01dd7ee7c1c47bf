package com.garrolia.library.yby.util.network.module;

/**
 * Where uploads go: OSS endpoint, bucket and directory, plus the callback the OSS server calls
 * after each upload.
 */
public class OssConfigMoudle {
    public String endpoint;
    public String bucket;
    public String dir;
    public Callback callback;

    public static class Callback {
        public String url;
        public String body;
    }
}
