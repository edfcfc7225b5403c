/*
 * Lists, creates and deletes Android notification channels for the web view's script side. Each
 * jsmethod_ entry point first checks that the device runs Android 8.0 (API 26) or later, because
 * channels do not exist below that level, and otherwise answers with an error message. Results go
 * back through the successPublic overloads and errorPublic, which build the JSON reply and skip
 * the callback when the context is null. The class keeps no state of its own; every call goes to
 * the system NotificationManager.
 */
package com.dorrobex.alipush.zhaofei;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知通道管理
 */

@SuppressWarnings("unused")
public class NotificationChannelModule extends UZModule {

    public NotificationChannelModule(UZWebView webView) {
        super(webView);
    }

    /**
     * 方法名：getNotificationChannels
     * 功能：查询所有的通道
     * */
    public void jsmethod_getNotificationChannels(UZModuleContext moduleContext){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
            // Returns only the channels belonging to this app's package, so channels of other apps
            // never appear in the list.
            List<NotificationChannel> list = mNotificationManager.getNotificationChannels();
            JSONArray dataList = new JSONArray();
            for (NotificationChannel mChannel : list) {
                JSONObject temp = new JSONObject();
                // getName returns a CharSequence, which is stored as is; setJSONObject catches and
                // only prints any JSONException, so one bad field cannot abort the loop.
                setJSONObject(temp, "id", mChannel.getId());
                setJSONObject(temp, "name", mChannel.getName());
                setJSONObject(temp, "description", mChannel.getDescription());
                dataList.put(temp);
            }
            JSONObject ret = new JSONObject();
            // The reply is shaped as {data:[{id,name,description},...]} and, unlike the other
            // success replies, carries no status key.
            setJSONObject(ret, "data", dataList);
            successPublic(moduleContext, ret);
        } else {
            errorPublic(moduleContext, "系统低于8.0,不能调用该接口!");
        }
    }

    /**
     * 方法名：createNotificationChannel
     * 功能：创建通知通道
     * */
    public void jsmethod_createNotificationChannel(UZModuleContext moduleContext){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            errorPublic(moduleContext, "系统低于8.0,不能调用该接口!");
        } else {
            // The id defaults to "1", the same default the delete method uses, so calls that both
            // omit id act on one shared channel.
            String id = moduleContext.optString("id", "1");
            String name = moduleContext.optString("name");
            String description =  moduleContext.optString("description");
            boolean enableLights = moduleContext.optBoolean("enableLights", true);
            boolean enableVibration = moduleContext.optBoolean("enableVibration", true);

            NotificationManager mNotificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);

            @SuppressLint("WrongConstant")
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(description);
            // 指示灯
            mChannel.enableLights(enableLights);

            // The red colour is set whatever enableLights says; it only shows when lights are
            // enabled.
            mChannel.setLightColor(Color.RED);
            // 震动
            mChannel.enableVibration(enableVibration);

            // 提示音取自 res/raw 下的 alicloud_notification_sound 资源
            String sound = "android.resource://" + context().getPackageName() + "/" + UZResourcesIDFinder.getResRawID("alicloud_notification_sound");
            mChannel.setSound(Uri.parse(sound), Notification.AUDIO_ATTRIBUTES_DEFAULT);

            // If a channel with this id already exists, Android updates only its name and
            // description and keeps the earlier importance, light, vibration and sound settings,
            // so those options take effect only the first time an id is created.
            mNotificationManager.createNotificationChannel(mChannel);

            successPublic(moduleContext, true);
        }
    }

    /**
     * 方法名：deleteNotificationChannel
     * 功能：删除通知通道
     * */
    public void jsmethod_deleteNotificationChannel(UZModuleContext moduleContext){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            errorPublic(moduleContext, "系统低于8.0,不能调用该接口!");
        } else {
            NotificationManager mNotificationManager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
            String id = moduleContext.optString("id", "1");
            // Android restores a deleted channel's former settings if a channel with the same id
            // is created again later.
            mNotificationManager.deleteNotificationChannel(id);
            successPublic(moduleContext, true);
        }
    }

    /**
     * 公共返回布尔类型状态
     **/
    public void successPublic(UZModuleContext moduleContext, boolean status) {
        // Replies {status: status}, e.g. {status:true} after a create or delete.
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    /**
     * 公共返回成功信息
     **/
    public void successPublic(UZModuleContext moduleContext, String key, String value) {
        JSONObject ret = new JSONObject();
        try {
            // The extra pair goes into the same object as status, so a key of "status" would
            // replace the true value.
            ret.put("status", true);
            ret.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    /**
     * 公共返回成功信息
     **/
    public void successPublic(UZModuleContext moduleContext, JSONObject ret) {
        // Sends the given object unchanged, so the caller decides whether it includes a status
        // key.
        if (moduleContext != null) {
            moduleContext.success(ret, false);
        }
    }

    /**
     * 公共返回错误信息
     **/
    public void errorPublic(UZModuleContext moduleContext, String message) {
        // The error callback gets two objects: {status:false} and {msg: message}.
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", false);
            err.put("msg", message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (moduleContext != null) {
            moduleContext.error(ret, err, false);
        }
    }

    /**
     * JSONObject组装
     **/
    public void setJSONObject(JSONObject ret, String key, Object value) {
        // Any JSONException from put is printed and dropped, so the key is silently missing from
        // the reply.
        try {
            ret.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
