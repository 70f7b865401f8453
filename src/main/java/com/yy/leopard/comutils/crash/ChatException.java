package com.yy.leopard.comutils.crash;

/**
 * The text is in the public field and is the Throwable's message, which the crash report carries.
 */
public class ChatException extends Throwable {
    public String exception;
    public ChatException(String exception){
        super(exception);
        this.exception = exception;
    }
}
