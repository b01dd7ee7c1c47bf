/*
 * Message record with public fields and a nested sender whose fields are read through getters
 * only. Boxed Integer fields stay null when the JSON lacks them, so check them before unboxing.
 */
package com.garrolia.library.yby.util.network.module;

/**
 * A message of the user's message box and who sent it.
 */
public class BaseMessage {
    public Integer id;
    public String title;
    public String body;
    public String creationTime;
    public Integer sourceType;
    public String targetUri;
    public Source source;

    public static class Source {
        private Integer id;
        private String name;
        private String avatarUrl;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
