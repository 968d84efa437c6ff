package com.selrivex.rroulette3d;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads short sounds from the assets into one SoundPool on the music stream.
 */
public class AudioHelper {

	private static final int MAX_STREAMS = 4;

	private AssetManager assets;
	private SoundPool soundPool;

	public AudioHelper(Context context) {
		assets = context.getAssets();
		soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * The name is the asset's file name, such as "cock.mp3".
	 */
	public SoundHelper newSound(String fileName) {
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			return new SoundHelper(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
