/*
 * Tests the weekly practice screen and GameRouter's game starts. The loaded lesson's level decides
 * which of the five frames are unlocked and which one has the focus. OK on the focused frame
 * starts that frame's game, and a finished game posts a RefreshEvent and raises the level.
 * Failures must toast, and then either finish the page or start nothing.
 */
package com.example.administrator.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.administrator.game.activity.DingGouActivity;
import com.example.administrator.game.activity.HomeActivity;
import com.example.administrator.game.activity.MZYLActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.event.RefreshEvent;
import com.example.administrator.game.game_activity.FXXZ6_7Activity;
import com.example.administrator.game.game_activity.QSLSM5_6Activity;
import com.example.administrator.game.game_activity.XXXLG6_7Activity;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.model.MzylBean;
import com.example.administrator.game.utile.GameRouter;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The weekly practice (MZYLActivity) and the games it starts through GameRouter. */
public class WeeklyTest extends AppTest {

    /** Collects the RefreshEvents posted on the bus. */
    public static final class Refreshes {
        /**
         * Event types in the order they were posted.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(RefreshEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * The subscriber is registered before the page opens and unregistered in finally, so it never
     * stays on the default bus after this test.
     */
    @Test
    public void levelUnlocksFramesOkStartsTheirGameAndAFinishedGameRaisesTheLevel() {
        logIn();
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            // Level 1: only the first frame is unlocked, and it has the focus.
            MZYLActivity page = open(MZYLActivity.class, bundle(1, null));
            assertLevel(page, 1);

            host.press(KEYCODE_DPAD_CENTER);
            // Frame k starts game 1000 + k with type "mzyl"; for example frame 2 starts 1002.
            assertGame(FXXZ6_7Activity.class, 1001, "mzyl");
            host.press(KEYCODE_DPAD_CENTER); // closes the rules and starts the game's 20 s timer
            host.advance(20_000);            // time runs out: the game reports its score
            // Exactly one RefreshEvent, of type 1, arrives when the timer ends.
            assertEquals(List.of(1), refreshes.types);

            // Back returns to the same page instance, now showing level 2 with the focus moved to
            // frame 2.
            host.press(KEYCODE_BACK);
            assertSame(page, host.current());
            assertLevel(page, 2);
            host.press(KEYCODE_DPAD_CENTER); // the second frame now has the focus
            assertGame(XXXLG6_7Activity.class, 1002, "mzyl");
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }

    @Test
    public void levelFiveOpensAllFramesAndItsGameRaisesTheLevelToSixShownAsFive() throws Exception {
        logIn();
        // After this submit the lesson is expected at level 5.
        submit(1, 5, "spatialGraphic", 0);
        MZYLActivity page = open(MZYLActivity.class, bundle(1, null));
        assertLevel(page, 5);
        host.press(KEYCODE_DPAD_CENTER);
        assertGame(QSLSM5_6Activity.class, 1005, "mzyl");
        ((BaseActivity) host.current()).onGameWin(80); // the game of this screen is not in this code
        host.press(KEYCODE_BACK);
        assertLevel(page, 5); // level 6 shows as 5: all frames open, the last focused
        // The loaded data is read through the private mzylBean field, and it holds 6 even though
        // the frames show 5.
        assertEquals(6, ((MzylBean) ReflectionHelpers.getField(page, "mzylBean")).getData().getLevel());
    }

    @Test
    public void levelOutsideOneToSixOpensNoFrameAndOkStartsNothing() throws Exception {
        logIn();
        // Fetches the real lesson detail from the server and rewrites level 1 to 0 as text. If the
        // exact substring is missing, replace changes nothing and the level assertion fails.
        String detail = new String(new URL(Constants.WEEKLY_DETAIL_URL + "?userId=10001&weeklyId=1").openStream()
                .readAllBytes(), StandardCharsets.UTF_8);
        // A latch already at zero holds nothing back, so the rewritten answer arrives at once.
        answers(detail.replace("\"level\":1,", "\"level\":0,"), new CountDownLatch(0));
        MZYLActivity page = open(MZYLActivity.class, bundle(1, null));
        assertEquals(0, ((MzylBean) ReflectionHelpers.getField(page, "mzylBean")).getData().getLevel());
        // With no frame focusable, OK leaves the same page in front.
        host.press(KEYCODE_DPAD_CENTER);
        assertSame(page, host.current());
    }

