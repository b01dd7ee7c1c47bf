package com.garrolia.library.entries.ae;

import com.garrolia.library.entries.squre.NewSqureInfo;

/**
 * One page of videos waiting for review; the same shape as a page of plaza posts.
 */
public class VideoManagerModle extends NewSqureInfo {
}
