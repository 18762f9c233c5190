/*
 * Declares a distinct class whose whole behavior is inherited unchanged from BaseActivity.
 */
package com.example.administrator.game.game_activity;

import com.example.administrator.game.BaseActivity;

public class ZCK2_3Activity extends BaseActivity {
}
