/*
 * Static holders: the two log endpoint paths handed to `UmsAgent` at startup, plus a shared string
 * map and an integer map.
 */
package com.yy.leopard.app;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    public static final Map<String, String> paramMap = new HashMap<>();
    public static final String clientBehaviorPath = "/log/clientBehavior";
    public static final String appLogPath = "/log/appLog";

    public static HashMap<Integer, Integer> intMap = new HashMap<>();

}
