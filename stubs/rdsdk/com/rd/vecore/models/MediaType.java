// Stand-in for the RD SDK's com.rd.vecore.models.MediaType (kind of a media file).
package com.rd.vecore.models;

public enum MediaType {
    MEDIA_IMAGE_TYPE, MEDIA_VIDEO_TYPE
}
