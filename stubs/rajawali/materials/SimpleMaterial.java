/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: a material showing its
 * textures, with no shader here.
 */
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

public class SimpleMaterial {

	private final List<TextureInfo> mTextures = new ArrayList<TextureInfo>();

	public void addTexture(TextureInfo texture) {
		mTextures.add(texture);
	}

	public List<TextureInfo> getTextures() {
		return mTextures;
	}
}
