/*
 * Shows the home screen. On first launch a full-screen consent dialog must be accepted before
 * anything loads. After that, initHome optionally refreshes the stored token, loads fixed
 * pictures, wires focus scaling and click handlers on six tiles, starts a timer that animates
 * pic2, and fetches the home data. The fetched NewHomeBean fills the background and the first five
 * tiles and is kept in homeBean, which onClick later reads to pick the weekly id passed to
 * MZYLActivity. The activity stays open only if that fetch returns code 200; every other outcome
 * finishes it.
 */
package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.LoginBean;
import com.example.administrator.game.model.NewHomeBean;
import com.example.administrator.game.utile.ClickGuard;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.PrefsHelper;
import com.example.administrator.game.utile.ToastUtil;

import java.util.HashMap;

/**
 * Acts as its own click and focus listener for the six xz tiles; the handlers tell tiles apart by
 * comparing the view against getCachedView results.
 */
public final class NewHomeActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

  /**
   * Created and started in initHome, so it stays null until home loading begins; onDestroy checks
   * for that before cancelling.
   */
  private CountDownTimer timer;

  /**
   * Picks which of the two animations the next timer tick plays; starts true, so the first tick
   * plays the tip animation, and is flipped after every tick.
   */
  private boolean operating = true;

  /**
   * Set only by the home response handler; getHomeBean throws while it is still null.
   */
  public NewHomeBean homeBean;

  /**
   * Lazily created id-to-view map behind getCachedView.
   */
  private HashMap<Integer, View> viewCache;

  /**
   * Runs once per activity, either from showStartDialog when consent was already stored or from
   * the accept button. The token login and the home request are sent without waiting on each
   * other, so the home request uses whatever MyApplication.userId holds at that moment.
   */
  private final void initHome() {
    Object token = PrefsHelper.get("user", "token", "");
    if (token == null) {
      Intrinsics.throwNpe();
    }
    // An empty stored token skips the token refresh; on success TokenCallback stores the new token
    // and user id.
    if (token.toString().length() != 0) {
      OkGo.get(Constants.TOKEN_LOGIN_URL).tag(this)
          .params("accessToken", token.toString())
          .execute(new TokenCallback(LoginBean.class));
    }
    final Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
    final Animation operatingAnim1 = AnimationUtils.loadAnimation(this, R.anim.tip1);
    // Three pictures and the xz6 tile use fixed image addresses; xz1 to xz5 get their images later
    // from the home response.
    ImageLoader.load((ImageView) this.getCachedView(R.id.pic1), Constants.HOME_PIC1);
    ImageLoader.load((ImageView) this.getCachedView(R.id.pic2), Constants.HOME_PIC2);
    ImageLoader.load((ImageView) this.getCachedView(R.id.pic3), Constants.HOME_PIC3);
    ImageLoader.load((ImageView) this.getCachedView(R.id.xz6), Constants.HOME_XZ6_IMAGE);
    ImageView view = (ImageView) this.getCachedView(R.id.xz1);
    Intrinsics.checkNotNullExpressionValue(view, "xz1");
    view.setOnFocusChangeListener(this);
    ImageView view1 = (ImageView) this.getCachedView(R.id.xz2);
    Intrinsics.checkNotNullExpressionValue(view1, "xz2");
    view1.setOnFocusChangeListener(this);
    ImageView view2 = (ImageView) this.getCachedView(R.id.xz3);
    Intrinsics.checkNotNullExpressionValue(view2, "xz3");
    view2.setOnFocusChangeListener(this);
    ImageView view3 = (ImageView) this.getCachedView(R.id.xz4);
    Intrinsics.checkNotNullExpressionValue(view3, "xz4");
    view3.setOnFocusChangeListener(this);
    ImageView view4 = (ImageView) this.getCachedView(R.id.xz5);
    Intrinsics.checkNotNullExpressionValue(view4, "xz5");
    view4.setOnFocusChangeListener(this);
    ImageView view5 = (ImageView) this.getCachedView(R.id.xz6);
    Intrinsics.checkNotNullExpressionValue(view5, "xz6");
    view5.setOnFocusChangeListener(this);
    this.getCachedView(R.id.xz1).setOnClickListener(this);
    this.getCachedView(R.id.xz2).setOnClickListener(this);
    this.getCachedView(R.id.xz3).setOnClickListener(this);
    this.getCachedView(R.id.xz4).setOnClickListener(this);
    this.getCachedView(R.id.xz5).setOnClickListener(this);
    this.getCachedView(R.id.xz6).setOnClickListener(this);
    // Every tick flips fill-after and alternates between the two pic2 animations.
    this.timer =
        new CountDownTimer(9000000L, 2000L) {
          // Nothing runs when the timer ends, so the animation simply stops after the last tick.
          public void onFinish() {
          }

          // With 9,000,000 ms at 2,000 ms a tick the timer fires 4,500 times, about two and a half
          // hours. Tick 1 plays tip, tick 2 plays tip1, tick 3 plays tip again with its fill-after
          // flipped back, and so on, so each animation's fill-after changes every other tick.
          public void onTick(long l) {
            ImageView target;
            Animation animation;
            if (NewHomeActivity.this.isOperating()) {
              Intrinsics.checkNotNullExpressionValue(operatingAnim, "operatingAnim");
              operatingAnim.setFillAfter(!operatingAnim.getFillAfter());
              target = (ImageView) NewHomeActivity.this.getCachedView(R.id.pic2);
              animation = operatingAnim;
            } else {
              Intrinsics.checkNotNullExpressionValue(operatingAnim1, "operatingAnim1");
              operatingAnim1.setFillAfter(!operatingAnim1.getFillAfter());
              target = (ImageView) NewHomeActivity.this.getCachedView(R.id.pic2);
              animation = operatingAnim1;
            }
            target.startAnimation(animation);
            NewHomeActivity.this.setOperating(!NewHomeActivity.this.isOperating());
          }
        }.start();
    // Fetches home data for the current user; the request is tagged with this activity and the
    // JsonCallback is built with it.
    OkGo.get(Constants.NEW_HOME_URL).tag(this)
        .params("userId", MyApplication.userId)
        .execute(new JsonCallback<NewHomeBean>(this, NewHomeBean.class) {
      public void onSuccess(Response<NewHomeBean> response) {
        // Only code 200 keeps the activity open: a non-200 code shows the server message, and a
        // missing body shows error 1. Both of those paths then fall through to finish.
        if ((response != null ? response.body() : null) != null) {
          NewHomeBean body = response != null ? response.body() : null;
          Intrinsics.checkNotNullExpressionValue(body, "response?.body()");
          NewHomeActivity.this.setHomeBean(body);
          if (NewHomeActivity.this.getHomeBean().getCode() == 200) {
            NewHomeActivity activity = NewHomeActivity.this;
            ImageView bgView = (ImageView) activity.getCachedView(R.id.bj);
            NewHomeBean.NewHomeData data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            // Image fields hold paths that are appended to IMAGE_HOST.
            ImageLoader.load(bgView, Constants.IMAGE_HOST + data.getBgImage());
            ImageView itemView = (ImageView) activity.getCachedView(R.id.xz1);
            data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            // The list must hold at least five entries, with indexes 0 to 4 mapping to tiles xz1
            // to xz5; a shorter list throws before the remaining tiles load.
            NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(0);
            Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[0]");
            ImageLoader.load(itemView, Constants.IMAGE_HOST + item.getImage());
            itemView = (ImageView) activity.getCachedView(R.id.xz2);
            data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            item = data.getWeeklyHomeList().get(1);
            Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[1]");
            ImageLoader.load(itemView, Constants.IMAGE_HOST + item.getImage());
            itemView = (ImageView) activity.getCachedView(R.id.xz3);
            data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            item = data.getWeeklyHomeList().get(2);
            Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[2]");
            ImageLoader.load(itemView, Constants.IMAGE_HOST + item.getImage());
            itemView = (ImageView) activity.getCachedView(R.id.xz4);
            data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            item = data.getWeeklyHomeList().get(3);
            Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[3]");
            ImageLoader.load(itemView, Constants.IMAGE_HOST + item.getImage());
            itemView = (ImageView) activity.getCachedView(R.id.xz5);
            data = activity.getHomeBean().getData();
            Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
            item = data.getWeeklyHomeList().get(4);
            Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[4]");
            ImageLoader.load(itemView, Constants.IMAGE_HOST + item.getImage());
            // Returning here skips the finish below, so the screen stays up.
            return;
          }

          ToastUtil.show(NewHomeActivity.this.getHomeBean().getMessage());
        } else {
          ToastUtil.showError(1);
        }

        NewHomeActivity.this.finish();
      }

      // A failed request shows error 2 and closes the screen.
      public void onError(Response<NewHomeBean> response) {
        ToastUtil.showError(2);
        NewHomeActivity.this.finish();
      }
    });
  }

  /**
   * Reads the stored isOne flag: "1" means consent was given before, so home loads at once. Any
   * other value, including the default "0", shows the dialog, and home then loads only from the
   * accept button.
   */
  private final void showStartDialog() {
    if (Intrinsics.areEqual(PrefsHelper.get("user", "isOne", "0"), "1")) {
      this.initHome();
    } else {
      final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      Window window = dialog.getWindow();
      if (window == null) {
        Intrinsics.throwNpe();
      }

      // A BitmapDrawable with no bitmap replaces the dialog's default window background with one
      // that draws nothing.
      window.setBackgroundDrawable(new BitmapDrawable());
      WindowManager windowManager = this.getWindowManager();
      Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
      Display display = windowManager.getDefaultDisplay();
      WindowManager.LayoutParams params = window.getAttributes();
      Intrinsics.checkNotNullExpressionValue(display, "display");
      // Sizing the window to the display's height and width makes the dialog cover the whole
      // screen.
      params.height = display.getHeight();
      params.width = display.getWidth();

      window.setAttributes(params);
      // Not cancelable, so Back cannot dismiss it; the dialog closes only through the accept
      // button, while the decline button ends the process.
      dialog.setCancelable(false);
      final View view = View.inflate(this, R.layout.dialog_ys, null);
      ImageView bjView = (ImageView) view.findViewById(R.id.dialog_ys_bj);
      final ImageView fwxyView = (ImageView) view.findViewById(R.id.dialog_ys_fwxy);
      final ImageView bhxyView = (ImageView) view.findViewById(R.id.dialog_ys_bhxy);
      final ImageView tyView = (ImageView) view.findViewById(R.id.dialog_ys_ty);
      final ImageView btyView = (ImageView) view.findViewById(R.id.dialog_ys_bty);
      ImageLoader.load(bjView, Constants.DIALOG_YS_BG);
      Intrinsics.checkNotNullExpressionValue(fwxyView, "fwxy");
      // Each of the four dialog buttons loads the shared focus image only while it has focus and
      // clears its bitmap when focus leaves.
      fwxyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public final void onFocusChange(View focusedView, boolean hasFocus) {
          if (hasFocus) {
            ImageLoader.load(fwxyView, Constants.DIALOG_YS_FOCUS);
          } else {
            fwxyView.setImageBitmap(null);
          }

        }
      });
      Intrinsics.checkNotNullExpressionValue(bhxyView, "bhys");
      bhxyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public final void onFocusChange(View focusedView, boolean hasFocus) {
          if (hasFocus) {
            ImageLoader.load(bhxyView, Constants.DIALOG_YS_FOCUS);
          } else {
            bhxyView.setImageBitmap(null);
          }

        }
      });
      Intrinsics.checkNotNullExpressionValue(tyView, "ty");
      tyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public final void onFocusChange(View focusedView, boolean hasFocus) {
          if (hasFocus) {
            ImageLoader.load(tyView, Constants.DIALOG_YS_FOCUS);
          } else {
            tyView.setImageBitmap(null);
          }

        }
      });
      Intrinsics.checkNotNullExpressionValue(btyView, "bty");
      btyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        public final void onFocusChange(View focusedView, boolean hasFocus) {
          if (hasFocus) {
            ImageLoader.load(btyView, Constants.DIALOG_YS_FOCUS);
          } else {
            btyView.setImageBitmap(null);
          }

        }
      });
      // The two document buttons open WebViewActivity with a "url" extra and leave the dialog open
      // behind it.
      fwxyView.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Intent fwxyIntent = new Intent(NewHomeActivity.this, WebViewActivity.class);
          fwxyIntent.putExtra("url", Constants.FWXY_URL);
          NewHomeActivity.this.startActivity(fwxyIntent);
        }
      });
      bhxyView.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Intent bhysIntent = new Intent(NewHomeActivity.this, WebViewActivity.class);
          bhysIntent.putExtra("url", Constants.BHXY_URL);
          NewHomeActivity.this.startActivity(bhysIntent);
        }
      });
      // Accepting authorizes and starts StatService, persists isOne as "1" so later launches skip
      // the dialog, and only then loads home.
      tyView.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          StatService.setAuthorizedState(NewHomeActivity.this, true);
          StatService.start(NewHomeActivity.this);
          PrefsHelper.put("user", "isOne", "1");
          dialog.dismiss();
          NewHomeActivity.this.initHome();
        }
      });
      btyView.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          // Declining ends the whole process at once, not just this activity.
          System.exit(0);
        }
      });
      (new Handler()).postDelayed(new Runnable() {
        // Runs 200 ms after posting, once the dialog is up, so tyView takes the initial focus; the
        // other three buttons become focusable in the same step.
        public final void run() {
          tyView.setFocusable(true);
          tyView.requestFocus();
          tyView.requestFocusFromTouch();
          bhxyView.setFocusable(true);
          btyView.setFocusable(true);
          fwxyView.setFocusable(true);
        }
      }, 200L);
      dialog.setContentView(view);
      dialog.show();
    }
  }

  public final boolean isOperating() {
    return this.operating;
  }

  public final void setOperating(boolean operating) {
    this.operating = operating;
  }

  /**
   * Throws instead of returning null while no home response has been stored; the response handler
   * calls it only after setHomeBean.
   */
  public final NewHomeBean getHomeBean() {
    NewHomeBean bean = this.homeBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
    }

    return bean;
  }

  /**
   * Rejects a null bean through checkNotNullParameter.
   */
  public final void setHomeBean(NewHomeBean bean) {
    Intrinsics.checkNotNullParameter(bean, "<set-?>");
    this.homeBean = bean;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before showStartDialog, since initHome looks up its views by id.
    this.setContentView(R.layout.act_newhome);
    this.showStartDialog();
  }

  /**
   * Cancels the animation timer so no tick runs after destruction; the field is null if initHome
   * never ran.
   */
  protected void onDestroy() {
    CountDownTimer currentTimer = this.timer;
    if (currentTimer != null) {
      currentTimer.cancel();
    }

    super.onDestroy();
  }

  /**
   * Tiles xz1 to xz5 open MZYLActivity with the matching weekly id. Tile xz3, for example, reads
   * weeklyHomeList[2] and passes its weeklyId as "id" inside the "bundle" extra. Clicks that
   * ClickGuard.isBlocked rejects do nothing. Tile xz6 closes this screen.
   */
  public void onClick(View v) {
    Intent intent;
    Bundle bundle;
    bundle = new Bundle();
    if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz1))) {
      if (ClickGuard.isBlocked(this)) {
        ;
      } else {
        // homeBean is only assigned once the home response arrives: until then these clicks do
        // nothing.
        NewHomeBean bean = this.homeBean;
        if (bean == null) {
          return;
        }

        NewHomeBean.NewHomeData data = bean.getData();
        Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
        NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(0);
        Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[0]");
        bundle.putInt("id", item.getWeeklyId());
        intent = new Intent(this, MZYLActivity.class);
        startActivity(intent.putExtra("bundle", bundle));
      }
    } else if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz2))) {
      if (ClickGuard.isBlocked(this)) {
        ;
      } else {
        NewHomeBean bean = this.homeBean;
        if (bean == null) {
          return;
        }

        NewHomeBean.NewHomeData data = bean.getData();
        Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
        NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(1);
        Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[1]");
        bundle.putInt("id", item.getWeeklyId());
        intent = new Intent(this, MZYLActivity.class);
        startActivity(intent.putExtra("bundle", bundle));
      }
    } else if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz3))) {
      if (ClickGuard.isBlocked(this)) {
        ;
      } else {
        NewHomeBean bean = this.homeBean;
        if (bean == null) {
          return;
        }

        NewHomeBean.NewHomeData data = bean.getData();
        Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
        NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(2);
        Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[2]");
        bundle.putInt("id", item.getWeeklyId());
        intent = new Intent(this, MZYLActivity.class);
        startActivity(intent.putExtra("bundle", bundle));
      }
    } else if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz4))) {
      if (ClickGuard.isBlocked(this)) {
        ;
      } else {
        NewHomeBean bean = this.homeBean;
        if (bean == null) {
          return;
        }

        NewHomeBean.NewHomeData data = bean.getData();
        Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
        NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(3);
        Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[3]");
        bundle.putInt("id", item.getWeeklyId());
        intent = new Intent(this, MZYLActivity.class);
        startActivity(intent.putExtra("bundle", bundle));
      }
    } else if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz5))) {
      if (ClickGuard.isBlocked(this)) {
        ;
      } else {
        NewHomeBean bean = this.homeBean;
        if (bean == null) {
          return;
        }

        NewHomeBean.NewHomeData data = bean.getData();
        Intrinsics.checkNotNullExpressionValue(data, "newHomeBean.data");
        NewHomeBean.NewHomeData.WeeklyItem item = data.getWeeklyHomeList().get(4);
        Intrinsics.checkNotNullExpressionValue(item, "newHomeBean.data.weeklyHomeList[4]");
        bundle.putInt("id", item.getWeeklyId());
        intent = new Intent(this, MZYLActivity.class);
        startActivity(intent.putExtra("bundle", bundle));
      }
    } else if (Intrinsics.areEqual(v, this.getCachedView(R.id.xz6))) {
      // When this activity is the only one in its task, HomeActivity is started first, so
      // finishing does not leave the task without a screen.
      if (this.isTaskRoot()) {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        this.startActivity(homeIntent);
      }

      this.finish();
    }
  }

  /**
   * Focus enlarges a tile: xz6 grows to 1.2 times and the others to 1.5 times. Losing focus
   * returns the tile to 1.0, and alpha is set to 1 in every case.
   */
  public void onFocusChange(View view, boolean hasFocus) {
    ViewPropertyAnimatorCompat animator;
    if (Intrinsics.areEqual(view, this.getCachedView(R.id.xz6))) {
      if (!hasFocus) {
        if (view == null) {
          Intrinsics.throwNpe();
        }
        animator = ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F);
      } else {
        if (view == null) {
          Intrinsics.throwNpe();
        }
        animator = ViewCompat.animate(view).scaleX(1.2F).scaleY(1.2F);
      }
    } else {
      if (!hasFocus) {
        if (view == null) {
          Intrinsics.throwNpe();
        }
        animator = ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F);
      } else {
        if (view == null) {
          Intrinsics.throwNpe();
        }
        animator = ViewCompat.animate(view).scaleX(1.5F).scaleY(1.5F);
      }
    }

    animator.alpha(1.0F).start();
  }

  /**
   * Looks up each id once with findViewById and reuses the result; a null lookup is stored but
   * looked up again on the next call.
   */
  public View getCachedView(int id) {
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
}
