/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: a point light's colour, power
 * and position, lighting nothing here.
 */
package rajawali.lights;

import rajawali.ATransformable3D;

public class PointLight extends ATransformable3D {

	private int mColor = 0xffffffff;
	private float mPower = 1;

	public void setColor(int color) {
		mColor = color;
	}

	public void setPower(float power) {
		mPower = power;
	}
}
