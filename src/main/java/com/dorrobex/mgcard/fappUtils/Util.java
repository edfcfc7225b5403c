/*
 * Loads the detector's model from a raw resource into a byte array.
 */
package com.dorrobex.mgcard.fappUtils;

import android.content.Context;

import com.dorrobex.mgcard.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {

    /**
     * The detector's model: all bytes of res/raw/megviiidcard_0_3_0_model, null when it can't be read.
     */
    public static byte[] readModel(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.megviiidcard_0_3_0_model)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies in 4096-byte chunks until read returns -1; try-with-resources closes the
            // stream even when reading fails, and a failure returns null.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
