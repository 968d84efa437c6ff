package com.selrivex.rroulette3d;

import android.media.SoundPool;

/**
 * One sound loaded into an AudioHelper's SoundPool.
 */
public class SoundHelper {

	private SoundPool soundPool;
	private int soundId;

	SoundHelper(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	/**
	 * The volume runs from 0 to 1, the same on both sides.
	 */
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	public void dispose() {
		soundPool.unload(soundId);
	}
}
