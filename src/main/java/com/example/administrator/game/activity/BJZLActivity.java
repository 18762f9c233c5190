/*
 * Lets the logged-in user edit their profile. The three fields are filled from the "bundle" extra
 * the caller passes. The save button posts them as JSON to USER_EDIT_URL, along with
 * MyApplication.userId. A reply with code 200 posts RefreshEvent(0) and closes the screen. Any
 * other code shows the server's message and keeps the screen open, so the user can try again. A
 * failed request calls ToastUtil.showError(2).
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.event.RefreshEvent;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.ApiResult;
import com.example.administrator.game.utile.ImageLoader;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtil;
import com.example.administrator.game.utile.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit profile: name, age and sex from the "bundle" extra, saved for MyApplication.userId.
 */
public class BJZLActivity extends BaseActivity implements View.OnClickListener {

    private EditText name;
    private EditText age;
    private EditText sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bjzl);
        name = (EditText) findViewById(R.id.bjzl_name);
        age = (EditText) findViewById(R.id.bjzl_age);
        sex = (EditText) findViewById(R.id.bjzl_sex);
        // Without the extra, the fields start empty and the head picture is not loaded.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            ImageLoader.loadRound((ImageView) findViewById(R.id.bjzl_head), 5, bundle.getString("head"));
            name.setText(bundle.getString("name"));
            age.setText(bundle.getString("age"));
            sex.setText(bundle.getString("sex"));
        }
        // Only the save button has a listener, so onClick does not need to check which view was
        // clicked.
        findViewById(R.id.bjzl_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // LinkedHashMap keeps insertion order, so JsonUtil gets the keys as userId, name, age,
        // sex.
        Map<String, Object> map = new LinkedHashMap<>();
        // Read at each click, and empty when nobody is logged in; it is sent as it stands.
        map.put("userId", MyApplication.userId);
        map.put("name", name.getText().toString());
        // Age and sex are sent as the typed text, not as numbers.
        map.put("age", age.getText().toString());
        map.put("sex", sex.getText().toString());
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<ApiResult>post(Constants.USER_EDIT_URL).tag(this)
                .upJson(JsonUtil.toJson(map))
                .execute(new JsonCallback<ApiResult>(this, ApiResult.class) {
                    @Override
                    public void onError(Response<ApiResult> response) {
                        ToastUtil.showError(2);
                    }

                    @Override
                    public void onSuccess(Response<ApiResult> response) {
                        // The reply and body are checked before getCode is read; if either is
                        // missing, showError(1) is called instead.
                        if (response == null || response.body() == null) {
                            ToastUtil.showError(1);
                        } else if (response.body().getCode() == 200) {
                            // UserInFoActivity reloads the user's info on this event.
                            EventBus.getDefault().post(new RefreshEvent(0));
                            BJZLActivity.this.finish();
                        } else {
                            ToastUtil.show(response.body().getMessage());
                        }
                    }
                });
    }
}
