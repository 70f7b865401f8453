/*
 * Gates all logging behind one static enabled flag. Messages go to the orhanobut Logger at each
 * level, with TAG prefixed directly to the caller's source tag, or are appended to a log file in
 * the app's files folder. Long messages can be split into 2048-character pieces before logging.
 * Turning enabled off silences every method, including the file writer and the stack-trace
 * printing.
 */
package com.yy.leopard.comutils;

import com.flyup.common.utils.ContextUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    /********************************************************************************
     *                                 Log config                                   *
     ********************************************************************************/
    public static final String TAG = "YJM";

    /**
     * Every method reads this before doing any work; it starts as true, so logging stays on until
     * it is set to false.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    /********************************************************************************
     *                                 Log Method                                   *
     ********************************************************************************/

    public static void info(String sourceTag, String message) {
        if (enabled) {
            // TAG and sourceTag are joined with no separator, so sourceTag "Chat" gives "YJMChat
            // ---- hello".
            Logger.i(TAG + sourceTag + " ---- " + message);
        }
    }

    /**
     * message must be non-null. A message of up to 2048 characters goes out as one line. Longer
     * ones are cut from the front into 2048-character pieces, each logged with the same prefix, so
     * 5000 characters give pieces of 2048, 2048 and 904.
     */
    public static void infoChunked(String sourceTag, String message) {
        if (enabled) {
            if (message.length() < 2048 || message.length() == 2048) {
                Logger.i(TAG + sourceTag + " ---- " + message);
            }else {
                for (;;){
                    if (message.length() <= 2048) {
                        Logger.i(TAG + sourceTag + " ---- " + message);
                        break;
                    }
                    String temp = message.substring(0, 2048);
                    message = message.substring(2048);
                    Logger.i(TAG + sourceTag + " ---- " + temp);
                }
            }
        }
    }

    public static void verbose(String sourceTag, String message) {
        if (enabled) {
            Logger.v(TAG + sourceTag + " ---- " + message);
        }
    }

    public static void debug(String sourceTag, String message) {
        if (enabled) {
            Logger.d(TAG + sourceTag + " ---- " + message);
        }
    }

    public static void error(String sourceTag, String message) {
        if (enabled) {
            Logger.e(TAG + sourceTag + " ---- " + message);
        }
    }

    public static void e(String sourceTag, String message) {
        error(sourceTag, message);
    }

    /**
     * Appends "time sourceTag ---- message" as a line to log/leopard.log in the app's files folder.
     */
    public static void write(String sourceTag, String message) {
        if (enabled) {
            File file = new File(ContextUtil.getContext().getFilesDir(), "log/leopard.log");
            // mkdirs creates the log folder when it is missing, and its result is ignored, so an
            // existing folder is fine.
            file.getParentFile().mkdirs();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // The true flag opens the file in append mode, and try-with-resources closes the
            // writer after each line, so every call opens and closes the file once; an IOException
            // is only printed.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "utf-8")) {
                writer.write(time + " " + sourceTag + " ---- " + message + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void errorMessage(String message) {
        if (enabled) {
            Logger.e(TAG + " ---- " + message);
        }
    }

    /**
     * Logs one error line per detail, numbered from 1 and each repeating message; details a and b
     * give "1 msg:x detail: a" and "2 msg:x detail: b". A null or empty details array logs
     * nothing.
     */
    public static void errorDetails(String sourceTag, String message, Object... details) {
        if (enabled) {
            if (details != null) {
                int i = 1;
                for (Object detail : details) {
                    Logger.e(TAG + sourceTag + " ---- " + i + " msg:" + message + " detail: " + detail);
                    i++;
                }
            }
        }
    }

    public static void errorWithThrowable(String sourceTag, String message, Throwable throwable) {
        if (enabled) {
            Logger.e(TAG + sourceTag + " ---- " + message, throwable);
        }
    }

    public static void logThrowable(Throwable e) {
        if (enabled) {
            // Prints to standard error, bypassing Logger.
            e.printStackTrace();
        }
    }


    public static void warn(String sourceTag, String message) {
        if (enabled) {
            Logger.w(TAG + sourceTag + " ---- " + message);
        }
    }
}
