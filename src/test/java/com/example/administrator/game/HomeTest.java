/*
 * Drives the home screens and the login through remote-control key presses and then checks the
 * resulting screens, dialogs, stored preferences and toasts. Each test moves the focus with the
 * arrow keys and confirms with OK through pressOk, which also checks which activity came to the
 * front. The order of presses therefore encodes the focus layout each screen is expected to have.
 * Most tests give consent up front, while the first one walks through the consent dialog itself.
 * Shared state such as MyApplication.userId and the "user" preferences is read back to confirm
 * that login and logout took effect.
 */
package com.example.administrator.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.example.administrator.game.activity.DingGouActivity;
import com.example.administrator.game.activity.HomeActivity;
import com.example.administrator.game.activity.LoginActivity;
import com.example.administrator.game.activity.MZYLActivity;
import com.example.administrator.game.activity.NewHomeActivity;
import com.example.administrator.game.activity.UserInFoActivity;
import com.example.administrator.game.activity.WebViewActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.PrefsHelper;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home (NewHomeActivity with its consent dialog), HomeActivity and the login. */
public class HomeTest extends AppTest {

    /**
     * Without prior consent the dialog must be showing and the first tile must have no image yet,
     * so the home content waits for agreement.
     */
    @Test
    public void firstRunAsksConsentOpensAgreementsAndLoadsHomeOnAgree() {
        NewHomeActivity home = open(NewHomeActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(image(home.findViewById(R.id.xz1)));
        // 300 ms lets the delayed focus request land on the agree button; without it focused()
        // would not yet report dialog_ys_ty.
        host.advance(300);
        assertEquals(R.id.dialog_ys_ty, focused(dialog.getWindow()));

        // Up from the agree button reaches the first agreement link, and right then reaches the
        // second. Each opens WebViewActivity with its URL in the "url" extra, and back closes it
        // again.
        host.press(KEYCODE_DPAD_UP);
        assertEquals(Constants.FWXY_URL, pressOk(WebViewActivity.class).getIntent().getStringExtra("url"));
        host.press(KEYCODE_BACK);
        host.press(KEYCODE_DPAD_RIGHT);
        assertEquals(Constants.BHXY_URL, pressOk(WebViewActivity.class).getIntent().getStringExtra("url"));
        host.press(KEYCODE_BACK);
        // With both agreement pages closed, the same home must be in front again, and the dialog
        // is still up.
        assertEquals(home, host.current());

        // Left then down walks the focus back to the agree button, so the following OK is the one
        // that dismisses the dialog.
        host.press(KEYCODE_DPAD_LEFT);
        host.press(KEYCODE_DPAD_DOWN);
        assertEquals(R.id.dialog_ys_ty, focused(dialog.getWindow()));
        host.press(KEYCODE_DPAD_CENTER);
        assertFalse(dialog.isShowing());
        // Agreeing stores "1" under user/isOne (read with default "0"), and only then do the tiles
        // get their images.
        assertEquals("1", PrefsHelper.get("user", "isOne", "0"));
        assertEquals(Constants.IMAGE_HOST + "data/lesson1_tile.png", image(home.findViewById(R.id.xz1)));

        // After closing everything and reopening, the latest dialog is still the old one, so no
        // new consent dialog was created, and the tiles load straight away.
        host.closeAll();
        home = open(NewHomeActivity.class, null);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(Constants.IMAGE_HOST + "data/lesson1_tile.png", image(home.findViewById(R.id.xz1)));
    }

    @Test
    public void homeLoadsTilesLogsInByTokenOpensLessonsAndLeaves() {
        consent();
        // A stored token makes the home log in by itself when it starts.
        PrefsHelper.put("user", "token", TOKEN);
        NewHomeActivity home = open(NewHomeActivity.class, null);
        // Tile i gets lesson(i+1)_tile.png and is shown, for example xz3 gets lesson3_tile.png.
        int[] tiles = {R.id.xz1, R.id.xz2, R.id.xz3, R.id.xz4, R.id.xz5};
        for (int i = 0; i < tiles.length; i++) {
            ImageView tile = home.findViewById(tiles[i]);
            assertEquals(Constants.IMAGE_HOST + "data/lesson" + (i + 1) + "_tile.png", image(tile));
            assertTrue(shows(tile));
        }
        // Logging in by token sets user 10001 and replaces the stored token with a fresh one that
        // starts with "token-" and differs from TOKEN.
        assertEquals("10001", MyApplication.userId);
        String token = (String) PrefsHelper.get("user", "token", "");
        assertTrue(token.startsWith("token-"));
        assertNotEquals(TOKEN, token);

        // Two rights from the first tile focus the third, whose bundle id is 3, so the tile in
        // position n opens lesson id n.
        host.press(KEYCODE_DPAD_RIGHT);
        host.press(KEYCODE_DPAD_RIGHT);
        assertEquals(3, pressOk(MZYLActivity.class).getIntent().getBundleExtra("bundle").getInt("id"));
        host.press(KEYCODE_BACK);
        host.press(KEYCODE_DPAD_CENTER); // too close to the first press: ClickGuard blocks it
        assertSame(home, host.current());
        // After 600 ms, OK is accepted again, and two rights from the third tile reach the fifth,
        // which opens id 5.
        host.advance(600);
        host.press(KEYCODE_DPAD_RIGHT);
        host.press(KEYCODE_DPAD_RIGHT);
        assertEquals(5, pressOk(MZYLActivity.class).getIntent().getBundleExtra("bundle").getInt("id"));
        host.press(KEYCODE_BACK);

        // Up from the tile row reaches xz6, and OK there opens HomeActivity and finishes this
        // home, so back cannot return to it.
        host.press(KEYCODE_DPAD_UP);
        assertEquals(R.id.xz6, focused(home.getWindow()));
        pressOk(HomeActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownStoredTokenShowsServerMessageAndLogsNobodyIn() {
        consent();
        PrefsHelper.put("user", "token", "token-old");
        open(NewHomeActivity.class, null);
        // The toast carries the server's refusal text, and no user id is set.
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", MyApplication.userId);
    }

    @Test
    public void homeTilesShowFocusAndOpenTheirScreens() {
        consent();
        HomeActivity home = open(HomeActivity.class, null);
        // The first focused tile of HomeActivity opens NewHomeActivity.
        pressOk(NewHomeActivity.class);
        host.press(KEYCODE_BACK);

        // Focusing the second tile swaps its frame to FRAME_FOCUSED and shows its picture overlay.
        host.press(KEYCODE_DPAD_RIGHT);
        ImageView frame2 = home.findViewById(R.id.home_frame2);
        ImageView pic2 = home.findViewById(R.id.home_pic2);
        assertEquals(Constants.FRAME_FOCUSED, image(frame2));
        assertEquals(Constants.PICTURE_FOCUSED, image(pic2));
        assertTrue(shows(pic2));
        // Before logIn() this tile opens LoginActivity; after it, the same tile opens
        // UserInFoActivity.
        pressOk(LoginActivity.class);
        host.press(KEYCODE_BACK);
        logIn();
        pressOk(UserInFoActivity.class);
        host.press(KEYCODE_BACK);

        // Leaving the tile restores FRAME_UNFOCUSED and hides the picture. The third tile then
        // opens LoginActivity, even after logIn().
        host.press(KEYCODE_DPAD_RIGHT);
        assertEquals(Constants.FRAME_UNFOCUSED, image(frame2));
        assertFalse(shows(pic2));
        pressOk(LoginActivity.class);
        host.press(KEYCODE_BACK);
        host.press(KEYCODE_DPAD_RIGHT);
        // The fourth tile opens the order page, and OK on the order page closes it again.
        pressOk(DingGouActivity.class);
        host.press(KEYCODE_DPAD_CENTER);

        ImageView frame5 = home.findViewById(R.id.home_frame5);
        ImageView pic5 = home.findViewById(R.id.home_pic5);
        host.press(KEYCODE_DPAD_RIGHT);
        // The fifth tile uses the ALT frame images for both states. OK on it finishes HomeActivity
        // itself.
        assertEquals(Constants.FRAME_FOCUSED_ALT, image(frame5));
        assertEquals(Constants.PICTURE_FOCUSED, image(pic5));
        assertTrue(shows(pic5));
        host.press(KEYCODE_DPAD_LEFT);
        assertEquals(Constants.FRAME_UNFOCUSED_ALT, image(frame5));
        assertFalse(shows(pic5));
        host.press(KEYCODE_DPAD_RIGHT);
        host.press(KEYCODE_DPAD_CENTER);
        assertTrue(home.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordThenLogsIn() {
        LoginActivity login = open(LoginActivity.class, null);
        // enter() leaves the focus on the login button.
        enter("demo", "654321");
        assertEquals("账号或密码错误", toast());
        assertEquals(login, host.current());
        assertEquals("", MyApplication.userId);

        // Up from the button moves back to the password field, and the typed text replaces the
        // wrong password before the second try.
        host.press(KEYCODE_DPAD_UP);
        host.type("123456");
        host.press(KEYCODE_DPAD_DOWN);
        host.press(KEYCODE_DPAD_CENTER);
        // A successful login sets the user id and a new in-memory token, and the same token is
        // stored in the prefs. The login screen then finishes.
        assertEquals("10001", MyApplication.userId);
        assertTrue(MyApplication.token.startsWith("token-"));
        assertEquals(MyApplication.token, PrefsHelper.get("user", "token", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeClosesOnRefusalFailureAndEmptyBody() throws Exception {
        consent();
        // With this userId set before the home opens, the home must finish at once and toast the
        // server's message.
        MyApplication.userId = "99999";
        assertTrue(open(NewHomeActivity.class, null).isFinishing());
        assertEquals("用户不存在", toast());

        // The id is cleared and the stack emptied so that the next case fails for the server
        // reason alone, on a fresh home.
        MyApplication.userId = "";
        host.closeAll();
        serverDown();
        assertTrue(open(NewHomeActivity.class, null).isFinishing());
        assertEquals("错误 2", toast());

        host.closeAll();
        emptyBodies();
        assertTrue(open(NewHomeActivity.class, null).isFinishing());
        assertEquals("错误 1", toast());
    }

    @Test
    public void tileClickedBeforeTheHomeArrivesDoesNothing() throws Exception {
        consent();
        CountDownLatch open = new CountDownLatch(1);
        // The latch holds back the home's answer, so the tiles have no data when the click
        // arrives.
        answers("", open);
        NewHomeActivity home = open(NewHomeActivity.class, null); // the home is not answered yet
        try {
            home.findViewById(R.id.xz1).performClick(); // no key: its wait would outlast the request's time-out
            // A click before the data arrives neither closes the home nor starts any activity.
            assertFalse(home.isFinishing());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // Counting down in finally releases whatever waits on the latch, even when an
            // assertion fails.
            open.countDown();
        }
    }

    /**
     * A failed login request leaves the login screen in front and only toasts.
     */
    @Test
    public void loginShowsErrorWhenRequestFails() {
        serverDown();
        LoginActivity login = open(LoginActivity.class, null);
        enter("demo", "123456");
        assertEquals("错误 2", toast());
        assertEquals(login, host.current());
    }

    /** OK on the focused view; the screen in front must then be of the given class. */
    private <T extends Activity> T pressOk(Class<T> expected) {
        host.press(KEYCODE_DPAD_CENTER);
        // Compares exact classes, so a subclass of the expected screen fails the check.
        assertEquals(expected, host.current().getClass());
        return expected.cast(host.current());
    }

    /** Types the account and the password into the login fields, then OK on login. */
    private void enter(String account, String password) {
        // Assumes the focus starts on the account field. The first down reaches the password field
        // and the second reaches the login button.
        host.type(account);
        host.press(KEYCODE_DPAD_DOWN);
        host.type(password);
        host.press(KEYCODE_DPAD_DOWN);
        host.press(KEYCODE_DPAD_CENTER);
    }
}
