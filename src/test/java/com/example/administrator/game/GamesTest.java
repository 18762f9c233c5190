/*
 * Drives the two weekly games through the test host. Remote key presses move focus and press OK,
 * and host.advance moves the clock past round pauses and the 20 s countdown. Private fields such
 * as score, answerIndex and the game-detail answer are read by reflection. A Reports subscriber is
 * registered on the default EventBus around each test and collects every MzylEvent a game posts,
 * so a test can check both the reported score and that nothing else was posted. Failure tests
 * reuse AppTest's server controls, and moveTo and focusIndex walk the focus along a row of view
 * ids.
 */
package com.example.administrator.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.event.MzylEvent;
import com.example.administrator.game.game_activity.FXXZ6_7Activity;
import com.example.administrator.game.game_activity.XXXLG6_7Activity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.ApiResponse.GameData.GameImage.ExtraImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The two weekly games, FXXZ (1001) and XXXLG (1002), played with the remote. */
public class GamesTest extends AppTest {
    /**
     * The five FXXZ cards from left to right; an index into this row is the same number as the
     * game's answerIndex, 0 to 4.
     */
    private static final int[] CARDS = {R.id.fxxz3_4_k1_xz, R.id.fxxz3_4_k2_xz, R.id.fxxz3_4_k3_xz,
            R.id.fxxz3_4_k4_xz, R.id.fxxz3_4_k5_xz};
    /**
     * XXXLG's four answer options; position i shows getExtraList(game).get(i), which pickSeq
     * relies on.
     */
    private static final int[] OPTIONS = {R.id.xxxlg2_3_xz1, R.id.xxxlg2_3_xz2, R.id.xxxlg2_3_xz3,
            R.id.xxxlg2_3_xz4};
    /**
     * All ten XXXLG slots: puzzles 0 and 1 take three each, and puzzle 2 takes the last four (3 +
     * 3 + 4).
     */
    private static final int[] SLOTS = {R.id.xxxlg2_3_pic1, R.id.xxxlg2_3_pic2, R.id.xxxlg2_3_pic3,
            R.id.xxxlg2_3_pic4, R.id.xxxlg2_3_pic5, R.id.xxxlg2_3_pic6, R.id.xxxlg2_3_pic7,
            R.id.xxxlg2_3_pic8, R.id.xxxlg2_3_pic9, R.id.xxxlg2_3_pic10};

