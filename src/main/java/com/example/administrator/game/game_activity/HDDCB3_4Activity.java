/*
 * Declares no members, so BaseActivity's voice, counter and reporting apply unchanged.
 */
package com.example.administrator.game.game_activity;

import com.example.administrator.game.BaseActivity;

public class HDDCB3_4Activity extends BaseActivity {
}
