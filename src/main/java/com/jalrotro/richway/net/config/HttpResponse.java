package com.jalrotro.richway.net.config;

import androidx.annotation.Keep;

/**
 * The envelope of every API reply: {"code": 200, "message": "...", "data": ...}. Any code other
 * than 200 is a failure, which RequestHandler turns into an exception carrying the message.
 */
@Keep
public class HttpResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
