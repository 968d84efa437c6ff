package com.selrivex.rroulette3d;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer readings into shakes. Readings are timed by the events' own timestamps, in
 * nanoseconds.
 */
public class ShakeDetector implements SensorEventListener {

	/** A reading whose g-force passes this is a shake. */
	private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
	/** Readings this close after a shake belong to it. */
	private static final long SHAKE_SLOP_NS = 500000000L;
	/** After a pause this long the count starts again. */
	private static final long SHAKE_COUNT_RESET_NS = 3000000000L;

	private OnShakeListener mListener;
	private long mShakeTimestamp;
	private int mShakeCount;

	public interface OnShakeListener {
		void onShake(int count);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mListener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
		float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
		float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
		if (gForce <= SHAKE_THRESHOLD_GRAVITY || mListener == null) {
			return;
		}
		long now = event.timestamp;
		if (mShakeCount > 0 && now < mShakeTimestamp + SHAKE_SLOP_NS) {
			return;
		}
		if (now > mShakeTimestamp + SHAKE_COUNT_RESET_NS) {
			mShakeCount = 0;
		}
		mShakeTimestamp = now;
		mShakeCount++;
		mListener.onShake(mShakeCount);
	}
}
