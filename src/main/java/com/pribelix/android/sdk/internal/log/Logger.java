package com.pribelix.android.sdk.internal.log;

import java.util.ArrayList;
import java.util.List;

/**
 * A class providing an interface for logging messages. Multiple loggers can be used and messages are sent to all available loggers.
 */
public class Logger {

    /**
     * Every message goes to every logger in this list. The list is only appended to, so loggers
     * receive messages in registration order.
     */
    private static List<CommonLogger> loggers = new ArrayList<CommonLogger>();

    /**
     * Each flag gates one level for all registered loggers at once. Clearing a flag silences that
     * level everywhere, and it is checked on every call.
     */
    public static boolean errorLogEnabled = true;
    public static boolean infoLogEnabled = true;
    public static boolean debugLogEnabled = true;
    public static boolean verboseLogEnabled = true;
    public static boolean warningLogEnabled = true;

    static {
        // Register the Android logger by default.
        registerLogger(AndroidLogger.class);
    }

    /**
     * Registers a new logger. Only one logger of a instance of a logger class can be registered.
     *
     * @param loggerClass Class of the logger to instantiate and register.
     */
    public static <T extends CommonLogger> void registerLogger(Class<T> loggerClass) {
        if (canAddLogger(loggerClass)) {
            try {
                // If instantiation fails, for example when there is no accessible no-argument
                // constructor, the stack trace is printed and nothing is registered. The call
                // itself does not throw.
                loggers.add(loggerClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A repeat registration throws instead of being ignored. Registering AndroidLogger
            // again after the static block has run ends up here.
            throw new RuntimeException("Logger already registered.");
        }
    }

    /**
     * Rejects the class if a registered logger's class is the same class or a supertype of it.
     * Registering a subclass of an already registered logger is therefore refused too.
     */
    private static boolean canAddLogger(Class loggerClass) {
        for (CommonLogger logger : loggers) {
            if (logger.getClass().isAssignableFrom(loggerClass)) {
                return false;
            }
        }
        return true;
    }

    public static void e(String tag, String message) {
        if (errorLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.error(tag, message);
            }
        }
    }

    public static void e(String tag, String message, Throwable e) {
        if (errorLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.error(tag, message, e);
            }
        }
    }

    /**
     * Messages logged without a tag use the fixed tag "PribeLix-SDK".
     */
    public static void e(String message) {
        e("PribeLix-SDK", message);
    }

    public static void e(String message, Throwable e) {
        e("PribeLix-SDK", message, e);
    }


    public static void i(String tag, String message) {
        if (infoLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.info(tag, message);
            }
        }
    }

    public static void i(String message) {
        i("PribeLix-SDK", message);
    }

    public static void d(String tag, String message) {
        if (debugLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.debug(tag, message);
            }
        }
    }

    public static void d(String message) {
        d("PribeLix-SDK", message);
    }

    public static void w(String tag, String message) {
        if (warningLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.warning(tag, message);
            }
        }
    }

    public static void w(String message) {
        w("PribeLix-SDK", message);
    }

    public static void v(String tag, String message) {
        if (verboseLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.verbose(tag, message);
            }
        }
    }

    public static void v(String message) {
        v("PribeLix-SDK", message);
    }
}
