package com.example.administrator.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.constant.Constants;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GameRouter;
import com.example.administrator.game.utile.ImageLoader;

/**
 * Home with five tiles: weekly practice, profile, login, order page and leave.
 * Each tile is a focusable frame over a picture that its ImageFocusListener fills while focused.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView[] frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        frames = new ImageView[]{
                (ImageView) findViewById(R.id.home_frame1),
                (ImageView) findViewById(R.id.home_frame2),
                (ImageView) findViewById(R.id.home_frame3),
                (ImageView) findViewById(R.id.home_frame4),
                (ImageView) findViewById(R.id.home_frame5)};
        frames[0].setOnFocusChangeListener(new ImageFocusListener1(frames[0], (ImageView) findViewById(R.id.home_pic1)));
        frames[1].setOnFocusChangeListener(new ImageFocusListener2(frames[1], (ImageView) findViewById(R.id.home_pic2)));
        frames[2].setOnFocusChangeListener(new ImageFocusListener3(frames[2], (ImageView) findViewById(R.id.home_pic3)));
        frames[3].setOnFocusChangeListener(new ImageFocusListener4(frames[3], (ImageView) findViewById(R.id.home_pic4)));
        frames[4].setOnFocusChangeListener(new ImageFocusListener5(frames[4], (ImageView) findViewById(R.id.home_pic5)));
        for (int i = 0; i < frames.length; i++) {
            // Tile 5 uses the ALT frames, as its focus listener does.
            ImageLoader.load(frames[i], i == 4 ? Constants.FRAME_UNFOCUSED_ALT : Constants.FRAME_UNFOCUSED);
            frames[i].setFocusable(true);
            frames[i].setOnClickListener(this);
        }
        // The remote needs a focused tile to start from. A tile the layout already focused gets
        // its focused look here, since its listener was not registered yet when it took focus.
        View focus = getWindow().getDecorView().findFocus();
        if (focus == null) {
            frames[0].requestFocus();
        } else if (focus.getOnFocusChangeListener() != null) {
            focus.getOnFocusChangeListener().onFocusChange(focus, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == frames[0]) {
            startActivity(new Intent(this, NewHomeActivity.class));
        } else if (v == frames[1]) {
            // requireLogin opens the login screen itself when no one is logged in.
            if (!GameRouter.requireLogin(this)) {
                startActivity(new Intent(this, UserInFoActivity.class));
            }
        } else if (v == frames[2]) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v == frames[3]) {
            startActivity(new Intent(this, DingGouActivity.class));
        } else if (v == frames[4]) {
            finish();
        }
    }
}
