/*
 * An empty subclass of BaseActivity; it inherits everything and overrides nothing.
 */
package com.example.administrator.game.game_activity;

import com.example.administrator.game.BaseActivity;

public class SDWDJ5_6Activity extends BaseActivity {
}
