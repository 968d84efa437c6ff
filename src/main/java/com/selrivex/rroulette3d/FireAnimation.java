/*
 * Flashes a plane and moves a light for a set time on a Timer thread. The constructor schedules
 * one task at once, which shows the plane and raises the light's x by 0.001 per loop while it is
 * under -3.3 until the duration passes. It then hides the plane and sets x to -10.3.
 */
package com.selrivex.rroulette3d;

import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

import rajawali.lights.PointLight;
import rajawali.primitives.Plane;

public class FireAnimation {

	private PointLight mLight;
	private Plane mPlane;
	private long mDuration;
	private long startTimeMillis;
	private Timer timer;
	
	public FireAnimation(Plane LightViz,PointLight lighttoanimate,long duration) {
		timer=new Timer();
		mPlane = LightViz;
		mLight = lighttoanimate;
		mDuration = duration;
		timer.schedule(new FireAnimationTask(), 0);
	}

	private class FireAnimationTask extends TimerTask {
		@Override
        public void run() {
			startTimeMillis=SystemClock.uptimeMillis();
			mPlane.setVisible(true);
    		
			while(SystemClock.uptimeMillis()-startTimeMillis<mDuration){

				if(mLight.getX()<-3.3f)
					mLight.setX(mLight.getX()+.001f);
			}
			
			mPlane.setVisible(false);
			mLight.setX(-10.3f);
        	
        }
        
}
	}
