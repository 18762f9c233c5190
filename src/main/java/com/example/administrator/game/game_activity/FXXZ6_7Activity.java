/*
 * Runs a five-round picture-pattern quiz driven by a TV remote. Game data is fetched once, and
 * each round shows five candidate cards A to E and a row of six pictures that repeat in a pattern,
 * with one picture hidden under a question mark. loadData fills the shared response field, and
 * showQuestion, the answer handlers and the countdown all read it, so none of them may run before
 * its success callback. The D-pad centre key drives every state change through onKeyDown, which
 * checks the flags finished, canRestart, introPending and inputEnabled in that order to decide
 * whether a press closes, reloads, dismisses the rule intro or submits the focused card.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.model.ApiResponse;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class FXXZ6_7Activity extends BaseActivity {

    @BindView(R.id.lhpt_2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.ysty_2_3_pic3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty_2_3_pic3_pic_error)
    ImageView ysty23pic3PicError;

    //图A
    @BindView(R.id.fxxz3_4_k1_xz)
    ImageView fxxz34K1Xz;
    @BindView(R.id.fxxz3_4_k1_iv)
    ImageView fxxz34K1Iv;

    //图B
    @BindView(R.id.fxxz3_4_k2_xz)
    ImageView fxxz34K2Xz;
    @BindView(R.id.fxxz3_4_k2_iv)
    ImageView fxxz34K2Iv;

    //图C
    @BindView(R.id.fxxz3_4_k3_xz)
    ImageView fxxz34K3Xz;
    @BindView(R.id.fxxz3_4_k3_iv)
    ImageView fxxz34K3Iv;

    //图D
    @BindView(R.id.fxxz3_4_k4_xz)
    ImageView fxxz34K4Xz;
    @BindView(R.id.fxxz3_4_k4_iv)
    ImageView fxxz34K4Iv;

    //图E
    @BindView(R.id.fxxz3_4_k5_xz)
    ImageView fxxz34K5Xz;
    @BindView(R.id.fxxz3_4_k5_iv)
    ImageView fxxz34K5Iv;

    //图1
    @BindView(R.id.fxxz3_4_pic1_k)
    ImageView fxxz34Pic1K;
    //图2
    @BindView(R.id.fxxz3_4_pic2_k)
    ImageView fxxz34Pic2K;
    //图3
    @BindView(R.id.fxxz3_4_pic3_k)
    ImageView fxxz34Pic3K;
    //图4
    @BindView(R.id.fxxz3_4_pic4_k)
    ImageView fxxz34Pic4K;
    //图5
    @BindView(R.id.fxxz3_4_pic5_k)
    ImageView fxxz34Pic5K;
    //图6
    @BindView(R.id.fxxz3_4_pic6_k)
    ImageView fxxz34Pic6K;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb_2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt_2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    /**
     * Null until the first dismissal of the intro; startTimer replaces it, and onCorrectAnswer and
     * onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    private ApiResponse response;
    /**
     * Position i in cardViews matches the selected value i produced in handleSelection and the
     * answerIndex drawn in showQuestion, so the A to E order used in onCreate must be kept.
     */
    private List<ImageView> cardViews;//A-E
    private List<ImageView> picViews;//1-6
    /**
     * Rebuilt on every round; its first five entries are the cards, and answerIndex, idx1 and idx2
     * all index into it.
     */
    private List<ApiResponse.GameData.GameImage> shuffledImages;
    private int initialLives = 3;
    private int initialTries = 3;
    /**
     * Counts from 1; a correct answer while this is 5 wins the game, so five correct answers are
     * needed.
     */
    private int round = 1;
    /**
     * Value that round is reset to when the player restarts after the countdown runs out.
     */
    private int startRound = 1;
    /**
     * Set after the fifth correct answer; the next centre press then closes the screen.
     */
    private boolean finished = false;
    /**
     * Set when the countdown finishes; the next centre press reloads the data and starts over.
     */
    private boolean canRestart = false;
    /**
     * True while the rule image is shown: a centre press then dismisses it instead of answering,
     * and the delayed home voice plays only while this is still set.
     */
    private boolean introPending = true;
    private boolean inputEnabled = true; // controls when answer taps are allowed
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60; it is the value passed
     * to onGameWin.
     */
    private int score = 100;
    private int answerIndex = 0; // 正确答案索引(0..4)
    /**
     * Makes the countdown start and clickCount reset only on the first intro dismissal after each
     * load, not when the rules are replayed.
     */
    private boolean firstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxxz6_7);
        ButterKnife.bind(this);
        // Source for the answer card, the two distractors, the layout pattern and the question
        // slot.
        random = ThreadLocalRandom.current();

        // The lists are filled after ButterKnife.bind so they hold the bound views rather than
        // nulls.
        cardViews = new ArrayList<>();
        picViews = new ArrayList<>();
        cardViews.add(fxxz34K1Iv);
        cardViews.add(fxxz34K2Iv);
        cardViews.add(fxxz34K3Iv);
        cardViews.add(fxxz34K4Iv);
        cardViews.add(fxxz34K5Iv);

        picViews.add(fxxz34Pic1K);
        picViews.add(fxxz34Pic2K);
        picViews.add(fxxz34Pic3K);
        picViews.add(fxxz34Pic4K);
        picViews.add(fxxz34Pic5K);
        picViews.add(fxxz34Pic6K);
        // Called last because its success path calls showQuestion, which needs both view lists
        // filled.
        loadData();
    }

    private void loadData() {
        // The game id comes from the int "id" inside the "bundle" extra of the starting intent;
        // the callbacks below run when the request completes, so everything that reads response is
        // started from here.
        OkGo.get(Constants.GAME_DETAIL_URL).tag(this).params("id",getIntent().getBundleExtra("bundle").getInt("id")).execute(new JsonCallback<ApiResponse>(this, ApiResponse.class) {
            @Override
            public void onSuccess(Response<ApiResponse> response2) {
                // When response2.body() is null, error 1 is shown and the screen closes. Only code
                // 200 goes on; any other code shows the server message and closes.
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        // Stored for the whole game; every later method reads URLs and voice paths
                        // from it.
                        response = response2.body();

                        // The first card's frame starts highlighted because it is the view focused
                        // when the intro is dismissed.
                        ImageLoader.load(fxxz34K1Xz, Constants.SELECT_FOCUS_IMAGE);
                        ImageLoader.load(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        ImageLoader.load(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        ImageLoader.load(sdwdj45GzPic, Constants.RULE_BUTTON_IMAGE);
                        ImageLoader.load(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());

                        // The intro voice plays at once, and the first question is laid out behind
                        // the rule image shown on sdwdj45Gz.
                        playVoice(response.getData().getHrefPrefix() + response.getData().getVoice());

                        showQuestion();
                        // After 1.5 s the home voice follows, unless the player already dismissed
                        // the intro and cleared introPending.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introPending)return;
                                playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rule button swaps between its focused and normal images so the
                        // player can see when it is selected.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(sdwdj45GzPic, Constants.RULE_BUTTON_FOCUS_IMAGE);
                                } else {
                                    ImageLoader.load(sdwdj45GzPic, Constants.RULE_BUTTON_IMAGE);
                                }
                            }
                        });

                        // Each of the five card frames shows the focus image only while it holds
                        // focus and is cleared on losing it, so at most one frame is highlighted.
                        fxxz34K1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(fxxz34K1Xz, Constants.SELECT_FOCUS_IMAGE);
                                } else {
                                    fxxz34K1Xz.setImageBitmap(null);
                                }
                            }
                        });

                        fxxz34K2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(fxxz34K2Xz, Constants.SELECT_FOCUS_IMAGE);
                                } else {
                                    fxxz34K2Xz.setImageBitmap(null);
                                }
                            }
                        });

                        fxxz34K3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(fxxz34K3Xz, Constants.SELECT_FOCUS_IMAGE);
                                } else {
                                    fxxz34K3Xz.setImageBitmap(null);
                                }
                            }
                        });

                        fxxz34K4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(fxxz34K4Xz, Constants.SELECT_FOCUS_IMAGE);
                                } else {
                                    fxxz34K4Xz.setImageBitmap(null);
                                }
                            }
                        });

                        fxxz34K5Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load(fxxz34K5Xz, Constants.SELECT_FOCUS_IMAGE);
                                } else {
                                    fxxz34K5Xz.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        // A non-200 code shows the server's message and closes, since no game can
                        // be built without the data.
                        ToastUtil.show(response2.body().getMessage());
                        finish();
                    }
                } else {
                    ToastUtil.showError(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<ApiResponse> response) {
                // A failed request shows error 2 and closes the screen.
                super.onError(response);
                ToastUtil.showError(2);
                finish();
            }
        });
    }

    // 生成A-E图片和题目
    private void showQuestion() {
        // A new list is built so that shuffling does not reorder the list inside the response.
        shuffledImages = new ArrayList();
        for (int i = 0; i < response.getData().getImagesList().size(); i++){
            shuffledImages.add(response.getData().getImagesList().get(i));
        }
        // At least five images are needed after the shuffle, because the card loop reads indexes 0
        // to 4.
        Collections.shuffle(shuffledImages);

        // assign A-E images
        for (int i = 0; i < 5; i++) {
            // Cards use getImageShow, while the six-picture row below uses getImage of the same
            // entries.
            ImageLoader.load(cardViews.get(i), response.getData().getHrefPrefix() + shuffledImages.get(i).getImageShow());
        }

        // choose the answer and two different other cards
        answerIndex = random.nextInt(0, 5); // correct index (0..4)
        // Two distractors are drawn by retrying: idx1 differs from the answer, and idx2 differs
        // from both; with five choices each retry loop ends.
        int idx1 = random.nextInt(0, 5);
        int idx2 = random.nextInt(0, 5);
        while (idx1 == answerIndex) idx1 = random.nextInt(0, 5);
        while (idx2 == answerIndex || idx2 == idx1) idx2 = random.nextInt(0, 5);

        // pick a layout pattern for the six pictures and the slot (0..5) that gets the question mark
        int pattern = random.nextInt(0, 4);
        // Drawn from 0 to 5 and then re-drawn inside each case until it lands on a slot that case
        // allows.
        int questionSlot = random.nextInt(0, 6);

        // fill the pictures by pattern; each pattern keeps the question mark off some slots
        switch (pattern) {
            // Slots hold answer, idx1, answer, answer, idx1, answer; excluding 1 and 4 leaves 0,
            // 2, 3 or 5, all answer slots, so a first draw of 4 is re-drawn.
            case 0:
                while (questionSlot == 1 || questionSlot == 4) {
                    questionSlot = random.nextInt(0, 6);
                }
                ImageLoader.load(picViews.get(0),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(1),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(2),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(3),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(4),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(5),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                break;
            // Slots hold answer, answer, idx1, answer, answer, idx1; excluding 2 and 5 leaves only
            // answer slots.
            case 1:
                while (questionSlot == 2 || questionSlot == 5) {
                    questionSlot = random.nextInt(0, 6);
                }
                ImageLoader.load(picViews.get(0),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(1),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(2),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(3),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(4),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(5),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                break;
            // Slots repeat answer, idx1, idx2 twice, so only slot 0 or 3 can hold the question
            // mark.
            case 2:
                while (questionSlot == 1 || questionSlot == 2 || questionSlot == 4 || questionSlot == 5) {
                    questionSlot = random.nextInt(0, 6);
                }
                ImageLoader.load(picViews.get(0),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(1),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(2),response.getData().getHrefPrefix() +  shuffledImages.get(idx2).getImage());
                ImageLoader.load(picViews.get(3),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(4),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(5),response.getData().getHrefPrefix() +  shuffledImages.get(idx2).getImage());
                break;
            // Slots repeat answer, idx1, idx1 twice, so again only slot 0 or 3 is allowed; idx2 is
            // used only by pattern 2.
            case 3:
                while (questionSlot == 1 || questionSlot == 2 || questionSlot == 4 || questionSlot == 5) {
                    questionSlot = random.nextInt(0, 6);
                }
                ImageLoader.load(picViews.get(0),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(1),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(2),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(3),response.getData().getHrefPrefix() +  shuffledImages.get(answerIndex).getImage());
                ImageLoader.load(picViews.get(4),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                ImageLoader.load(picViews.get(5),response.getData().getHrefPrefix() +  shuffledImages.get(idx1).getImage());
                break;
        }

        // Loaded last so it replaces that slot's picture; because every pattern keeps it on an
        // answer slot, the hidden picture always belongs to card answerIndex.
        ImageLoader.load(picViews.get(questionSlot), Constants.QUESTION_MARK_IMAGE);
    }

    private void checkAnswer(int selected) {
        // selected: 0..4 mapping to A..E
        clickCount ++;
        // selected comes from the focused frame, so matching answerIndex means the player picked
        // the card whose picture is hidden.
        if (answerIndex == selected) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void handleSelection() {
        // The player answers by focusing a frame with the D-pad, so the focused view decides the
        // choice.
        View view = this.getWindow().getDecorView().findFocus();
        int selected = -1;
        switch (view.getId()) {
            case R.id.sdwdj_4_5_gz_pic:
                // Replaying the rules sets introPending again so the next press dismisses them;
                // firstStart is already false, so that dismissal does not restart the countdown.
                introPending = true;
                ImageLoader.load(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                return;
            // The frames map to 0 to 4 in the same order as cardViews.
            case R.id.fxxz3_4_k1_xz:
                selected = 0;
                break;
            case R.id.fxxz3_4_k2_xz:
                selected = 1;
                break;
            case R.id.fxxz3_4_k3_xz:
                selected = 2;
                break;
            case R.id.fxxz3_4_k4_xz:
                selected = 3;
                break;
            case R.id.fxxz3_4_k5_xz:
                selected = 4;
                break;
            default:
                // A press with any other view focused does nothing.
                return;
        }
        checkAnswer(selected);
    }

    private void onCorrectAnswer() {
        // Feedback starts at once and the next round waits 1000 ms; input stays off meanwhile
        // because onKeyDown cleared inputEnabled.
        playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        ImageLoader.loadGif(ysty23pic3PicSucc, Constants.SUCCESS_IMAGE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                ysty23pic3PicSucc.setImageBitmap(null);
                // Round 5 means this was the fifth correct answer: the game is marked finished,
                // the current score is reported and shown, and the success voice plays.
                if (round == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    finished = true;
                    onGameWin(score);
                    ImageLoader.load(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Otherwise the round number rises, input is allowed again and a new question
                    // with a fresh shuffle is drawn.
                    inputEnabled = true;
                    round++;
                    showQuestion();
                }
            }
        },1000);
    }

    private void onWrongAnswer() {
        // Example: 100 becomes 95 on the first miss; after eight misses it is 60, and later misses
        // leave it there because 60 is not greater than 60.
        if (score > 60) score -= 5;

        ImageLoader.loadGif(ysty23pic3PicError, Constants.ERROR_IMAGE);
        playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // A wrong answer keeps the same question and round; only the error animation is cleared
        // and input is allowed again after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                inputEnabled = true;
            }
        },1000);
    }

    /**
     * Starts the game's 20 s countdown, cancelling any earlier one. When it runs out the loss is
     * reported with 0, the fail voice plays and imagesCurrent is shown; canRestart makes the next
     * centre press reload the game.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 20000 ms in total with 1000 ms ticks; onTick does nothing, so only the end matters.
        countDownTimer = new CountDownTimer(20000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The loss is reported with 0, not with the current score.
                onGameLose(0);
                canRestart = true;
                playVoice(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                ImageLoader.load(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * A countdown left running would report a loss for a game that was closed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; other keys go straight to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Checked first, so once the game is won any centre press closes the screen.
                if (finished) { finish(); break; }
                // A restart resets round and score, restores the intro flags and fetches the data
                // again, which reloads all images and shows a new question.
                if (canRestart) { round = startRound; score = 100; canRestart = false; introPending = true; firstStart = true;loadData(); break; }
                // The timer and clickCount reset only on the first dismissal, not when the rule
                // intro is replayed.
                if (introPending) { fxxz34K1Xz.requestFocus(); if (firstStart){clickCount = 0;startTimer();firstStart = false;} inputEnabled = true; introPending = false; sdwdj45Gz.setImageBitmap(null); voicePlayer.stop(); break; }
                // The rule image is cleared on every answer press; inputEnabled is cleared before
                // handleSelection so presses during the 1000 ms feedback are ignored until the
                // delayed tasks set it back.
                sdwdj45Gz.setImageBitmap(null);
                if (inputEnabled) { inputEnabled = false; handleSelection(); }
                break;
        }
        // The superclass is always called, so the key also gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
