package com.example.administrator.game.activity;

import b.c.a.e;

import com.c.a.i.d;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.model.LoginBean;
import com.example.administrator.game.utile.BaseCallback;
import com.example.administrator.game.utile.PrefsHelper;
import com.example.administrator.game.utile.ToastUtil;

/**
 * Handles the token login response sent from NewHomeActivity.
 */
public final class TokenCallback extends BaseCallback<LoginBean> {
  TokenCallback(Class clazz) {
    super(clazz);
  }

  public void a(d<LoginBean> response) {
    if (response != null && response.a() != null) {
      Object body = response.a();
      e.a(body, "response.body()");
      // On 200, the user id is published globally and the stored token is replaced with the one
      // returned.
      if (((LoginBean) body).getCode() == 200) {
        body = response.a();
        e.a(body, "response.body()");
        LoginBean.LoginData data = ((LoginBean) body).getData();
        e.a(data, "response.body().data");
        MyApplication.userId = data.getUserId();
        body = response.a();
        e.a(body, "response.body()");
        LoginBean.LoginData data1 = ((LoginBean) body).getData();
        e.a(data1, "response.body().data");
        PrefsHelper.put("user", "token", data1.getAccessToken());
      } else {
        body = response.a();
        e.a(body, "response.body()");
        ToastUtil.show(((LoginBean) body).getMessage());
      }
    } else {
      // A missing response or body shows error 1.
      ToastUtil.showError(1);
    }
  }
}
