package com.example.administrator.game.utile;

import android.widget.Toast;

import com.example.administrator.game.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    /**
     * Shows message as text; server messages come as the beans hold them (any type).
     */
    public static void show(Object message) {
        Toast.makeText(MyApplication.getContext(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast naming the error code: 1 an answer without a body, 2 a failed request.
     */
    public static void showError(int code) {
        show("错误 " + code);
    }
}
