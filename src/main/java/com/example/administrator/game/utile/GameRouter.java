/*
 * Opens the screen for a chosen game after a server lookup, and sends the user to login when no
 * token is held. startGame sends a GET with the game id and returns at once. When the reply
 * arrives, the callback checks the body and its code. If getIsFree() is 1 it opens
 * DingGouActivity; otherwise it maps the int type to one activity class and starts it with
 * gameName and id packed in a Bundle. A null body, a non-200 code and a request error each end in
 * a toast, while a type with no case ends with nothing shown. requireLogin is independent: it
 * reads the shared static MyApplication.token and never calls startGame.
 */
package com.example.administrator.game.utile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.activity.DingGouActivity;
import com.example.administrator.game.activity.LoginActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.game_activity.BBDW2_3Activity;
import com.example.administrator.game.game_activity.BBDW3_4Activity;
import com.example.administrator.game.game_activity.BBDW4_5Activity;
import com.example.administrator.game.game_activity.BBDW5_6Activity;
import com.example.administrator.game.game_activity.BBDW6_7Activity;
import com.example.administrator.game.game_activity.BBPT2_3Activity;
import com.example.administrator.game.game_activity.BBPT3_4Activity;
import com.example.administrator.game.game_activity.BBPT4_5Activity;
import com.example.administrator.game.game_activity.BBPT5_6Activity;
import com.example.administrator.game.game_activity.BBPT6_7Activity;
import com.example.administrator.game.game_activity.BDX2_3Activity;
import com.example.administrator.game.game_activity.BDX3_4Activity;
import com.example.administrator.game.game_activity.BDX4_5Activity;
import com.example.administrator.game.game_activity.BDX6_7Activity;
import com.example.administrator.game.game_activity.BSDCB5_6Activity;
import com.example.administrator.game.game_activity.BSZGL5_6Activity;
import com.example.administrator.game.game_activity.BTDCJ2_3Activity;
import com.example.administrator.game.game_activity.BTDCJ5_6Activity;
import com.example.administrator.game.game_activity.BTDSD5_6Activity;
import com.example.administrator.game.game_activity.CDZBS4_5Activity;
import com.example.administrator.game.game_activity.CDZBS5_6Activity;
import com.example.administrator.game.game_activity.CDZBS6_7Activity;
import com.example.administrator.game.game_activity.CFXBS2_3Activity;
import com.example.administrator.game.game_activity.CFXBS5_6Activity;
import com.example.administrator.game.game_activity.CFXBS6_7Activity;
import com.example.administrator.game.game_activity.CXDD3_4Activity;
import com.example.administrator.game.game_activity.CXDD4_5Activity;
import com.example.administrator.game.game_activity.CXDD5_6Activity;
import com.example.administrator.game.game_activity.CXDD6_7Activity;
import com.example.administrator.game.game_activity.CYJL3_4Activity;
import com.example.administrator.game.game_activity.CYJL5_6Activity;
import com.example.administrator.game.game_activity.CYJL6_7Activity;
import com.example.administrator.game.game_activity.CZNL5_6Activity;
import com.example.administrator.game.game_activity.DJM2_3Activity;
import com.example.administrator.game.game_activity.DJM3_4Activity;
import com.example.administrator.game.game_activity.DXR2_3Activity;
import com.example.administrator.game.game_activity.DYDGJ5_6Activity;
import com.example.administrator.game.game_activity.FBDX2_3Activity;
import com.example.administrator.game.game_activity.FBDX3_4Activity;
import com.example.administrator.game.game_activity.FBDX4_5Activity;
import com.example.administrator.game.game_activity.FBDX5_6Activity;
import com.example.administrator.game.game_activity.FBDX6_7Activity;
import com.example.administrator.game.game_activity.FLTJ2_3Activity;
import com.example.administrator.game.game_activity.FLTJ4_5Activity;
import com.example.administrator.game.game_activity.FLTJ5_6Activity;
import com.example.administrator.game.game_activity.FLTJ6_7Activity;
import com.example.administrator.game.game_activity.FXXZ3_4Activity;
import com.example.administrator.game.game_activity.FXXZ4_5Activity;
import com.example.administrator.game.game_activity.FXXZ5_6Activity;
import com.example.administrator.game.game_activity.FXXZ6_7Activity;
import com.example.administrator.game.game_activity.HDDCB2_3Activity;
import com.example.administrator.game.game_activity.HDDCB3_4Activity;
import com.example.administrator.game.game_activity.HDDCB4_5Activity;
import com.example.administrator.game.game_activity.HDDCB5_6Activity;
import com.example.administrator.game.game_activity.HDDCB6_7Activity;
import com.example.administrator.game.game_activity.HDSJ2_3Activity;
import com.example.administrator.game.game_activity.HDSJ3_4Activity;
import com.example.administrator.game.game_activity.HDSJ4_5Activity;
import com.example.administrator.game.game_activity.HDSJ5_6Activity;
import com.example.administrator.game.game_activity.HDSJ6_7Activity;
import com.example.administrator.game.game_activity.HHDPGZ2_3Activity;
import com.example.administrator.game.game_activity.HHDPGZ3_4Activity;
import com.example.administrator.game.game_activity.HHDPGZ4_5Activity;
import com.example.administrator.game.game_activity.HKC2_3Activity;
import com.example.administrator.game.game_activity.HKDHYS2_3Activity;
import com.example.administrator.game.game_activity.HKDHYS3_4Activity;
import com.example.administrator.game.game_activity.HKDHYS4_5Activity;
import com.example.administrator.game.game_activity.HKDHYS6_7Activity;
import com.example.administrator.game.game_activity.HTG3_4Activity;
import com.example.administrator.game.game_activity.HTG4_5Activity;
import com.example.administrator.game.game_activity.HTG5_6Activity;
import com.example.administrator.game.game_activity.HTG6_7Activity;
import com.example.administrator.game.game_activity.HTX2_3Activity;
import com.example.administrator.game.game_activity.HTX4_5Activity;
import com.example.administrator.game.game_activity.HTX5_6Activity;
import com.example.administrator.game.game_activity.HTX6_7Activity;
import com.example.administrator.game.game_activity.HYL5_6Activity;
import com.example.administrator.game.game_activity.JCH3_4Activity;
import com.example.administrator.game.game_activity.JCH4_5Activity;
import com.example.administrator.game.game_activity.JCH5_6Activity;
import com.example.administrator.game.game_activity.JCH6_7Activity;
import com.example.administrator.game.game_activity.JCHS2_3Activity;
import com.example.administrator.game.game_activity.JCHS3_4Activity;
import com.example.administrator.game.game_activity.JCHS4_5Activity;
import com.example.administrator.game.game_activity.JCHS5_6Activity;
import com.example.administrator.game.game_activity.JCHS6_7Activity;
import com.example.administrator.game.game_activity.JYG3_4Activity;
import com.example.administrator.game.game_activity.JYG5_6Activity;
import com.example.administrator.game.game_activity.JYG6_7Activity;
import com.example.administrator.game.game_activity.KADQW3_4Activity;
import com.example.administrator.game.game_activity.KLDJY5_6Activity;
import com.example.administrator.game.game_activity.KTSPY2_3Activity;
import com.example.administrator.game.game_activity.LH4_5Activity;
import com.example.administrator.game.game_activity.LH6_7Activity;
import com.example.administrator.game.game_activity.LHPT2_3Activity;
import com.example.administrator.game.game_activity.LHPT3_4Activity;
import com.example.administrator.game.game_activity.LHPT4_5Activity;
import com.example.administrator.game.game_activity.LHPT5_6Activity;
import com.example.administrator.game.game_activity.LHPT6_7Activity;
import com.example.administrator.game.game_activity.LJFL5_6Activity;
import com.example.administrator.game.game_activity.LMHBB3_4Activity;
import com.example.administrator.game.game_activity.MGXB2_3Activity;
import com.example.administrator.game.game_activity.MGXB3_4Activity;
import com.example.administrator.game.game_activity.MGXB4_5Activity;
import com.example.administrator.game.game_activity.MGXB5_6Activity;
import com.example.administrator.game.game_activity.MGXB6_7Activity;
import com.example.administrator.game.game_activity.MLDYM5_6Activity;
import com.example.administrator.game.game_activity.MMBX3_4Activity;
import com.example.administrator.game.game_activity.MMBX4_5Activity;
import com.example.administrator.game.game_activity.MMBX5_6Activity;
import com.example.administrator.game.game_activity.MMBX6_7Activity;
import com.example.administrator.game.game_activity.MWJ3_4Activity;
import com.example.administrator.game.game_activity.MWJ4_5Activity;
import com.example.administrator.game.game_activity.MWJ5_6Activity;
import com.example.administrator.game.game_activity.MWJ6_7Activity;
import com.example.administrator.game.game_activity.PJMM3_4Activity;
import com.example.administrator.game.game_activity.PJMM4_5Activity;
import com.example.administrator.game.game_activity.PJMM6_7Activity;
import com.example.administrator.game.game_activity.QSDYS3_4Activity;
import com.example.administrator.game.game_activity.QSLSM5_6Activity;
import com.example.administrator.game.game_activity.SDBB2_3Activity;
import com.example.administrator.game.game_activity.SDBB3_4Activity;
import com.example.administrator.game.game_activity.SDBB4_5Activity;
import com.example.administrator.game.game_activity.SDBB6_7Activity;
import com.example.administrator.game.game_activity.SDBY5_6Activity;
import com.example.administrator.game.game_activity.SDGJ3_4Activity;
import com.example.administrator.game.game_activity.SDGJ4_5Activity;
import com.example.administrator.game.game_activity.SDGJ6_7Activity;
import com.example.administrator.game.game_activity.SDLW5_6Activity;
import com.example.administrator.game.game_activity.SDSB2_3Activity;
import com.example.administrator.game.game_activity.SDSB3_4Activity;
import com.example.administrator.game.game_activity.SDSB4_5Activity;
import com.example.administrator.game.game_activity.SDSB5_6Activity;
import com.example.administrator.game.game_activity.SDSB6_7Activity;
import com.example.administrator.game.game_activity.SDTC5_6Activity;
import com.example.administrator.game.game_activity.SDWDJ4_5Activity;
import com.example.administrator.game.game_activity.SDWDJ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ2_3Activity;
import com.example.administrator.game.game_activity.SDYZ4_5Activity;
import com.example.administrator.game.game_activity.SDYZ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ6_7Activity;
import com.example.administrator.game.game_activity.SDZP5_6Activity;
import com.example.administrator.game.game_activity.SGFSL2_3Activity;
import com.example.administrator.game.game_activity.SGFSL3_4Activity;
import com.example.administrator.game.game_activity.SGFSL4_5Activity;
import com.example.administrator.game.game_activity.SGFSL6_7Activity;
import com.example.administrator.game.game_activity.SJSG4_5Activity;
import com.example.administrator.game.game_activity.SJSG5_6Activity;
import com.example.administrator.game.game_activity.SJSG6_7Activity;
import com.example.administrator.game.game_activity.SLSMQ5_6Activity;
import com.example.administrator.game.game_activity.SQDMF5_6Activity;
import com.example.administrator.game.game_activity.SSBB2_3Activity;
import com.example.administrator.game.game_activity.SSXTC3_4Activity;
import com.example.administrator.game.game_activity.SSXTC4_5Activity;
import com.example.administrator.game.game_activity.SSXTC5_6Activity;
import com.example.administrator.game.game_activity.SSXTC6_7Activity;
import com.example.administrator.game.game_activity.SWTW5_6Activity;
import com.example.administrator.game.game_activity.SYS2_3Activity;
import com.example.administrator.game.game_activity.SYS3_4Activity;
import com.example.administrator.game.game_activity.SYS4_5Activity;
import com.example.administrator.game.game_activity.SYS5_6Activity;
import com.example.administrator.game.game_activity.SYS6_7Activity;
import com.example.administrator.game.game_activity.SZJJ2_3Activity;
import com.example.administrator.game.game_activity.SZJJ3_4Activity;
import com.example.administrator.game.game_activity.SZJJ4_5Activity;
import com.example.administrator.game.game_activity.SZJJ5_6Activity;
import com.example.administrator.game.game_activity.SZJJ6_7Activity;
import com.example.administrator.game.game_activity.SZTK2_3Activity;
import com.example.administrator.game.game_activity.SZTK3_4Activity;
import com.example.administrator.game.game_activity.SZTK4_5Activity;
import com.example.administrator.game.game_activity.SZTK5_6Activity;
import com.example.administrator.game.game_activity.SZTK6_7Activity;
import com.example.administrator.game.game_activity.SZY5_6Activity;
import com.example.administrator.game.game_activity.SZY6_7Activity;
import com.example.administrator.game.game_activity.TXX5_6Activity;
import com.example.administrator.game.game_activity.TZPX2_3Activity;
import com.example.administrator.game.game_activity.TZPX3_4Activity;
import com.example.administrator.game.game_activity.TZPX4_5Activity;
import com.example.administrator.game.game_activity.TZPX5_6Activity;
import com.example.administrator.game.game_activity.TZPX6_7Activity;
import com.example.administrator.game.game_activity.WHCQ5_6Activity;
import com.example.administrator.game.game_activity.WJW5_6Activity;
import com.example.administrator.game.game_activity.WPDDW2_3Activity;
import com.example.administrator.game.game_activity.WPDDW3_4Activity;
import com.example.administrator.game.game_activity.WPDDW4_5Activity;
import com.example.administrator.game.game_activity.WPDDW5_6Activity;
import com.example.administrator.game.game_activity.WPDDW6_7Activity;
import com.example.administrator.game.game_activity.XFGX5_6Activity;
import com.example.administrator.game.game_activity.XFGX6_7Activity;
import com.example.administrator.game.game_activity.XHJ2_3Activity;
import com.example.administrator.game.game_activity.XHJ4_5Activity;
import com.example.administrator.game.game_activity.XHJ6_7Activity;
import com.example.administrator.game.game_activity.XJT5_6Activity;
import com.example.administrator.game.game_activity.XXDYZ5_6Activity;
import com.example.administrator.game.game_activity.XXLW5_6Activity;
import com.example.administrator.game.game_activity.XXXLG2_3Activity;
import com.example.administrator.game.game_activity.XXXLG3_4Activity;
import com.example.administrator.game.game_activity.XXXLG4_5Activity;
import com.example.administrator.game.game_activity.XXXLG5_6Activity;
import com.example.administrator.game.game_activity.XXXLG6_7Activity;
import com.example.administrator.game.game_activity.XYYAY2_3Activity;
import com.example.administrator.game.game_activity.XYYAY3_4Activity;
import com.example.administrator.game.game_activity.XYYAY4_5Activity;
import com.example.administrator.game.game_activity.XYYAY5_6Activity;
import com.example.administrator.game.game_activity.XYYAY6_7Activity;
import com.example.administrator.game.game_activity.XZCPG2_3Activity;
import com.example.administrator.game.game_activity.XZCPG3_4Activity;
import com.example.administrator.game.game_activity.XZCPG4_5Activity;
import com.example.administrator.game.game_activity.XZCPG5_6Activity;
import com.example.administrator.game.game_activity.XZCPG6_7Activity;
import com.example.administrator.game.game_activity.YLDTZ2_3Activity;
import com.example.administrator.game.game_activity.YLDTZ3_4Activity;
import com.example.administrator.game.game_activity.YLDTZ4_5Activity;
import com.example.administrator.game.game_activity.YLDTZ5_6Activity;
import com.example.administrator.game.game_activity.YLDTZ6_7Activity;
import com.example.administrator.game.game_activity.YQLJH2_3Activity;
import com.example.administrator.game.game_activity.YQLJH3_4Activity;
import com.example.administrator.game.game_activity.YQLJH4_5Activity;
import com.example.administrator.game.game_activity.YQLJH5_6Activity;
import com.example.administrator.game.game_activity.YQLJH6_7Activity;
import com.example.administrator.game.game_activity.YQLXQ5_6Activity;
import com.example.administrator.game.game_activity.YSTY2_3Activity;
import com.example.administrator.game.game_activity.YSTY3_4Activity;
import com.example.administrator.game.game_activity.YSTY4_5Activity;
import com.example.administrator.game.game_activity.YSTY6_7Activity;
import com.example.administrator.game.game_activity.ZBLS2_3Activity;
import com.example.administrator.game.game_activity.ZBLS3_4Activity;
import com.example.administrator.game.game_activity.ZBLS4_5Activity;
import com.example.administrator.game.game_activity.ZBLS5_6ctivity;
import com.example.administrator.game.game_activity.ZBLS6_7Activity;
import com.example.administrator.game.game_activity.ZBT5_6Activity;
import com.example.administrator.game.game_activity.ZCK2_3Activity;
import com.example.administrator.game.game_activity.ZCK3_4Activity;
import com.example.administrator.game.game_activity.ZCK4_5Activity;
import com.example.administrator.game.game_activity.ZCK6_7Activity;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.game_activity.ZMB2_3Activity;
import com.example.administrator.game.game_activity.ZMB3_4Activity;
import com.example.administrator.game.game_activity.ZMB4_5Activity;
import com.example.administrator.game.game_activity.ZMB5_6Activity;
import com.example.administrator.game.game_activity.ZMB6_7Activity;
import com.example.administrator.game.game_activity.ZMZ4_5Activity;
import com.example.administrator.game.game_activity.ZMZ6_7Activity;
import com.example.administrator.game.game_activity.ZSG2_3Activity;
import com.example.administrator.game.game_activity.ZSG3_4Activity;
import com.example.administrator.game.game_activity.ZSG4_5Activity;
import com.example.administrator.game.game_activity.ZSG5_6Activity;
import com.example.administrator.game.game_activity.ZSG6_7Activity;
import com.example.administrator.game.game_activity.ZYDWJ2_3Activity;
import com.example.administrator.game.game_activity.ZYDWJ3_4Activity;
import com.example.administrator.game.game_activity.ZYDWJ4_5Activity;
import com.example.administrator.game.game_activity.ZYDWJ5_6Activity;
import com.example.administrator.game.game_activity.ZYDWJ6_7Activity;
import com.example.administrator.game.game_activity.ZYZ5_6Activity;
import com.example.administrator.game.game_activity.ZZNGD5_6Activity;
import com.example.administrator.game.game_activity.jmt5_6Activity;
import com.example.administrator.game.model.ApiResponse;

