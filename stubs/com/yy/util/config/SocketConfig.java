package com.yy.util.config;

import java.util.List;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Where login
 * leaves the push (socket) servers and the uid they are for.
 */
public class SocketConfig {
    public static List<String> pushServers;
    public static String uid;
}
