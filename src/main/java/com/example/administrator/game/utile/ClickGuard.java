package com.example.administrator.game.utile;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stops a double press of the remote from acting twice.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;

    /**
     * Time of the last click each screen let through.
     */
    private static final Map<Context, Long> lastClicks = new WeakHashMap<>();

    /**
     * True when the screen's previous click came less than 500 ms before this one; this click is
     * then ignored. Otherwise the click counts and false is returned.
     */
    public static boolean isBlocked(Context context) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(context);
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        lastClicks.put(context, now);
        return false;
    }
}
