/*
 * Drives NotificationChannelModule through ModuleDemo under Robolectric. It checks both the exact
 * callback lines and the channels NotificationManager then holds, across creating and listing,
 * deleting, and the error that each call gives on a system below Android 8.0.
 */
package com.dorrobex.alipush.zhaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.dorrobex.sdk.moduledemo.ModuleDemo;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelModuleTest {

    private static final String MODULE = NotificationChannelModule.class.getName();
    private final ModuleDemo demo = new ModuleDemo();

    @Test
    public void createdChannelsAreListed() throws Exception {
        // No id is given here, and the listing shows the channel stored as "1"; the second channel
        // turns its lights off.
        demo.call(MODULE, "createNotificationChannel", "{\"name\":\"News\",\"description\":\"Daily\"}");
        demo.call(MODULE, "createNotificationChannel", "{\"id\":\"chat\",\"name\":\"Chat\",\"enableLights\":false}");
        demo.call(MODULE, "getNotificationChannels", "{}");

        // Callbacks are compared as exact JSON text, so the key order id, name, description
        // matters, as does the empty description of a channel created without one.
        assertEquals(Arrays.asList(
                "createNotificationChannel success {\"status\":true}",
                "createNotificationChannel success {\"status\":true}",
                "getNotificationChannels success {\"data\":[{\"id\":\"1\",\"name\":\"News\",\"description\":\"Daily\"},"
                        + "{\"id\":\"chat\",\"name\":\"Chat\",\"description\":\"\"}]}"), demo.callbacks);
        NotificationChannel channel = notificationManager().getNotificationChannel("1");
        // A non-zero raw id shows that the sound resource exists; the channel's sound URI is built
        // from the package and that id.
        int soundId = UZResourcesIDFinder.getResRawID("alicloud_notification_sound");
        assertNotEquals(0, soundId);
        assertEquals("android.resource://com.dorrobex.sdk.moduledemo/" + soundId, channel.getSound().toString());
        // Channel "1", made with no lights settings, gets high importance and red lights that are
        // switched on.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Color.RED, channel.getLightColor());
        assertTrue(channel.shouldShowLights());
        assertFalse(notificationManager().getNotificationChannel("chat").shouldShowLights());
    }

    @Test
    public void deletedChannelIsNotListed() throws Exception {
        demo.call(MODULE, "createNotificationChannel", "{\"name\":\"News\",\"description\":\"Daily\"}");
        demo.call(MODULE, "createNotificationChannel", "{\"id\":\"chat\",\"name\":\"Chat\",\"description\":\"Talk\"}");
        // Deleting with no id removes channel "1", so only chat is listed afterwards.
        demo.call(MODULE, "deleteNotificationChannel", "{}");
        demo.call(MODULE, "getNotificationChannels", "{}");

        assertEquals("deleteNotificationChannel success {\"status\":true}", demo.callbacks.get(2));
        assertEquals("getNotificationChannels success {\"data\":[{\"id\":\"chat\",\"name\":\"Chat\",\"description\":\"Talk\"}]}",
                demo.callbacks.get(3));
    }

    @Test
    public void belowAndroid8EachCallIsAnError() throws Exception {
        // Robolectric lets SDK_INT be set to 25 so the module takes its pre-8.0 path; the finally
        // block sets it to 35 so later tests see a current version even when a call throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            demo.call(MODULE, "createNotificationChannel", "{\"id\":\"chat\",\"name\":\"Chat\"}");
            demo.call(MODULE, "getNotificationChannels", "{}");
            demo.call(MODULE, "deleteNotificationChannel", "{\"id\":\"chat\"}");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        String error = " error {\"status\":false} {\"msg\":\"系统低于8.0,不能调用该接口!\"}";
        assertEquals(Arrays.asList("createNotificationChannel" + error, "getNotificationChannels" + error,
                "deleteNotificationChannel" + error), demo.callbacks);
        // The refused create left no channel behind.
        assertEquals(0, notificationManager().getNotificationChannels().size());
    }

    /**
     * The application's NotificationManager, from which created channels are read back.
     */
    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
