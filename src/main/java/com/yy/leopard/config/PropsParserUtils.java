/*
 * Reads INI-like props files: a [Name] line opens a section, each following line holds key=value,
 * and blank lines or lines starting with # are skipped. parse yields a map of section name to a
 * map of key to raw string value. The values are usually JSON text, which toJavaBean applies to a
 * bean through its setters, with getJsonObj adapting array and string values to the setter
 * argument types.
 */
package com.yy.leopard.config;

import android.text.TextUtils;
import android.util.Log;

import com.yy.leopard.bizutils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <code>PropsParserUtils</code>
 * PropsParserUtils 配置文件数据解析
 */
public class PropsParserUtils {

    /**
     * Opens a file from the app's assets. On failure it logs and returns null, which parse then
     * turns into a null map.
     */
    public static InputStream getFileInput(String filePath) {
        try {
            InputStream inputStream = UIUtils.getResources().getAssets().open(filePath);
            Log.e("TAG", "UIUtils.getResources().getAssets().open(filePath):" + inputStream);
            return inputStream;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "解析本地props文件报错");
        }
        return null;
    }

    public static Map<String, Map<String, Object>> parse(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        Map<String, Map<String, Object>> baseMap = new HashMap<>();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
            BufferedReader bufr = new BufferedReader(inputStreamReader);
            String line = null;
            boolean startSection = false;
            String sectionName = null;
            StringBuffer sectionBody = new StringBuffer();
            while ((line = bufr.readLine()) != null) {

                // Lines are trimmed before matching, so indented headers and keys still work.
                if (line.length() != 0 && !line.trim().equals("") && !line.trim().startsWith("#")) {
                    line = line.trim();
                    if (startSection) {
                        if (!line.matches("\\[.*\\]")) {
                            sectionBody.append(line).append("\n");
                        } else {
                            startSection = false;
                            baseMap.put(sectionName, parseLine(sectionBody.toString()));
                        }
                    }
                    if (line.matches("\\[.*\\]")) {
                        startSection = true;
                        sectionName = line.substring(1, line.length() - 1).trim();
                        sectionBody.setLength(0);
                    }
                }
            }
            // Stores the last section, since no header closes it. With no header at all,
            // sectionName stays null and a null key maps to an empty map.
            baseMap.put(sectionName, parseLine(sectionBody.toString()));
            inputStreamReader.close();
            bufr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return baseMap;
    }

    /**
     * Splits text into entries: the first = on a line ends the key, later = signs stay in the
     * value, and a newline or tab ends the entry, e.g. k=a=b becomes k mapped to a=b. A line with
     * no = is stored under a null key. parse ends every line with a newline, so no text is left
     * unstored.
     */
    private static Map<String, Object> parseLine(String line) {
        Map<String, Object> keyValues = new HashMap<String, Object>();
        String key = null;
        StringBuilder lineBody = new StringBuilder();
        for (int i = 0, le = line.length(); i < le; i++) {
            char c = line.charAt(i);
            switch (c) {
                case '=':
                    if (TextUtils.isEmpty(key)) {
                        key = lineBody.toString();
                        lineBody.setLength(0);
                    } else {
                        lineBody.append(c);
                    }
                    break;
                case '\n':
                case '\t':
                    keyValues.put(key, lineBody.toString());
                    lineBody.setLength(0);
                    key = null;
                    break;
                default:
                    lineBody.append(c);
            }
        }
        return keyValues;
    }

    /**
     * JSON字符串换 JAVA BEAN
     *
     * @param o 目标对象
     * @param json JSON字符串
     * @return 填充后的目标对象
     */
    public static Object toJavaBean(Object o, String json) {
        // Null or empty JSON returns the target unchanged.
        if (json == null || json.length() == 0) return o;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only setters declared on the bean's own class are used, and inherited ones are
            // skipped. The field name is the setter name without set and with its first letter
            // lowercased, e.g. setMsgType reads msgType.
            for (Method method : o.getClass().getDeclaredMethods()) {

                if (method.getName().startsWith("set")) {

                    String field = method.getName();
                    field = field.substring(field.indexOf("set") + 3);
                    field = field.toLowerCase().charAt(0) + field.substring(1);
                    try {
                        // A key missing from the JSON throws here, and only that setter is
                        // skipped. A value the setter can't take fails the same way.
                        method.invoke(o, getJsonObj(jsonObject.get(field)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

    /**
     * 转成JsonObj对象
     *
     * @param obj JSON值
     * @return 转换后的值
     */
    public static Object getJsonObj(Object obj) {
        // Turns a JSON array into a String array when its first element is a string and into an
        // Integer array otherwise, e.g. ["a","b"] becomes a String array of length 2 and an empty
        // array becomes an empty Integer array. Strings are trimmed and other values pass through.
        if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.opt(i));
            }
            if (jsonArray.opt(0) instanceof String) {
                return list.toArray(new String[list.size()]);
            } else {
                return list.toArray(new Integer[list.size()]);
            }
        }
        if (obj instanceof String) {
            return obj.toString().trim();
        }
        return obj;
    }

}
