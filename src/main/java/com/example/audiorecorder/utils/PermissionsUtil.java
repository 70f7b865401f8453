package com.example.audiorecorder.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的申请与结果判断
 */
public class PermissionsUtil {

    private PermissionsUtil() {
    }

    /**
     * Requests those of the permissions not granted yet. When the system advises explaining first,
     * the message is shown in a dialog whose button starts the request.
     */
    public static void checkPermissions(final Activity activity, String[] permissions, final int requestCode, int messageRes) {
        final List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        final String[] request = missing.toArray(new String[0]);
        if (!explain) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, request, requestCode);
                    }
                })
                .show();
    }

    /**
     * @return [0] every permission granted; [1] some permission denied with "don't ask again", so
     * only the system settings can grant it
     */
    public static boolean[] onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        boolean[] result = {grantResults.length > 0, false};
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                result[0] = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    result[1] = true;
                }
            }
        }
        return result;
    }

    /**
     * As above; with showTip the tip text is shown as a toast when a permission can no longer be asked for.
     */
    public static boolean[] onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults,
                                                       boolean showTip, int tipRes) {
        boolean[] result = onRequestPermissionsResult(activity, permissions, grantResults);
        if (showTip && result[1]) {
            Toast.makeText(activity, tipRes, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
