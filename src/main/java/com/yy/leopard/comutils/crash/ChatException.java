package com.yy.leopard.comutils.crash;

/**
 * The text lives in the public field. getMessage() is null because no message is passed to
 * Throwable.
 */
public class ChatException extends Throwable {
    public String exception;
    public ChatException(String exception){
        this.exception = exception;
    }
}
