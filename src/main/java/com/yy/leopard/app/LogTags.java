package com.yy.leopard.app;

/**
 * Source tags for LogUtil, one per area of the app.
 */
public interface LogTags {
    String USER = "User";
    String ACTIVITY = "Activity";
}
