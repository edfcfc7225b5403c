/*
 * Sends messages to logcat and appends timestamped lines to an info.log file in external storage.
 * The logcat helpers use one fixed tag and are gated by the constant DEBUG, which setDebug does
 * not change. writeToFile is gated by IN_DEBUG, which setDebug sets at runtime, and also echoes
 * each entry to logcat through logv. logTimeCamp keeps a shared timestamp so that each call
 * reports the whole seconds since the previous call.
 */
package com.dorrobex.mgcard.Utils;

import android.util.Log;

import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil
{
    /**
     * Set when the class loads, so the first logTimeCamp measures from then.
     */
    static long sLastTimeCamp = System.currentTimeMillis();
    private static final String TAG = "uz_mgCard";

    public static void log(String tag, String msg)
    {
        if(DEBUG)
            Log.i(tag, msg + "");
    }

    public static void logi(String msg)
    {
        if(DEBUG)
            Log.i(TAG, msg + "");
    }

    public static void logd(String msg)
    {
        if(DEBUG)
            Log.d(TAG, msg + "");
    }

    public static void logw(String msg)
    {
        if(DEBUG)
            Log.w(TAG, msg + "");
    }

    public static void loge(String msg)
    {
        if(DEBUG)
            Log.e(TAG, msg + "");
    }

    public static void logv(String msg)
    {
        if(DEBUG)
            Log.v(TAG, msg + "");
    }

    public static void logTimeCamp(String msg)
    {
        long now = System.currentTimeMillis();
        // Integer division truncates, so a gap of 2500 ms prints as 2s.
        int delta = (int)((now - sLastTimeCamp) / 1000);
        sLastTimeCamp = now;
        // Logs whatever DEBUG is set to.
        Log.v(TAG, delta + "s, " + msg);
    }


    private static final boolean DEBUG = true;

    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
    private static String nowTimeFormatStr()
    {
        return formatter.format(new Date());
    }

    /**
     * This is the only flag writeToFile reads, and it stays true until setDebug(false) is called.
     */
    private static boolean IN_DEBUG = true;

    public static void setDebug(boolean debug)
    {
        IN_DEBUG = debug;
    }

    public static final void writeToFile(String info)
    {

        if(IN_DEBUG)
        {
            LogUtil.logv(info);
            try
            {
                // ".timer/" is joined directly to the string returned by UZUtility, with no
                // separator added.
                String infoPath = UZUtility.getExternaStoragePath() + ".timer/";
                File logFile = new File(infoPath, "info.log");
                // The missing directories must exist before the stream is opened, or opening the
                // file fails.
                if(!logFile.getParentFile().exists())
                {
                    logFile.getParentFile().mkdirs();
                }
                // Append mode keeps earlier entries in the file.
                FileOutputStream filewriter = new FileOutputStream(logFile, true);
                try
                {
                    filewriter.write((nowTimeFormatStr()+":"+info+"\n").getBytes());
                    filewriter.flush();
                }
                finally
                {
                    // Closing in finally releases the file even when the write throws.
                    filewriter.close();
                }
            }
            catch (Exception e)
            {
                // Any I/O failure is printed and swallowed, so callers never see an exception.
                e.printStackTrace();
            }
        }
    }

}
