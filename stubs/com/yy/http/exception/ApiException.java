package com.yy.http.exception;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a failed request. The code is the HTTP status, or NO_RESPONSE when no reply came (network error,
 * timeout, unreadable body).
 */
public class ApiException extends Exception {

    public static final int NO_RESPONSE = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
