/*
 * Drives MgCardModule through ModuleDemo under Robolectric. It covers a plain test call, a refused
 * licence, image and video detection without a licence, opening and closing the preview twice, the
 * NV21 bytes for a small bitmap, and the per-install UUID.
 */
package com.dorrobex.mgcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.dorrobex.mgcard.fappUtils.ConUtil;
import com.dorrobex.sdk.moduledemo.ModuleDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MgCardModuleTest {

    private static final String MODULE = MgCardModule.class.getName();
    /**
     * The error detectData reports while mIdCard is null.
     */
    private static final String NO_LICENCE = " error {\"status\":false} {\"msg\":\"no licence: call licenseForNetwork first\"}";
    private final ModuleDemo demo = new ModuleDemo();

    @Test
    public void testSucceeds() throws Exception {
        demo.call(MODULE, "test", "{}");
        assertEquals(Arrays.asList("test success {\"status\":true}"), demo.callbacks);
    }

    @Test
    public void licenceIsRefusedAndNoDetectorIsMade() throws Exception {
        // The licence request fails with the message the licence manager builds from the
        // detector's API name, so no detector is made.
        demo.call(MODULE, "licenseForNetwork", "{\"key\":\"k\",\"secret\":\"s\",\"url\":\"https://licence.invalid\"}");
        assertEquals(Arrays.asList("licenseForNetwork error {\"status\":false}"
                + " {\"msg\":\"licence refused: no licence server for IDCard here\"}"), demo.callbacks);
        assertNull(((MgCardModule) demo.module(MODULE)).mIdCard);
    }

    @Test
    public void detectImageReadsAFileElseBase64ElseErrs() throws Exception {
        // A readable image reaches detection and fails for lack of a licence. A path that is
        // neither a file nor image data fails with "imagePath" as its message, because ModuleDemo
        // stops Robolectric from inventing bitmaps.
        demo.call(MODULE, "detectImage", "{\"imagePath\":\"src/test/resources/card.png\"}");
        demo.call(MODULE, "detectImage", "{\"imagePath\":\"/sdcard/nocard\"}");
        assertEquals(Arrays.asList("detectImage" + NO_LICENCE,
                "detectImage error {\"status\":false} {\"msg\":\"imagePath\"}"), demo.callbacks);
    }

    @Test
    public void videoDetectionShowsThePreviewAndDetectsEachFrame() throws Exception {
        demo.call(MODULE, "openVideoDetection", "{}");
        MgCardModule module = (MgCardModule) demo.module(MODULE);
        // Child 0 is the web view, then the preview, then the card frame over it.
        assertEquals(3, demo.window.getChildCount());
        TextureView preview = (TextureView) demo.window.getChildAt(1);
        assertTrue(demo.window.getChildAt(2) instanceof IndicatorView);

        // Robolectric draws nothing, so the surface callback is fired by hand; the listener
        // ignores the size passed.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        Camera camera = module.mICamera.mCamera;
        assertTrue(shadowOf(camera).isPreviewing());
        // One frame sized for NV21 at the camera's preview size: width times height times 3/2.
        shadowOf(camera).invokePreviewCallback(new byte[module.mICamera.cameraWidth * module.mICamera.cameraHeight * 3 / 2]);
        // Runs the posted detection runnable; without this step the callback list would still be
        // empty.
        shadowOf(module.mHandlerThread.getLooper()).idle();
        assertEquals(Arrays.asList("openVideoDetection" + NO_LICENCE), demo.callbacks);

        demo.call(MODULE, "closeVideoDetection", "{}");
        assertEquals(1, demo.window.getChildCount());
        assertTrue(shadowOf(camera).isReleased());

        demo.call(MODULE, "openVideoDetection", "{}");
        assertEquals(3, demo.window.getChildCount());
        demo.call(MODULE, "closeVideoDetection", "{}");
        demo.close();
        // demo.close calls onClean, which quits the detection looper; the join waits up to 5 s for
        // the thread to end.
        module.mHandlerThread.join(5000);
        assertFalse(module.mHandlerThread.isAlive());
    }

    @Test
    public void nv21HasYThenInterleavedVU() {
        // Row 0 is red, white and row 1 is black, blue. The Y bytes are 82, 235, 16, 41, followed
        // by one V/U pair taken from red only: 240 and 90.
        Bitmap bitmap = Bitmap.createBitmap(new int[]{Color.RED, Color.WHITE, Color.BLACK, Color.BLUE}, 2, 2,
                Bitmap.Config.ARGB_8888);
        byte[] nv21 = new MgCardModule(null).getNV21(2, 2, bitmap);
        assertArrayEquals(new byte[]{82, (byte) 235, 16, 41, (byte) 240, 90}, nv21);
    }

    @Test
    public void uuidIsKeptPerInstall() {
        String uuid = ConUtil.getUUIDString(RuntimeEnvironment.getApplication());
        // Round-tripping through UUID.fromString checks the format; the second call must return
        // the stored value.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, ConUtil.getUUIDString(RuntimeEnvironment.getApplication()));
    }
}
