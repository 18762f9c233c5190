package com.example.administrator.game;

import android.app.Application;
import android.content.Context;

import com.example.administrator.game.utile.PrefsHelper;

/**
 * The application. Holds the logged-in user for every screen and the context the utilities use.
 */
public class MyApplication extends Application {

    /**
     * The logged-in user's id, empty when nobody is logged in.
     */
    public static String userId = "";

    /**
     * The access token, read from the stored login at start. Empty or null means logged out.
     */
    public static String token = "";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A login saved by an earlier run counts, so GameRouter.requireLogin lets the user in.
        token = String.valueOf(PrefsHelper.get("user", "token", ""));
    }

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Forgets the logged-in user. The stored token is left to the caller.
     */
    public static void clearUser() {
        userId = "";
        token = "";
    }
}
