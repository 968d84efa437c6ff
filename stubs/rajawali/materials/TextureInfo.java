/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: the bitmap a texture was made of.
 */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureInfo {

	private final Bitmap mTexture;

	public TextureInfo(Bitmap texture) {
		mTexture = texture;
	}

	public Bitmap getTexture() {
		return mTexture;
	}
}
