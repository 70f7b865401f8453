/*
 * Uploads buffered analytics log files and removes them once handled. run walks each file from
 * CommonUtil.getLogFiles; uploadLogFile reads its lines through readLogLines, wraps them with
 * client info into one JSON body, and deletes the file when any step yields nothing usable. A
 * valid body is sent twice: reshaped by convertAndUpload on a ThreadManager task, and posted
 * unchanged on the calling thread to the "ums_upload_url" setting. A non-null reply from that
 * second post deletes the file and may record activation.
 */
package com.yy.leopard.analytics.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.flyup.common.utils.FileUtil;
import com.flyup.common.utils.ThreadManager;
import com.flyup.common.utils.ContextUtil;
import com.flyup.net.CompressUtil;
import com.google.gson.JsonParser;
import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.JsonUtil;
import com.yy.leopard.analytics.common.UmsConstants;
import com.yy.leopard.http.APIClient;
import com.yy.util.common.StringUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoFromFile extends Thread {
    /**
     * One Gson parser serves both the individual lines and the finished body.
     */
    private JsonParser parser;
    public Context context;
    /**
     * Passed unchanged to JsonUtil.buildUploadJson.
     */
    private boolean leave;

    public GetInfoFromFile(Context context, boolean leave) {
        super();
        this.context = context;
        parser = new JsonParser();
        this.leave = leave;
    }

    @Override
    public void run() {
        // Files are handled one after another on this thread, each waiting for its blocking POST.
        File files[] = CommonUtil.getLogFiles(context);
        if (files != null) {
            for (File file : files) {
                uploadLogFile(file.getPath());
            }
        }
    }

    private void uploadLogFile(String filepath) {

        // Null only when the file does not exist; on a read or parse error the file is deleted and
        // the lines parsed before the error are still returned.
        List jsons = readLogLines(filepath);

        if (jsons == null) {
            deleteFile(filepath);
            return;
        }
        // Without client info no body can be built, so the file is discarded rather than kept.
        final Map map = JsonUtil.getClientInfoMap(context);
        if (map == null || map.isEmpty()) {
            deleteFile(filepath);
            return;
        }

        final String body = JsonUtil.buildUploadJson(context, map, jsons, leave);
        if (UmsConstants.DEBUG) {
            Log.d("UmsAgent", " json data wait upload .>>>>>>>>> " + body);
        }

        // A body without both braces cannot be a JSON object, so the file is dropped.
        if (StringUtil.isEmpty(body) || !body.contains("{") || !body.contains("}")) {
            deleteFile(filepath);
            return;
        }
        /**
         * json数据中有乱码就不能传
         */
        if (body.contains("\\u0") || body.contains("\uFFFD")) {
            if (UmsConstants.DEBUG) {
                Log.d("UmsAgent", "isJsonObject ==json 数据有乱码不给上传===");
            }
            // The file is deleted rather than kept, so garbled data is never sent on a later run.
            deleteFile(filepath);
            return;
        }
        try {
            // A parse error is caught below and handled like a non-object body: the file is
            // dropped.
            boolean isObject = parser.parse(body).isJsonObject();
            if (!isObject) {
                if (UmsConstants.DEBUG) {
                    Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===" + isObject);
                }
                deleteFile(filepath);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.DEBUG) {
                Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===Exception is " + e.toString());
            }
            deleteFile(filepath);
            return;
        }

        //上传到新日志库服务器
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs alongside the POST below; its outcome and return value do not decide
                // whether the file is deleted.
                convertAndUpload(filepath, body);
            }
        });

        //上传到旧日志库服务器
        String url = CommonUtil.getSettingValue(context, "ums_upload_url");
        // Blocking call; only this result decides deletion.
        String result = APIClient.postSync(url, body, true, String.class);
        if (UmsConstants.DEBUG) {
            Log.d("UmsAgent", "上传日志url: " + url);
            Log.d("UmsAgent", "上传日志body: " + body);
            Log.d("UmsAgent", "日志接口上传返回：" + result);
        }
        // A null result keeps the file, so a later run sends the same lines again.
        if (result != null) {
            if (context != null && !TextUtils.isEmpty(body)) {
                // The activation flag is written once, after a body containing "activation" got a
                // reply.
                if (body.contains("activation")) {
                    if (!CommonUtil.getSettingValue(context, "ums_activation").equals("yes")) {
                        CommonUtil.setSettingValue(context, "ums_activation", "yes");
                        if (UmsConstants.DEBUG) {
                            Log.d("UmsAgent", "设置激活成功");
                        }
                    }
                }
            }
            deleteFile(filepath);
        }
    }


    /**
     * 将日志格式化后上传至新服务器
     *
     * @return 出错或无事件时返回 true，已上传时返回 false
     */
    private boolean convertAndUpload(String filepath, String body) {
        try {
            // A missing "clientData", "events", "logVersion" or required client key throws
            // JSONException, caught at the end, which returns true and skips the new-server post.
            JSONObject jsonObject = new JSONObject(body);
            JSONObject postData = new JSONObject();
            JSONObject clientData = jsonObject.getJSONObject("clientData");
            JSONArray events = jsonObject.getJSONArray("events");
            postData.put("logVersion", jsonObject.getString("logVersion"));
            postData.put("appid", 36);
            postData.put("channelid", clientData.getString("fid"));
            postData.put("deviceid", clientData.getString("imsi"));
            postData.put("platform", clientData.getString("platform"));
            postData.put("os_ver", clientData.getString("os_ver"));
            postData.put("ua", clientData.getString("ua"));
            // The build value comes from app settings, not from clientData.
            postData.put("build", CommonUtil.getSettingValue(context, "KEY_BUILD_TIME"));
            postData.put("resolution", clientData.getString("resolution"));
            // An empty events array skips the post and returns true.
            if (events != null && events.length() > 0) {
                int eventLength = events.length();
                JSONArray eventsArray = new JSONArray();
                JSONObject jsonObjectEvent;
                JSONObject newObjeEvent;
                for (int i = 0; i < eventLength; i++) {

                    jsonObjectEvent = events.getJSONObject(i);
                    newObjeEvent = new JSONObject();
                    String target = jsonObjectEvent.getString("target");
                    // The "activation" target is renamed "activate" for the new format; other
                    // targets pass through unchanged.
                    if ("activation".equals(target)) {
                        target = "activate";
                    }
                    newObjeEvent.put("actionKey", target);
                    newObjeEvent.put("time", jsonObjectEvent.getString("time"));
                    // Client-wide fields are copied into every event, so each event carries them
                    // itself.
                    newObjeEvent.put("userid", clientData.getString("userid"));
                    // Concatenating with "" turns any value into its string form, e.g. 1 becomes
                    // "1".
                    newObjeEvent.put("sex", clientData.get("sex") + "");
                    newObjeEvent.put("network", clientData.getString("net"));
                    newObjeEvent.put("appversion", clientData.getString("version"));
                    newObjeEvent.put("releasecode", jsonObjectEvent.getString("releasecode"));

                    // A missing or non-object "params" throws JSONException, caught just below,
                    // and the event is still added without extra keys.
                    try {
                        JSONObject params = jsonObjectEvent.getJSONObject("params");
                        if (params != null && params.length() > 0) {
                            for (Iterator<String> its = params.keys(); its.hasNext(); ) {
                                String key = its.next();
                                //过滤掉 params 中的 userid 字段，避免重复
                                if (key.equals("userid") || key.equals("userId")) {
                                    continue;
                                }
                                // Params keys are merged flat into the event, so a key such as
                                // "time" in params overwrites the value set above.
                                newObjeEvent.put(key, params.get(key));
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("UmsAgent", "transformNewLog: 无 params ");
                    }
                    eventsArray.put(newObjeEvent);
                }
                postData.put("events", eventsArray);
                // The response is not read; reaching this line returns false whatever the server
                // answered.
                APIClient.postSync(CommonUtil.getSettingValue(context, "KEY_UPLOAD_URL_NEW"),
                        postData.toString(), true, String.class);
            } else {
                Log.e("UmsAgent", "doPost: 上传日志时 无事件 取消上传");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.DEBUG) {
                Log.e("UmsAgent", "日志数据转换成json对象出错 ===Exception is " + e.toString());
            }
            return true;
        }

        return false;
    }

    /**
     * 写Log文件
     */
    private static File writeLogFile(String data) {
        // Compresses the text with CompressUtil and writes it to the "log" directory under a name
        // taken from the current time in seconds. Two writes in the same second share a name, so
        // the earlier file is deleted first. Returns null on any exception.
        try {
            byte[] zbytes = CompressUtil.compress(data);
            File dir = FileUtil.getDir(ContextUtil.getContext(), "log");
            String name = (new SimpleDateFormat("yyyy-MM-dd_HHmmss"))
                    .format(new Date());
            File file = new File(dir, name);
            if (file.exists()) {
                file.delete();
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            bos.write(zbytes);
            bos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private List readLogLines(String filepath) {
        File file = new File(filepath);
        // A missing file returns null, which the caller treats as a reason to delete.
        if (!file.exists()) {
            return null;
        }

        List jsons = new ArrayList();
        InputStreamReader ir = null;
        try {
            ir = new InputStreamReader(new FileInputStream(
                    file), "utf-8");
            BufferedReader br = new BufferedReader(ir);
            String line;
            while ((line = br.readLine()) != null) {
                // Each line written by SaveInfo is one event's JSON, so the list holds parsed
                // JsonElements, not strings.
                jsons.add(parser.parse(line));
            }
            br.close();
            ir.close();
        } catch (Exception e) {
            //出错时删除日志文件
            if (UmsConstants.DEBUG) {
                Log.d("UmsAgent", e.getMessage());
            }
            deleteFile(filepath);
        } finally {
            if (ir != null) {
                try {
                    ir.close();
                } catch (Exception ignored) {
                }
            }
        }
        // An empty file yields an empty list, not null.
        return jsons;
    }

    /**
     * 删除文件
     */
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            // File.delete reports failure by returning false, which is not read here; the catch
            // covers only thrown exceptions.
            file.delete();
            if (UmsConstants.DEBUG)
                Log.v("UmsAgent", "删除成功!!!");
        } catch (Exception e) {
            if (UmsConstants.DEBUG)
                Log.d("UmsAgent", path + " fail to delete!!!");
        }

    }

}
