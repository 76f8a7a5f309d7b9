/*
 * Switches screens immediately through MyGdxGame.MGG, which must already exist.
 */
package com.me.gdxgame.nowload;

import com.dorverel.feiji.MyGdxGame;

public class NowLoading {

	/** 载入画面, 这里没有要载入的, 直接切换到state画面 */
	public static void NowLoadIng(int state, int level) {
		MyGdxGame.MGG.setGameSCREEN(state, level);
	}
}
