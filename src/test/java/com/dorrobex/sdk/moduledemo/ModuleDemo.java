package com.dorrobex.sdk.moduledemo;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: does the host engine's part. It makes a window whose layout holds a UZWebView, creates
 * each module class named in the calls, calls jsmethod_<method> with the call's JSON, prints each
 * callback on one line and, at the end, closes the window as the engine does (each module's onClean).
 * Run on demand: mvn -q test -Dtest=ModuleDemo -Dcalls=calls.txt
 * (each line of the file: module class, method, JSON arguments).
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleDemo {

    public final List<String> callbacks = Collections.synchronizedList(new ArrayList<String>());
    public final RelativeLayout window;
    private final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    private final UZWebView webView;
    private final Map<String, UZModule> modules = new LinkedHashMap<>();

    public ModuleDemo() {
        // A real device decodes no image from bytes that are none; Robolectric's default makes one up.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        window = new RelativeLayout(activity.get());
        webView = new UZWebView(activity.get());
        window.addView(webView);
        activity.get().setContentView(window);
    }

    /** The module of that class on this window, made on first use, as the engine does. */
    public UZModule module(String className) throws Exception {
        if (!modules.containsKey(className)) {
            modules.put(className, (UZModule) Class.forName(className)
                    .getConstructor(UZWebView.class).newInstance(webView));
        }
        return modules.get(className);
    }

    public void call(String className, final String method, String json) throws Exception {
        UZModuleContext context = new UZModuleContext(new JSONObject(json), new UZModuleContext.Callback() {
            @Override
            public void onResult(JSONObject ret, JSONObject err, boolean success) {
                String line = method + (success ? " success " + ret : " error " + ret + " " + err);
                System.out.println(line);
                callbacks.add(line);
            }
        });
        UZModule module = module(className);
        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
    }

    /** Closes the window: the engine calls each module's onClean. */
    public void close() throws Exception {
        Method onClean = UZModule.class.getDeclaredMethod("onClean");
        onClean.setAccessible(true);
        for (UZModule module : modules.values()) {
            onClean.invoke(module);
        }
        activity.destroy();
    }

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] call = line.trim().split("\\s+", 3);
            if (call.length == 3) {
                call(call[0], call[1], call[2]);
            }
        }
        close();
    }
}
