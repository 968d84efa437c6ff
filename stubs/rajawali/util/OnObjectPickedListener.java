/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves.
 */
package rajawali.util;

import rajawali.BaseObject3D;

public interface OnObjectPickedListener {

	void onObjectPicked(BaseObject3D object);
}
