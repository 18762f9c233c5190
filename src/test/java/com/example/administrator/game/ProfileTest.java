/*
 * Tests the user profile, its editor and the order page by pressing remote keys and reading views
 * of the activity in front. Tests log in first, sometimes submit scores to build report data, then
 * open the profile and wait for its first tab to take the focus. Helpers find views by fixed ids
 * or by resource names built at run time, so that the numbered families (stars, trophies, lesson
 * labels) can be checked in loops.
 */
package com.example.administrator.game;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.game.activity.BJZLActivity;
import com.example.administrator.game.activity.DingGouActivity;
import com.example.administrator.game.activity.UserInFoActivity;
import com.example.administrator.game.activity.WebViewActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.PrefsHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rorbin.q.radarview.RadarView;

public class ProfileTest extends AppTest {
    @Test
    public void profileShowsInfoMedalsTrophiesAndReport() throws Exception {
        logIn();
        // Lesson 1 scored 80, 90, 100, 70, 60 (average 80); lesson 2 only 50 in memory (average 10).
        String[] abilities = {"spatialGraphic", "logicalReasoning", "observerMemory", "mathematicalStatistics", "commonSense"};
        // Submitting these five scores to lesson 1, level 1, gives one score per ability in the
        // same order as abilities.
        int[] scores = {80, 90, 100, 70, 60};
        for (int i = 0; i < 5; i++) {
            submit(1, 1, abilities[i], scores[i]);
        }
        submit(2, 1, "observerMemory", 50);
        openProfile();
        // Down then OK selects the report tab. Its pager and charts are only read after this,
        // since the comment says their pages lay out then.
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER); // the report tab lays out its pages

        // The labels are part of each text, so these checks also fix the label wording and
        // spacing.
        assertEquals("小明", text(R.id.userinfo_name));
        assertEquals("年龄∶  6岁", text(R.id.userinfo_age));
        assertEquals("星币∶  150", text(R.id.userinfo_xingbi));
        assertEquals(Constants.GENDER_MALE_ICON, image(view(R.id.userinfo_xb_pic)));
        // Medal counts 5, 15, 25, 35, 12: 0, 1, 2, 3, 1 stars.
        assertStars("csbk", 0);
        assertStars("kjtx", 1);
        assertStars("gcjy", 2);
        assertStars("ljtl", 3);
        assertStars("sstj", 1);

        // Trophies 1, 2, 3 and 7 are won (status 1): their own picture; the others the locked one.
        List<Integer> won = Arrays.asList(1, 2, 3, 7);
        // Each trophy n is checked with "trophy n" as the message, so a failure names the picture
        // that differs.
        for (int n = 1; n <= 10; n++) {
            String expected = won.contains(n) ? "trophies/trophy" + n + ".png" : "trophies/trophy_off.png";
            assertEquals("trophy " + n, Constants.IMAGE_HOST + expected, image(view(id("userinfo_ryjb_pic" + n))));
        }
        assertEquals("初来乍到", text(R.id.userinfo_ryjb_tv1));
        assertEquals("全部完成", text(R.id.userinfo_ryjb_tv10));

