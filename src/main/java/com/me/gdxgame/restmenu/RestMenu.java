/*
 * Tracks whether each plane's full-fire purchase is shown. setAllFireVisible copies unlock flags
 * for planes 1 to 3, so plane 0 stays false.
 */
package com.me.gdxgame.restmenu;

import com.lee.planegame.data.GamePlayData;

public class RestMenu {

	public static RestMenu restMenu = new RestMenu();
	/** 各战机满火力购买是否显示 */
	public boolean[] allFireVisible = new boolean[4];

	public void setAllFireVisible() {
		for (int i = 1; i < 4; i++)
			allFireVisible[i] = GamePlayData.isPlaneUnLock[i];
	}
}
