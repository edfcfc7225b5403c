// Stand-in for the host engine (not served by any registry): the base of a module, created on a web view.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
    }

    public Context context() {
        return mWebView.getContext();
    }

    /** A local path for a path given by the app's JavaScript: a file:// URL loses its scheme. */
    public String makeRealPath(String path) {
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** Puts a view on the current window, the one that holds the web view. */
    public void insertViewToCurWindow(View child, RelativeLayout.LayoutParams params) {
        ((ViewGroup) mWebView.getParent()).addView(child, params);
    }

    public void removeViewFromCurWindow(View child) {
        ((ViewGroup) mWebView.getParent()).removeView(child);
    }

    /** The engine calls it when the window closes. */
    protected void onClean() {
    }
}
