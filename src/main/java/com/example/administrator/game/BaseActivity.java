package com.example.administrator.game;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.example.administrator.game.event.MzylEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: the voice player, the answer counter, game reporting and statistics.
 */
public class BaseActivity extends Activity {

    private static final String TAG = "BaseActivity";

    /**
     * The one player for this screen's voices. It exists from onCreate on, so stop() is safe
     * before the first voice, and it is released in onDestroy.
     */
    protected MediaPlayer voicePlayer;

    /**
     * Answers given in the current game, right or wrong.
     */
    protected int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voicePlayer = new MediaPlayer();
        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        voicePlayer.release();
        super.onDestroy();
    }

    /**
     * Plays the voice at url, cutting off the one playing. A voice that cannot be loaded is
     * logged and skipped.
     */
    public void playVoice(String url) {
        try {
            voicePlayer.reset();
            voicePlayer.setDataSource(url);
            voicePlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Log.w(TAG, "cannot play voice " + url, e);
        }
    }

    /**
     * A game has started.
     */
    public void onGameStart() {
        logEvent("game_start", gameLabel());
    }

    /**
     * The game was won with score; in the weekly practice the score goes back to MZYLActivity.
     */
    public void onGameWin(int score) {
        logEvent("game_win", gameLabel());
        postWeeklyScore(score);
    }

    /**
     * The game was lost with score; in the weekly practice the score goes back to MZYLActivity.
     */
    public void onGameLose(int score) {
        logEvent("game_lose", gameLabel());
        postWeeklyScore(score);
    }

    /**
     * Hands one statistics event to the analytics library.
     */
    public void logEvent(String id, String label) {
        StatService.onEvent(this, id, label);
    }

    /**
     * Hands each event id to the analytics library, without a label.
     */
    public void reportEvent(String[] ids) {
        for (String id : ids) {
            logEvent(id, "");
        }
    }

    /**
     * GameRouter.startGame puts the game name under "type" in the "bundle" extra; "mzyl" is the
     * weekly practice.
     */
    private void postWeeklyScore(int score) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && "mzyl".equals(bundle.getString("type"))) {
            EventBus.getDefault().post(new MzylEvent(score));
        }
    }

    /**
     * The game id from the "bundle" extra, as the statistics label.
     */
    private String gameLabel() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        return bundle != null ? String.valueOf(bundle.getInt("id")) : "";
    }
}
