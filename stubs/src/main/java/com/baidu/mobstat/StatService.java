// Stand-in for the Baidu mobile statistics entry point (com.baidu.mobstat.StatService).
// Not the real library: nothing is sent anywhere; events are only written to the log, and only after the
// user's consent was recorded and statistics were started.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {
    private static final String TAG = "Stats";
    private static volatile boolean consent;
    private static volatile boolean started;

    private StatService() {
    }

    /** Records whether the user agreed to statistics. */
    public static void setAuthorizedState(Context context, boolean agreed) {
        consent = agreed;
    }

    /** Starts statistics. */
    public static void start(Context context) {
        started = true;
    }

    /** Logs an event, or drops it when there is no consent or statistics were not started. */
    public static void onEvent(Context context, String id, String label) {
        if (consent && started) {
            Log.i(TAG, "event " + id + " label " + label);
        }
    }
}
