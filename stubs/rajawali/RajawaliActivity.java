/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves. No GL runs here: the surface view
 * is never given a GL renderer, and the renderer's onSurfaceCreated is posted to the main thread.
 */
package rajawali;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import rajawali.renderer.RajawaliRenderer;

public class RajawaliActivity extends Activity {

	protected FrameLayout mLayout;
	protected GLSurfaceView mSurfaceView;
	private RajawaliRenderer mRenderer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSurfaceView = new GLSurfaceView(this);
		mLayout = new FrameLayout(this);
		mLayout.addView(mSurfaceView);
		setContentView(mLayout);
	}

	protected void setRenderer(RajawaliRenderer renderer) {
		mRenderer = renderer;
	}

	/**
	 * Stands in for the GL thread, which calls onSurfaceCreated each time the surface is made.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mLayout.post(new Runnable() {
			public void run() {
				mRenderer.onSurfaceCreated(null, null);
			}
		});
	}
}
