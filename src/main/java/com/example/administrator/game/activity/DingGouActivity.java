package com.example.administrator.game.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.ImageLoader;

/**
 * Order page shown instead of a game that is not free. It only shows the order picture and takes
 * no payment; OK or back closes it.
 */
public class DingGouActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dinggou);
        ImageLoader.load((ImageView) findViewById(R.id.dinggou_pic), Constants.ORDER_IMAGE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
