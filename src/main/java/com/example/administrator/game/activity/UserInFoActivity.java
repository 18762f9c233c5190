/*
 * Renders a user profile screen with four panels: basic info, trophies, study report and settings.
 * The panels are filled from three server responses. onCreate sends three OkGo GET requests; each
 * success stores its bean in a field and calls refreshPage with 0, 1 or 2 to draw that panel, and
 * any failure shows a toast and finishes the activity. Clicks on the tab views switch which panel
 * container is visible and report an event, and focus changes draw or clear a focus-frame image on
 * the focused view. The report panel pages weekly lessons three at a time through the nested
 * MyAdapter, which reads the same XxbgBean instance, and EventBus RefreshEvents re-run single
 * loads.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.event.RefreshEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.RyjbBean;
import com.example.administrator.game.model.UserInfoBean;
import com.example.administrator.game.model.XxbgBean;
import com.example.administrator.game.utile.DensityUtil;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.PrefsHelper;
import com.example.administrator.game.utile.BarChartHelper;
import com.example.administrator.game.utile.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rorbin.q.radarview.RadarView;

/**
 * Acts as its own click and focus listener for every interactive view, so onClick and
 * onFocusChange tell views apart by identity against the cached views rather than by id.
 */
public final class UserInFoActivity extends BaseActivity
    implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set from the body of the user-info response before its code is checked, so it can hold a
     * non-200 body; only refreshPage(0) runs on code 200. It is also read by the edit-profile
     * click, which therefore needs a successful load first.
     */
    private UserInfoBean userInFoBean;
    /**
     * Set from the trophy response body; refreshPage(1) and the trophy-frame click toast read its
     * trophy list by index.
     */
    private RyjbBean ryjbBean;
    /**
     * Set from the study-report response body and handed to MyAdapter as the same reference, so
     * per-week averages that refreshPage writes back through setAverage are visible to both.
     */
    private XxbgBean xxbgBean;
    /**
     * Trophy picture slots; index i in this list, trophyFrames and trophyNames all refer to trophy
     * i of the trophy list. All three lists stay null until refreshPage(1) runs, which is why
     * onClick and onFocusChange check for null first.
     */
    private ArrayList<ImageView> trophyImages;
    /**
     * Frame views that take focus and clicks for each trophy slot; indexOf on this list maps a
     * clicked or focused view back to its trophy position.
     */
    private ArrayList<ImageView> trophyFrames;
    /**
     * Name labels for the trophy slots, filled in the same order as the two lists above.
     */
    private ArrayList<TextView> trophyNames;
    /**
     * Lazily created map from view id to the view found for it; filled by findCachedView on first
     * lookup of each id.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Draws one panel chosen by type: 0 draws basic info from userInFoBean, 1 draws trophies from
     * ryjbBean, and any other value draws the study report from xxbgBean. The bean for the chosen
     * type must already be non-null. The settings backgrounds, version text and account text at
     * the top are set again on every call, whichever type it is.
     */
    @SuppressLint("SetTextI18n")
    private final void refreshPage(int type) {
        // The four panel backgrounds come from fixed constants, so loading them on each of the
        // three responses gives the same result each time.
        ImageLoader.load((ImageView) findCachedView(R.id.userinfo_jbzl_bj), Constants.USER_BASIC_BG);
        ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ryjb_bj), Constants.USER_TROPHY_BG);
        ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xxbg_bj), Constants.USER_REPORT_BG);
        ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sz_bj), Constants.USER_SETTINGS_BG);
        TextView versionView = (TextView) findCachedView(R.id.userinfo_sz_bb);
        // The label is a fixed prefix followed by the installed version name, or by the fallback
        // text that getAppVersionName returns when the package lookup fails.
        versionView.setText("\u5f53\u524d\u7248\u672c\u2236" + getAppVersionName());
        TextView accountView = (TextView) findCachedView(R.id.userinfo_sz_zh);
        // Shows the shared MyApplication.userId rather than a value from any response, so it is
        // available even before the user-info request returns.
        accountView.setText(MyApplication.userId);
        // Basic-info branch, reached from loadUserInfo on code 200; every getter chain below
        // dereferences getData() and getInfo() without null checks.
        if (type == 0) {
            // Head portrait drawn with rounded corners of radius 5, passed straight to
            // ImageLoader.loadRound.
            ImageLoader.loadRound((ImageView) findCachedView(R.id.userinfo_head), 5,
                    userInFoBean.getData().getHeadPortrait());
            TextView nameView = (TextView) findCachedView(R.id.userinfo_name);
            nameView.setText(userInFoBean.getData().getUserName());
            TextView ageView = (TextView) findCachedView(R.id.userinfo_age);
            // Age is converted with String.valueOf and wrapped in a fixed prefix and suffix; the
            // other stat labels below follow the same pattern.
            ageView.setText("\u5e74\u9f84\u2236  " + String.valueOf(userInFoBean.getData().getAge()) + "\u5c81");
            TextView durationView = (TextView) findCachedView(R.id.userinfo_sc);
            durationView.setText("\u5b66\u4e60\u65f6\u957f\u2236  " + String.valueOf(userInFoBean.getData().getDuration()) + "\u5929");
            TextView coinView = (TextView) findCachedView(R.id.userinfo_xingbi);
            coinView.setText("\u661f\u5e01\u2236  " + String.valueOf(userInFoBean.getData().getGoldCoin()));
            TextView accountInfoView = (TextView) findCachedView(R.id.userinfo_zhxx);
            // toString() is called on the user id directly, so this branch needs a non-null id in
            // the response.
            accountInfoView.setText("\u8d26\u53f7\u4fe1\u606f\u2236  " + userInFoBean.getData().getUserId().toString());

            // Medal stars: one above 10, two above 20, three above 30
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_pic),
                    Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImage());
            // Worked example: a count of 25 fails the first test and passes the second, so stars 1
            // and 2 get the focus image. A count of exactly 30 also gives two stars, because the
            // tests are strict, and a count of 10 gives none. The medal list must hold at least
            // five entries, because indices 0 to 4 are read directly.
            if (userInFoBean.getData().getInfo().getMedalList().get(0).getCount() > 30) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing3),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(0).getCount() > 20) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(0).getCount() > 10) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_csbk_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(0).getImageFocus());
            }

            // Second medal, using the same three strict thresholds and the same star layout as the
            // first.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_pic),
                    Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImage());
            if (userInFoBean.getData().getInfo().getMedalList().get(1).getCount() > 30) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing3),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(1).getCount() > 20) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(1).getCount() > 10) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_kjtx_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(1).getImageFocus());
            }

            // Third medal, same thresholds; its star views follow the same naming pattern with a
            // different prefix.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_pic),
                    Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImage());
            if (userInFoBean.getData().getInfo().getMedalList().get(2).getCount() > 30) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing3),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(2).getCount() > 20) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(2).getCount() > 10) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_gcjy_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(2).getImageFocus());
            }

            // Fourth medal, same thresholds.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_pic),
                    Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImage());
            if (userInFoBean.getData().getInfo().getMedalList().get(3).getCount() > 30) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing3),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(3).getCount() > 20) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(3).getCount() > 10) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_ljtl_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(3).getImageFocus());
            }

            // Fifth and last medal read here, at index 4; a list with fewer than five entries
            // throws IndexOutOfBoundsException somewhere in this run of blocks.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_pic),
                    Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImage());
            if (userInFoBean.getData().getInfo().getMedalList().get(4).getCount() > 30) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing3),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(4).getCount() > 20) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing2),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            } else if (userInFoBean.getData().getInfo().getMedalList().get(4).getCount() > 10) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_sstj_xing1),
                        Constants.IMAGE_HOST + userInFoBean.getData().getInfo().getMedalList().get(4).getImageFocus());
            }

            // equals is called on the literal, so a null gender does not throw and takes the else
            // branch, which loads the female icon constant.
            if ("\u7537".equals(userInFoBean.getData().getGender())) {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xb_pic), Constants.GENDER_MALE_ICON);
            } else {
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xb_pic), Constants.GENDER_FEMALE_ICON);
            }

            // Static edit-profile icon; its clickable frame is userinfo_bjzl_shouzhi, wired below.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_bjzl), Constants.EDIT_PROFILE_ICON);
            // These eight views route focus to onFocusChange, which draws the focus frame on gain
            // and clears it on loss; the same eight are wired for clicks right after.
            findCachedView(R.id.userinfo_jbzl).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_sz_sz).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_sz_ysxy).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_sz_fwxy).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_xxbg).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_ryjb).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_sz).setOnFocusChangeListener(this);
            findCachedView(R.id.userinfo_bjzl_shouzhi).setOnFocusChangeListener(this);
            // Clicks on the same eight views go to onClick, which switches panels, logs out, opens
            // web pages or opens the edit screen depending on the view.
            findCachedView(R.id.userinfo_jbzl).setOnClickListener(this);
            findCachedView(R.id.userinfo_sz_sz).setOnClickListener(this);
            findCachedView(R.id.userinfo_sz_ysxy).setOnClickListener(this);
            findCachedView(R.id.userinfo_sz_fwxy).setOnClickListener(this);
            findCachedView(R.id.userinfo_xxbg).setOnClickListener(this);
            findCachedView(R.id.userinfo_ryjb).setOnClickListener(this);
            findCachedView(R.id.userinfo_sz).setOnClickListener(this);
            findCachedView(R.id.userinfo_bjzl_shouzhi).setOnClickListener(this);
            // The focus request is posted 200 ms later on a Handler tied to the calling thread's
            // looper instead of being made at once, so it runs after the current callback returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // requestFocus is tried first, then requestFocusFromTouch, which also leaves
                    // touch mode if the device is in it, so the basic-info tab ends up focused
                    // either way.
                    UserInFoActivity.this.findCachedView(R.id.userinfo_jbzl).requestFocus();
                    UserInFoActivity.this.findCachedView(R.id.userinfo_jbzl).requestFocusFromTouch();
                }
            }, 200L);
        } else if (type == 1) {
            // The three slot lists are rebuilt on each trophy load, so a later refresh replaces
            // the earlier lists and the handlers' indexOf lookups use the new ones.
            trophyImages = new ArrayList<>(Arrays.asList(
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic1),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic2),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic3),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic4),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic5),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic6),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic7),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic8),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic9),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_pic10)));
            trophyFrames = new ArrayList<>(Arrays.asList(
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi1),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi2),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi3),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi4),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi5),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi6),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi7),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi8),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi9),
                    (ImageView) findCachedView(R.id.userinfo_ryjb_shouzhi10)));
            trophyNames = new ArrayList<>(Arrays.asList(
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv1),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv2),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv3),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv4),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv5),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv6),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv7),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv8),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv9),
                    (TextView) findCachedView(R.id.userinfo_ryjb_tv10)));
            // An empty trophy list gives -1 here, so the loop is skipped and no slot gets data or
            // listeners.
            int lastIndex = ryjbBean.getData().getInfo().getTrophyList().size() - 1;
            if (lastIndex >= 0) {
                // At most ten trophy slots are shown
                for (int position = 0; position <= 9; position++) {
                    // Status 0 selects the plain image and any other status selects the focus
                    // image, so the status alone decides which picture a slot shows.
                    if (ryjbBean.getData().getInfo().getTrophyList().get(position).getStatus() == 0) {
                        ImageLoader.load(trophyImages.get(position),
                                Constants.IMAGE_HOST + ryjbBean.getData().getInfo().getTrophyList().get(position).getImage());
                    } else {
                        ImageLoader.load(trophyImages.get(position),
                                Constants.IMAGE_HOST + ryjbBean.getData().getInfo().getTrophyList().get(position).getImageFocus());
                    }
                    trophyNames.get(position).setText(ryjbBean.getData().getInfo().getTrophyList().get(position).getName());
                    // Only slots that received trophy data get listeners, so empty slots neither
                    // react to focus nor show a description toast.
                    trophyFrames.get(position).setOnFocusChangeListener(this);
                    trophyFrames.get(position).setOnClickListener(this);
                    // The loop stops at the last trophy or after slot 9, whichever comes first.
                    // For example, 4 trophies fill positions 0 to 3, and 12 trophies fill
                    // positions 0 to 9 and leave the last two unshown.
                    if (position == lastIndex) {
                        break;
                    }
                }
            }
        } else {
            // Study-report branch; loadXxbgData reaches it by passing 2. Both arrow images are
            // loaded here, and their visibility is handled by the pager code further down.
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xxbg_left), Constants.ARROW_LEFT);
            ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xxbg_right), Constants.ARROW_RIGHT);
            TextView studyTimeView = (TextView) findCachedView(R.id.userinfo_xxbg_xxsc);
            // Duration gets a fixed suffix and accuracy gets a percent sign; both values come from
            // the top level of the report data.
            studyTimeView.setText(String.valueOf(xxbgBean.getData().getDuration()) + "\u5929");
            TextView accuracyView = (TextView) findCachedView(R.id.userinfo_xxbg_zql);
            accuracyView.setText(String.valueOf(xxbgBean.getData().getAccuracy()) + "%");
            // Average answer time and capability are optional; when either is null its label keeps
            // whatever text it already had.
            if (xxbgBean.getData().getAverageTime() != null) {
                TextView averageTimeView = (TextView) findCachedView(R.id.userinfo_xxbg_dtpjys);
                averageTimeView.setText(xxbgBean.getData().getAverageTime().toString());
            }
            if (xxbgBean.getData().getCapability() != null) {
                TextView capabilityView = (TextView) findCachedView(R.id.userinfo_xxbg_nlzs);
                capabilityView.setText(xxbgBean.getData().getCapability().toString());
            }
            // With a null or empty weekly list the pager, radar and bar chart are all left unset,
            // and that guarantee is what keeps the divisions by list size below from dividing by
            // zero.
            if (xxbgBean.getData().getInfo().getWeeklyList() != null
                    && xxbgBean.getData().getInfo().getWeeklyList().size() > 0) {
                // The radar background image comes from the first week's capacity background.
                ImageLoader.load((ImageView) findCachedView(R.id.userinfo_xxbg_nlpg_pic),
                        Constants.IMAGE_HOST + xxbgBean.getData().getInfo().getWeeklyList().get(0).getCapacityBg());
                // Three lessons per page
                final int pageCount;
                // Ceiling division by three lessons per page: 6 lessons give 6 / 3 = 2 pages, and
                // 7 lessons give 7 / 3 + 1 = 3 pages.
                if (xxbgBean.getData().getInfo().getWeeklyList().size() % 3 == 0) {
                    pageCount = xxbgBean.getData().getInfo().getWeeklyList().size() / 3;
                } else {
                    pageCount = xxbgBean.getData().getInfo().getWeeklyList().size() / 3 + 1;
                }
                // The adapter gets the page count and the very same bean, and works out for itself
                // how many lessons each page holds.
                MyAdapter adapter = new MyAdapter(pageCount, this, xxbgBean);
                ViewPager pager = (ViewPager) findCachedView(R.id.userinfo_xxbg_viewpager);
                pager.setAdapter(adapter);
                // Keeps up to two pages on each side of the current one alive, so pages within
                // that range are not destroyed and rebuilt through instantiateItem while paging.
                pager.setOffscreenPageLimit(2);
                // pageCount is final because this anonymous listener captures it to decide when
                // the right arrow disappears.
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // With 3 pages, page 0 hides the left arrow and shows the right one, page
                        // 1 shows both, and page 2 shows the left arrow and hides the right one.
                        if (position != 0) {
                            UserInFoActivity.this.findCachedView(R.id.userinfo_xxbg_left).setVisibility(View.VISIBLE);
                        } else {
                            UserInFoActivity.this.findCachedView(R.id.userinfo_xxbg_left).setVisibility(View.GONE);
                        }
                        if (position != pageCount - 1) {
                            UserInFoActivity.this.findCachedView(R.id.userinfo_xxbg_right).setVisibility(View.VISIBLE);
                        } else {
                            UserInFoActivity.this.findCachedView(R.id.userinfo_xxbg_right).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });
                // Only the right arrow's starting visibility is set here, and only when there is
                // more than one page; otherwise neither arrow's visibility is changed before the
                // first page change.
                if (pageCount > 1) {
                    findCachedView(R.id.userinfo_xxbg_right).setVisibility(View.VISIBLE);
                }

                // Bar entries and axis labels are filled in the same loop, so entry x value i and
                // label i describe the same week.
                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                int lastIndex = xxbgBean.getData().getInfo().getWeeklyList().size() - 1;
                // Running totals of the five skill scores over all weeks, later divided by the
                // week count to give the overall radar values.
                float spatialSum = 0.0F;
                float logicalSum = 0.0F;
                float memorySum = 0.0F;
                float mathSum = 0.0F;
                float commonSenseSum = 0.0F;
                // The loop has no exit test of its own and ends only through the break at
                // lastIndex; the guard keeps it from running on an empty list, though the size
                // check above already rules that out.
                if (lastIndex >= 0) {
                    for (int i = 0; ; i++) {
                        spatialSum += xxbgBean.getData().getInfo().getWeeklyList().get(i).getSpatialGraphic();
                        logicalSum += xxbgBean.getData().getInfo().getWeeklyList().get(i).getLogicalReasoning();
                        memorySum += xxbgBean.getData().getInfo().getWeeklyList().get(i).getObserverMemory();
                        mathSum += xxbgBean.getData().getInfo().getWeeklyList().get(i).getMathematicalStatistics();
                        commonSenseSum += xxbgBean.getData().getInfo().getWeeklyList().get(i).getCommonSense();
                        XxbgBean.Data.Info.Weekly weekly = xxbgBean.getData().getInfo().getWeeklyList().get(i);
                        // Each week's average of its five skills is written back into the bean.
                        // For example, scores 80, 60, 70, 90 and 50 give 350 / 5 = 70.
                        weekly.setAverage((xxbgBean.getData().getInfo().getWeeklyList().get(i).getSpatialGraphic()
                                + xxbgBean.getData().getInfo().getWeeklyList().get(i).getLogicalReasoning()
                                + xxbgBean.getData().getInfo().getWeeklyList().get(i).getObserverMemory()
                                + xxbgBean.getData().getInfo().getWeeklyList().get(i).getMathematicalStatistics()
                                + xxbgBean.getData().getInfo().getWeeklyList().get(i).getCommonSense()) / 5);
                        // This reads the average stored just above, so setAverage must come first
                        // or the bar would show the bean's earlier value.
                        entries.add(new BarEntry(i, xxbgBean.getData().getInfo().getWeeklyList().get(i).getAverage()));
                        // Week labels are the weekly ids as strings, not positions, so the x-axis
                        // shows the server's ids in list order.
                        labels.add(String.valueOf(xxbgBean.getData().getInfo().getWeeklyList().get(i).getWeeklyId()));
                        if (i == lastIndex) {
                            break;
                        }
                    }
                }
                // Per-skill mean over all weeks. For example, spatial scores of 60 and 80 over 2
                // weeks give 140 / 2 = 70. The size is known to be above zero from the enclosing
                // check.
                float spatialAverage = spatialSum / xxbgBean.getData().getInfo().getWeeklyList().size();
                float logicalAverage = logicalSum / xxbgBean.getData().getInfo().getWeeklyList().size();
                float memoryAverage = memorySum / xxbgBean.getData().getInfo().getWeeklyList().size();
                float mathAverage = mathSum / xxbgBean.getData().getInfo().getWeeklyList().size();
                float commonSenseAverage = commonSenseSum / xxbgBean.getData().getInfo().getWeeklyList().size();
                // Order is spatial, logical, memory, math, common sense, the same axis order
                // MyAdapter uses for each lesson's radar.
                ArrayList<Float> values = new ArrayList<>(Arrays.asList(spatialAverage, logicalAverage,
                        memoryAverage, mathAverage, commonSenseAverage));
                // One colour per radar layer, five in total, all white.
                ArrayList<Integer> layerColors = new ArrayList<>(Arrays.asList(
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white)));
                // The radar data series takes the five averages and uses the grid colour resource,
                // the same one used for the vertex and layer lines below.
                rorbin.q.radarview.RadarData radarData = new rorbin.q.radarview.RadarData(values,
                        getResources().getColor(R.color.wanggexian));
                // A full score shows "S", zero shows nothing
                ArrayList<String> valueTexts = new ArrayList<>(Arrays.asList(
                        values.get(0).floatValue() == 100.0F ? "S"
                                : values.get(0).floatValue() == 0.0F ? ""
                                : String.valueOf((int) values.get(0).floatValue()),
                        values.get(1).floatValue() == 100.0F ? "S"
                                : values.get(1).floatValue() == 0.0F ? ""
                                : String.valueOf((int) values.get(1).floatValue()),
                        values.get(2).floatValue() == 100.0F ? "S"
                                : values.get(2).floatValue() == 0.0F ? ""
                                : String.valueOf((int) values.get(2).floatValue()),
                        values.get(3).floatValue() == 100.0F ? "S"
                                : values.get(3).floatValue() == 0.0F ? ""
                                : String.valueOf((int) values.get(3).floatValue()),
                        values.get(4).floatValue() == 100.0F ? "S"
                                : values.get(4).floatValue() == 0.0F ? ""
                                : String.valueOf((int) values.get(4).floatValue())));
                // Worked example of the labels built above: 100.0 gives "S", 0.0 gives an empty
                // string, and 72.9 gives "72" because the int cast truncates. Only exactly 100.0
                // yields "S", so 99.99 shows as "99".
                radarData.setValueText(valueTexts);
                radarData.setValueTextEnable(false);
                // Text size is converted from 12 dp to pixels with DensityUtil, as is the 2 dp
                // vertex line width below.
                radarData.setValueTextSize(DensityUtil.dpToPx(12.0F));
                radarData.setVauleTextColor(getResources().getColor(R.color.black));
                RadarView radarView = (RadarView) findCachedView(R.id.userinfo_xxbg_nlpg_rv);
                // Existing radar data is cleared before adding, so a report reload through
                // RefreshEvent replaces the series instead of stacking a second one.
                radarView.clearRadarData();
                radarView.addData(radarData);
                radarView.setEmptyHint("");
                radarView.setLayerColor(layerColors);
                // Values are scaled against a fixed maximum of 100, the same score the labels
                // treat as full.
                radarView.setMaxValue(100.0F);
                // Vertex text uses the colour resource touming, while vertex and layer lines use
                // wanggexian.
                radarView.setVertexTextColor(getResources().getColor(R.color.touming));
                radarView.setVertexLineColor(getResources().getColor(R.color.wanggexian));
                radarView.setVertexLineWidth(DensityUtil.dpToPx(2.0F));
                radarView.setLayerLineColor(getResources().getColor(R.color.wanggexian));
                // The chart's description label is turned off before the helper sets axis labels,
                // chart options and the entries built in the loop.
                BarChart chart = (BarChart) findCachedView(R.id.userinfo_xxbg_bc);
                Description description = chart.getDescription();
                description.setEnabled(false);
                // Labels go in before setData, and label i pairs with the entry whose x value is
                // i.
                BarChartHelper.setXAxisLabels((BarChart) findCachedView(R.id.userinfo_xxbg_bc), this, labels);
                BarChartHelper.initChart((BarChart) findCachedView(R.id.userinfo_xxbg_bc), this);
                BarChartHelper.setData((BarChart) findCachedView(R.id.userinfo_xxbg_bc), this, entries);
            }
        }
    }

    /**
     * Loads the study report: a GET to REPORT_URL with the shared userId, tagged with this
     * activity. On success with code 200 it draws the report panel; every other outcome shows a
     * toast and finishes the activity.
     */
    private final void loadXxbgData() {
        OkGo.get(Constants.REPORT_URL).tag(this)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallback<XxbgBean>(this, XxbgBean.class) {
            @Override
            public void onSuccess(Response<XxbgBean> response) {
                // A null response or body shows error 1. A body whose code is not 200 is still
                // stored in the field, then its server message is toasted before the shared finish
                // below.
                if (response != null && response.body() != null) {
                    xxbgBean = response.body();
                    if (xxbgBean.getCode() == 200) {
                        // Type 2 is not 0 or 1, so refreshPage takes its report branch; the return
                        // skips the finish that all failure paths reach.
                        refreshPage(2);
                        return;
                    }
                    ToastUtil.show(xxbgBean.getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                UserInFoActivity.this.finish();
            }

            @Override
            public void onError(Response<XxbgBean> response) {
                // Transport or parse failures show error 2 and close the screen, so one failed
                // request ends the whole activity even if the other two succeeded.
                ToastUtil.showError(2);
                UserInFoActivity.this.finish();
            }
        });
    }

    /**
     * Loads the trophy list the same way as the report load, but from TROPHY_LIST_URL; success
     * with code 200 draws the trophy panel through refreshPage(1).
     */
    private final void loadRyjbData() {
        OkGo.get(Constants.TROPHY_LIST_URL).tag(this)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallback<RyjbBean>(this, RyjbBean.class) {
            @Override
            public void onSuccess(Response<RyjbBean> response) {
                if (response != null && response.body() != null) {
                    // Stored before the code check, so a later trophy click reads whichever body
                    // arrived last.
                    ryjbBean = response.body();
                    if (ryjbBean.getCode() == 200) {
                        refreshPage(1);
                        return;
                    }
                    ToastUtil.show(ryjbBean.getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                // Reached on a null body or a non-200 code, after the matching toast.
                UserInFoActivity.this.finish();
            }

            @Override
            public void onError(Response<RyjbBean> response) {
                ToastUtil.showError(2);
                UserInFoActivity.this.finish();
            }
        });
    }

    /**
     * Loads basic user info from USER_INFO_URL with the shared userId; success with code 200 draws
     * the basic panel through refreshPage(0) and sets initial focus on the basic-info tab.
     */
    private final void loadUserInfo() {
        OkGo.get(Constants.USER_INFO_URL).tag(this)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallback<UserInfoBean>(this, UserInfoBean.class) {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                if (response != null && response.body() != null) {
                    // The edit-profile click reads this field, so it holds the most recent body
                    // even when that body's code was not 200.
                    userInFoBean = response.body();
                    if (userInFoBean.getCode() == 200) {
                        refreshPage(0);
                        return;
                    }
                    ToastUtil.show(userInFoBean.getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                // Any non-success path closes the activity, the same as the other two loads.
                UserInFoActivity.this.finish();
            }

            @Override
            public void onError(Response<UserInfoBean> response) {
                ToastUtil.showError(2);
                UserInFoActivity.this.finish();
            }
        });
    }

    /**
     * Looks up this app's own package through the application context and returns its versionName.
     */
    private final String getAppVersionName() {
        try {
            Context context = MyApplication.getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            // A missing package makes the lookup throw; the stack trace is printed and a fixed
            // fallback label is returned, so the caller always gets a string.
            return "\u83b7\u53d6\u7248\u672c\u4fe1\u606f\u5931\u8d25";
        }
    }

    /**
     * Looks up a view once and reuses it. The map is created on first use and keyed by id. A null
     * result from findViewById is stored as null, which fails the null test on the next call, so
     * that id is looked up again. It must only be called after setContentView, which onCreate does
     * first.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Handles clicks on the trophy frames, the four tabs, logout, the two web-page entries and the
     * edit-profile frame. Only the tab branches that set events reach reportEvent at the end;
     * every other branch returns early.
     */
    @Override
    public void onClick(View view) {
        // The trophy list is only present once trophy data has loaded
        if (trophyFrames != null && trophyFrames.contains(view)) {
            // indexOf gives the frame's slot, which is also the trophy's position in the list.
            // After the toast, control runs on through the chain below, where a trophy frame
            // matches none of the views and hits the final return.
            ToastUtil.show(ryjbBean.getData().getInfo().getTrophyList().get(trophyFrames.indexOf(view)).getDesc());
        }
        // Assigned only by the three tab branches that report an event; the settings tab and the
        // action branches return before it is read.
        String[] events;
        // Each tab branch makes exactly one of the four panel containers visible and hides the
        // other three.
        if (view == findCachedView(R.id.userinfo_jbzl)) {
            findCachedView(R.id.userinfo_cl_jbzl).setVisibility(View.VISIBLE);
            findCachedView(R.id.userinfo_cl_xxbg).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_ryjb).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_sz).setVisibility(View.GONE);
            events = new String[]{"medal_list"};
        } else if (view == findCachedView(R.id.userinfo_sz_sz)) {
            // Logout clears the shared user id, calls MyApplication.clearUser, stores an empty
            // token under the "user" preferences and closes the screen without reporting an event.
            MyApplication.userId = "";
            MyApplication.clearUser();
            PrefsHelper.put("user", "token", "");
            finish();
            return;
        } else if (view == findCachedView(R.id.userinfo_sz_fwxy)) {
            // Opens WebViewActivity with the page address passed in the "url" extra; the privacy
            // branch below does the same with a different constant.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.SERVICE_URL);
            startActivity(intent);
            return;
        } else if (view == findCachedView(R.id.userinfo_sz_ysxy)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", Constants.PRIVACY_URL);
            startActivity(intent);
            return;
        } else if (view == findCachedView(R.id.userinfo_xxbg)) {
            findCachedView(R.id.userinfo_cl_ryjb).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_xxbg).setVisibility(View.VISIBLE);
            findCachedView(R.id.userinfo_cl_jbzl).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_sz).setVisibility(View.GONE);
            events = new String[]{"report_list"};
        } else if (view == findCachedView(R.id.userinfo_ryjb)) {
            findCachedView(R.id.userinfo_cl_jbzl).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_xxbg).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_ryjb).setVisibility(View.VISIBLE);
            findCachedView(R.id.userinfo_cl_sz).setVisibility(View.GONE);
            events = new String[]{"trophy_list"};
        } else if (view == findCachedView(R.id.userinfo_sz)) {
            findCachedView(R.id.userinfo_cl_jbzl).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_xxbg).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_ryjb).setVisibility(View.GONE);
            findCachedView(R.id.userinfo_cl_sz).setVisibility(View.VISIBLE);
            return;
        } else if (view == findCachedView(R.id.userinfo_bjzl_shouzhi)) {
            // Needs userInFoBean from an earlier load. The gender, age as a string, name and
            // portrait are packed into a Bundle sent under the extra key "bundle".
            // getUserName().toString() needs a non-null name.
            reportEvent(new String[]{"user_edit"});
            Bundle bundle = new Bundle();
            bundle.putString("sex", userInFoBean.getData().getGender());
            bundle.putString("age", String.valueOf(userInFoBean.getData().getAge()));
            bundle.putString("name", userInFoBean.getData().getUserName().toString());
            bundle.putString("head", userInFoBean.getData().getHeadPortrait());
            startActivity(new Intent(this, BJZLActivity.class).putExtra("bundle", bundle));
            return;
        } else {
            return;
        }
        // Sends the event chosen by the tab branch above through reportEvent.
        reportEvent(events);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or the cache would store null for
        // every id.
        setContentView(R.layout.act_userinfo);
        // Starts with the basic-info container visible, matching the medal_list event reported at
        // the end of onCreate.
        findCachedView(R.id.userinfo_cl_jbzl).setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives
        // RefreshEvents while the activity exists.
        EventBus.getDefault().register(this);
        // The three requests are sent back to back without waiting on each other; each response
        // draws its own panel whenever it arrives, and any failure finishes the activity.
        loadUserInfo();
        loadRyjbData();
        loadXxbgData();
        // Reports the same event as a click on the basic-info tab, since that panel is the one
        // shown first.
        reportEvent(new String[]{"medal_list"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Focus on a view draws the shared focus-frame image into it, and losing focus clears the
     * bitmap. Trophy frames are handled first; then the eight panel and action views are matched
     * by identity.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The null check covers focus changes that happen before trophy data has loaded and the
        // slot lists exist.
        if (trophyFrames != null && trophyFrames.contains(v)) {
            if (hasFocus) {
                ImageLoader.load(trophyFrames.get(trophyFrames.indexOf(v)), Constants.FOCUS_FRAME);
            } else {
                // Setting a null bitmap removes the frame image; the trophy picture is a separate
                // view and is not touched.
                trophyFrames.get(trophyFrames.indexOf(v)).setImageBitmap(null);
            }
        }

        // Each branch below loads the frame and returns when focus is gained. When focus is lost
        // it only records the view's id, so the single clear call after the chain removes that
        // view's frame.
        int viewId;
        if (v == findCachedView(R.id.userinfo_jbzl)) {
            if (hasFocus) {
                viewId = R.id.userinfo_jbzl;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_jbzl;
        } else if (v == findCachedView(R.id.userinfo_sz_sz)) {
            if (hasFocus) {
                viewId = R.id.userinfo_sz_sz;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_sz_sz;
        } else if (v == findCachedView(R.id.userinfo_sz_ysxy)) {
            if (hasFocus) {
                viewId = R.id.userinfo_sz_ysxy;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_sz_ysxy;
        } else if (v == findCachedView(R.id.userinfo_sz_fwxy)) {
            if (hasFocus) {
                viewId = R.id.userinfo_sz_fwxy;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_sz_fwxy;
        } else if (v == findCachedView(R.id.userinfo_xxbg)) {
            if (hasFocus) {
                viewId = R.id.userinfo_xxbg;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_xxbg;
        } else if (v == findCachedView(R.id.userinfo_ryjb)) {
            if (hasFocus) {
                viewId = R.id.userinfo_ryjb;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_ryjb;
        } else if (v == findCachedView(R.id.userinfo_sz)) {
            if (hasFocus) {
                viewId = R.id.userinfo_sz;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_sz;
        } else if (v == findCachedView(R.id.userinfo_bjzl_shouzhi)) {
            if (hasFocus) {
                viewId = R.id.userinfo_bjzl_shouzhi;
                ImageLoader.load((ImageView) findCachedView(viewId), Constants.FOCUS_FRAME);
                return;
            }
            viewId = R.id.userinfo_bjzl_shouzhi;
        } else {
            // Views that match none of the eight, including trophy frames already handled above,
            // return without the final clear.
            return;
        }

        ((ImageView) findCachedView(viewId)).setImageBitmap(null);
    }

    /**
     * Runs on the main thread. Type 0 reloads user info, 1 reloads the report and 2 reloads
     * trophies. This numbering differs from refreshPage, where 1 means trophies and 2 means the
     * report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(RefreshEvent event) {
        if (event.getType() == 0) {
            loadUserInfo();
        } else if (event.getType() == 1) {
            loadXxbgData();
        } else if (event.getType() == 2) {
            loadRyjbData();
        }
    }

    /**
     * Pages the weekly lessons of the report, three lessons per page, reading lesson data straight
     * from the XxbgBean it was given.
     */
    public static final class MyAdapter extends PagerAdapter {
        /**
         * Number of pages, the ceiling of lessons / 3 worked out by refreshPage.
         */
        private int count;
        /**
         * Used to inflate pages, read colour resources and start the lesson activity; it is null
         * when the no-argument constructor is used.
         */
        private Context context;
        private XxbgBean xxbgBean;

        /**
         * Leaves count at 0 and both references null; a pager with this adapter shows no pages,
         * and any lesson click would throw.
         */
        public MyAdapter() {}

        public MyAdapter(int count, Context context, XxbgBean xxbgBean) {
            this();
            this.count = count;
            this.context = context;
            this.xxbgBean = xxbgBean;
        }

        /**
         * Returns the count given at construction; it is not recomputed if the bean's weekly list
         * changes later.
         */
        @Override
        public int getCount() {
            return count;
        }

        /**
         * Builds one page showing the lessons at indices 3p, 3p + 1 and 3p + 2 for page p. Each
         * slot is filled only if the weekly list is long enough to hold that index.
         */
        @Override
        @SuppressLint("SetTextI18n")
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh page is inflated on every call and attached to the container at the end
            // rather than during inflation.
            View view = View.inflate(context, R.layout.item_userinfo_xxbg, null);
            TextView tv1 = (TextView) view.findViewById(R.id.userinfo_xxbg_tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.userinfo_xxbg_tv2);
            TextView tv3 = (TextView) view.findViewById(R.id.userinfo_xxbg_tv3);
            final ImageView shouzhi1 = (ImageView) view.findViewById(R.id.userinfo_xxbg_shouzhi1);
            final ImageView shouzhi2 = (ImageView) view.findViewById(R.id.userinfo_xxbg_shouzhi2);
            final ImageView shouzhi3 = (ImageView) view.findViewById(R.id.userinfo_xxbg_shouzhi3);
            ImageView zctz1View = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz1);
            ImageView zctz2View = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz2);
            ImageView zctz3View = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz3);
            final ImageView zctz1Pic = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz1_pic);
            final ImageView zctz2Pic = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz2_pic);
            final ImageView zctz3Pic = (ImageView) view.findViewById(R.id.userinfo_xxbg_zctz3_pic);
            ImageView pic1View = (ImageView) view.findViewById(R.id.userinfo_xxbg_pic1);
            ImageView pic2View = (ImageView) view.findViewById(R.id.userinfo_xxbg_pic2);
            ImageView pic3View = (ImageView) view.findViewById(R.id.userinfo_xxbg_pic3);
            RadarView rv1 = (RadarView) view.findViewById(R.id.userinfo_xxbg_rv1);
            RadarView rv2 = (RadarView) view.findViewById(R.id.userinfo_xxbg_rv2);
            RadarView rv3 = (RadarView) view.findViewById(R.id.userinfo_xxbg_rv3);
            // Each page shows up to three lessons
            int firstIndex = position * 3;
            // With firstIndex = 3p, the test size >= firstIndex + 1 is true exactly when the first
            // lesson of the page exists.
            int secondIndex = firstIndex + 1;
            // Worked example: 7 lessons, page 2. firstIndex is 6, and 7 >= 7 passes, so slot 1 is
            // filled. The later tests 7 >= 8 and 7 >= 9 fail, so slots 2 and 3 keep their inflated
            // content and are not made focusable here.
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= secondIndex) {
                // The lesson title is the weekly id between a fixed prefix and suffix.
                tv1.setText("\u7b2c" + xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getWeeklyId() + "\u8bfe\u65f6");
                ImageLoader.load(zctz1View, Constants.REPORT_ITEM_PIC);
                ImageLoader.load(pic1View,
                        Constants.IMAGE_HOST + xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getCapacityBg());
                // Only filled slots are made focusable, so focus can reach lessons that exist but
                // not empty slots.
                shouzhi1.setFocusable(true);
                // On focus, an overlay picture and the frame image are drawn; on focus loss both
                // bitmaps are cleared.
                shouzhi1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz1Pic, Constants.REPORT_FOCUS_PIC);
                            ImageLoader.load(shouzhi1, Constants.FOCUS_FRAME);
                        } else {
                            zctz1Pic.setImageBitmap(null);
                            shouzhi1.setImageBitmap(null);
                        }
                    }
                });
                shouzhi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        Bundle bundle = new Bundle();
                        // position * 3 equals firstIndex, so the click opens MZYLActivity with
                        // that lesson's weekly id under the int key "id", inside a Bundle under
                        // "bundle".
                        bundle.putInt("id", xxbgBean.getData().getInfo().getWeeklyList().get(position * 3).getWeeklyId());
                        Context context = MyAdapter.this.getContext();
                        if (context != null) {
                            context.startActivity(new Intent(MyAdapter.this.getContext(), MZYLActivity.class)
                                    .putExtra("bundle", bundle));
                        } else {
                            // Reached only when the adapter was built without a context; a
                            // NullPointerException is thrown here instead of passing null to the
                            // Intent.
                            throw new NullPointerException();
                        }
                    }
                });
                // Five skill scores in the same order as the overall radar in refreshPage:
                // spatial, logical, memory, math, common sense.
                ArrayList<Float> values = new ArrayList<>(Arrays.asList(
                        xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getSpatialGraphic(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getLogicalReasoning(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getObserverMemory(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getMathematicalStatistics(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(firstIndex).getCommonSense()));
                bindRadarView(rv1, values);
            }
            // thirdIndex is firstIndex + 2, so the test size >= thirdIndex checks that secondIndex
            // is a valid index, which is what the second slot reads.
            int thirdIndex = firstIndex + 2;
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= thirdIndex) {
                tv2.setText("\u7b2c" + xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getWeeklyId() + "\u8bfe\u65f6");
                ImageLoader.load(pic2View,
                        Constants.IMAGE_HOST + xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getCapacityBg());
                ImageLoader.load(zctz2View, Constants.REPORT_ITEM_PIC);
                shouzhi2.setFocusable(true);
                shouzhi2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz2Pic, Constants.REPORT_FOCUS_PIC);
                            ImageLoader.load(shouzhi2, Constants.FOCUS_FRAME);
                        } else {
                            zctz2Pic.setImageBitmap(null);
                            shouzhi2.setImageBitmap(null);
                        }
                    }
                });
                shouzhi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        Bundle bundle = new Bundle();
                        // position * 3 + 1 equals secondIndex, the same lesson whose title and
                        // radar this slot shows.
                        bundle.putInt("id", xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 1).getWeeklyId());
                        Context context = MyAdapter.this.getContext();
                        if (context != null) {
                            context.startActivity(new Intent(MyAdapter.this.getContext(), MZYLActivity.class)
                                    .putExtra("bundle", bundle));
                        } else {
                            throw new NullPointerException();
                        }
                    }
                });
                ArrayList<Float> values = new ArrayList<>(Arrays.asList(
                        xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getSpatialGraphic(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getLogicalReasoning(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getObserverMemory(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getMathematicalStatistics(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(secondIndex).getCommonSense()));
                bindRadarView(rv2, values);
            }
            // firstIndex + 3 equals thirdIndex + 1, so this test checks that the third lesson
            // exists.
            if (xxbgBean.getData().getInfo().getWeeklyList().size() >= firstIndex + 3) {
                tv3.setText("\u7b2c" + xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getWeeklyId() + "\u8bfe\u65f6");
                ImageLoader.load(pic3View,
                        Constants.IMAGE_HOST + xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getCapacityBg());
                ImageLoader.load(zctz3View, Constants.REPORT_ITEM_PIC);
                shouzhi3.setFocusable(true);
                shouzhi3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ImageLoader.load(zctz3Pic, Constants.REPORT_FOCUS_PIC);
                            ImageLoader.load(shouzhi3, Constants.FOCUS_FRAME);
                        } else {
                            zctz3Pic.setImageBitmap(null);
                            shouzhi3.setImageBitmap(null);
                        }
                    }
                });
                shouzhi3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        Bundle bundle = new Bundle();
                        // position * 3 + 2 equals thirdIndex, matching the lesson shown in the
                        // third slot.
                        bundle.putInt("id", xxbgBean.getData().getInfo().getWeeklyList().get(position * 3 + 2).getWeeklyId());
                        Context context = MyAdapter.this.getContext();
                        if (context != null) {
                            context.startActivity(new Intent(MyAdapter.this.getContext(), MZYLActivity.class)
                                    .putExtra("bundle", bundle));
                        } else {
                            throw new NullPointerException();
                        }
                    }
                });
                ArrayList<Float> values = new ArrayList<>(Arrays.asList(
                        xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getSpatialGraphic(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getLogicalReasoning(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getObserverMemory(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getMathematicalStatistics(),
                        xxbgBean.getData().getInfo().getWeeklyList().get(thirdIndex).getCommonSense()));
                bindRadarView(rv3, values);
            }
            // The inflated view is both added to the container and returned as the page key, which
            // is why isViewFromObject can compare by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key for that position.
            container.removeView((View) object);
        }

        /**
         * Styles one lesson radar the same way refreshPage styles the overall radar, with rotation
         * turned off. It needs a non-null context for the colour lookups and expects exactly five
         * values, since indices 0 to 4 are read.
         */
        public final void bindRadarView(RadarView rv, ArrayList<Float> values) {
            rv.setRotationEnable(false);
            ArrayList<Integer> layerColors = new ArrayList<>(Arrays.asList(
                    context.getResources().getColor(R.color.white),
                    context.getResources().getColor(R.color.white),
                    context.getResources().getColor(R.color.white),
                    context.getResources().getColor(R.color.white),
                    context.getResources().getColor(R.color.white)));
            rorbin.q.radarview.RadarData radarData = new rorbin.q.radarview.RadarData(values,
                    context.getResources().getColor(R.color.wanggexian));
            // A full score shows "S", zero shows nothing
            ArrayList<String> valueTexts = new ArrayList<>(Arrays.asList(
                    values.get(0).floatValue() == 100.0F ? "S"
                            : values.get(0).floatValue() == 0.0F ? ""
                            : String.valueOf((int) values.get(0).floatValue()),
                    values.get(1).floatValue() == 100.0F ? "S"
                            : values.get(1).floatValue() == 0.0F ? ""
                            : String.valueOf((int) values.get(1).floatValue()),
                    values.get(2).floatValue() == 100.0F ? "S"
                            : values.get(2).floatValue() == 0.0F ? ""
                            : String.valueOf((int) values.get(2).floatValue()),
                    values.get(3).floatValue() == 100.0F ? "S"
                            : values.get(3).floatValue() == 0.0F ? ""
                            : String.valueOf((int) values.get(3).floatValue()),
                    values.get(4).floatValue() == 100.0F ? "S"
                            : values.get(4).floatValue() == 0.0F ? ""
                            : String.valueOf((int) values.get(4).floatValue())));
            radarData.setValueText(valueTexts);
            radarData.setValueTextEnable(false);
            radarData.setValueTextSize(DensityUtil.dpToPx(12.0F));
            radarData.setVauleTextColor(context.getResources().getColor(R.color.black));
            // Clears earlier data first so a reused view holds only this lesson's series.
            rv.clearRadarData();
            rv.addData(radarData);
            rv.setEmptyHint("");
            rv.setLayerColor(layerColors);
            // Same fixed maximum of 100 as the overall radar, so lesson and overall shapes share
            // one scale.
            rv.setMaxValue(100.0F);
            rv.setVertexTextColor(context.getResources().getColor(R.color.touming));
            rv.setVertexLineColor(context.getResources().getColor(R.color.wanggexian));
            rv.setVertexLineWidth(DensityUtil.dpToPx(2.0F));
            rv.setLayerLineColor(context.getResources().getColor(R.color.wanggexian));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view object itself, so identity comparison is enough.
            return view == object;
        }

        /**
         * Used by the lesson click listeners, which throw when this returns null.
         */
        public final Context getContext() {
            return context;
        }
    }
}