    @Test
    public void weeklyLoadErrorsToastAndClose() throws Exception {
        logIn();
        // An unknown lesson id 99 toasts and finishes the page, as do the server-down and
        // empty-body cases.
        assertClosesWith(open(MZYLActivity.class, bundle(99, null)), "课时不存在");
        serverDown();
        assertClosesWith(open(MZYLActivity.class, bundle(1, null)), "错误 2");
        emptyBodies();
        assertClosesWith(open(MZYLActivity.class, bundle(1, null)), "错误 1");
    }

    /**
     * startGame is called directly, and settle() is needed before each check because any screen it
     * asks for only comes to the front then.
     */
    @Test
    public void startGameOpensOrderPageMappedScreenOrNothing() {
        Activity caller = open(HomeActivity.class, null);
        // Game 1004 with 115 opens the order page without a "bundle" extra.
        GameRouter.startGame(caller, 1004, 115, "x");
        host.settle();
        assertTrue(host.current() instanceof DingGouActivity);
        assertNull(host.current().getIntent().getBundleExtra("bundle"));
        host.press(KEYCODE_BACK);

        // Game 1003 with 1 opens ZDX5_6Activity and passes the id and type through.
        GameRouter.startGame(caller, 1003, 1, "jxyl");
        host.settle();
        assertGame(ZDX5_6Activity.class, 1003, "jxyl");
        host.press(KEYCODE_BACK);

        // Game 1001 with 53 opens nothing, and the caller stays in front.
        GameRouter.startGame(caller, 1001, 53, "x");
        host.settle();
        assertSame(caller, host.current());
    }

    @Test
    public void startGameErrorsToastAndOpenNothing() throws Exception {
        Activity caller = open(HomeActivity.class, null);
        // Each error must toast and leave the caller in front; the first uses an unknown game id,
        // 9999.
        assertOpensNothing(caller, "游戏不存在", 9999);
        serverDown();
        assertOpensNothing(caller, "错误 2", 1003);
        emptyBodies();
        assertOpensNothing(caller, "错误 1", 1003);
    }

    private void assertOpensNothing(Activity caller, String toast, int gameId) {
        GameRouter.startGame(caller, gameId, 1, "x");
        host.settle();
        assertEquals(toast, toast());
        assertSame(caller, host.current());
    }

    /**
     * The page opened already by the time this runs, so only the toast and its finishing are
     * checked.
     */
    private void assertClosesWith(Activity page, String toast) {
        assertEquals(toast, toast());
        assertTrue(page.isFinishing());
    }

    /**
     * Exact class, then the id and type from the "bundle" extra.
     */
    private void assertGame(Class<? extends Activity> screen, int id, String type) {
        Activity game = host.current();
        assertEquals(screen, game.getClass());
        Bundle bundle = game.getIntent().getBundleExtra("bundle");
        assertEquals(id, bundle.getInt("id"));
        assertEquals(type, bundle.getString("type"));
    }

    /** Frames 1..level are focusable and unlocked (the last of them focused), the rest locked. */
    private static void assertLevel(Activity page, int level) {
        // For level 2, frames 1 and 2 are focusable, frame 2 is focused, and frames 3 to 5 show
        // both the lock and the mask.
        for (int k = 1; k <= 5; k++) {
            ImageView frame = view(page, "mzyl_pic" + k + "_q");
            ImageView lock = view(page, "mzyl_pic" + k + "_suo");
            ImageView mask = view(page, "mzyl_pic" + k + "_yy");
            String at = "frame " + k;
            assertEquals(at, k <= level, frame.isFocusable());
            // Only the highest unlocked frame has the focus, so levels above 5 cannot match any
            // frame.
            assertEquals(at, k == level, frame.isFocused());
            if (k <= level) {
                assertFalse(at, shows(lock) || shows(mask));
            } else {
                assertEquals(at, Constants.LOCK_IMAGE, image(lock));
                assertEquals(at, Constants.LOCKED_MASK_IMAGE, image(mask));
                assertTrue(at, shows(lock) && shows(mask));
            }
        }
    }

    /**
     * Finds a view by its resource name within the given page.
     */
    private static ImageView view(Activity page, String name) {
        return page.findViewById(page.getResources().getIdentifier(name, "id", page.getPackageName()));
    }
}
