/*
 * Checks LogUtil's file logging and PermissionsChecker's permission check and request under
 * Robolectric.
 */
package com.dorrobex.mgcard.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void writeToFileAppendsDatedLines() throws Exception {
        LogUtil.writeToFile("first");
        LogUtil.writeToFile("second");
        // Two calls give two lines in .timer/info.log under external storage, so writes append.
        // Each line is a timestamp made of digit groups, then a colon and the message.
        List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), ".timer/info.log").toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:first"));
        assertTrue(lines.get(1), lines.get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:second"));
    }

    @Test
    public void lacksPermissionsUntilAllAreGranted() {
        PermissionsChecker checker = new PermissionsChecker(RuntimeEnvironment.getApplication());
        // Granting only the first permission still counts as lacking; lacksPermissions returns
        // false only once all are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsChecker.PERMISSIONS[0]);
        assertTrue(checker.lacksPermissions(PermissionsChecker.PERMISSIONS));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsChecker.PERMISSIONS);
        assertFalse(checker.lacksPermissions(PermissionsChecker.PERMISSIONS));
    }

    @Test
    public void requestPermissionsAsksWithCodeZero() {
        // A set-up Activity serves both as the checker's context and as the one that requests.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionsChecker(activity).requestPermissions(activity, PermissionsChecker.PERMISSIONS);
        // Robolectric records the last request, so its code and permission array can be compared
        // with what was passed.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(PermissionsChecker.PERMISSIONS, request.requestedPermissions);
    }
}
