/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: makes textures of bitmaps,
 * uploading nothing.
 */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureManager {

	public TextureInfo addTexture(Bitmap texture) {
		return new TextureInfo(texture);
	}
}
