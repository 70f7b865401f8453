/*
 * Holds four special type codes as strings, each starting with "-", the prefix that
 * ChatUtils.isSpecialPrefix tests.
 */
package com.yy.leopard.socketio.utils;

public interface SpecialType {
    String SPECIAL_TYPE_1 = "-10000";
    String SPECIAL_TYPE_2 = "-10001";
    String SPECIAL_TYPE_3 = "-10002";
    String SPECIAL_TYPE_4 = "-10003";
}
