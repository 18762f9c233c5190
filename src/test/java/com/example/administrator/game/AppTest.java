package com.example.administrator.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.utile.PrefsHelper;
import com.sun.net.httpserver.HttpServer;

import host.AndroidHost;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.GameServer;

/**
 * Runs each test against a fresh server stand-in on this machine, with Robolectric's Android as
 * the host. The port is chosen once, as the app reads its server setting once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String TOKEN = "token-10001";
    protected AndroidHost host;
    private GameServer server;
    private HttpServer fixedServer;

    static {
        // Before any class reads the setting: a free port on this machine.
        if (System.getProperty("game.server") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("game.server", "http://localhost:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        server = GameServer.start(port());
        MyApplication.userId = "";
        MyApplication.token = "";
        host = new AndroidHost();
    }

    @After
    public void stopServer() {
        host.closeAll();
        serverDown();
        if (fixedServer != null) {
            fixedServer.stop(0);
        }
    }

    private static int port() {
        return Integer.parseInt(System.getProperty("game.server").replaceAll(".*:(\\d+)/", "$1"));
    }

    /** Every request fails: nothing answers at the server's address. */
    protected void serverDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The server answers every request with an empty body. */
    protected void emptyBodies() throws Exception {
        answers("", new CountDownLatch(0));
    }

    /** The server answers every request with this body, once the latch is open. */
    protected void answers(String body, CountDownLatch open) throws Exception {
        serverDown();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        fixedServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        fixedServer.createContext("/", exchange -> {
            try {
                open.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixedServer.start();
    }

    /** Prepares the server: the user's level and one score in a lesson, as a weekly submit keeps them. */
    protected static void submit(int weeklyId, int level, String ability, int score) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(Constants.WEEKLY_SUBMIT_URL).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"user_id\":\"10001\",\"weekly_id\":" + weeklyId + ",\"level\":" + level + ",\""
                    + ability + "\":" + score + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /** The first-run consent was given before. */
    protected static void consent() {
        PrefsHelper.put("user", "isOne", "1");
    }

    /** The stand-in's user is logged in, as after a login. */
    protected static void logIn() {
        MyApplication.userId = "10001";
        MyApplication.token = TOKEN;
        PrefsHelper.put("user", "token", TOKEN);
    }

    protected <T extends Activity> T open(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return host.start(cls, intent);
    }

    protected static Bundle bundle(int id, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("type", type);
        return bundle;
    }

    /** The URL ImageLoader last put on the view. */
    protected static String image(View view) {
        return (String) view.getTag();
    }

    /** Whether the view shows a picture (setImageBitmap(null) leaves an empty drawable). */
    protected static boolean shows(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() != null : drawable != null;
    }

    /** The id of the window's focused view (Robolectric's Activity.getCurrentFocus() is always null). */
    protected static int focused(Window window) {
        return window.getDecorView().findFocus().getId();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
