package com.evvania.android.managers.logger;

import android.util.Log;

import com.evvania.android.data.logger.LogInfo;
import com.google.gson.Gson;

/**
 * Records error reports (LogInfo) for the team: each report is written as its JSON blocks to the
 * device log under the "EvvaNia" tag.
 */
public class Logger {

    private static final String TAG = "EvvaNia";

    private static Logger instance;

    private final Gson gson = new Gson();

    private Logger() {}

    public static synchronized Logger getInstance() {
        if (instance == null) instance = new Logger();
        return instance;
    }

    public void log(LogInfo logInfo) {
        Log.e(TAG, gson.toJson(logInfo));
    }
}
