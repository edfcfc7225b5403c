// Plain stand-in for the licence SDK and its server (not served by any registry): it always refuses.
package com.megvii.licensemanager.sdk;

import android.content.Context;

public class LicenseManager {

    public interface TakeLicenseCallback {
        void onSuccess();

        void onFailed(int errorCode, byte[] response);
    }

    public LicenseManager(Context context) {
    }

    public void setAuthTimeBufferMillis(long millis) {
    }

    /** Asks the licence server for a licence for this device; there is none here, so it is refused. */
    public void takeLicenseFromNetwork(String url, String uuid, String key, String secret, String apiName,
                                       String duration, TakeLicenseCallback callback) {
        callback.onFailed(-1, ("licence refused: no licence server for " + apiName + " here").getBytes());
    }
}
