/*
 * Shows a weekly practice screen for the week whose id arrives in the intent's "bundle" extra.
 * loadWeekly fetches that week's detail over HTTP and keeps it in mzylBean. renderViews then draws
 * five level images, their locks, coin labels, focusable frames and an ability radar chart.
 * Pressing the D-pad center on an unlocked frame starts the matching game through GameRouter. A
 * later MzylEvent posts that game's score, and a successful reply reloads the week so the screen
 * moves on to the new level.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.model.ApiResult;
import com.example.administrator.game.model.MzylBean;
import com.example.administrator.game.event.MzylEvent;
import com.example.administrator.game.event.RefreshEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.DensityUtil;
import com.example.administrator.game.utile.GameRouter;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtil;
import com.example.administrator.game.utile.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * 每周一练
 */
public final class MZYLActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * String form of the bundle's int "id"; it goes out as a request parameter and is parsed back
     * to an int for the submit body.
     */
    private String weeklyId = "";
    /**
     * Null until the first successful load and replaced by every reload; renderViews, onKeyDown
     * and onMessageEvent all read their data from it.
     */
    private MzylBean mzylBean;
    /**
     * Lock, mask and frame views are kept in parallel lists of five, in on-screen order, so one
     * index means the same level in all three and in the game list.
     */
    private ArrayList<ImageView> lockIcons;
    private ArrayList<ImageView> levelFrames;
    private ArrayList<ImageView> lockMasks;

    /**
     * The bundle is read again on every call, including the reload after a submit, so weeklyId
     * always matches the intent. The request is tagged with this activity so OkGo can cancel it by
     * tag.
     */
    private void loadWeekly() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            weeklyId = String.valueOf(bundle.getInt("id"));
        }
        logEvent("weekly_list", weeklyId);
        OkGo.<MzylBean>get(Constants.WEEKLY_DETAIL_URL).tag(this)
                .params("userId", MyApplication.userId)
                .params("weeklyId", weeklyId)
                .execute(new JsonCallback<MzylBean>(this, MzylBean.class) {
                    @Override
                    public void onError(Response<MzylBean> response) {
                        // A network or parse failure closes the screen, since nothing can be drawn
                        // without the week data.
                        ToastUtil.showError(2);
                        MZYLActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Response<MzylBean> response) {
                        // A missing body counts as a failure and also closes the screen.
                        if (response == null || response.body() == null) {
                            ToastUtil.showError(1);
                            MZYLActivity.this.finish();
                        } else {
                            mzylBean = response.body();
                            // Only code 200 goes on to drawing; any other code shows the server's
                            // message and then closes.
                            if (mzylBean.getCode() == 200) {
                                renderViews();
                            } else {
                                ToastUtil.show(mzylBean.getMessage());
                                MZYLActivity.this.finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mzyl);
        // Registration here pairs with unregistering in onDestroy, so the bus can deliver
        // MzylEvent only while the activity exists.
        EventBus.getDefault().register(this);
        loadWeekly();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and call it on
        // later events.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    private void renderViews() {
        ImageLoader.load((ImageView) findView(R.id.mzyl_bj), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getBgImage());//背景图片
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic6), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getImage());//每个关卡底框
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic7), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getCapacityBg());//能力值纸

        ImageLoader.load((ImageView) findView(R.id.mzyl_pic1), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getGameList().get(0).getImage());//第一关
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic2), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getGameList().get(1).getImage());//第二关
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic3), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getGameList().get(2).getImage());//第三关
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic4), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getGameList().get(3).getImage());//第四关
        ImageLoader.load((ImageView) findView(R.id.mzyl_pic5), mzylBean.getData().getWeekly().getHrefPrefix() + mzylBean.getData().getWeekly().getGameList().get(4).getImage());//第五关
        lockIcons = CollectionsKt.arrayListOf((ImageView) findView(R.id.mzyl_pic1_suo), (ImageView) findView(R.id.mzyl_pic2_suo), (ImageView) findView(R.id.mzyl_pic3_suo), (ImageView) findView(R.id.mzyl_pic4_suo), (ImageView) findView(R.id.mzyl_pic5_suo));//锁的View集合
        lockMasks = CollectionsKt.arrayListOf((ImageView) findView(R.id.mzyl_pic1_yy), (ImageView) findView(R.id.mzyl_pic2_yy), (ImageView) findView(R.id.mzyl_pic3_yy), (ImageView) findView(R.id.mzyl_pic4_yy), (ImageView) findView(R.id.mzyl_pic5_yy));
        levelFrames = CollectionsKt.arrayListOf((ImageView) findView(R.id.mzyl_pic1_q), (ImageView) findView(R.id.mzyl_pic2_q), (ImageView) findView(R.id.mzyl_pic3_q), (ImageView) findView(R.id.mzyl_pic4_q), (ImageView) findView(R.id.mzyl_pic5_q));//关卡边框的View集合

        ((TextView) findView(R.id.mzyl_pic6_tv1)).setText("+" + mzylBean.getData().getWeekly().getTaskList().get(0).getGoldCoin());//第一关金币
        ((TextView) findView(R.id.mzyl_pic6_tv2)).setText("+" + mzylBean.getData().getWeekly().getTaskList().get(1).getGoldCoin());//第二关金币
        ((TextView) findView(R.id.mzyl_pic6_tv3)).setText("+" + mzylBean.getData().getWeekly().getTaskList().get(2).getGoldCoin());//第三关金币
        // Level is 1-based, so index i is unlocked when i <= level - 1. For example, level 3
        // clears the lock and mask at indices 0 to 2 and loads them at 3 and 4. Level 6 or above
        // unlocks all five, and level 0 or below locks all five.
        for (int i = 0; i <= 4; i++) {
            if (i < mzylBean.getData().getLevel() - 1) {//小于当前关卡
                lockIcons.get(i).setImageBitmap(null);//不显示锁
                lockMasks.get(i).setImageBitmap(null);
            } else if (i == mzylBean.getData().getLevel() - 1) {//等于当前关卡
                lockIcons.get(i).setImageBitmap(null);//不显示锁
                lockMasks.get(i).setImageBitmap(null);
            } else {//大于当前关卡
                ImageLoader.load(lockIcons.get(i), Constants.LOCK_IMAGE);//显示锁
                ImageLoader.load(lockMasks.get(i), Constants.LOCKED_MASK_IMAGE);
            }

        }
        // For level L from 1 to 5, frames 0 to L-1 become focusable with the focus listener, and
        // frame L-1 gets the frame image and the focus. Level 6 is handled like 5, so all five
        // frames stay playable. Any other value makes no frame focusable and focuses nothing.
        switch (mzylBean.getData().getLevel()) {//1到5关中当前关卡的选择
            case 1:
                levelFrames.get(0).setFocusable(true);
                levelFrames.get(0).setOnFocusChangeListener(this);
                ImageLoader.load(levelFrames.get(0), Constants.FOCUS_FRAME_IMAGE);
                levelFrames.get(0).requestFocus();//获取焦点
                levelFrames.get(0).requestFocusFromTouch();
                break;
            case 2:
                levelFrames.get(0).setFocusable(true);
                levelFrames.get(0).setOnFocusChangeListener(this);
                levelFrames.get(1).setFocusable(true);
                levelFrames.get(1).setOnFocusChangeListener(this);
                ImageLoader.load(levelFrames.get(1), Constants.FOCUS_FRAME_IMAGE);
                levelFrames.get(1).requestFocus();//获取焦点
                levelFrames.get(1).requestFocusFromTouch();
                break;
            case 3:
                levelFrames.get(0).setFocusable(true);
                levelFrames.get(0).setOnFocusChangeListener(this);
                levelFrames.get(1).setFocusable(true);
                levelFrames.get(1).setOnFocusChangeListener(this);
                levelFrames.get(2).setFocusable(true);
                levelFrames.get(2).setOnFocusChangeListener(this);
                ImageLoader.load(levelFrames.get(2), Constants.FOCUS_FRAME_IMAGE);
                levelFrames.get(2).requestFocus();//获取焦点
                levelFrames.get(2).requestFocusFromTouch();
                break;
            case 4:
                levelFrames.get(0).setFocusable(true);
                levelFrames.get(0).setOnFocusChangeListener(this);
                levelFrames.get(1).setFocusable(true);
                levelFrames.get(1).setOnFocusChangeListener(this);
                levelFrames.get(2).setFocusable(true);
                levelFrames.get(2).setOnFocusChangeListener(this);
                levelFrames.get(3).setFocusable(true);
                levelFrames.get(3).setOnFocusChangeListener(this);
                ImageLoader.load(levelFrames.get(3), Constants.FOCUS_FRAME_IMAGE);
                levelFrames.get(3).requestFocus();//获取焦点
                levelFrames.get(3).requestFocusFromTouch();
                break;
            case 5:
            case 6:
                levelFrames.get(0).setFocusable(true);
                levelFrames.get(0).setOnFocusChangeListener(this);
                levelFrames.get(1).setFocusable(true);
                levelFrames.get(1).setOnFocusChangeListener(this);
                levelFrames.get(2).setFocusable(true);
                levelFrames.get(2).setOnFocusChangeListener(this);
                levelFrames.get(3).setFocusable(true);
                levelFrames.get(3).setOnFocusChangeListener(this);
                levelFrames.get(4).setFocusable(true);
                levelFrames.get(4).setOnFocusChangeListener(this);
                ImageLoader.load(levelFrames.get(4), Constants.FOCUS_FRAME_IMAGE);
                levelFrames.get(4).requestFocus();//获取焦点
                levelFrames.get(4).requestFocusFromTouch();
                break;
            default:
                break;
        }
        //能力值图标
        ((RadarView) findView(R.id.mzyl_rv)).setRotationEnable(false);
        // The five scores come in a fixed axis order, and setMaxValue(100) below scales each score
        // against 100.
        ArrayList<Float> values = CollectionsKt.arrayListOf(
                mzylBean.getData().getSpatialGraphic(),
                mzylBean.getData().getLogicalReasoning(),
                mzylBean.getData().getObserverMemory(),
                mzylBean.getData().getMathematicalStatistics(),
                mzylBean.getData().getCommonSense()
        );
        // One colour per web layer, five in all, matching the five axes.
        ArrayList<Integer> layerColors = CollectionsKt.arrayListOf(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white)
        );
        // A single data layer holds all five scores, drawn in the same colour resource as the web
        // lines.
        RadarData layer = new RadarData(values, getResources().getColor(R.color.wanggexian));
        layer.setValueTextEnable(false);
        layer.setValueTextSize(DensityUtil.dpToPx(18.0f));
        layer.setVauleTextColor(getResources().getColor(R.color.black));
        ((RadarView) findView(R.id.mzyl_rv)).clearRadarData();
        ((RadarView) findView(R.id.mzyl_rv)).addData(layer);
        ((RadarView) findView(R.id.mzyl_rv)).setEmptyHint("");
        ((RadarView) findView(R.id.mzyl_rv)).setLayerColor(layerColors);
        ((RadarView) findView(R.id.mzyl_rv)).setMaxValue(100f);
        ((RadarView) findView(R.id.mzyl_rv)).setVertexTextColor(getResources().getColor(R.color.touming));//设置顶点文字颜色
        ((RadarView) findView(R.id.mzyl_rv)).setVertexLineColor(getResources().getColor(R.color.wanggexian));//设置蜘蛛网线颜色
        ((RadarView) findView(R.id.mzyl_rv)).setVertexLineWidth(DensityUtil.dpToPx(2.0f));//设置顶点数据线的宽度
        ((RadarView) findView(R.id.mzyl_rv)).setLayerLineColor(getResources().getColor(R.color.wanggexian));//设置蜘蛛网线颜色
    }

    /**
     * Only frames registered in renderViews get this listener. Loading the image on focus and
     * clearing it on blur means the focused frame is the only one highlighted as the D-pad moves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ImageLoader.load((ImageView) v, Constants.FOCUS_FRAME_IMAGE);
        } else {
            ((ImageView) v).setImageBitmap(null);
        }
    }

    /**
     * Only the center key gets extra handling; every key, including center after a game starts,
     * still goes to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Before the first load finishes there is no game list to pick from.
                if (mzylBean == null || mzylBean.getData() == null) {
                    return super.onKeyDown(keyCode, event);
                }
                // The focused frame's position in levelFrames picks the game. Frame 0 is the first game.
                // With no frame focused (a level outside 1 to 6 opens none) the key starts nothing.
                View focusView = getWindow().getDecorView().findFocus();
                // A focused view outside levelFrames gives index -1, and the key then does nothing
                // here.
                if (CollectionsKt.indexOf(levelFrames, focusView) < 0) {
                    return super.onKeyDown(keyCode, event);
                }
                // Frame index i starts entry i of the game list, and "mzyl" is passed as the
                // source tag. For example, focus on the third frame starts gameList[2] with its
                // gameId and templateId.
                GameRouter.startGame(this, mzylBean.getData().getWeekly().getGameList().get(CollectionsKt.indexOf(levelFrames, focusView)).getGameId(), mzylBean.getData().getWeekly().getGameList().get(CollectionsKt.indexOf(levelFrames, focusView)).getTemplateId(), "mzyl");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MzylEvent event) {
        // A LinkedHashMap keeps insertion order, so the JSON keys come out in the same order as
        // the puts below.
        Map<String, Object> mapContent = new LinkedHashMap<>();
        // weekly_type "1" is added only when the stored level is exactly 5.
        if (mzylBean.getData().getLevel() == 5) {
            mapContent.put("weekly_type", "1");
        }
        // Runs on the main thread, so the focused view can be read directly. It must be one of the
        // frames in levelFrames.
        View focusView = getWindow().getDecorView().findFocus();
        mapContent.put("user_id", MyApplication.userId);
        mapContent.put("weekly_id", Integer.parseInt(weeklyId));
        // Level is the played frame's index plus 2, which is the level after the played one. For
        // example, playing the second frame (index 1) sends level 3.
        mapContent.put("level", CollectionsKt.indexOf(levelFrames, focusView) + 2);
        // The game's own field name becomes a key holding the score. If that name matches an
        // earlier key, put replaces that entry.
        mapContent.put(mzylBean.getData().getWeekly().getGameList().get(CollectionsKt.indexOf(levelFrames, focusView)).getFieldName(), event.getValue());
        mapContent.put("score", event.getValue());

        // The map goes out as a JSON POST body, tagged like the load request.
        OkGo.<ApiResult>post(Constants.WEEKLY_SUBMIT_URL).tag(this)
                .upJson(JsonUtil.toJson(mapContent))
                .execute(new JsonCallback<ApiResult>(this, ApiResult.class) {
                    @Override
                    public void onError(Response<ApiResult> response) {
                        ToastUtil.showError(2);
                        MZYLActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Response<ApiResult> response) {
                        if (response == null || response.body() == null) {
                            ToastUtil.showError(1);
                        } else {
                            if (response.body().getCode() == 200) {
                                // On success the week is fetched again and redrawn, and the focus
                                // moves to the new current level. RefreshEvent(1) tells other
                                // subscribers to refresh, and the return keeps the screen open.
                                loadWeekly();
                                EventBus.getDefault().post(new RefreshEvent(1));//界面刷新
                                return;
                            } else {
                                ToastUtil.show(response.body().getMessage());
                            }
                        }
                        // Every other outcome reaches this line and closes the screen: a missing
                        // body, or a non-200 code after its message is shown. onError closes it as
                        // well.
                        MZYLActivity.this.finish();
                    }
                });
    }

    /**
     * Created on first use and maps a view id to its view, so repeated lookups such as the many
     * RadarView calls skip findViewById.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * A null lookup result is stored but reads back as null, so a missing view is looked up again
     * on each call instead of being remembered as absent.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View targetView = viewCache.get(id);
        if (null == targetView) {
            targetView = findViewById(id);
            viewCache.put(id, targetView);
        }
        return targetView;
    }

}
