/*
 * Reports whether the app lacks any of a set of runtime permissions and asks an Activity to
 * request them. PERMISSIONS holds the external storage read and write pair as a ready-made set.
 */
package com.dorrobex.mgcard.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context mContext) {
        // Keeps only the application context, so the checker does not hold on to a passed
        // Activity.
        this.mContext = mContext.getApplicationContext();
    }

    //申请权限
    public void requestPermissions(Activity context, String... permissions) {
        // The request code is always 0, and the result is delivered to that Activity's permission
        // callback.
        ActivityCompat.requestPermissions(context,permissions, 0);
    }
    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // Returns true at the first missing permission, and an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        // Only an explicit DENIED result counts as missing.
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
