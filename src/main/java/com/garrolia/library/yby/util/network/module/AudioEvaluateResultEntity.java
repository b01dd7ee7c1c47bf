package com.garrolia.library.yby.util.network.module;

/**
 * Score (0..100) the server gave a recorded reading.
 */
public class AudioEvaluateResultEntity {
    public int score;
}
