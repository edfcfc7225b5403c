/*
 * Gives the app one random UUID string, made on the first call and stored in private
 * SharedPreferences under "uuid", so later calls return the same value.
 */
package com.dorrobex.mgcard.fappUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {

    /**
     * One random UUID per install, kept in SharedPreferences.
     */
    public static String getUUIDString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mgcard", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
