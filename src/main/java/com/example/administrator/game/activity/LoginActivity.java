/*
 * Logs a user in: the button posts the account and password as JSON to LOGIN_URL. On code 200, the
 * reply's user id and access token go into MyApplication's static fields. The token is also saved
 * through PrefsHelper under "user"/"token", which MyApplication.onCreate reads back on the next
 * start, and then the screen closes. A failed request calls ToastUtil.showError(2), and a missing
 * reply or body calls showError(1).
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.LoginBean;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtil;
import com.example.administrator.game.utile.PrefsHelper;
import com.example.administrator.game.utile.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login with account and password. On success the user and token are kept and the screen closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        account = (EditText) findViewById(R.id.login_account);
        password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are sent as typed; this screen does not check them for empty input.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account", account.getText().toString());
        map.put("password", password.getText().toString());
        OkGo.<LoginBean>post(Constants.LOGIN_URL).tag(this)
                .upJson(JsonUtil.toJson(map))
                .execute(new JsonCallback<LoginBean>(this, LoginBean.class) {
                    @Override
                    public void onError(Response<LoginBean> response) {
                        ToastUtil.showError(2);
                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        if (response == null || response.body() == null) {
                            ToastUtil.showError(1);
                        } else if (response.body().getCode() == 200) {
                            // A 200 reply is expected to carry data, and the user id and access
                            // token are both read from it.
                            LoginBean.LoginData data = response.body().getData();
                            MyApplication.userId = data.getUserId();
                            // From here until clearUser runs, the rest of this run counts the user
                            // as logged in.
                            MyApplication.token = data.getAccessToken();
                            // Stored where TokenCallback keeps it, for the token login at start.
                            PrefsHelper.put("user", "token", data.getAccessToken());
                            // The screen closes only on code 200; any other code shows the
                            // server's message and keeps the typed fields for another try.
                            LoginActivity.this.finish();
                        } else {
                            ToastUtil.show(response.body().getMessage());
                        }
                    }
                });
    }
}