        // Five lessons: two pages of three, page 0 shows lessons 1 to 3.
        ViewPager pager = view(R.id.userinfo_xxbg_viewpager);
        // Five lessons at three per page round up to 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        // getChildAt(0) assumes the first page is the pager's first attached child.
        View page0 = pager.getChildAt(0);
        for (int i = 1; i <= 3; i++) {
            assertEquals("第" + i + "课时", ((TextView) page0.findViewById(id("userinfo_xxbg_tv" + i))).getText().toString());
        }
        // The radar: each ability's mean over the five lessons.
        RadarView radar = view(R.id.userinfo_xxbg_nlpg_rv);
        // Means over five lessons: 80/5 = 16, 90/5 = 18, (100 + 50)/5 = 30, 70/5 = 14 and 60/5 =
        // 12.
        assertEquals(Arrays.asList(16f, 18f, 30f, 14f, 12f), radar.getLayers().get(0).getValue());
        // The chart: one bar per lesson, its height the lesson's average.
        BarChart chart = view(R.id.userinfo_xxbg_bc);
        // One x label per lesson, 1 to 5.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), chart.getXLabels());
        List<Float> bars = new ArrayList<>();
        for (BarEntry entry : chart.getEntries()) {
            bars.add(entry.getY());
        }
        // Lessons 3 to 5 have no scores, so their bars are 0.
        assertEquals(Arrays.asList(80f, 10f, 0f, 0f, 0f), bars);
    }

    @Test
    public void tabsSwitchSections() {
        logIn();
        openProfile();
        assertSection(R.id.userinfo_cl_jbzl);
        // Each down then OK selects the next tab, and exactly one section is VISIBLE while the
        // others are GONE.
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertSection(R.id.userinfo_cl_xxbg);
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertSection(R.id.userinfo_cl_ryjb);
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertSection(R.id.userinfo_cl_sz);
        // Three ups from the fourth tab return to the first.
        press(KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
        assertSection(R.id.userinfo_cl_jbzl);
    }

    @Test
    public void agreementsOpenAndLogoutForgetsTheUser() {
        logIn();
        openProfile();
        // Three downs reach the settings tab, where the version text is shown.
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertEquals("当前版本∶1.0", text(R.id.userinfo_sz_bb));
        // Two rights from the settings tab reach the privacy link, and one more right reaches the
        // service link.
        press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
        assertFocused(R.id.userinfo_sz_ysxy);
        press(KEYCODE_DPAD_CENTER);
        assertPage(Constants.PRIVACY_URL);
        press(KEYCODE_DPAD_RIGHT);
        assertFocused(R.id.userinfo_sz_fwxy);
        press(KEYCODE_DPAD_CENTER);
        assertPage(Constants.SERVICE_URL);

        // The focus is set directly on userinfo_sz_sz rather than walked to with keys.
        view(R.id.userinfo_sz_sz).requestFocus();
        press(KEYCODE_DPAD_CENTER);
        // Logging out leaves no activity open and clears the id and the token.
        assertNull(host.current());
        assertEquals("", MyApplication.userId);
        assertEquals("", MyApplication.token);
        // The default "x" proves the stored token is now the empty string and not missing.
        assertEquals("", PrefsHelper.get("user", "token", "x"));
    }

    @Test
    public void editProfileSavesTheNameAndTheProfileReloads() {
        logIn();
        openProfile();
        // Right from the first tab reaches the edit button, and the editor opens filled with the
        // current data.
        press(KEYCODE_DPAD_RIGHT);
        assertFocused(R.id.userinfo_bjzl_shouzhi);
        press(KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof BJZLActivity);
        assertEquals("小明", text(R.id.bjzl_name));
        assertEquals("6", text(R.id.bjzl_age));
        assertEquals("男", text(R.id.bjzl_sex));
        // The head picture comes from the SERVER address plus files/data/head.png, not from
        // IMAGE_HOST.
        assertEquals(Constants.SERVER + "files/data/head.png", image(view(R.id.bjzl_head)));

        // The typed name replaces the text of the name field, which holds the focus when the
        // editor opens.
        host.type("小红");
        // Down moves the cursor of the age and sex fields to their end first, then to the next.
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN);
        assertFocused(R.id.bjzl_save);
        // Saving returns to the profile, which shows the new name, so the profile is loaded again
        // after the edit.
        press(KEYCODE_DPAD_CENTER);
        assertTrue(host.current() instanceof UserInFoActivity);
        assertEquals("小红", text(R.id.userinfo_name));
    }

    @Test
    public void editErrorsStayOnTheEdit() {
        logIn();
        openProfile();
        view(R.id.userinfo_bjzl_shouzhi).requestFocus();
        press(KEYCODE_DPAD_CENTER);
        // Focus is put on the sex field, and a value that is neither of the two allowed ones is
        // rejected with a toast.
        view(R.id.bjzl_sex).requestFocus();
        host.type("猫");
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertEquals("性别只能是男或女", toast());
        assertTrue(host.current() instanceof BJZLActivity);

        // OK again on save with the server down only toasts, and the editor stays open.
        serverDown();
        press(KEYCODE_DPAD_CENTER);
        assertEquals("错误 2", toast());
        assertTrue(host.current() instanceof BJZLActivity);
    }

    @Test
    public void profileClosesWhenItsDataFails() throws Exception {
        logIn();
        // With an id of 999 the profile closes on the server's message, and no activity is left.
        MyApplication.userId = "999";
        openProfile();
        assertEquals("用户不存在", toast());
        assertNull(host.current());

        // The id is reset to the logged-in user so that the next two cases fail only for the
        // server reasons.
        MyApplication.userId = "10001";
        serverDown();
        openProfile();
        assertEquals("错误 2", toast());
        assertNull(host.current());

        // The third case, with emptyBodies(), expects a different error number from the second.
        emptyBodies();
        openProfile();
        assertEquals("错误 1", toast());
        assertNull(host.current());
    }

    /**
     * OK on the order page closes it, and nothing is left underneath.
     */
    @Test
    public void orderPageShowsItsPictureAndClosesOnOk() {
        open(DingGouActivity.class, null);
        assertEquals(Constants.ORDER_IMAGE, image(view(R.id.dinggou_pic)));
        press(KEYCODE_DPAD_CENTER);
        assertNull(host.current());
    }

    // ---- helpers ----

    private void openProfile() {
        open(UserInFoActivity.class, null);
        host.advance(300); // the first tab takes the focus after 200 ms
    }

    /**
     * Presses the keys one after another, in the given order.
     */
    private void press(int... keys) {
        for (int key : keys) {
            host.press(key);
        }
    }

    /**
     * The unchecked cast is only checked where the caller uses the result, where a wrong type
     * throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) host.current().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The resource entry name is the failure message, so a failure names the view that lacked the
     * focus.
     */
    private void assertFocused(int id) {
        assertTrue(host.current().getResources().getResourceEntryName(id), view(id).isFocused());
    }

    /**
     * getIdentifier returns 0 when no id has that name, so a misspelled name shows up as a failure
     * where the view is used.
     */
    private int id(String name) {
        return host.current().getResources().getIdentifier(name, "id", host.current().getPackageName());
    }

    /** The medal's first stars show the star image, the others nothing. */
    private void assertStars(String medal, int stars) {
        // Stars 1 to stars show star.png and the rest show no image; for example stars = 2 gives
        // star, star, null.
        for (int i = 1; i <= 3; i++) {
            String star = Constants.IMAGE_HOST + "medals/star.png";
            assertEquals(medal + " star " + i, i <= stars ? star : null, image(view(id("userinfo_" + medal + "_xing" + i))));
        }
    }

    private void assertSection(int shown) {
        // All four sections are checked, so exactly one is VISIBLE and the others are GONE.
        for (int id : new int[] {R.id.userinfo_cl_jbzl, R.id.userinfo_cl_xxbg, R.id.userinfo_cl_ryjb, R.id.userinfo_cl_sz}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, view(id).getVisibility());
        }
    }

    /** The agreement page opened over the profile; back returns to the profile. */
    private void assertPage(String url) {
        assertTrue(host.current() instanceof WebViewActivity);
        assertEquals(url, host.current().getIntent().getStringExtra("url"));
        // Back must close the agreement page and return to the same profile type.
        press(KEYCODE_BACK);
        assertTrue(host.current() instanceof UserInFoActivity);
    }
}
