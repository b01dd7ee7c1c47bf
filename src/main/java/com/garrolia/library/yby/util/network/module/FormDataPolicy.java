package com.garrolia.library.yby.util.network.module;

import java.util.List;

/**
 * Form-data upload policy, same JSON as com.bralelix.commonlibrary.ossupload.FormDataPolicy: access
 * id, host and callback shared by all files, one policy entry per file.
 */
public class FormDataPolicy {
    public String accessId;
    public String host;
    public String callback;
    public List<FilePolicy> files;

    public static class FilePolicy {
        public String hash;
        public String policy;
        public String key;
        public String signature;
        public String expire;
    }
}
