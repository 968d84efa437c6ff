/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves. No pixels are drawn, so a pick
 * projects each registered visible object's bounds through the camera onto the surface view and hands
 * the nearest one under the point to the listener at once.
 */
package rajawali.util;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.renderer.RajawaliRenderer;

public class ObjectColorPicker {

	private final RajawaliRenderer mRenderer;
	private final List<BaseObject3D> mObjects = new ArrayList<BaseObject3D>();
	private OnObjectPickedListener mListener;

	public ObjectColorPicker(RajawaliRenderer renderer) {
		mRenderer = renderer;
	}

	public void registerObject(BaseObject3D object) {
		mObjects.add(object);
	}

	public void setOnObjectPickedListener(OnObjectPickedListener listener) {
		mListener = listener;
	}

	public void getObjectAt(float x, float y) {
		GLSurfaceView view = mRenderer.getSurfaceView();
		Camera camera = mRenderer.getCamera();
		float halfHeight = view.getHeight() / 2f, halfWidth = view.getWidth() / 2f;
		float tan = (float) Math.tan(Math.toRadians(camera.getFieldOfView() / 2));
		float aspect = halfWidth / halfHeight;
		BaseObject3D nearest = null;
		float nearestDistance = Float.MAX_VALUE;
		for (BaseObject3D object : mObjects) {
			if (!object.isVisible())
				continue;
			float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
			float distance = Float.MAX_VALUE;
			float[] v = object.getVertices();
			for (int i = 0; i < v.length; i += 3) {
				float depth = camera.getZ() - (v[i + 2] + object.getZ());
				if (depth <= 0)
					continue;
				float screenX = halfWidth * (1 + (v[i] + object.getX() - camera.getX()) / (depth * tan * aspect));
				float screenY = halfHeight * (1 - (v[i + 1] + object.getY() - camera.getY()) / (depth * tan));
				left = Math.min(left, screenX);
				right = Math.max(right, screenX);
				top = Math.min(top, screenY);
				bottom = Math.max(bottom, screenY);
				distance = Math.min(distance, depth);
			}
			if (left <= x && x <= right && top <= y && y <= bottom && distance < nearestDistance) {
				nearest = object;
				nearestDistance = distance;
			}
		}
		if (nearest != null && mListener != null)
			mListener.onObjectPicked(nearest);
	}
}
