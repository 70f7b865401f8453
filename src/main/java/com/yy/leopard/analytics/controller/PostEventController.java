/*
 * Buffers analytics events as JSON lines in memory and hands them in batches to a SaveInfo task
 * posted on a caller-supplied Handler. addEvent serializes an event, rejects empty output, garbled
 * output and anything that is not a JSON object, adds the rest to the shared static list, then
 * runs the flush check. flushEvents posts a copy of the list and clears it once ten lines have
 * built up or the caller forces it. addEvent and flushEvents are synchronized on the class, so
 * changes to the list happen under that lock.
 */
package com.yy.leopard.analytics.controller;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParser;
import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.JsonUtil;
import com.yy.leopard.analytics.common.UmsConstants;
import com.yy.leopard.analytics.objects.PostObjEvent;
import com.yy.leopard.analytics.tools.SaveInfo;

import java.util.ArrayList;

public class PostEventController {
    /**
     * Pending event lines shared by all callers; while no Handler is supplied, nothing is posted
     * and the list keeps growing.
     */
    static ArrayList<String> lines = new ArrayList<String>();

    public static synchronized boolean addEvent(Handler mHandler, Context context, PostObjEvent post, boolean isHttpPost) {
        try {
            String json = JsonUtil.toJson(post);
            if (TextUtils.isEmpty(json)) {
                return false;
            }

            // A literal backslash-u-0 escape or the replacement character U+FFFD in the output
            // counts as garbled data, so the event is dropped before it is buffered.
            if (json.contains("\\u0") || json.contains("\uFFFD")) {
                if (UmsConstants.DEBUG) {
                    Log.d("UmsAgent", " ==json 数据有乱码不能保存===");
                }
                return false;
            }
            // Malformed text makes the parser throw, which the catch below turns into a false
            // return.
            boolean isObject = new JsonParser().parse(json).isJsonObject();
            if (!isObject) {
                if (UmsConstants.DEBUG) {
                    Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===" + isObject);
                }
                return false;
            }
            lines.add(json);
            if (UmsConstants.DEBUG) {
                Log.d("UmsAgent_Add", "lines.size()" + lines.size() + " line==json === " + json);
            }
            // Every accepted event triggers the batch check.
            flushEvents(mHandler, context, isHttpPost);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.DEBUG) {
                Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===JsonSyntaxException is " + e.toString());
            }
            return false;
        }
    }

    private static synchronized void flushEvents(Handler mHandler, Context context, boolean isHttpPost) {
        // With 9 lines pending, adding a tenth makes size 10 > 9 and a batch is posted; isHttpPost
        // skips the threshold.
        if ((isHttpPost || lines.size() > 9) && mHandler != null) {
            // A clone is handed over so the clear() below does not empty the list the task writes
            // later.
            mHandler.post(new SaveInfo(context, CommonUtil.getLogFilePath(context),
                    (ArrayList<String>) lines.clone()));
            lines.clear();
        }
    }

    public static void flush(Handler mHandler, Context context) {
        // Forces whatever is buffered, even an empty list, to be posted.
        flushEvents(mHandler, context, true);
    }

}
