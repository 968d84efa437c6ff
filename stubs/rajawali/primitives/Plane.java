/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: a flat rectangle in the xy plane,
 * centred on its position. The segments only subdivide it for drawing, which is not done here.
 */
package rajawali.primitives;

import rajawali.BaseObject3D;

public class Plane extends BaseObject3D {

	public Plane(float width, float height, int segmentsW, int segmentsH) {
		super(new float[] { -width / 2, -height / 2, 0, width / 2, -height / 2, 0, width / 2, height / 2, 0,
				-width / 2, height / 2, 0 });
	}
}
