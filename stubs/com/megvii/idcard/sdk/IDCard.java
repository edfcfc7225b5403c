// Plain stand-in for the card detector SDK (native, not served by any registry): it has no detector, so it finds no card.
package com.megvii.idcard.sdk;

import android.content.Context;

public class IDCard {

    public static String getApiName() {
        return "IDCard";
    }

    /** Loads the model: null on success, else the error text. */
    public String init(Context context, byte[] model) {
        return model == null || model.length == 0 ? "empty model" : null;
    }

    /** Whether the NV21 frame holds a card that meets the thresholds; this stand-in finds none. */
    public boolean detect(byte[] nv21, int width, int height, double isCard, double inBound, double clear,
                          int shadowAreaTh, int faculaAreaTh, int cardAreaTh, boolean flareType) {
        return false;
    }

    public void release() {
    }
}
