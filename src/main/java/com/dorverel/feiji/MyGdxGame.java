/*
 * Global game hub held in static fields: the Activity, the sms instance, the screen state and,
 * through MGG, the GamePlay and AskPH objects. Each construction replaces MGG and sms. GAME_state
 * stays 0 until the first screen switch.
 */
package com.dorverel.feiji;

import android.app.Activity;

import com.lee.planegame.game.GamePlay;
import com.sms.sms;

public class MyGdxGame {

	public static MyGdxGame MGG;
	public static Activity activity;
	public static sms sms;
	/** 1 菜单, 3 游戏 */
	public static int GAME_state = 0;

	public GamePlay gameplay = new GamePlay();
	public AskPH askPH = new AskPH();

	public MyGdxGame() {
		MGG = this;
		sms = new sms();
	}

	/** 切换画面 */
	public void setGameSCREEN(int state, int level) {
		GAME_state = state;
	}

	/** 游戏的对话框显示在这里 */
	public static Activity getGameStage() {
		return activity;
	}
}
