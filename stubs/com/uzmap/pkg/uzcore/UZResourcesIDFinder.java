// Stand-in for the host engine (not served by any registry): finds the app's resource ids by name.
package com.uzmap.pkg.uzcore;

import android.app.ActivityThread;
import android.app.Application;

public class UZResourcesIDFinder {

    /** The id of the app's res/raw/<name>, 0 when there is none. */
    public static int getResRawID(String name) {
        Application app = ActivityThread.currentApplication();
        return app.getResources().getIdentifier(name, "raw", app.getPackageName());
    }
}
