/*
 * Plays short sounds through one shared SoundPool of up to four streams. Each raw resource named
 * "sound"+id is loaded on first use. The lookup goes through MyGdxGame.activity, so that field
 * must be set before the first play.
 */
package com.lee.planegame.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.dorverel.feiji.MyGdxGame;

public class MyMusic {

	private static MyMusic music;
	public final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();

	public static MyMusic getMusic() {
		if (music == null)
			music = new MyMusic();
		return music;
	}

	/** 播放raw里的sound+id */
	public void playSound(int id) {
		// SparseIntArray returns 0 for a missing key, so 0 marks an id that is not loaded yet.
		if (sounds.get(id) == 0) {
			Context c = MyGdxGame.activity;
			sounds.put(id, soundPool.load(c, c.getResources().getIdentifier("sound" + id, "raw", c.getPackageName()), 1));
		}
		soundPool.play(sounds.get(id), 1, 1, 1, 0, 1);
	}
}
