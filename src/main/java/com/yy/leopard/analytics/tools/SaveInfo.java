/*
 * Appends a batch of event JSON lines to the log file, then uploads pending log files. run does
 * anything only when external storage is mounted and write permission is granted. It creates the
 * file and its parent directory if they are missing, writes each line in UTF-8 followed by a
 * newline, and then runs GetInfoFromFile on the same thread, passing whether the last line
 * mentions "leave". PostEventController posts it on a Handler with a cloned list.
 */
package com.yy.leopard.analytics.tools;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.UmsConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class SaveInfo extends Thread{
    /**
     * A copy made by the controller, so later buffering does not change it during the write.
     */
    ArrayList<String> lines;
    public String path;
    public Context context;
    public  SaveInfo(Context context,String path,ArrayList<String> mlines) {
        super();
        this.lines = mlines;
        this.path = path;
        this.context = context;
    }
    
    public void run() {
        super.run();
        
        try {
            // Without mounted storage or permission the batch is dropped unwritten and no upload
            // runs.
            if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && CommonUtil.checkPermission(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                File file = new File(path);
                if (file.exists()) {
                    if (UmsConstants.DEBUG)
                        Log.d("UmsAgent", "path: " + file.getAbsolutePath());
                } else {
                    File parent = file.getParentFile();
                    if (!parent.isFile() && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                    if (UmsConstants.DEBUG)
                        Log.d("UmsAgent", "No path");
                }
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    new FileOutputStream(file, true), "utf-8");
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

                try {
                    for (String line : lines) {
                        bufferedWriter.write(line);
                        bufferedWriter.newLine();
                    }
                } finally {
                    try {
                        bufferedWriter.close();
                    } finally {
                        outputStreamWriter.close();
                    }
                }
                
                int size = lines.size();
                // Only the last line is checked, and a "leave" substring anywhere in its JSON
                // counts; an empty batch gives false.
                boolean isLeave = size > 0 && lines.get(size-1).contains("leave");
                if (UmsConstants.DEBUG)
                    Log.d("UmsAgent", "isLeave =========>>>>>>>>>>>>>>> " + isLeave);
                // Called with run(), not start(), so the upload happens on this same thread after
                // the writer is closed, and the file it reads already holds these lines.
                new GetInfoFromFile(context,isLeave).run();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    

}
