/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves.
 */
package rajawali.animation;

public interface Animation3DListener {

	void onAnimationEnd(Animation3D animation);

	void onAnimationRepeat(Animation3D animation);

	void onAnimationStart(Animation3D animation);

	void onAnimationUpdate(Animation3D animation, float interpolatedTime);
}
