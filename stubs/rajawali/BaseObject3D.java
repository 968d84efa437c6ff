/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: a scene object, kept with the
 * vertices it was made of (x, y, z in turn) so that the picker can find it; nothing is drawn.
 */
package rajawali;

import rajawali.materials.SimpleMaterial;

public class BaseObject3D extends ATransformable3D {

	private final float[] mVertices;
	private String mName;
	private boolean mVisible = true;
	private SimpleMaterial mMaterial;

	public BaseObject3D(float[] vertices) {
		mVertices = vertices;
	}

	public float[] getVertices() {
		return mVertices;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public SimpleMaterial getMaterial() {
		return mMaterial;
	}

	public void setMaterial(SimpleMaterial material) {
		mMaterial = material;
	}
}
