/*
 * Static game data shared across classes. MyRms reads and writes these arrays element by element,
 * and AskPH inserts into paiHang.
 */
package com.lee.planegame.data;

public class GamePlayData {

	/** 战机是否解锁, 0号免费 */
	public static boolean[] isPlaneUnLock = { true, false, false, false };
	/** 本局得分 */
	public static int scrow = 0;
	/** 排行榜, 高分在前 */
	public static int[] paiHang = new int[5];

	/** 得分在排行榜上的名次, 上不了榜为-1 */
	public static int isNewScrow() {
		// Scans from the top for the first entry strictly below the score, so a tie does not
		// place.
		for (int i = 0; i < paiHang.length; i++)
			if (scrow > paiHang[i])
				return i;
		return -1;
	}
}
