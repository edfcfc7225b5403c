// Stand-in for the host engine (not served by any registry): one JavaScript call, its arguments and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    /** The JavaScript function's place: the engine hands each result on to it. */
    public interface Callback {
        void onResult(JSONObject ret, JSONObject err, boolean success);
    }

    private final JSONObject mParams;
    private final Callback mCallback;

    public UZModuleContext(JSONObject params, Callback callback) {
        mParams = params;
        mCallback = callback;
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public String optString(String name, String defaultValue) {
        return mParams.optString(name, defaultValue);
    }

    public boolean optBoolean(String name, boolean defaultValue) {
        return mParams.optBoolean(name, defaultValue);
    }

    public double optDouble(String name, double defaultValue) {
        return mParams.optDouble(name, defaultValue);
    }

    public int optInt(String name, int defaultValue) {
        return mParams.optInt(name, defaultValue);
    }

    public void success(JSONObject ret, boolean delete) {
        mCallback.onResult(ret, null, true);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        mCallback.onResult(ret, err, false);
    }
}
