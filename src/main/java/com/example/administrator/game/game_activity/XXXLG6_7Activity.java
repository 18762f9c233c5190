/*
 * Runs a three-puzzle picture-ordering game that is driven only by the D-pad centre key. loadGame
 * fetches the game for the intent's id, shuffles the order of puzzles 0, 1 and 2, and calls
 * resetBoard. resetBoard shows the current puzzle and deals its options, shuffled, onto four
 * choice views. Each centre press goes through onKeyDown, which hides the rules, restarts after a
 * timeout, closes a finished game, or sends the focused choice through handleSelect to
 * checkChoice. A right choice goes to showPicture, which fills the next slot and finally moves
 * step on to the next puzzle; a wrong one goes to showError, which lowers score. The fields step,
 * phase and canSelect and the 20-second countdown from startTimer tie these together, and gameBean
 * and sequence must be set by loadGame before other methods read them.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.ApiResponse;
import com.example.administrator.game.model.ApiResponse.GameData.GameImage;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class XXXLG6_7Activity extends BaseActivity {
    /**
     * Created lazily by findCachedView. It maps a view id to the view found for it, so repeated
     * lookups skip findViewById.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Countdown for the current puzzle. startTimer cancels and replaces it, and it is also
     * cancelled when a puzzle is solved, when the game is won and in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Response from the game-detail request, stored in onSuccess. getGameBean throws while it is
     * still null, so nothing may read it before the request succeeds.
     */
    private ApiResponse gameBean;
    /**
     * Set once the third puzzle is solved. From then on the centre key only closes the activity.
     */
    private boolean gameEnded;
    /**
     * Set when the countdown runs out. The next centre press resets the round fields and fetches
     * the game again.
     */
    private boolean restartPending;
    private ThreadLocalRandom random;
    /**
     * 1-based position in sequence of the puzzle being played, from 1 to 3. Every read uses step -
     * 1, so it must never be 0.
     */
    private int step = 1;
    /**
     * 1-based slot being filled in the current puzzle: 1 to 3 for puzzles 0 and 1, and 1 to 4 for
     * puzzle 2. An option is correct only when its seq equals this value.
     */
    private int phase = 1;
    /**
     * True while the rules image is showing. The delayed rules voice plays only if this is still
     * true, and the next centre press hides the rules.
     */
    private boolean onRules = true;
    /**
     * True until the rules are dismissed for the first time after a load. Only that dismissal
     * resets clickCount, calls onGameStart and starts the timer.
     */
    private boolean firstRound = true;
    /**
     * Input lock. onKeyDown clears it just before handleSelect, and it is set again when the rules
     * are dismissed, 1 s after an error, after a correct non-final answer and when the next puzzle
     * starts. While it is false, answering presses are dropped.
     */
    private boolean canSelect = true;
    /**
     * Options of the current puzzle in shuffled order. Indices 0 to 3 belong to choice views xz1
     * to xz4, and each resetBoard rebuilds the list.
     */
    private ArrayList<ApiResponse.GameData.GameImage.ExtraImage> extraList;
    /**
     * Starts at 100 and loses 5 for each wrong choice while above 60, so errors never take it
     * below 60. The final value goes to onGameWin and to fenshu.
     */
    private int score = 100;
    // order in which the three puzzles are played
    private ArrayList<Integer> sequence;

    /**
     * Read accessor for gameBean. It throws UninitializedPropertyAccessException instead of
     * returning null, so any read before onSuccess fails at once.
     */
    public static final ApiResponse getGameBean(XXXLG6_7Activity activity) {
        ApiResponse apiResponse = activity.gameBean;
        if (apiResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return apiResponse;
    }

    /**
     * Same rule for sequence, which exists only after a successful load has shuffled it.
     */
    public static final ArrayList<Integer> getSequence(XXXLG6_7Activity activity) {
        ArrayList<Integer> arrayList = activity.sequence;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sequence");
        }
        return arrayList;
    }

    /**
     * Same rule for extraList. Callers read the field at call time, so the focus listeners
     * registered once in loadGame always see the list dealt by the latest resetBoard.
     */
    public static final ArrayList<ApiResponse.GameData.GameImage.ExtraImage> getExtraList(XXXLG6_7Activity activity) {
        ArrayList<ApiResponse.GameData.GameImage.ExtraImage> arrayList = activity.extraList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraList");
        }
        return arrayList;
    }

    /**
     * Acts on whichever view holds focus. The rules button shows the rules again, one of the four
     * choice views is checked as an answer, and any other view is ignored. It is called only from
     * onKeyDown, after canSelect has been cleared.
     */
    private final void handleSelect() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // The null check that follows throws if no view in the window holds focus.
        View focusView = decorView.findFocus();
        Intrinsics.checkNotNullExpressionValue(focusView, "focusView");
        // Showing the rules sets onRules, so the next centre press takes the rules branch of
        // onKeyDown, which hides them and sets canSelect back to true. firstRound is already false
        // then, so the running countdown is not restarted and keeps counting while the rules show.
        if (focusView.getId() == R.id.guize_pic) {
            this.onRules = true;
            ImageView imageView = (ImageView) findCachedView(R.id.guize);
            StringBuilder sb = new StringBuilder();
            ApiResponse.GameData data = getGameBean(this).getData();
            Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
            StringBuilder sb1 = sb.append(data.getHrefPrefix());
            ApiResponse.GameData data2 = getGameBean(this).getData();
            Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
            ImageLoader.load(imageView, sb1.append(data2.getImages()).toString());
            StringBuilder sb2 = new StringBuilder();
            ApiResponse.GameData data3 = getGameBean(this).getData();
            Intrinsics.checkNotNullExpressionValue(data3, "gameBean.data");
            StringBuilder sb3 = sb2.append(data3.getHrefPrefix());
            ApiResponse.GameData data4 = getGameBean(this).getData();
            Intrinsics.checkNotNullExpressionValue(data4, "gameBean.data");
            playVoice(sb3.append(data4.getVoiceHome()).toString());
            return;
        }
        // Maps the focused view to an index into extraList: xz1 gives 0, up to xz4 giving 3. This
        // matches the order in which resetBoard loads their images.
        int id = focusView.getId();
        int choice;
        if (id == R.id.xxxlg2_3_xz1) {
            choice = 0;
        } else if (id == R.id.xxxlg2_3_xz2) {
            choice = 1;
        } else if (id == R.id.xxxlg2_3_xz3) {
            choice = 2;
        } else {
            if (id != R.id.xxxlg2_3_xz4) {
                return;
            }
            choice = 3;
        }
        checkChoice(choice);
    }

    /**
     * Judges the option at index i of extraList against phase. A match goes to showPicture with
     * that option's image URL; anything else goes to showError. i must be 0 to 3, and extraList
     * must hold at least i + 1 entries.
     */
    private final void checkChoice(int i) {
        // clickCount counts every answer, right or wrong. onKeyDown sets it to 0 when the first
        // round starts.
        clickCount++;
        // seq passes through String.valueOf and parseFloat and is then truncated. A seq of 2 or
        // 2.0 gives 2 and is right only while phase is 2, and 2.7 also gives 2. A value that is
        // not a number makes parseFloat throw NumberFormatException.
        ApiResponse.GameData.GameImage.ExtraImage extraImage2 = getExtraList(this).get(i);
        Intrinsics.checkNotNullExpressionValue(extraImage2, "extraList.get(i)");
        // the chosen option is right when its sequence number is the slot being filled
        if ((int) Float.parseFloat(String.valueOf(extraImage2.getSeq())) == this.phase) {
            StringBuilder sb = new StringBuilder();
            ApiResponse.GameData data = getGameBean(this).getData();
            Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
            StringBuilder sb1 = sb.append(data.getHrefPrefix());
            ApiResponse.GameData.GameImage.ExtraImage extraImage3 = getExtraList(this).get(i);
            Intrinsics.checkNotNullExpressionValue(extraImage3, "extraList.get(i)");
            showPicture(sb1.append(extraImage3.getImage()).toString());
        } else {
            showError();
        }
    }

    /**
     * Fetches the game for the id in the intent's bundle extra. On a 200 code it builds the first
     * board and wires up the focus images; any failure shows a toast and finishes the activity. A
     * restart calls it again, which re-shuffles the puzzle order and registers all listeners anew.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without the bundle extra, the request is sent with id 0.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        OkGo.get(Constants.GAME_DETAIL_URL).tag(this)
                .params("id", id)
                .execute(new JsonCallback<ApiResponse>(this, ApiResponse.class) {
            @Override
            public void onError(Response<ApiResponse> response) {
                // A failed request leaves gameBean unset, so the activity closes before anything
                // reads it.
                ToastUtil.showError(2);
                XXXLG6_7Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<ApiResponse> response) {
                ApiResponse body = null;
                // A null response or a null body counts as failure: an error toast, then finish at
                // the end of the method.
                if ((response != null ? response.body() : null) != null) {
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkNotNullExpressionValue(body, "response?.body()");
                    XXXLG6_7Activity.this.gameBean = body;
                    // Any code other than 200 shows the server's message and falls through to
                    // finish.
                    if (XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getCode() == 200) {
                        ImageView imageView = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize);
                        ApiResponse.GameData data = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        ApiResponse.GameData data1 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data1, "gameBean.data");
                        ImageLoader.load(imageView, hrefPrefix + data1.getImages());
                        // sequence must exist before resetBoard, which reads sequence.get(step -
                        // 1). Shuffling picks one of the six orders of puzzles 0, 1 and 2; for
                        // example, [2, 0, 1] plays puzzle 2 first and puzzle 1 last.
                        XXXLG6_7Activity.this.sequence = CollectionsKt.arrayListOf(0, 1, 2);
                        Collections.shuffle(XXXLG6_7Activity.getSequence(XXXLG6_7Activity.this));
                        XXXLG6_7Activity.this.resetBoard();
                        // The rules button starts with its unfocused image, and the listener below
                        // swaps between the two button images as focus moves.
                        ImageLoader.load((ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize_pic), Constants.RULES_BUTTON);
                        ImageView imageView2 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.age);
                        ApiResponse.GameData data2 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
                        String hrefPrefix1 = data2.getHrefPrefix();
                        ApiResponse.GameData data3 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data3, "gameBean.data");
                        ImageLoader.load(imageView2, hrefPrefix1 + data3.getLogo());
                        ApiResponse.GameData data4 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data4, "gameBean.data");
                        String hrefPrefix2 = data4.getHrefPrefix();
                        ApiResponse.GameData data5 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                        Intrinsics.checkNotNullExpressionValue(data5, "gameBean.data");
                        // The intro voice plays at once. 1.5 s later the rules voice follows, but
                        // only if the player is still on the rules screen.
                        XXXLG6_7Activity.this.playVoice(hrefPrefix2 + data5.getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!XXXLG6_7Activity.this.onRules) {
                                    return;
                                }
                                ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                String hrefPrefix3 = data6.getHrefPrefix();
                                ApiResponse.GameData data7 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                Intrinsics.checkNotNullExpressionValue(data7, "gameBean.data");
                                XXXLG6_7Activity.this.playVoice(hrefPrefix3 + data7.getVoiceHome());
                            }
                        }, 1500L);
                        ImageView imageView3 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize_pic);
                        Intrinsics.checkNotNullExpressionValue(imageView3, "guize_pic");
                        // Only the button image changes here. Pressing the button is handled in
                        // handleSelect.
                        imageView3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageLoader.load((ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize_pic), Constants.RULES_BUTTON_FOCUSED);
                                } else {
                                    ImageLoader.load((ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize_pic), Constants.RULES_BUTTON);
                                }
                            }
                        });
                        ImageView imageView4 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz1);
                        Intrinsics.checkNotNullExpressionValue(imageView4, "xxxlg2_3_xz1");
                        // Each of the four choice views shows its option's focus image while
                        // focused and its blur image otherwise. The option is looked up in
                        // extraList when focus changes, so after a reshuffle each view follows its
                        // new option.
                        imageView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView5;
                                StringBuilder sb4;
                                Object imageFocus;
                                if (hasFocus) {
                                    imageView5 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz1);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(0);
                                    Intrinsics.checkNotNullExpressionValue(obj, "extraList.get(0)");
                                    imageFocus = obj.getImageFocus();
                                } else {
                                    imageView5 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz1);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj2 = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(0);
                                    Intrinsics.checkNotNullExpressionValue(obj2, "extraList.get(0)");
                                    imageFocus = obj2.getImageBlur();
                                }
                                ImageLoader.load(imageView5, sb4.append(imageFocus).toString());
                            }
                        });
                        ImageView imageView5 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz2);
                        Intrinsics.checkNotNullExpressionValue(imageView5, "xxxlg2_3_xz2");
                        imageView5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView6;
                                StringBuilder sb4;
                                Object imageFocus;
                                if (hasFocus) {
                                    imageView6 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz2);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(1);
                                    Intrinsics.checkNotNullExpressionValue(obj, "extraList.get(1)");
                                    imageFocus = obj.getImageFocus();
                                } else {
                                    imageView6 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz2);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj2 = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(1);
                                    Intrinsics.checkNotNullExpressionValue(obj2, "extraList.get(1)");
                                    imageFocus = obj2.getImageBlur();
                                }
                                ImageLoader.load(imageView6, sb4.append(imageFocus).toString());
                            }
                        });
                        ImageView imageView6 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz3);
                        Intrinsics.checkNotNullExpressionValue(imageView6, "xxxlg2_3_xz3");
                        imageView6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView7;
                                StringBuilder sb4;
                                Object imageFocus;
                                if (hasFocus) {
                                    imageView7 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz3);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(2);
                                    Intrinsics.checkNotNullExpressionValue(obj, "extraList.get(2)");
                                    imageFocus = obj.getImageFocus();
                                } else {
                                    imageView7 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz3);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj2 = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(2);
                                    Intrinsics.checkNotNullExpressionValue(obj2, "extraList.get(2)");
                                    imageFocus = obj2.getImageBlur();
                                }
                                ImageLoader.load(imageView7, sb4.append(imageFocus).toString());
                            }
                        });
                        ImageView imageView7 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz4);
                        Intrinsics.checkNotNullExpressionValue(imageView7, "xxxlg2_3_xz4");
                        imageView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView8;
                                StringBuilder sb4;
                                Object imageFocus;
                                if (hasFocus) {
                                    imageView8 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz4);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(3);
                                    Intrinsics.checkNotNullExpressionValue(obj, "extraList.get(3)");
                                    imageFocus = obj.getImageFocus();
                                } else {
                                    imageView8 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_xz4);
                                    sb4 = new StringBuilder();
                                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                                    sb4.append(data6.getHrefPrefix());
                                    ApiResponse.GameData.GameImage.ExtraImage obj2 = XXXLG6_7Activity.getExtraList(XXXLG6_7Activity.this).get(3);
                                    Intrinsics.checkNotNullExpressionValue(obj2, "extraList.get(3)");
                                    imageFocus = obj2.getImageBlur();
                                }
                                ImageLoader.load(imageView8, sb4.append(imageFocus).toString());
                            }
                        });
                        // Success returns here and skips the finish below.
                        return;
                    }
                    // The message comes from gameBean, which is already stored even though the
                    // code was not 200.
                    ToastUtil.show(XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getMessage());
                } else {
                    ToastUtil.showError(1);
                }
                XXXLG6_7Activity.this.finish();
            }
        });
    }

    /**
     * Lays out the puzzle at sequence.get(step - 1): its background goes into bj, its blur image
     * into xxxlg6_7_d, and its options, shuffled, onto the four choice views. It then clears all
     * ten slots and marks the first slot of that puzzle's range. It needs gameBean and sequence to
     * be set, and the puzzle must have at least four extras, or the get(3) calls throw
     * IndexOutOfBoundsException.
     */
    private final void resetBoard() {
        ImageView imageView = (ImageView) findCachedView(R.id.bj);
        StringBuilder sb2 = new StringBuilder();
        ApiResponse.GameData data = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
        StringBuilder sb2a = sb2.append(data.getHrefPrefix());
        ApiResponse.GameData data2 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
        List<GameImage> imagesList = data2.getImagesList();
        ArrayList<Integer> arrayList = this.sequence;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sequence");
        }
        // step is 1-based, so step 1 reads sequence[0]. The value read is an index into
        // imagesList.
        Integer num = arrayList.get(this.step - 1);
        Intrinsics.checkNotNullExpressionValue(num, "sequence.get(step - 1)");
        GameImage gameImage = imagesList.get(num.intValue());
        Intrinsics.checkNotNullExpressionValue(gameImage, "gameBean.data.imagesList.get(sequence.get(step - 1))");
        ImageLoader.load(imageView, sb2a.append(gameImage.getBgImage()).toString());
        ImageView imageView2 = (ImageView) findCachedView(R.id.xxxlg6_7_d);
        StringBuilder sb3 = new StringBuilder();
        ApiResponse.GameData data3 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data3, "gameBean.data");
        StringBuilder sb3a = sb3.append(data3.getHrefPrefix());
        ApiResponse.GameData data4 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data4, "gameBean.data");
        List<GameImage> imagesList2 = data4.getImagesList();
        Integer num2 = getSequence(this).get(this.step - 1);
        Intrinsics.checkNotNullExpressionValue(num2, "sequence.get(step - 1)");
        GameImage gameImage2 = imagesList2.get(num2.intValue());
        Intrinsics.checkNotNullExpressionValue(gameImage2, "gameBean.data.imagesList.get(sequence.get(step - 1))");
        ImageLoader.load(imageView2, sb3a.append(gameImage2.getImageBlur()).toString());
        // extraList is rebuilt as a new list, starting with one element, the puzzle's first extra.
        // Extras 1 to size - 1 are appended below, so it ends as a copy of the whole extra list.
        // Shuffling it therefore leaves the order inside gameBean unchanged.
        ApiResponse.GameData.GameImage.ExtraImage[] extraImages = new ApiResponse.GameData.GameImage.ExtraImage[1];
        ApiResponse.GameData data5 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data5, "gameBean.data");
        List<GameImage> imagesList3 = data5.getImagesList();
        Integer num3 = getSequence(this).get(this.step - 1);
        Intrinsics.checkNotNullExpressionValue(num3, "sequence.get(step - 1)");
        GameImage gameImage3 = imagesList3.get(num3.intValue());
        Intrinsics.checkNotNullExpressionValue(gameImage3, "gameBean.data.imagesList.get(sequence.get(step - 1))");
        ApiResponse.GameData.GameImage.ExtraImage firstExtra = gameImage3.getExtraList().get(0);
        Intrinsics.checkNotNullExpressionValue(firstExtra, "gameBean.data.imagesList\u2026ep - 1)).extraList.get(0)");
        extraImages[0] = firstExtra;
        this.extraList = CollectionsKt.arrayListOf(extraImages);
        ApiResponse.GameData data6 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
        List<GameImage> imagesList4 = data6.getImagesList();
        Integer num4 = getSequence(this).get(this.step - 1);
        Intrinsics.checkNotNullExpressionValue(num4, "sequence.get(step - 1)");
        GameImage gameImage4 = imagesList4.get(num4.intValue());
        Intrinsics.checkNotNullExpressionValue(gameImage4, "gameBean.data.imagesList.get(sequence.get(step - 1))");
        // With four extras, size is 3 and the loop appends extras 1, 2 and 3. With a single extra,
        // the loop is skipped.
        int size = gameImage4.getExtraList().size() - 1;
        if (1 <= size) {
            for (int i = 1; i <= size; i++) {
                ArrayList<ApiResponse.GameData.GameImage.ExtraImage> arrayList5 = this.extraList;
                if (arrayList5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("extraList");
                }
                ApiResponse.GameData data7 = getGameBean(this).getData();
                Intrinsics.checkNotNullExpressionValue(data7, "gameBean.data");
                List<GameImage> imagesList5 = data7.getImagesList();
                Integer num5 = getSequence(this).get(this.step - 1);
                Intrinsics.checkNotNullExpressionValue(num5, "sequence.get(step - 1)");
                GameImage gameImage5 = imagesList5.get(num5.intValue());
                Intrinsics.checkNotNullExpressionValue(gameImage5, "gameBean.data.imagesList.get(sequence.get(step - 1))");
                arrayList5.add(gameImage5.getExtraList().get(i));
            }
        }
        ArrayList<ApiResponse.GameData.GameImage.ExtraImage> arrayList7 = this.extraList;
        if (arrayList7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraList");
        }
        // The shuffle decides which option lands on which choice view. checkChoice judges by seq,
        // not by position.
        Collections.shuffle(arrayList7);
        ImageView imageView3 = (ImageView) findCachedView(R.id.xxxlg2_3_xz1);
        StringBuilder sb4 = new StringBuilder();
        ApiResponse.GameData data8 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data8, "gameBean.data");
        StringBuilder sb4a = sb4.append(data8.getHrefPrefix());
        ApiResponse.GameData.GameImage.ExtraImage extraImage = getExtraList(this).get(0);
        Intrinsics.checkNotNullExpressionValue(extraImage, "extraList.get(0)");
        // The first choice gets its focus image because focus is moved to it below. The other
        // three show their blur images.
        ImageLoader.load(imageView3, sb4a.append(extraImage.getImageFocus()).toString());
        ImageView imageView4 = (ImageView) findCachedView(R.id.xxxlg2_3_xz2);
        StringBuilder sb5 = new StringBuilder();
        ApiResponse.GameData data9 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data9, "gameBean.data");
        StringBuilder sb5a = sb5.append(data9.getHrefPrefix());
        ApiResponse.GameData.GameImage.ExtraImage extraImage2 = getExtraList(this).get(1);
        Intrinsics.checkNotNullExpressionValue(extraImage2, "extraList.get(1)");
        ImageLoader.load(imageView4, sb5a.append(extraImage2.getImageBlur()).toString());
        ImageView imageView5 = (ImageView) findCachedView(R.id.xxxlg2_3_xz3);
        StringBuilder sb6 = new StringBuilder();
        ApiResponse.GameData data10 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data10, "gameBean.data");
        StringBuilder sb6a = sb6.append(data10.getHrefPrefix());
        ApiResponse.GameData.GameImage.ExtraImage extraImage3 = getExtraList(this).get(2);
        Intrinsics.checkNotNullExpressionValue(extraImage3, "extraList.get(2)");
        ImageLoader.load(imageView5, sb6a.append(extraImage3.getImageBlur()).toString());
        ImageView imageView6 = (ImageView) findCachedView(R.id.xxxlg2_3_xz4);
        StringBuilder sb7 = new StringBuilder();
        ApiResponse.GameData data11 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data11, "gameBean.data");
        StringBuilder sb7a = sb7.append(data11.getHrefPrefix());
        ApiResponse.GameData.GameImage.ExtraImage extraImage4 = getExtraList(this).get(3);
        Intrinsics.checkNotNullExpressionValue(extraImage4, "extraList.get(3)");
        ImageLoader.load(imageView6, sb7a.append(extraImage4.getImageBlur()).toString());
        // Focus goes to the first choice, so a centre press right after the board appears answers
        // with it.
        findCachedView(R.id.xxxlg2_3_xz1).requestFocus();
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic1)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic2)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic3)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic4)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic5)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic6)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic7)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic8)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic9)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.xxxlg2_3_pic10)).setImageBitmap(null);
        // Slots of all three puzzles were just blanked, so only the current puzzle's range shows
        // markers. The first slot of that range gets the current marker and the others the empty
        // marker.
        Integer num6 = getSequence(this).get(this.step - 1);
        int lastSlot;
        // puzzle 0 fills pic1-pic3, puzzle 1 pic4-pic6, puzzle 2 pic7-pic10
        if (num6 == null || num6.intValue() != 0) {
            if (num6 == null || num6.intValue() != 1) {
                if (num6 == null || num6.intValue() != 2) {
                    // A sequence value outside 0 to 2 leaves every slot blank.
                    return;
                }
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic7), Constants.SLOT_CURRENT);
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic8), Constants.SLOT_EMPTY);
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic9), Constants.SLOT_EMPTY);
                lastSlot = R.id.xxxlg2_3_pic10;
            } else {
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic4), Constants.SLOT_CURRENT);
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic5), Constants.SLOT_EMPTY);
                lastSlot = R.id.xxxlg2_3_pic6;
            }
        } else {
            ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic1), Constants.SLOT_CURRENT);
            ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic2), Constants.SLOT_EMPTY);
            lastSlot = R.id.xxxlg2_3_pic3;
        }
        // lastSlot holds the final slot of the range, so all three cases share this one
        // empty-marker load.
        ImageLoader.load((ImageView) findCachedView(lastSlot), Constants.SLOT_EMPTY);
    }

    /**
     * Handles a wrong choice. It lowers score, shows the error tip and plays the error voice, and
     * 1 s later clears the tip and lifts the lock set by onKeyDown. phase does not change, so the
     * same slot is asked for again.
     */
    private final void showError() {
        // For example, eight errors from 100 give 60. At 60 the test fails, so further errors cost
        // nothing, and from 65 a single error gives 60.
        if (this.score > 60) {
            this.score -= 5;
        }
        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_succ), Constants.ERROR_TIP);
        StringBuilder sb = new StringBuilder();
        ApiResponse.GameData data = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
        StringBuilder sb1 = sb.append(data.getHrefPrefix());
        ApiResponse.GameData data2 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
        playVoice(sb1.append(data2.getVoiceError()).toString());
        // Selection stays locked for this 1 s, so presses during the tip are dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_succ)).setImageBitmap(null);
                XXXLG6_7Activity.this.canSelect = true;
            }
        }, 1000L);
    }

    /**
     * Puts the correct option's image into the slot for phase in the current puzzle's range and
     * marks the next slot as current. It then either moves on to the next slot or, after the last
     * one, finishes the puzzle.
     */
    private final void showPicture(String image) {
        Integer num = getSequence(this).get(this.step - 1);
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 1) {
                if (num != null && num.intValue() == 2) {
                    // Puzzle 2 has four slots. Phase 1 fills pic7 and marks pic8, and so on up to
                    // phase 4, which fills pic10 with no next marker; any phase above 3 takes that
                    // last case.
                    int i = this.phase;
                    if (i == 1) {
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic7), image);
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic8), Constants.SLOT_CURRENT);
                    } else if (i == 2) {
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic8), image);
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic9), Constants.SLOT_CURRENT);
                    } else if (i == 3) {
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic9), image);
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic10), Constants.SLOT_CURRENT);
                    } else {
                        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic10), image);
                    }
                }
            } else {
                // Puzzle 1 has three slots, pic4 to pic6. Phase 3 and above all fill pic6.
                int i2 = this.phase;
                if (i2 == 1) {
                    ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic4), image);
                    ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic5), Constants.SLOT_CURRENT);
                } else if (i2 == 2) {
                    ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic5), image);
                    ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic6), Constants.SLOT_CURRENT);
                } else {
                    ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic6), image);
                }
            }
        } else {
            // Puzzle 0 uses pic1 to pic3 in the same way.
            int i3 = this.phase;
            if (i3 == 1) {
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic1), image);
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic2), Constants.SLOT_CURRENT);
            } else if (i3 == 2) {
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic2), image);
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic3), Constants.SLOT_CURRENT);
            } else {
                ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_pic3), image);
            }
        }
        // The correct voice plays for every right answer, including the one that completes a
        // puzzle.
        StringBuilder sb = new StringBuilder();
        ApiResponse.GameData data = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
        StringBuilder sb1 = sb.append(data.getHrefPrefix());
        ApiResponse.GameData data2 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
        playVoice(sb1.append(data2.getVoiceCorrect()).toString());
        // a puzzle is solved once its last slot is filled
        Integer num2 = getSequence(this).get(this.step - 1);
        // The puzzle is finished when puzzle 0 or 1 reaches phase 3, or puzzle 2 reaches phase 4.
        // Otherwise, for example puzzle 0 at phase 2, phase becomes 3 and selection is unlocked
        // for the next slot.
        if (num2 == null || num2.intValue() != 0 || this.phase != 3) {
            Integer num2b = getSequence(this).get(this.step - 1);
            if (num2b == null || num2b.intValue() != 1 || this.phase != 3) {
                Integer num2c = getSequence(this).get(this.step - 1);
                if (num2c == null || num2c.intValue() != 2 || this.phase != 4) {
                    // phase grows by one per correct answer, so the next correct seq is the next
                    // slot.
                    this.phase++;
                    this.canSelect = true;
                    return;
                }
            }
        }
        // A solved puzzle stops the countdown, so it cannot report a loss during the 2.5 s pause.
        // canSelect stays false through the pause.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ImageLoader.load((ImageView) findCachedView(R.id.xxxlg2_3_succ), Constants.SUCCESS_TIP);
        // xxxlg6_7_d switches from the puzzle's blur image to its focus image.
        ImageView imageView = (ImageView) findCachedView(R.id.xxxlg6_7_d);
        StringBuilder sb2 = new StringBuilder();
        ApiResponse.GameData data3 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data3, "gameBean.data");
        StringBuilder sb3 = sb2.append(data3.getHrefPrefix());
        ApiResponse.GameData data4 = getGameBean(this).getData();
        Intrinsics.checkNotNullExpressionValue(data4, "gameBean.data");
        List<GameImage> imagesList = data4.getImagesList();
        Integer num3 = getSequence(this).get(this.step - 1);
        Intrinsics.checkNotNullExpressionValue(num3, "sequence.get(step - 1)");
        GameImage gameImage = imagesList.get(num3.intValue());
        Intrinsics.checkNotNullExpressionValue(gameImage, "gameBean.data.imagesList.get(sequence.get(step - 1))");
        ImageLoader.load(imageView, sb3.append(gameImage.getImageFocus()).toString());
        // After 2.5 s the tip is cleared, and the game either ends or moves on to the next puzzle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg2_3_succ)).setImageBitmap(null);
                Integer integer = XXXLG6_7Activity.getSequence(XXXLG6_7Activity.this)
                        .get(XXXLG6_7Activity.this.step - 1);
                // The completion test is run again on the fields as they are when the delay ends.
                // If it fails, phase steps and selection unlocks, as on the non-final path above.
                if (integer == null || integer.intValue() != 0 || XXXLG6_7Activity.this.phase != 3) {
                    Integer integer1 = XXXLG6_7Activity.getSequence(XXXLG6_7Activity.this)
                            .get(XXXLG6_7Activity.this.step - 1);
                    if (integer1 == null || integer1.intValue() != 1 || XXXLG6_7Activity.this.phase != 3) {
                        Integer integer2 = XXXLG6_7Activity.getSequence(XXXLG6_7Activity.this)
                                .get(XXXLG6_7Activity.this.step - 1);
                        if (integer2 == null || integer2.intValue() != 2 || XXXLG6_7Activity.this.phase != 4) {
                            XXXLG6_7Activity.this.phase++;
                            XXXLG6_7Activity.this.canSelect = true;
                            return;
                        }
                    }
                }
                // step 3 is the last puzzle. The game ends with the score shown in fenshu and
                // reported through onGameWin, and gameEnded makes the next centre press close the
                // activity.
                if (XXXLG6_7Activity.this.step == 3) {
                    CountDownTimer countDownTimer2 = XXXLG6_7Activity.this.timer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    XXXLG6_7Activity.this.gameEnded = true;
                    XXXLG6_7Activity.this.onGameWin(XXXLG6_7Activity.this.score);
                    ImageView imageView2 = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize);
                    ApiResponse.GameData data5 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                    Intrinsics.checkNotNullExpressionValue(data5, "gameBean.data");
                    String hrefPrefix = data5.getHrefPrefix();
                    ApiResponse.GameData data6 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                    Intrinsics.checkNotNullExpressionValue(data6, "gameBean.data");
                    // The guize view, which held the rules, now shows the finished image over the
                    // board.
                    ImageLoader.load(imageView2, hrefPrefix + data6.getImagesFocus());
                    TextView textView = (TextView) XXXLG6_7Activity.this.findCachedView(R.id.fenshu);
                    Intrinsics.checkNotNullExpressionValue(textView, "fenshu");
                    textView.setText(String.valueOf(XXXLG6_7Activity.this.score));
                    ApiResponse.GameData data7 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                    Intrinsics.checkNotNullExpressionValue(data7, "gameBean.data");
                    String hrefPrefix1 = data7.getHrefPrefix();
                    ApiResponse.GameData data8 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                    Intrinsics.checkNotNullExpressionValue(data8, "gameBean.data");
                    XXXLG6_7Activity.this.playVoice(hrefPrefix1 + data8.getVoiceSuccess());
                } else {
                    // Otherwise the next puzzle starts at slot 1 with a fresh 20 s countdown. step
                    // must be increased before resetBoard, because resetBoard reads
                    // sequence.get(step - 1).
                    XXXLG6_7Activity.this.phase = 1;
                    XXXLG6_7Activity.this.canSelect = true;
                    XXXLG6_7Activity.this.step++;
                    XXXLG6_7Activity.this.startTimer();
                    XXXLG6_7Activity.this.resetBoard();
                }
            }
        }, 2500L);
    }

    /**
     * Starts a fresh 20 s countdown for the current puzzle, shown in whole seconds in
     * xxxlg6_7_time. Any running timer is cancelled first, so at most one timer counts at a time.
     */
    private final void startTimer() {
        ((TextView) findCachedView(R.id.xxxlg6_7_time)).setText("20");
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Each call counts from the full 20 s: time is not carried over between puzzles, and no
        // time is added after an error.
        this.timer = new CountDownTimer(20000L, 1000L) {
            @Override
            public void onFinish() {
                // On timeout the loss is reported with 0, and restartPending lets the next centre
                // press start again. canSelect is left as it is, but onKeyDown tests
                // restartPending before it.
                XXXLG6_7Activity.this.onGameLose(0);
                XXXLG6_7Activity.this.restartPending = true;
                ApiResponse.GameData data = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                Intrinsics.checkNotNullExpressionValue(data, "gameBean.data");
                String hrefPrefix = data.getHrefPrefix();
                ApiResponse.GameData data1 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                Intrinsics.checkNotNullExpressionValue(data1, "gameBean.data");
                XXXLG6_7Activity.this.playVoice(hrefPrefix + data1.getVoiceFail());
                ImageView imageView = (ImageView) XXXLG6_7Activity.this.findCachedView(R.id.guize);
                ApiResponse.GameData data2 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                Intrinsics.checkNotNullExpressionValue(data2, "gameBean.data");
                String hrefPrefix1 = data2.getHrefPrefix();
                ApiResponse.GameData data3 = XXXLG6_7Activity.getGameBean(XXXLG6_7Activity.this).getData();
                Intrinsics.checkNotNullExpressionValue(data3, "gameBean.data");
                // The fail image goes into guize over the board.
                ImageLoader.load(imageView, hrefPrefix1 + data3.getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) XXXLG6_7Activity.this.findCachedView(R.id.xxxlg6_7_time);
                // Integer division rounds down, so 19400 ms left shows 19.
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Returns the view for id, calling findViewById only on the first request. A null result is
     * stored as well, but a null entry reads as a miss, so that lookup is repeated on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xxxlg6_7);
        this.random = ThreadLocalRandom.current();
        // The board is built only once the fetch succeeds. Until then gameBean, sequence and
        // extraList stay unset.
        loadGame();
    }

    /**
     * A countdown left running would report a loss for a game that was closed.
     */
    @Override
    protected void onDestroy() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the D-pad centre key is handled, and every key, the centre key included, is still
     * passed to super. The branches are tested in order: finished game, pending restart, rules
     * showing, then answer.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameEnded) {
                finish();
            } else if (this.restartPending) {
                this.restartPending = false;
                this.onRules = true;
                this.firstRound = true;
                this.step = 1;
                this.phase = 1;
                this.score = 100;
                loadGame();
            } else if (this.onRules) {
                findCachedView(R.id.xxxlg2_3_xz1).requestFocus();
                if (this.firstRound) {
                    clickCount = 0;
                    onGameStart();
                    this.firstRound = false;
                    startTimer();
                }
                this.canSelect = true;
                this.onRules = false;
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // voicePlayer belongs to BaseActivity. Stopping it here stops any voice still
                // playing when the rules are hidden.
                voicePlayer.stop();
            } else {
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // An answering press always clears the guize image. A press while canSelect is
                // false is dropped, so a second press during the 1 s error pause or the 2.5 s
                // success pause does nothing.
                if (this.canSelect) {
                    this.canSelect = false;
                    handleSelect();
                }
            }
        }
        // Returns super's result, so the default handling of the key still applies.
        return super.onKeyDown(keyCode, event);
    }
}
