package com.garrolia.library.entries.file;

import java.util.List;

/**
 * Answer of the old file server to an upload: {"info_list":[{"file_id":"…"}]}, one entry per file.
 */
public class FileInfoModle {
    private List<InfoListBean> info_list;

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public static class InfoListBean {
        private String file_id;

        public String getFile_id() {
            return file_id;
        }
    }
}
