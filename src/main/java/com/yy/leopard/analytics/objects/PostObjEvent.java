package com.yy.leopard.analytics.objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * One analytics event as it is buffered and uploaded: its name (target), the local time it happened,
 * the release of the app that sent it and its optional parameters.
 */
public class PostObjEvent {
    private final String target;
    private final String time;
    private final String releasecode;
    private final Map<String, String> params;

    public PostObjEvent(String target, Map<String, String> params, String releasecode) {
        this.target = target;
        this.params = params;
        this.releasecode = releasecode;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
