/*
 * Player plane counters. It starts with 3 lives and 0 bombs, and AllMax sets life to 3 and boom to
 * 5.
 */
package com.lee.planegame.game;

/** 玩家战机 */
public class MyActor {

	public static final int LIFE_MAX = 3;
	public static final int BOOM_MAX = 5;
	public int life = LIFE_MAX;
	public int boom = 0;

	/** 生命和核弹加满 */
	public void AllMax() {
		life = LIFE_MAX;
		boom = BOOM_MAX;
	}
}
