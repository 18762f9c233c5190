/*
 * Adds no fields or methods to BaseActivity, so every behavior comes from that superclass.
 */
package com.example.administrator.game.game_activity;

import com.example.administrator.game.BaseActivity;

public class MWJ3_4Activity extends BaseActivity {
}
