/*
 * Stand-in for Android, the host of this app (Robolectric plays the device here). It does the
 * host's part and no more: it creates MyApplication and the launcher activity, sends the TV
 * remote's keys to the window in front, starts each activity the app starts and comes back to
 * the one below when one finishes, as Android's task stack does, and waits for the main thread
 * and the network between keys.
 *
 * Run (README): keys on standard input, one a line: up, down, left, right, ok, back; any other
 * line is typed into the focused field. After each line it prints the current activity, the id
 * of the focused view, the texts shown and the latest toast. The server address comes from the
 * system property game.server.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public final class AndroidHost {
    private static final Map<String, Integer> KEYS = Map.of(
            "up", KeyEvent.KEYCODE_DPAD_UP, "down", KeyEvent.KEYCODE_DPAD_DOWN,
            "left", KeyEvent.KEYCODE_DPAD_LEFT, "right", KeyEvent.KEYCODE_DPAD_RIGHT,
            "ok", KeyEvent.KEYCODE_DPAD_CENTER, "back", KeyEvent.KEYCODE_BACK);
    private static final Map<Integer, Integer> DIRECTIONS = Map.of(
            KeyEvent.KEYCODE_DPAD_UP, View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT, View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts an activity as the launcher or an app would, and waits until it has settled. */
    public <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = launch(activityClass, intent);
        pauseFront();
        stack.push(controller);
        settle();
        return controller.get();
    }

    /** Closes every activity of the task, as leaving the app for good does. */
    public void closeAll() {
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Presses and releases one remote key on the window in front, then waits until all settles.
     * An arrow that no view takes moves the focus, as Android's input stage does.
     */
    public void press(int keyCode) {
        ViewRootImpl root = frontRoot();
        // The window in front has the input focus.
        if (!root.getView().hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = root.getView();
        long now = SystemClock.uptimeMillis();
        if (!decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
                && DIRECTIONS.containsKey(keyCode)) {
            View focus = decor.findFocus();
            View next = focus == null ? null : focus.focusSearch(DIRECTIONS.get(keyCode));
            if (next != null) {
                next.requestFocus(DIRECTIONS.get(keyCode));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        settle();
    }

    /** Lets time pass on the main thread (timers, delayed posts), then waits until all settles. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Types text into the focused field. */
    public void type(String text) {
        View focus = frontRoot().getView().findFocus();
        if (focus instanceof EditText) {
            ((EditText) focus).setText(text);
            ((EditText) focus).setSelection(text.length());
        }
        settle();
    }

    /**
     * Runs the main thread and waits for the network until nothing is left to do, starting the
     * activities the app asked for and closing the ones that finished.
     */
    public void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int round = 0; round < 1000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                startIntent(next);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().start().resume().topActivityResumed(true);
                }
                continue;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                continue;
            }
            return;
        }
    }

    /**
     * Creates and shows an activity. As on a device, its window is attached and laid out before
     * any answer from the network reaches the main thread.
     */
    private static <T extends Activity> ActivityController<T> launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent)
                .create().start().postCreate(null).resume();
        ReflectionHelpers.setField(Activity.class, controller.get(), "mDecor", controller.get().getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, controller.get(), "makeVisible");
        View decor = controller.get().getWindow().getDecorView();
        List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
        for (ViewRootImpl root : roots) {
            if (root.getView() == decor) {
                ReflectionHelpers.callInstanceMethod(root, "doTraversal");
            }
        }
        return controller.visible().topActivityResumed(true);
    }

    @SuppressWarnings("unchecked")
    private void startIntent(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = launch(cls, intent);
            pauseFront();
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
    }

    private void pauseFront() {
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().pause().stop();
        }
    }

    /** The root of the window in front: a dialog showing over the current activity, else the activity's. */
    private ViewRootImpl frontRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        View decor = dialog != null && dialog.isShowing() && owner == current() ? dialog.getWindow().getDecorView()
                : current().getWindow().getDecorView();
        return decor.getViewRootImpl();
    }

    /** The current activity, the focused view's id, the texts shown and the latest toast. */
    public String describe() {
        Activity activity = current();
        View root = frontRoot().getView();
        View focus = root.findFocus();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return "activity: " + (activity == null ? "none" : activity.getClass().getSimpleName())
                + "\nfocus: " + (focus == null || focus.getId() == View.NO_ID ? "none"
                        : root.getResources().getResourceEntryName(focus.getId()))
                + "\ntexts: " + texts
                + "\ntoast: " + ShadowToast.getTextOfLatestToast();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the app under Robolectric, driven by the keys on standard input. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Session {
        @Test
        public void run() throws Exception {
            AndroidHost host = new AndroidHost();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            host.startIntent(launch);
            host.settle();
            System.out.println(host.describe());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            long last = System.currentTimeMillis();
            for (String line; (line = in.readLine()) != null && host.current() != null; ) {
                // The app's clock runs as the person's does, at least half a second between keys.
                long now = System.currentTimeMillis();
                host.advance(Math.max(now - last, 500));
                last = now;
                Integer key = KEYS.get(line.trim());
                if (key != null) {
                    host.press(key);
                } else {
                    host.type(line);
                }
                System.out.println("> " + line + "\n" + (host.current() == null ? "activity: none (the app closed)" : host.describe()));
            }
        }
    }

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
