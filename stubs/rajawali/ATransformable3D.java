/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: position and rotation of a scene
 * part, in degrees, with nothing drawn.
 */
package rajawali;

public abstract class ATransformable3D {

	protected float mX, mY, mZ;
	protected float mRotX, mRotY, mRotZ;

	public void setPosition(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public float getX() {
		return mX;
	}

	public void setX(float x) {
		mX = x;
	}

	public float getY() {
		return mY;
	}

	public float getZ() {
		return mZ;
	}

	public void setZ(float z) {
		mZ = z;
	}

	public void setRotation(float rotX, float rotY, float rotZ) {
		mRotX = rotX;
		mRotY = rotY;
		mRotZ = rotZ;
	}

	public float getRotX() {
		return mRotX;
	}

	public void setRotX(float rotX) {
		mRotX = rotX;
	}

	public void setRotZ(float rotZ) {
		mRotZ = rotZ;
	}
}
