/*
 * Thin wrappers that build a new Gson on every call to turn objects or lists into JSON and back.
 */
package com.yy.leopard.comutils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class JsonUtils {

    public static String toJson(List list){
        return new Gson().toJson(list);
    }

    /**
     * Returns Arrays.asList over the parsed array, a fixed-size list on which add or remove throws
     * UnsupportedOperationException.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        return Arrays.asList(array);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
    public static String toJson2(Object user){
        return new Gson().toJson(user);
    }
}
