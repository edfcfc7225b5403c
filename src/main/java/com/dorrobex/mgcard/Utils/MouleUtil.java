/*
 * Static helpers that wrap a module call's outcome in the {"status": ...} JSON reply and send it
 * through that call's UZModuleContext, plus a decoder from bytes to Bitmap.
 */
package com.dorrobex.mgcard.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class MouleUtil {

    /**
     * 成功回调：{"status":true}
     */
    public static void succes(UZModuleContext moduleContext) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, false);
    }

    /**
     * 错误回调：{"status":false} 与 {"msg":msg}
     */
    public static void error(UZModuleContext moduleContext, String msg) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", false);
            err.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The error callback gets the status object and a separate object holding the message, as
        // two arguments.
        moduleContext.error(ret, err, false);
    }

    /**
     * The decoded image, null when the bytes are no image.
     */
    public static Bitmap byteToBitmap(byte[] bytes) {
        // bytes must not be null; the whole array is decoded.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
