// Stand-in for the host engine (not served by any registry): its file and image helpers.
package com.uzmap.pkg.uzkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

public class UZUtility {

    /** The local image file decoded, null when it can't be. */
    public static Bitmap getLocalImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The external storage folder, ending with '/'. */
    public static String getExternaStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
