/*
 * Feeds a ShakeDetector readings with gravity on z and a chosen x, converting the times from
 * milliseconds to nanoseconds, and records each count the listener gets. An x of 10 gives about
 * 1.43 g, under the 2.7 g threshold, while 30 gives about 3.2 g. The reading at 2200 falls inside
 * the 500 ms slop, and the one at 7000 comes 4 s after the last shake, past the 3 s reset.
 */
package com.selrivex.rroulette3d;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

	private final List<Integer> counts = new ArrayList<Integer>();
	private final ShakeDetector detector = new ShakeDetector();

	private void reading(float x, long millis) {
		detector.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, 0, 9.8f })
				.setTimestamp(millis * 1000000L).build());
	}

	@Test
	public void countsStrongReadingsApartAndStartsAgainAfterAPause() {
		detector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
			public void onShake(int count) {
				counts.add(count);
			}
		});
		reading(10, 1000); // gentle: no shake
		reading(30, 2000);
		reading(30, 2200); // part of the same shake
		reading(30, 3000);
		reading(30, 7000); // after a long pause
		assertEquals(List.of(1, 2, 1), counts);
	}
}
