/*
 * Handles the token login response. On code 200 it updates the shared MyApplication.userId and
 * saves the returned access token under "user"/"token" for the next launch. A non-200 code shows
 * the server message, and a missing body shows error 1; no screen is closed either way.
 */
package com.example.administrator.game.activity;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.model.LoginBean;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.PrefsHelper;
import com.example.administrator.game.utile.ToastUtil;

public final class TokenCallback extends JsonCallback<LoginBean> {
  /**
   * Package-private; NewHomeActivity creates it with LoginBean.class.
   */
  TokenCallback(Class clazz) {
    super(clazz);
  }

  public void onSuccess(Response<LoginBean> response) {
    if (response != null && response.body() != null) {
      LoginBean body = response.body();
      Intrinsics.checkNotNullExpressionValue(body, "response.body()");
      if (body.getCode() == 200) {
        LoginBean.LoginData data = body.getData();
        Intrinsics.checkNotNullExpressionValue(data, "response.body().data");
        MyApplication.userId = data.getUserId();
        PrefsHelper.put("user", "token", data.getAccessToken());
      } else {
        ToastUtil.show(body.getMessage());
      }
    } else {
      ToastUtil.showError(1);
    }
  }
}
