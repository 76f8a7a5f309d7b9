/*
 * Starting a new game zeroes the score, then switches to play state 3 through NowLoading.
 */
package com.me.gdxgame.menu;

import com.lee.planegame.data.GamePlayData;
import com.me.gdxgame.nowload.NowLoading;

public class Menu {

	public static Menu menu = new Menu();

	/** 开始新游戏 */
	public void OpenNewGame() {
		GamePlayData.scrow = 0;
		NowLoading.NowLoadIng(3, 0);
	}
}