/**
 * Both members are static and the class declares no fields, so calls share no state through it;
 * the only shared value touched is the static MyApplication.token read by requireLogin.
 */
public class GameRouter {

    /**
     * Looks up the game by id, then opens the activity mapped to type with id and gameName in a
     * bundle. id, type and gameName are captured by the anonymous callback below, so they must
     * stay final. context is captured too and must stay effectively final. context should be an
     * Activity: starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
     * throws on Android, and no flag is set here. Nothing is returned, so callers cannot tell
     * whether a screen opened.
     */
    public static void startGame(Context context, final int id, final int type, final String gameName) {
        // The GET runs asynchronously: startGame returns right after execute, and either onSuccess
        // or onError runs later for this request. tag(context) labels the request with the
        // caller's context, which is how OkGo can later cancel every request carrying that tag.
        // params adds id as a request parameter. The JsonCallback is built with the same context
        // and with ApiResponse.class, the type that response.body() is read as below. Calling
        // startGame twice before the first reply sends two requests, and each successful reply
        // starts its own activity.
        OkGo.get(Constants.GAME_DETAIL_URL).tag(context).params("id", id).execute(new JsonCallback<ApiResponse>(context, ApiResponse.class) {
            // The checks run in a fixed order: response.body() must be non-null, then getCode() must
            // be 200, then the free flag, then the type. Each failed check ends with a toast
            // instead of navigation.
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                // A null response.body() goes straight to showError(1), with no navigation.
                if (response.body() != null) {
                    // Only a code of exactly 200 moves on to routing; any other value, for example
                    // 500, skips both the free check and the switch and shows the server's message
                    // instead.
                    if (response.body().getCode() == 200) {
                        // Only the value 1 opens DingGouActivity; 0, 2 or any other value falls
                        // through to the type switch. Because this test runs before the switch, a
                        // game whose getIsFree() is 1 never reaches its own game activity,
                        // whatever its type, so changing a type mapping has no effect for such
                        // games.
                        if (response.body().getData().getIsFree() == 1) {
                            // This Intent carries no extras, so DingGouActivity gets neither id
                            // nor gameName. It is started on context directly, and control then
                            // leaves onSuccess without building the Bundle or entering the switch.
                            context.startActivity(new Intent(context, DingGouActivity.class));
                        } else {
                            // Declared without a value on purpose: Java's definite-assignment rule
                            // accepts the use of intent after the switch only because every case
                            // assigns it and default returns. A new case that breaks without
                            // assigning intent would not compile.
                            Intent intent;
                            // Follows the same definite-assignment rule as intent; every case in
                            // the switch sets it to context before break.
                            Context target;
                            // The Bundle is filled before the type is known, so a type that
                            // reaches default still builds it; it is then dropped when onSuccess
                            // returns.
                            Bundle mBundle = new Bundle();
                            // The key "type" holds the gameName string, not the int type. The int
                            // type itself is never put in the Bundle, so a receiving activity
                            // cannot tell which type number led to it.
                            mBundle.putString("type", gameName);
                            // Each game type opens its own activity
                            switch (type) {
                                // Types 1 to 52 run without a gap. A type with no case label
                                // reaches default. That covers 53, 57, 154, 161, 209, 228, zero,
                                // any negative value, and anything above 276. Example: type 1 with
                                // id 5 and gameName "abc" builds a Bundle with type "abc" and id 5
                                // and opens ZDX5_6Activity.
                                case 1:
                                    // Every case repeats this putInt. Since default returns before
                                    // mBundle is used, id is in the Bundle whenever the switch
                                    // reaches startActivity.
                                    mBundle.putInt("id", id);
                                    // In every case target is set to context, so the activity
                                    // always starts from the same context that made the request.
                                    target = context;
                                    // The Intent names its class explicitly, so startActivity only
                                    // resolves if that class is declared as an activity in the app
                                    // manifest.
                                    intent = new Intent(context, ZDX5_6Activity.class);
                                    // Without this break, Java would fall through into case 2 and
                                    // replace intent with the QSLSM5_6Activity one; each case ends
                                    // in break for the same reason.
                                    break;
                                // Like type 1, this type has a single screen in the switch:
                                // QSLSM5_6Activity appears in no other case.
                                case 2:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, QSLSM5_6Activity.class);
                                    break;
                                case 3:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDZP5_6Activity.class);
                                    break;
                                case 4:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDTC5_6Activity.class);
                                    break;
                                // Type 5 opens the 5_6 SJSG screen; its 4_5 and 6_7 screens are at
                                // types 170 and 171.
                                case 5:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SJSG5_6Activity.class);
                                    break;
                                case 6:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MLDYM5_6Activity.class);
                                    break;
                                // Type 7 opens the 6_7 SZJJ screen, while the SZJJ 2_3, 3_4, 4_5
                                // and 5_6 screens sit at types 87 to 90. Changing the set of SZJJ
                                // screens means editing both places.
                                case 7:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZJJ6_7Activity.class);
                                    break;
                                case 8:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBT5_6Activity.class);
                                    break;
                                case 9:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CZNL5_6Activity.class);
                                    break;
                                case 10:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KLDJY5_6Activity.class);
                                    break;
                                // Types 11 and 94 both open YSTY6_7Activity with the same Bundle
                                // shape; the screen can only tell them apart by the id and
                                // gameName it receives. The YSTY 2_3, 3_4 and 4_5 screens are at
                                // types 91 to 93.
                                case 11:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YSTY6_7Activity.class);
                                    break;
                                // Type 12 opens the 5_6 MGXB screen, and the other MGXB screens
                                // follow at types 83 to 86 in the order 2_3, 3_4, 4_5, 6_7.
                                case 12:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MGXB5_6Activity.class);
                                    break;
                                case 13:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SWTW5_6Activity.class);
                                    break;
                                // Type 14 opens the 5_6 SSXTC screen; types 43, 44 and 45 open the
                                // 3_4, 4_5 and 6_7 ones. No SSXTC 2_3 screen is reached from this
                                // switch.
                                case 14:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SSXTC5_6Activity.class);
                                    break;
                                // Type 15 opens the 5_6 HDSJ screen; types 142 to 145 open 2_3,
                                // 3_4, 4_5 and 6_7 in that order.
                                case 15:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDSJ5_6Activity.class);
                                    break;
                                // Type 16 opens the 5_6 FLTJ screen; types 174, 175 and 176 open
                                // 2_3, 4_5 and 6_7. No 3_4 FLTJ screen is reached from here.
                                case 16:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FLTJ5_6Activity.class);
                                    break;
                                // Type 17 opens the 5_6 FBDX screen; types 109 to 112 cover 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 17:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FBDX5_6Activity.class);
                                    break;
                                case 18:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BSZGL5_6Activity.class);
                                    break;
                                case 19:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDLW5_6Activity.class);
                                    break;
                                case 20:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LJFL5_6Activity.class);
                                    break;
                                case 21:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SLSMQ5_6Activity.class);
                                    break;
                                // Type 22 opens the 5_6 SDYZ screen. SDYZ2_3Activity is reached
                                // from two types, 141 and 181, and types 182 and 183 open 4_5 and
                                // 6_7.
                                case 22:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDYZ5_6Activity.class);
                                    break;
                                // Types 23 and 100 both open SDWDJ5_6Activity, and type 99 opens
                                // SDWDJ4_5Activity.
                                case 23:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDWDJ5_6Activity.class);
                                    break;
                                // Type 24 opens the 5_6 FXXZ screen; types 113, 114 and 115 open
                                // 3_4, 4_5 and 6_7.
                                case 24:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FXXZ5_6Activity.class);
                                    break;
                                case 25:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXDYZ5_6Activity.class);
                                    break;
                                // Type 26 opens the 5_6 JCH screen; the 3_4 screen is at 130, and
                                // 4_5 and 6_7 are at 192 and 193.
                                case 26:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCH5_6Activity.class);
                                    break;
                                case 27:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SQDMF5_6Activity.class);
                                    break;
                                // Type 28 opens the 6_7 XYYAY screen, and types 120 to 123 open
                                // 2_3 through 5_6 in order.
                                case 28:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XYYAY6_7Activity.class);
                                    break;
                                // Type 29 opens the 6_7 ZMB screen, and types 95 to 98 open 2_3
                                // through 5_6 in order.
                                case 29:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMB6_7Activity.class);
                                    break;
                                case 30:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYZ5_6Activity.class);
                                    break;
                                // Type 31 opens the 5_6 YLDTZ screen; types 124 to 127 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 31:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YLDTZ5_6Activity.class);
                                    break;
                                case 32:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZSG5_6Activity.class);
                                    break;
                                // Type 33 opens the 5_6 HTG screen; 3_4 is at 129, and 4_5 and 6_7
                                // are at 196 and 197.
                                case 33:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTG5_6Activity.class);
                                    break;
                                case 34:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XFGX5_6Activity.class);
                                    break;
                                // Types 35 and 205 both open BDX6_7Activity; types 202, 203 and
                                // 204 open the 2_3, 3_4 and 4_5 BDX screens.
                                case 35:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BDX6_7Activity.class);
                                    break;
                                // Type 36 opens the 5_6 CDZBS screen; types 166 and 167 open 4_5
                                // and 6_7.
                                case 36:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CDZBS5_6Activity.class);
                                    break;
                                // Type 37 opens the 6_7 LHPT screen, and types 46 to 49 open 2_3
                                // through 5_6.
                                case 37:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LHPT6_7Activity.class);
                                    break;
                                // Type 38 opens the 5_6 SDSB screen; types 177 to 180 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 38:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDSB5_6Activity.class);
                                    break;
                                // Type 39 opens the 5_6 XZCPG screen; the others are split across
                                // 148 (2_3), 149 (6_7), 184 (3_4) and 185 (4_5).
                                case 39:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XZCPG5_6Activity.class);
                                    break;
                                // DJM3_4Activity is the target of four types: 40, 102, 103 and
                                // 104. Only type 101 opens DJM2_3Activity.
                                case 40:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DJM3_4Activity.class);
                                    break;
                                // Type 41 opens the 5_6 ZYDWJ screen; types 212 to 215 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 41:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYDWJ5_6Activity.class);
                                    break;
                                // SSBB2_3Activity is reached only through type 42.
                                case 42:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SSBB2_3Activity.class);
                                    break;
                                // Types 43 to 45 sit inside the low run of types and belong with
                                // the SSXTC screen at type 14.
                                case 43:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SSXTC3_4Activity.class);
                                    break;
                                case 44:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SSXTC4_5Activity.class);
                                    break;
                                case 45:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SSXTC6_7Activity.class);
                                    break;
                                // Types 46 to 49 open the LHPT screens 2_3 through 5_6 in order;
                                // the 6_7 one is type 37.
                                case 46:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LHPT2_3Activity.class);
                                    break;
                                case 47:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LHPT3_4Activity.class);
                                    break;
                                case 48:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LHPT4_5Activity.class);
                                    break;
                                case 49:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LHPT5_6Activity.class);
                                    break;
                                // WJW5_6Activity is reached only through type 50.
                                case 50:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WJW5_6Activity.class);
                                    break;
                                // The class name ZBLS5_6ctivity is used exactly as declared;
                                // renaming that class means changing this import and case
                                // together. The other ZBLS screens are at types 198 to 201.
                                case 51:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBLS5_6ctivity.class);
                                    break;
                                // Type 52 opens the 5_6 YQLJH screen; 2_3 and 3_4 are at 159 and
                                // 160, and 4_5 and 6_7 are at 190 and 191.
                                case 52:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLJH5_6Activity.class);
                                    break;
                                // Type 53 has no label here, so it reaches default and returns
                                // with no screen and no toast.
                                case 54:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HYL5_6Activity.class);
                                    break;
                                // Type 55 opens the 6_7 MWJ screen, and types 131 to 133 open 3_4,
                                // 4_5 and 5_6.
                                case 55:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MWJ6_7Activity.class);
                                    break;
                                // Type 56 opens the 5_6 SZTK screen; types 234 to 237 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 56:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZTK5_6Activity.class);
                                    break;
                                // Type 57 has no label, so it reaches default like type 53. From
                                // type 58 the labels run without a gap up to 153.
                                case 58:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXLW5_6Activity.class);
                                    break;
                                // The lowercase class name jmt5_6Activity is used as declared; it
                                // is reached only through type 59.
                                case 59:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, jmt5_6Activity.class);
                                    break;
                                // Type 60 opens the 5_6 SZY screen, and type 206 opens the 6_7
                                // one.
                                case 60:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZY5_6Activity.class);
                                    break;
                                // Type 61 opens the 5_6 JYG screen; types 146 and 147 open 3_4 and
                                // 6_7.
                                case 61:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JYG5_6Activity.class);
                                    break;
                                case 62:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZZNGD5_6Activity.class);
                                    break;
                                case 63:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLXQ5_6Activity.class);
                                    break;
                                // Type 64 opens the 5_6 SYS screen. SYS2_3Activity is reached from
                                // both 153 and 188, and 186, 187 and 189 open 3_4, 4_5 and 6_7.
                                case 64:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS5_6Activity.class);
                                    break;
                                // Type 65 opens the 5_6 CXDD screen; types 150, 151 and 152 open
                                // 3_4, 4_5 and 6_7.
                                case 65:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CXDD5_6Activity.class);
                                    break;
                                case 66:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WHCQ5_6Activity.class);
                                    break;
                                case 67:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DYDGJ5_6Activity.class);
                                    break;
                                // Type 68 opens the 5_6 JCHS screen; types 162 to 165 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 68:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCHS5_6Activity.class);
                                    break;
                                // Type 69 opens the 5_6 BBPT screen; types 116 to 119 open 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 69:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBPT5_6Activity.class);
                                    break;
                                // Type 70 opens the 5_6 XXXLG screen. The others are at 155 (2_3),
                                // 156 (4_5), 157 (6_7) and 158 (3_4), so their type order does not
                                // follow the suffix order.
                                case 70:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXXLG5_6Activity.class);
                                    break;
                                // HKC2_3Activity is reached only through type 71.
                                case 71:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HKC2_3Activity.class);
                                    break;
                                // Type 72 opens the 6_7 XFGX screen, and type 34 opens the 5_6
                                // one.
                                case 72:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XFGX6_7Activity.class);
                                    break;
                                case 73:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BSDCB5_6Activity.class);
                                    break;
                                // Type 74 opens the 6_7 HDDCB screen, and types 134 to 137 open
                                // 2_3 through 5_6.
                                case 74:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDDCB6_7Activity.class);
                                    break;
                                case 75:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDBY5_6Activity.class);
                                    break;
                                case 76:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TXX5_6Activity.class);
                                    break;
                                case 77:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DXR2_3Activity.class);
                                    break;
                                case 78:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KADQW3_4Activity.class);
                                    break;
                                // Type 79 opens the 5_6 MMBX screen; 3_4 is at 128, and 4_5 and
                                // 6_7 are at 194 and 195.
                                case 79:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MMBX5_6Activity.class);
                                    break;
                                case 80:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, QSDYS3_4Activity.class);
                                    break;
                                case 81:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BTDSD5_6Activity.class);
                                    break;
                                case 82:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XJT5_6Activity.class);
                                    break;
                                // From here to 98, families come in runs of four consecutive
                                // types, each run filling in the screens that one lower type
                                // leaves out: 83–86 for MGXB, 87–90 for SZJJ, 91–94 for YSTY and
                                // 95–98 for ZMB.
                                case 83:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MGXB2_3Activity.class);
                                    break;
                                case 84:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MGXB3_4Activity.class);
                                    break;
                                case 85:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MGXB4_5Activity.class);
                                    break;
                                case 86:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MGXB6_7Activity.class);
                                    break;
                                // Types 87 to 90 open SZJJ 2_3 through 5_6; with type 7 they cover
                                // five SZJJ screens.
                                case 87:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZJJ2_3Activity.class);
                                    break;
                                case 88:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZJJ3_4Activity.class);
                                    break;
                                case 89:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZJJ4_5Activity.class);
                                    break;
                                case 90:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZJJ5_6Activity.class);
                                    break;
                                // Types 91 to 93 open YSTY 2_3 through 4_5, and type 94 repeats
                                // the 6_7 screen already used by type 11.
                                case 91:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YSTY2_3Activity.class);
                                    break;
                                case 92:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YSTY3_4Activity.class);
                                    break;
                                case 93:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YSTY4_5Activity.class);
                                    break;
                                // This is the second type that opens YSTY6_7Activity; see type 11.
                                case 94:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YSTY6_7Activity.class);
                                    break;
                                // Types 95 to 98 open ZMB 2_3 through 5_6; the 6_7 screen is at
                                // type 29.
                                case 95:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMB2_3Activity.class);
                                    break;
                                case 96:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMB3_4Activity.class);
                                    break;
                                case 97:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMB4_5Activity.class);
                                    break;
                                case 98:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMB5_6Activity.class);
                                    break;
                                // Type 99 opens the 4_5 SDWDJ screen, and type 100 repeats the 5_6
                                // one from type 23.
                                case 99:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDWDJ4_5Activity.class);
                                    break;
                                case 100:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDWDJ5_6Activity.class);
                                    break;
                                // Type 101 is the only path to DJM2_3Activity; the next three
                                // types all reuse DJM3_4Activity.
                                case 101:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DJM2_3Activity.class);
                                    break;
                                // Types 102, 103 and 104 have identical bodies, so they all open
                                // DJM3_4Activity with the same Bundle shape, as type 40 does.
                                case 102:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DJM3_4Activity.class);
                                    break;
                                case 103:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DJM3_4Activity.class);
                                    break;
                                case 104:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, DJM3_4Activity.class);
                                    break;
                                // Types 105 to 108 open ZSG 2_3, 3_4, 4_5 and 6_7; the 5_6 one is
                                // type 32.
                                case 105:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZSG2_3Activity.class);
                                    break;
                                case 106:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZSG3_4Activity.class);
                                    break;
                                case 107:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZSG4_5Activity.class);
                                    break;
                                case 108:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZSG6_7Activity.class);
                                    break;
                                // Types 109 to 112 open FBDX 2_3, 3_4, 4_5 and 6_7, matching type
                                // 17 for 5_6.
                                case 109:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FBDX2_3Activity.class);
                                    break;
                                case 110:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FBDX3_4Activity.class);
                                    break;
                                case 111:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FBDX4_5Activity.class);
                                    break;
                                case 112:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FBDX6_7Activity.class);
                                    break;
                                // Types 113 to 115 open FXXZ 3_4, 4_5 and 6_7; no 2_3 FXXZ screen
                                // is reached from this switch.
                                case 113:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FXXZ3_4Activity.class);
                                    break;
                                case 114:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FXXZ4_5Activity.class);
                                    break;
                                case 115:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FXXZ6_7Activity.class);
                                    break;
                                case 116:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBPT2_3Activity.class);
                                    break;
                                // Types 116 to 119 open BBPT 2_3, 3_4, 4_5 and 6_7; the 5_6 one is
                                // type 69.
                                case 117:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBPT3_4Activity.class);
                                    break;
                                case 118:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBPT4_5Activity.class);
                                    break;
                                case 119:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBPT6_7Activity.class);
                                    break;
                                case 120:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XYYAY2_3Activity.class);
                                    break;
                                // Types 120 to 123 open XYYAY 2_3 through 5_6; the 6_7 one is type
                                // 28.
                                case 121:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XYYAY3_4Activity.class);
                                    break;
                                case 122:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XYYAY4_5Activity.class);
                                    break;
                                case 123:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XYYAY5_6Activity.class);
                                    break;
                                case 124:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YLDTZ2_3Activity.class);
                                    break;
                                // Types 124 to 127 open YLDTZ 2_3, 3_4, 4_5 and 6_7; the 5_6 one
                                // is type 31.
                                case 125:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YLDTZ3_4Activity.class);
                                    break;
                                case 126:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YLDTZ4_5Activity.class);
                                    break;
                                // Type 128 opens the 3_4 MMBX screen; the rest of that family is
                                // at 79, 194 and 195.
                                case 127:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YLDTZ6_7Activity.class);
                                    break;
                                case 128:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MMBX3_4Activity.class);
                                    break;
                                case 129:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTG3_4Activity.class);
                                    break;
                                case 130:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCH3_4Activity.class);
                                    break;
                                // Types 131 to 133 open MWJ 3_4, 4_5 and 5_6; the 6_7 one is type
                                // 55.
                                case 131:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MWJ3_4Activity.class);
                                    break;
                                case 132:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MWJ4_5Activity.class);
                                    break;
                                case 133:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MWJ5_6Activity.class);
                                    break;
                                case 134:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDDCB2_3Activity.class);
                                    break;
                                // Types 134 to 137 open HDDCB 2_3 through 5_6; the 6_7 one is type
                                // 74.
                                case 135:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDDCB3_4Activity.class);
                                    break;
                                case 136:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDDCB4_5Activity.class);
                                    break;
                                case 137:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDDCB5_6Activity.class);
                                    break;
                                // Types 138 to 140 are the only paths to the XHJ screens, 2_3, 4_5
                                // and 6_7; no 3_4 or 5_6 XHJ screen is reached.
                                case 138:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XHJ2_3Activity.class);
                                    break;
                                case 139:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XHJ4_5Activity.class);
                                    break;
                                case 140:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XHJ6_7Activity.class);
                                    break;
                                // Type 141 opens SDYZ2_3Activity, and type 181 opens the same
                                // class.
                                case 141:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDYZ2_3Activity.class);
                                    break;
                                // Types 142 to 145 open HDSJ 2_3, 3_4, 4_5 and 6_7; the 5_6 one is
                                // type 15.
                                case 142:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDSJ2_3Activity.class);
                                    break;
                                case 143:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDSJ3_4Activity.class);
                                    break;
                                case 144:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDSJ4_5Activity.class);
                                    break;
                                case 145:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HDSJ6_7Activity.class);
                                    break;
                                // Type 146 opens the 3_4 JYG screen and type 147 the 6_7 one; the
                                // 5_6 one is type 61.
                                case 146:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JYG3_4Activity.class);
                                    break;
                                case 147:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JYG6_7Activity.class);
                                    break;
                                // Types 148 and 149 open XZCPG 2_3 and 6_7; 3_4 and 4_5 follow
                                // much later at 184 and 185.
                                case 148:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XZCPG2_3Activity.class);
                                    break;
                                case 149:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XZCPG6_7Activity.class);
                                    break;
                                // Types 150 to 152 open CXDD 3_4, 4_5 and 6_7; the 5_6 one is type
                                // 65.
                                case 150:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CXDD3_4Activity.class);
                                    break;
                                case 151:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CXDD4_5Activity.class);
                                    break;
                                case 152:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CXDD6_7Activity.class);
                                    break;
                                // Type 153 opens SYS2_3Activity, the same class as type 188. Type
                                // 154 has no label and reaches default.
                                case 153:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS2_3Activity.class);
                                    break;
                                // From 155 to 160 the labels run without a gap; 161 is missing and
                                // reaches default.
                                case 155:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXXLG2_3Activity.class);
                                    break;
                                case 156:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXXLG4_5Activity.class);
                                    break;
                                case 157:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXXLG6_7Activity.class);
                                    break;
                                // The XXXLG 3_4 screen comes after 6_7 in type order, so the XXXLG
                                // suffixes cannot be read from type order.
                                case 158:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XXXLG3_4Activity.class);
                                    break;
                                // Types 159 and 160 open YQLJH 2_3 and 3_4; its 4_5 and 6_7
                                // screens are at 190 and 191.
                                case 159:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLJH2_3Activity.class);
                                    break;
                                case 160:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLJH3_4Activity.class);
                                    break;
                                // From type 162 the labels run without a gap to 208. Types 162 to
                                // 165 open JCHS 2_3, 3_4, 4_5 and 6_7.
                                case 162:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCHS2_3Activity.class);
                                    break;
                                case 163:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCHS3_4Activity.class);
                                    break;
                                case 164:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCHS4_5Activity.class);
                                    break;
                                case 165:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCHS6_7Activity.class);
                                    break;
                                // Types 166 and 167 open CDZBS 4_5 and 6_7, matching type 36 for
                                // 5_6.
                                case 166:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CDZBS4_5Activity.class);
                                    break;
                                case 167:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CDZBS6_7Activity.class);
                                    break;
                                // Types 168 and 169 are the only paths to the LH screens, 4_5 and
                                // 6_7.
                                case 168:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LH4_5Activity.class);
                                    break;
                                case 169:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LH6_7Activity.class);
                                    break;
                                // Types 170 and 171 open SJSG 4_5 and 6_7; the 5_6 one is type 5.
                                case 170:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SJSG4_5Activity.class);
                                    break;
                                case 171:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SJSG6_7Activity.class);
                                    break;
                                // Types 172 and 173 are the only paths to the ZMZ screens, 4_5 and
                                // 6_7.
                                case 172:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMZ4_5Activity.class);
                                    break;
                                case 173:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZMZ6_7Activity.class);
                                    break;
                                // Types 174 to 176 open FLTJ 2_3, 4_5 and 6_7; the 5_6 one is type
                                // 16.
                                case 174:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FLTJ2_3Activity.class);
                                    break;
                                case 175:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FLTJ4_5Activity.class);
                                    break;
                                case 176:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, FLTJ6_7Activity.class);
                                    break;
                                // Types 177 to 180 open SDSB 2_3, 3_4, 4_5 and 6_7; the 5_6 one is
                                // type 38.
                                case 177:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDSB2_3Activity.class);
                                    break;
                                case 178:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDSB3_4Activity.class);
                                    break;
                                case 179:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDSB4_5Activity.class);
                                    break;
                                case 180:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDSB6_7Activity.class);
                                    break;
                                // Type 181 repeats the SDYZ2_3Activity target of type 141; 182 and
                                // 183 open SDYZ 4_5 and 6_7.
                                case 181:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDYZ2_3Activity.class);
                                    break;
                                case 182:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDYZ4_5Activity.class);
                                    break;
                                case 183:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDYZ6_7Activity.class);
                                    break;
                                // Types 184 and 185 open XZCPG 3_4 and 4_5, completing that family
                                // with types 39, 148 and 149.
                                case 184:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XZCPG3_4Activity.class);
                                    break;
                                case 185:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, XZCPG4_5Activity.class);
                                    break;
                                // Types 186 and 187 open SYS 3_4 and 4_5; the 2_3 screen, repeated
                                // here at 188, was already reached from 153.
                                case 186:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS3_4Activity.class);
                                    break;
                                case 187:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS4_5Activity.class);
                                    break;
                                // Type 188 opens SYS2_3Activity, as type 153 does, and type 189
                                // opens SYS 6_7.
                                case 188:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS2_3Activity.class);
                                    break;
                                case 189:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SYS6_7Activity.class);
                                    break;
                                // Types 190 and 191 open YQLJH 4_5 and 6_7, completing that family
                                // with types 52, 159 and 160.
                                case 190:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLJH4_5Activity.class);
                                    break;
                                case 191:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, YQLJH6_7Activity.class);
                                    break;
                                // Types 192 and 193 open JCH 4_5 and 6_7, completing that family
                                // with types 26 and 130.
                                case 192:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCH4_5Activity.class);
                                    break;
                                case 193:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, JCH6_7Activity.class);
                                    break;
                                // Types 194 and 195 open MMBX 4_5 and 6_7, completing that family
                                // with types 79 and 128.
                                case 194:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MMBX4_5Activity.class);
                                    break;
                                case 195:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, MMBX6_7Activity.class);
                                    break;
                                // Types 196 and 197 open HTG 4_5 and 6_7, completing that family
                                // with types 33 and 129.
                                case 196:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTG4_5Activity.class);
                                    break;
                                case 197:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTG6_7Activity.class);
                                    break;
                                // Types 198 to 201 open ZBLS 2_3, 3_4, 4_5 and 6_7; the 5_6 screen
                                // is type 51 and uses the ZBLS5_6ctivity class.
                                case 198:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBLS2_3Activity.class);
                                    break;
                                case 199:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBLS3_4Activity.class);
                                    break;
                                case 200:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBLS4_5Activity.class);
                                    break;
                                case 201:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZBLS6_7Activity.class);
                                    break;
                                // Types 202 to 204 open BDX 2_3, 3_4 and 4_5; type 205 then
                                // repeats the BDX6_7Activity target of type 35.
                                case 202:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BDX2_3Activity.class);
                                    break;
                                case 203:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BDX3_4Activity.class);
                                    break;
                                case 204:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BDX4_5Activity.class);
                                    break;
                                // This is the second type that opens BDX6_7Activity, after type
                                // 35; no BDX 5_6 screen is reached from this switch.
                                case 205:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BDX6_7Activity.class);
                                    break;
                                // Type 206 opens the 6_7 SZY screen; the 5_6 one is type 60.
                                case 206:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZY6_7Activity.class);
                                    break;
                                // LMHBB3_4Activity is reached only through type 207.
                                case 207:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, LMHBB3_4Activity.class);
                                    break;
                                // Type 208 opens the 3_4 CYJL screen. Type 209 has no label and
                                // reaches default, while 210 and 211 open 5_6 and 6_7.
                                case 208:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CYJL3_4Activity.class);
                                    break;
                                // The labels resume at 210 and run to 227 without a gap.
                                case 210:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CYJL5_6Activity.class);
                                    break;
                                case 211:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CYJL6_7Activity.class);
                                    break;
                                // Types 212 to 215 open ZYDWJ 2_3, 3_4, 4_5 and 6_7; the 5_6 one
                                // is type 41.
                                case 212:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYDWJ2_3Activity.class);
                                    break;
                                case 213:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYDWJ3_4Activity.class);
                                    break;
                                case 214:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYDWJ4_5Activity.class);
                                    break;
                                case 215:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZYDWJ6_7Activity.class);
                                    break;
                                // Types 216 to 219 are the only paths to the ZCK screens, 2_3,
                                // 3_4, 4_5 and 6_7; no 5_6 ZCK screen is reached.
                                case 216:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZCK2_3Activity.class);
                                    break;
                                case 217:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZCK3_4Activity.class);
                                    break;
                                case 218:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZCK4_5Activity.class);
                                    break;
                                case 219:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, ZCK6_7Activity.class);
                                    break;
                                // Types 220 to 224 open all five BBDW screens, 2_3 through 6_7, in
                                // consecutive order. TZPX (229 to 233) and WPDDW (253 to 257)
                                // follow the same five-in-a-row layout.
                                case 220:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBDW2_3Activity.class);
                                    break;
                                case 221:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBDW3_4Activity.class);
                                    break;
                                case 222:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBDW4_5Activity.class);
                                    break;
                                case 223:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBDW5_6Activity.class);
                                    break;
                                case 224:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BBDW6_7Activity.class);
                                    break;
                                // Types 225 to 227 open HHDPGZ 2_3, 3_4 and 4_5. Type 228 has no
                                // label and reaches default.
                                case 225:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HHDPGZ2_3Activity.class);
                                    break;
                                case 226:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HHDPGZ3_4Activity.class);
                                    break;
                                case 227:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HHDPGZ4_5Activity.class);
                                    break;
                                // From 229 the labels run without a gap to 276, the highest type
                                // handled. Types 229 to 233 open TZPX 2_3 through 6_7.
                                case 229:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TZPX2_3Activity.class);
                                    break;
                                case 230:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TZPX3_4Activity.class);
                                    break;
                                case 231:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TZPX4_5Activity.class);
                                    break;
                                case 232:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TZPX5_6Activity.class);
                                    break;
                                case 233:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, TZPX6_7Activity.class);
                                    break;
                                // Types 234 to 237 open SZTK 2_3, 3_4, 4_5 and 6_7; the 5_6 one is
                                // type 56.
                                case 234:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZTK2_3Activity.class);
                                    break;
                                case 235:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZTK3_4Activity.class);
                                    break;
                                case 236:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZTK4_5Activity.class);
                                    break;
                                case 237:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SZTK6_7Activity.class);
                                    break;
                                // Types 238 and 239 both open CFXBS2_3Activity; types 240 and 241
                                // open the 5_6 and 6_7 ones.
                                case 238:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CFXBS2_3Activity.class);
                                    break;
                                // This is the second type that opens CFXBS2_3Activity; no CFXBS
                                // 3_4 or 4_5 screen is reached from this switch.
                                case 239:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CFXBS2_3Activity.class);
                                    break;
                                case 240:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CFXBS5_6Activity.class);
                                    break;
                                case 241:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, CFXBS6_7Activity.class);
                                    break;
                                // Types 242 to 245 are the only paths to the HKDHYS screens, 2_3,
                                // 3_4, 4_5 and 6_7.
                                case 242:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HKDHYS2_3Activity.class);
                                    break;
                                case 243:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HKDHYS3_4Activity.class);
                                    break;
                                case 244:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HKDHYS4_5Activity.class);
                                    break;
                                case 245:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HKDHYS6_7Activity.class);
                                    break;
                                // Types 246, 247, 248 and 249 all open KTSPY2_3Activity with the
                                // same Bundle shape, so the screen can only tell them apart by id
                                // and gameName.
                                case 246:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KTSPY2_3Activity.class);
                                    break;
                                case 247:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KTSPY2_3Activity.class);
                                    break;
                                case 248:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KTSPY2_3Activity.class);
                                    break;
                                case 249:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, KTSPY2_3Activity.class);
                                    break;
                                // Types 250 to 252 are the only paths to the SDGJ screens, 3_4,
                                // 4_5 and 6_7.
                                case 250:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDGJ3_4Activity.class);
                                    break;
                                case 251:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDGJ4_5Activity.class);
                                    break;
                                case 252:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDGJ6_7Activity.class);
                                    break;
                                // Types 253 to 257 open all five WPDDW screens, 2_3 through 6_7,
                                // in order.
                                case 253:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WPDDW2_3Activity.class);
                                    break;
                                case 254:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WPDDW3_4Activity.class);
                                    break;
                                case 255:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WPDDW4_5Activity.class);
                                    break;
                                case 256:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WPDDW5_6Activity.class);
                                    break;
                                case 257:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, WPDDW6_7Activity.class);
                                    break;
                                // Types 258 to 261 open HTX 2_3, 4_5, 5_6 and 6_7; no 3_4 HTX
                                // screen is reached.
                                case 258:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTX2_3Activity.class);
                                    break;
                                case 259:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTX4_5Activity.class);
                                    break;
                                case 260:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTX5_6Activity.class);
                                    break;
                                case 261:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, HTX6_7Activity.class);
                                    break;
                                // Types 262 to 265 open SGFSL 2_3, 3_4, 4_5 and 6_7.
                                case 262:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SGFSL2_3Activity.class);
                                    break;
                                case 263:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SGFSL3_4Activity.class);
                                    break;
                                case 264:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SGFSL4_5Activity.class);
                                    break;
                                case 265:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SGFSL6_7Activity.class);
                                    break;
                                // Types 266 to 269 open SDBB 2_3, 3_4, 4_5 and 6_7.
                                case 266:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDBB2_3Activity.class);
                                    break;
                                case 267:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDBB3_4Activity.class);
                                    break;
                                case 268:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDBB4_5Activity.class);
                                    break;
                                case 269:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, SDBB6_7Activity.class);
                                    break;
                                // Types 270 to 272 open PJMM 3_4, 4_5 and 6_7.
                                case 270:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, PJMM3_4Activity.class);
                                    break;
                                case 271:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, PJMM4_5Activity.class);
                                    break;
                                case 272:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, PJMM6_7Activity.class);
                                    break;
                                // Types 273 and 274 both open BTDCJ2_3Activity, and types 275 and
                                // 276 both open BTDCJ5_6Activity.
                                case 273:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BTDCJ2_3Activity.class);
                                    break;
                                case 274:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BTDCJ2_3Activity.class);
                                    break;
                                case 275:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BTDCJ5_6Activity.class);
                                    break;
                                // 276 is the highest label; type 277 or anything above goes to
                                // default.
                                case 276:
                                    mBundle.putInt("id", id);
                                    target = context;
                                    intent = new Intent(context, BTDCJ5_6Activity.class);
                                    break;
                                // Reached by every type without a label. No toast is shown and no
                                // activity starts, so from the user's side the tap does nothing
                                // even though the server replied with code 200.
                                default:
                                    // This return only leaves onSuccess; startGame returned long
                                    // before. Returning here also keeps intent and target from
                                    // being read while unassigned, which is what lets the
                                    // startActivity call after the switch compile.
                                    return;
                            }
                            // putExtra returns the same Intent, so the Bundle rides under the key
                            // "bundle". A receiving screen reads it with getBundleExtra("bundle")
                            // and then takes "id" as an int and "type" as the gameName string.
                            target.startActivity(intent.putExtra("bundle", mBundle));
                        }
                    } else {
                        // Runs for any code other than 200. The text shown is whatever
                        // getMessage() returns from the server body, so the wording of this toast
                        // comes from the server.
                        ToastUtil.show(response.body().getMessage());
                    }
                } else {
                    // This is the path for a null response.body(). The other callback below uses 2.
                    ToastUtil.showError(1);
                }
            }

            // For one request OkGo calls either this or onSuccess. This one runs when the request
            // itself fails, for example on a network error or when the reply cannot be turned into
            // an ApiResponse.
            @Override
            public void onError(Response<ApiResponse> response) {
                // Removing this call would skip whatever the parent JsonCallback does in onError
                // before the toast.
                super.onError(response);
                // The int given to showError is the only thing that tells this failure apart from
                // the null-body case in onSuccess, which passes 1. Keep the two values distinct if
                // either one changes.
                ToastUtil.showError(2);
            }
        });
    }

    // Opens the login screen when no user is logged in; returns true in that case
    public static boolean requireLogin(Context context) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a token that was
        // never set and one that was cleared both count as logged out. The token's content is not
        // checked, so any non-empty string passes.
        if (TextUtils.isEmpty(MyApplication.token)) {
            // This only asks for LoginActivity to start; it does not wait for the login to finish,
            // and MyApplication.token is unchanged when the method returns.
            context.startActivity(new Intent(context, LoginActivity.class));
            // True tells the caller that login was started, so a caller that should not go on
            // without a token stops its own flow on true.
            return true;
        }
        // False means a non-empty token was present and no screen was started. startGame does not
        // call this method, so its lookup runs whether or not a token is set.
        return false;
    }

}
