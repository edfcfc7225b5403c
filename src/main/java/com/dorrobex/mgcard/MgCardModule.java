/*
 * Exposes ID card recognition to the script side, on top of the scanning base class whose fields
 * it fills. licenseForNetwork fetches a license with the caller's key and secret and, on success,
 * creates and initialises the IDCard detector; in this class that callback is the only place
 * mIdCard is created. openVideoDetection and detectImage both store the same detection thresholds
 * and the caller's context in inherited fields. The first then starts a camera preview, and the
 * second feeds one still image to detectData. closeVideoDetection tears down the camera and views,
 * and onClean releases the detector.
 */
package com.dorrobex.mgcard;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.dorrobex.mgcard.Utils.MouleUtil;
import com.dorrobex.mgcard.fappUtils.ConUtil;
import com.dorrobex.mgcard.fappUtils.ICamera;
import com.dorrobex.mgcard.fappUtils.Util;
import com.megvii.idcard.sdk.IDCard;
import com.megvii.licensemanager.sdk.LicenseManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

public class MgCardModule extends ScanModule {

    public MgCardModule(UZWebView uzWebView) {
        super(uzWebView);
    }

    /**
     * 功能：调试
     */
    public void jsmethod_test(UZModuleContext uzModuleContext){
        MouleUtil.succes(uzModuleContext);
    }

    /**
     * 功能 从服务器获取证书
     */
    public void jsmethod_licenseForNetwork(final UZModuleContext uzModuleContext) {
        // The key and secret are kept in inherited fields as well as being passed to the license
        // request.
        APPKEY = uzModuleContext.optString("key");
        APPSECRET = uzModuleContext.optString("secret");
        String url = uzModuleContext.optString("url");
        String day = uzModuleContext.optString("duration", "1");
        LicenseManager licenseManager = new LicenseManager(context());
        licenseManager.setAuthTimeBufferMillis(0);
        // The device is identified by the UUID string from ConUtil; the duration default "1" is
        // passed as a string.
        licenseManager.takeLicenseFromNetwork(url , ConUtil.getUUIDString(context()), APPKEY, APPSECRET, IDCard.getApiName(),day, new LicenseManager.TakeLicenseCallback() {
            @Override
            public void onSuccess() {
                mIdCard = new IDCard();
                String s =  mIdCard.init(context(), Util.readModel(context()));
                Log.e("jdoe", "smith init: " + s );
                // init returns null on success; any other value is an error text that is passed
                // straight to the caller.
                if (s != null) {
                    MouleUtil.error(uzModuleContext, s);
                }else{
                    MouleUtil.succes(uzModuleContext);
                }
            }
            @Override
            public void onFailed(int errorCode, byte[] response) {
                // The server's response bytes, decoded with the platform default charset, become
                // the error message.
                MouleUtil.error(uzModuleContext, new String(response));
            }
        });
    }

    /**
     * 功能：开启视频
     * */
    public void jsmethod_openVideoDetection(final UZModuleContext uzModuleContext){
        // These defaults match those in detectImage, so both paths use the same thresholds unless
        // the caller overrides them.
        isCard = uzModuleContext.optDouble("isCard", 0.9);
        inBound = uzModuleContext.optDouble("inBound", 0.8);
        clear = uzModuleContext.optDouble("clear", 0.7);
        shadowAreaTh = uzModuleContext.optInt("shadowAreaTh", 300);
        faculaAreaTh = uzModuleContext.optInt("faculaAreaTh", 300);
        cardAreaTh = uzModuleContext.optInt("cardAreaTh", 20);
        flareType = uzModuleContext.optBoolean("flareType", true);
        // A thread can be started only once, so a later call reuses the running mHandlerThread.
        if (!mHandlerThread.isAlive()) mHandlerThread.start();
        // Each call makes a new Handler, but all of them post to the one looper of mHandlerThread.
        mHandler = new Handler(mHandlerThread.getLooper());
        mICamera = new ICamera(true);
        // The caller's context is stored so the detection path can report to it.
        detectListener = uzModuleContext;
        initView();
        openCamera();
    }

    /**
     * 功能：关闭视频
     * */
    public void jsmethod_closeVideoDetection(UZModuleContext uzModuleContext){
        // The null checks let close run before open or twice; this method never answers the
        // caller.
        if (mICamera != null) {
            mICamera.closeCamera();
        }

        if (textureView != null) {
            removeViewFromCurWindow(textureView);
            // Clearing the reference keeps a second close from removing the view again.
            textureView = null;
        }
        if (mIndicatorView != null) {
            removeViewFromCurWindow(mIndicatorView);
            mIndicatorView = null;
        }
    }

    @Override
    protected void onClean() {
        super.onClean();
        // Frees the detector created in the license callback when the module is cleaned up.
        if (mIdCard != null) mIdCard.release();
    }

    /**
     * 功能：传入照片识别
     * */
    public void jsmethod_detectImage(UZModuleContext uzModuleContext){
        String imagePath = uzModuleContext.optString("imagePath");
        isCard = uzModuleContext.optDouble("isCard", 0.9);
        inBound = uzModuleContext.optDouble("inBound", 0.8);
        clear = uzModuleContext.optDouble("clear", 0.7);
        shadowAreaTh = uzModuleContext.optInt("shadowAreaTh", 300);
        faculaAreaTh = uzModuleContext.optInt("faculaAreaTh", 300);
        cardAreaTh = uzModuleContext.optInt("cardAreaTh", 20);
        flareType = uzModuleContext.optBoolean("flareType", true);
        // imagePath is first tried as a local file. If that fails, it is decoded as Base64 image
        // data; what is neither gives the error "imagePath".
        Bitmap bitmap = UZUtility.getLocalImage(makeRealPath(imagePath));
        if (bitmap == null) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // byteToBitmap may still give null for bytes that are no image.
                bitmap = MouleUtil.byteToBitmap(Base64.decode(imagePath, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                // Not Base64 either, so bitmap stays null.
            }
            if (bitmap == null) {
                MouleUtil.error(uzModuleContext, "imagePath");
                return;
            }
        }
        // The bitmap is converted at full size to NV21, the YUV byte layout used for camera
        // preview frames, so still images go through the same detectData path.
        byte[] bs = getNV21(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        detectListener = uzModuleContext;
        detectData(bs);
    }
}
