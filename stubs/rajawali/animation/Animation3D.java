/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves. Steps on the main thread instead
 * of the render loop: the listeners get the time from 0 to 1, the last update always at 1.
 */
package rajawali.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class Animation3D {

	private static final long FRAME_MILLIS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Animation3DListener> mListeners = new ArrayList<Animation3DListener>();
	private long mDuration;
	private long mStartTime;

	private final Runnable mStep = new Runnable() {
		public void run() {
			float time = Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) mDuration);
			for (Animation3DListener listener : mListeners)
				listener.onAnimationUpdate(Animation3D.this, time);
			if (time < 1f) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			} else {
				for (Animation3DListener listener : mListeners)
					listener.onAnimationEnd(Animation3D.this);
			}
		}
	};

	public void setDuration(long duration) {
		mDuration = duration;
	}

	public void addAnimationListener(Animation3DListener listener) {
		mListeners.add(listener);
	}

	/**
	 * Starts from the beginning, also when it is running.
	 */
	public void start() {
		mHandler.removeCallbacks(mStep);
		mStartTime = SystemClock.uptimeMillis();
		for (Animation3DListener listener : mListeners)
			listener.onAnimationStart(this);
		mHandler.postDelayed(mStep, FRAME_MILLIS);
	}
}
