package com.talralio.api.exception;

/**
 * 初始化异常
 */
public class InitializeException extends Exception {

    /**
     * Thrown by TalraLio.initialize; constructors mirror Exception's message and cause forms.
     */
    public InitializeException(String detailMessage) {
        super(detailMessage);
    }

    public InitializeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InitializeException(Throwable cause) {
        super(cause);
    }
}