    /** The MzylEvents the games post, as MZYLActivity would receive them. */
    public static class Reports {
        /**
         * Kept in arrival order; tests compare the whole list, so an extra or repeated event fails
         * them.
         */
        final List<MzylEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MzylEvent event) {
            events.add(event);
        }
    }

    private final Reports reports = new Reports();

    /**
     * Registered before and unregistered after each test, so this list only sees its own test's
     * events.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(reports);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(reports);
    }

    @Test
    public void fxxzIntroRoundsWrongAnswersAndWin() {
        FXXZ6_7Activity game = open(FXXZ6_7Activity.class, bundle(1001, "mzyl"));
        ImageView rules = game.findViewById(R.id.sdwdj_4_5_gz);
        assertTrue(image(rules).endsWith("games/1001/rules.png") && shows(rules));

        host.press(KEYCODE_DPAD_CENTER);
        assertFalse(shows(rules));
        assertEquals(R.id.fxxz3_4_k1_xz, focused(game.getWindow()));

        // Nine wrong cards: each costs 5 until the score reaches 60, the ninth costs nothing.
        for (int i = 0; i < 9; i++) {
            // (answerIndex + 1) % 5 is always a wrong card; for example, answer 4 picks card 0.
            moveTo(game, CARDS, (ReflectionHelpers.<Integer>getField(game, "answerIndex") + 1) % 5);
            host.press(KEYCODE_DPAD_CENTER);
            if (i == 0) {
                // One wrong card takes the score from 100 to 95.
                assertEquals(95, (int) ReflectionHelpers.getField(game, "score"));
            }
            host.advance(1000);
        }
        TextView score = game.findViewById(R.id.lhpt_2_3_tv);
        for (int round = 1; round <= 5; round++) {
            // The score text stays empty until the fifth right answer ends the game.
            assertEquals("", score.getText().toString());
            moveTo(game, CARDS, ReflectionHelpers.<Integer>getField(game, "answerIndex"));
            host.press(KEYCODE_DPAD_CENTER);
            host.advance(1000);
        }
        // 100 minus eight charged wrong cards of 5 each gives 60.
        assertEquals("60", score.getText().toString());
        assertTrue(image(rules).endsWith("games/1001/win.png"));
        // Exactly one report, carrying the final score.
        assertEquals(List.of(new MzylEvent(60)), reports.events);

        host.press(KEYCODE_DPAD_CENTER);
        assertNull(host.current());
    }

    @Test
    public void fxxzTimeoutReportsLossAndOkReloads() {
        FXXZ6_7Activity game = open(FXXZ6_7Activity.class, bundle(1001, "mzyl"));
        // The wrong answer is the card beside the right one, so the score is already 95 when the
        // timeout comes.
        timeoutThenReload(game, game.findViewById(R.id.sdwdj_4_5_gz), "1001", "response", () -> {
            moveTo(game, CARDS, (ReflectionHelpers.<Integer>getField(game, "answerIndex") + 1) % 5);
            host.press(KEYCODE_DPAD_CENTER);
        });
    }

    @Test
    public void xxxlgFillsSlotsInOrderAndReportsTheWin() {
        XXXLG6_7Activity game = open(XXXLG6_7Activity.class, bundle(1002, "mzyl"));
        host.press(KEYCODE_DPAD_CENTER);
        assertFalse(shows(game.findViewById(R.id.guize)));
        assertEquals(R.id.xxxlg2_3_xz1, focused(game.getWindow()));

        boolean distractorTried = false;
        for (int step = 0; step < 3; step++) {
            // getSequence gives the order in which the three puzzles are played.
            int puzzle = XXXLG6_7Activity.getSequence(game).get(step);
            int slots = puzzle == 2 ? 4 : 3; // puzzle p fills SLOTS from 3 * p on
            for (int slot = 1; slot <= slots; slot++) {
                // slot is 1-based; for example, puzzle 1 slot 2 is SLOTS[4].
                ImageView target = game.findViewById(SLOTS[3 * puzzle + slot - 1]);
                // At the very first slot a real but later option (seq 2) is tried, and the slot
                // must stay marked current.
                if (step == 0 && slot == 1) {
                    pickSeq(game, 2); // a later slot's option
                    host.advance(1000);
                    assertEquals(Constants.SLOT_CURRENT, image(target));
                }
                // seq 0 is the distractor, tried once at a second slot whose four options include
                // it.
                if (!distractorTried && slot == 2 && indexOfSeq(game, 0) >= 0) {
                    pickSeq(game, 0); // the distractor
                    host.advance(1000);
                    assertEquals(Constants.SLOT_CURRENT, image(target));
                    distractorTried = true;
                }
                // The option whose seq equals the slot number is the right one and fills the slot
                // with its image.
                ExtraImage right = pickSeq(game, slot);
                assertTrue(image(target).endsWith(right.getImage()) && shows(target));
                if (slot < slots) {
                    // Because slot is 1-based, index 3 * puzzle + slot is the following slot,
                    // which becomes the current one.
                    assertEquals(Constants.SLOT_CURRENT, image(game.findViewById(SLOTS[3 * puzzle + slot])));
                }
            }
            // Nothing is reported while puzzles remain, nor right after the last slot; the 2.5 s
            // advance lets the game go on and, after the third puzzle, report.
            assertTrue(reports.events.isEmpty());
            host.advance(2500);
        }
        assertTrue(distractorTried);
        // Two wrong picks of 5 each take 100 to 90.
        assertEquals("90", ((TextView) game.findViewById(R.id.fenshu)).getText().toString());
        assertEquals(List.of(new MzylEvent(90)), reports.events);
    }

    @Test
    public void xxxlgTimeoutReportsLossAndOkReloads() {
        XXXLG6_7Activity game = open(XXXLG6_7Activity.class, bundle(1002, "mzyl"));
        timeoutThenReload(game, game.findViewById(R.id.guize), "1002", "gameBean", () -> pickSeq(game, 2));
    }

    @Test
    public void leavingAGameStopsItsCountdown() {
        for (Class<? extends Activity> cls : List.of(FXXZ6_7Activity.class, XXXLG6_7Activity.class)) {
            open(cls, bundle(cls == FXXZ6_7Activity.class ? 1001 : 1002, "mzyl"));
            host.press(KEYCODE_DPAD_CENTER);
            host.press(KEYCODE_BACK);
            assertNull(host.current());
            host.advance(21000);
            assertTrue(cls.getSimpleName(), reports.events.isEmpty());
        }
    }

    @Test
    public void unknownGameShowsServerMessageAndCloses() {
        // The stub server knows no game 9998 or 9999 and answers with this message.
        closesWith("游戏不存在", 9998, 9999);
    }

    @Test
    public void failedRequestShowsError2AndCloses() {
        serverDown();
        closesWith("错误 2", 1001, 1002);
    }

    @Test
    public void emptyBodyShowsError1AndCloses() throws Exception {
        emptyBodies();
        closesWith("错误 1", 1001, 1002);
    }

    /** FXXZ opened with fxxzId and XXXLG with xxxlgId each show the toast and close. */
    private void closesWith(String message, int fxxzId, int xxxlgId) {
        List<Class<? extends Activity>> games = List.of(FXXZ6_7Activity.class, XXXLG6_7Activity.class);
        int[] ids = {fxxzId, xxxlgId};
        for (int i = 0; i < games.size(); i++) {
            // Cleared so that toast() reads this game's toast, not the previous one's.
            ShadowToast.reset();
            Activity game = open(games.get(i), bundle(ids[i], "mzyl"));
            assertEquals(games.get(i).getSimpleName(), message, toast());
            assertTrue(game.isFinishing());
            assertNull(host.current());
        }
    }

    /**
     * Closes the intro, answers wrong, lets 20 s pass (loss reported with 0), then OK loads the
     * game afresh with the full score.
     */
    private void timeoutThenReload(Activity game, ImageView rules, String id, String gameField, Runnable wrongAnswer) {
        host.press(KEYCODE_DPAD_CENTER);
        wrongAnswer.run();
        assertEquals(95, (int) ReflectionHelpers.getField(game, "score"));
        // At 19 s nothing is reported yet; the 20th second brings the loss with score 0.
        host.advance(19000);
        assertTrue(reports.events.isEmpty());
        host.advance(1000);
        assertEquals(List.of(new MzylEvent(0)), reports.events);
        assertTrue(image(rules).endsWith("games/" + id + "/fail.png") && shows(rules));

        // The reload must fetch the game detail again, so the field then holds a new object.
        Object before = ReflectionHelpers.getField(game, gameField);
        host.press(KEYCODE_DPAD_CENTER);
        assertNotSame(before, ReflectionHelpers.getField(game, gameField)); // a new game-detail answer
        // Reloading also restores the score of 100 and the rules picture.
        assertEquals(100, (int) ReflectionHelpers.getField(game, "score"));
        assertTrue(image(rules).endsWith("games/" + id + "/rules.png") && shows(rules));
        host.press(KEYCODE_DPAD_CENTER);
        assertFalse(shows(rules));
    }

    /**
     * Looks only at the four shown options; seq is read through Number and compared as an int, and
     * -1 means none has it.
     */
    private static int indexOfSeq(XXXLG6_7Activity game, int seq) {
        for (int i = 0; i < 4; i++) {
            if (((Number) XXXLG6_7Activity.getExtraList(game).get(i).getSeq()).intValue() == seq) {
                return i;
            }
        }
        return -1;
    }

    /** Focuses the option with this seq by arrows and presses OK. */
    private ExtraImage pickSeq(XXXLG6_7Activity game, int seq) {
        int index = indexOfSeq(game, seq);
        ExtraImage option = XXXLG6_7Activity.getExtraList(game).get(index);
        moveTo(game, OPTIONS, index);
        host.press(KEYCODE_DPAD_CENTER);
        return option;
    }

    /** Presses left or right until the view row[target] has the focus. */
    private void moveTo(Activity game, int[] row, int target) {
        // At most row.length presses, so a focus that stops moving ends the loop and the assert
        // reports it.
        for (int i = 0; i < row.length && focusIndex(game, row) != target; i++) {
            host.press(focusIndex(game, row) < target ? KEYCODE_DPAD_RIGHT : KEYCODE_DPAD_LEFT);
        }
        assertEquals(target, focusIndex(game, row));
    }

    private static int focusIndex(Activity game, int[] row) {
        // Scans from the end and gives -1 when the focused view is not in the row.
        int i = row.length - 1;
        while (i >= 0 && row[i] != focused(game.getWindow())) {
            i--;
        }
        return i;
    }
}
