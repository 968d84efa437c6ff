/*
 * Keeps RevolverRenderer.runningAnimation true from an animation's start until its end, so other
 * code, such as the settings button, can tell whether a 3D animation is playing.
 */
package com.selrivex.rroulette3d;

import rajawali.animation.Animation3D;
import rajawali.animation.Animation3DListener;

public class AnimListener implements Animation3DListener {

	@Override
	public void onAnimationEnd(Animation3D animation) {
		RevolverRenderer.runningAnimation = false;
	}

	@Override
	public void onAnimationRepeat(Animation3D animation) {
	}

	@Override
	public void onAnimationStart(Animation3D animation) {
		RevolverRenderer.runningAnimation= true;
	}

	@Override
	public void onAnimationUpdate(Animation3D animation, float interpolatedTime) {
	}

}
