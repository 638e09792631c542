/*
 * A tagged wrapper over android.util.Log: failure logs at warn level and error at error level,
 * both with the throwable's stack trace.
 */
package logging;

import android.util.Log;

/**
 * Writes to the Android log under a tag: failure for a call that failed (a service said no, the
 * network was down), error for a fault.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Returns a new instance on each call.
     */
    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void failure(Throwable throwable, String message) {
        Log.w(tag, message, throwable);
    }

    public void error(Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
