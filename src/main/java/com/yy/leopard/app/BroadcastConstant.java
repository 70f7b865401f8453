/*
 * Holds the string names shared by local broadcasts: the extra keys for action and payload, and
 * the action and data values that `BaseActivity` registers for or compares against.
 */
package com.yy.leopard.app;

public class BroadcastConstant {
    public static String actionKey = "action";
    public static String dataKey = "data";

    public static String notificationCancelled = "notification_cancelled";
    public static String notificationClick = "notification_click";
    public static String actionTopActivity = "action_top_activity";
    public static String showHeaderBanner = "show_header_banner";
    public static String actionGlobalActivity="action_global_activity";
    public static String removeHeaderBanner = "remove_header_banner";

}
