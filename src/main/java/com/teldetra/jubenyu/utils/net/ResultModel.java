package com.teldetra.jubenyu.utils.net;

/**
 * The server's envelope {code, msg, data}. Java, so that Kotlin callers may read
 * getDataIfSuccess() both as a call and as the property dataIfSuccess.
 */
public class ResultModel<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    /** data on the success code; otherwise throws with the server's msg. */
    public T getDataIfSuccess() {
        if (code != SUCCESS) throw new IllegalStateException(msg);
        return data;
    }
}
