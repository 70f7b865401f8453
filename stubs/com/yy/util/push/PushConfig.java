package com.yy.util.push;

import java.util.List;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Push servers
 * handed out at sign-up; SocketConnector reads them after SocketConfig's.
 */
public class PushConfig {
    public static List<String> servers;
}
