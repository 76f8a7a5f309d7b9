/*
 * Session state: each construction replaces the shared static MyActor, and BuyFuHuo clears game
 * over for a revive.
 */
package com.lee.planegame.game;

public class GamePlay {

	public static MyActor mActor;
	public boolean isGameOver = false;

	public GamePlay() {
		mActor = new MyActor();
	}

	/** 复活 */
	public void BuyFuHuo() {
		isGameOver = false;
	}
}
