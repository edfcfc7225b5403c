package com.dorrobex.mgcard.fappUtils;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/**
 * The back camera, its preview and its preview frames.
 */
public class ICamera {

    public Camera mCamera;
    public int cameraWidth;
    public int cameraHeight;
    private final boolean isVertical;

    public ICamera(boolean isVertical) {
        this.isVertical = isVertical;
    }

    /**
     * Opens the back camera and reads its preview size.
     */
    public void openCamera() {
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(isVertical ? 90 : 0);
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        cameraWidth = size.width;
        cameraHeight = size.height;
    }

    /**
     * Starts the preview on the surface; each NV21 frame goes to the callback.
     */
    public void startPreview(SurfaceTexture surface, Camera.PreviewCallback callback) {
        try {
            mCamera.setPreviewTexture(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setPreviewCallback(callback);
        mCamera.startPreview();
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
