/*
 * Startup entry point: it sets the Activity that dialogs and sounds use, builds the game, restores
 * saved data and then shows the menu.
 */
package com.dorverel.feiji;

import RMS.MyRms;

import android.app.Activity;
import android.os.Bundle;

import com.me.gdxgame.nowload.NowLoading;
import com.me.gdxgame.restmenu.RestMenu;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyGdxGame.activity = this;
		new MyGdxGame();
		new MyRms(this).load();// 读回已购买的
		// This must run after load, because it copies the restored unlock flags.
		RestMenu.restMenu.setAllFireVisible();
		NowLoading.NowLoadIng(1, 0);
	}
}
