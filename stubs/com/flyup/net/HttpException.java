package com.flyup.net;

/**
 * Stand-in for the maker's common library (com.flyup, not published): a failed request with its code,
 * written from the app's callers.
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
