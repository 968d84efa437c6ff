/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: a camera that looks along -z,
 * with its vertical field of view in degrees.
 */
package rajawali;

public class Camera extends ATransformable3D {

	private float mFieldOfView = 45;

	public float getFieldOfView() {
		return mFieldOfView;
	}

	public void setFieldOfView(float fieldOfView) {
		mFieldOfView = fieldOfView;
	}
}
