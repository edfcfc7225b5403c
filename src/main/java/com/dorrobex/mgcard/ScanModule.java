/*
 * Shows a camera preview with a card frame drawn over it and runs an ID-card detector on each
 * preview frame. initView puts a TextureView and then an IndicatorView on the module's window.
 * openCamera opens the camera through mICamera and, once the preview surface exists, starts the
 * preview and posts every frame to mHandler, so detection runs on mHandlerThread rather than the
 * UI thread. detectData passes the frame, mWidth, mHeight and the threshold fields to mIdCard and
 * reports to detectListener. getNV21 turns a still Bitmap into the same NV21 layout. initView must
 * run before openCamera, and mICamera, mHandler and detectListener must be set before it.
 */
package com.dorrobex.mgcard;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.dorrobex.mgcard.Utils.MouleUtil;
import com.dorrobex.mgcard.fappUtils.ICamera;
import com.megvii.idcard.sdk.IDCard;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证检测：相机预览、指示框与检测器
 */
public class ScanModule extends UZModule {

    protected String APPKEY;
    protected String APPSECRET;
    // Made only once a licence is obtained.
    protected IDCard mIdCard;

    // 检测阈值
    protected double isCard;
    protected double inBound;
    protected double clear;
    protected int shadowAreaTh;
    protected int faculaAreaTh;
    protected int cardAreaTh;
    protected boolean flareType;

    // Preview frames are detected on this thread; openVideoDetection starts it.
    protected HandlerThread mHandlerThread = new HandlerThread("mgcard_detect");
    /**
     * Null until assigned; a preview frame that arrives before then throws inside openCamera's
     * frame callback.
     */
    protected Handler mHandler;
    protected ICamera mICamera;
    /**
     * Receives each detection result and the no-licence error; if it is null, detectData throws.
     */
    protected UZModuleContext detectListener;
    protected TextureView textureView;
    protected IndicatorView mIndicatorView;

    // Width and height of the data that detectData is given.
    private int mWidth;
    /**
     * Written both by the frame runnable and by getNV21, so a still image's size holds only until
     * the next preview frame overwrites it.
     */
    private int mHeight;

    public ScanModule(UZWebView webView) {
        super(webView);
    }

    /**
     * 预览与指示框放到当前窗口
     */
    protected void initView() {
        textureView = new TextureView(context());
        mIndicatorView = new IndicatorView(context());
        // The preview is added before the frame, so the frame is drawn on top of it.
        insertViewToCurWindow(textureView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        insertViewToCurWindow(mIndicatorView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 打开相机；预览画面可用时开始预览，每一帧在 mHandler 上检测
     */
    protected void openCamera() {
        mICamera.openCamera();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mICamera.startPreview(surface, new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(final byte[] data, Camera camera) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The camera size is copied here on the detection thread, right
                                // before detect reads it, because getNV21 may have changed these
                                // fields.
                                mWidth = mICamera.cameraWidth;
                                mHeight = mICamera.cameraHeight;
                                detectData(data);
                            }
                        });
                    }
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * 图片转 NV21：Y 平面在前，其后 V/U 交错，宽高各取一半
     */
    protected byte[] getNV21(int width, int height, Bitmap bitmap) {
        mWidth = width;
        mHeight = height;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int r = (argb[j * width + i] >> 16) & 0xff;
                int g = (argb[j * width + i] >> 8) & 0xff;
                int b = argb[j * width + i] & 0xff;
                // Integer BT.601 luma: red (255,0,0) gives (16830+128)>>8 = 66, plus 16 = 82;
                // white gives 235 and black 16.
                yuv[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // One V/U pair for each 2x2 block; an odd last row or column has none.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    // V comes before U, as NV21 requires; for red, V = ((28560+128)>>8)+128 = 240
                    // and U = (-9562>>8)+128 = -38+128 = 90, because >> rounds negative values
                    // down.
                    yuv[uvIndex++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    yuv[uvIndex++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    /**
     * 检测一帧 NV21 数据，结果回调给 detectListener
     */
    protected void detectData(byte[] data) {
        if (mIdCard == null) {
            MouleUtil.error(detectListener, "no licence: call licenseForNetwork first");
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            // status is true whenever detection ran; isCard tells whether a card met the
            // thresholds.
            ret.put("status", true);
            ret.put("isCard", mIdCard.detect(data, mWidth, mHeight, isCard, inBound, clear,
                    shadowAreaTh, faculaAreaTh, cardAreaTh, flareType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        detectListener.success(ret, false);
    }

    @Override
    protected void onClean() {
        super.onClean();
        // Quitting drops any frames still queued and lets the detection thread end.
        mHandlerThread.quit();
    }
}
