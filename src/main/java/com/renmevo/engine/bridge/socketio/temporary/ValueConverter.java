package com.renmevo.engine.bridge.socketio.temporary;

/**
 * 值转换
 */
public class ValueConverter {

    private ValueConverter() {
    }

    /**
     * Text of any value, e.g. the Integer 1001 gives "1001"; null gives "".
     */
    public static String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
