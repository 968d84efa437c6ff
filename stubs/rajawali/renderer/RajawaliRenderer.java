/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: holds the scene, its camera and
 * textures, and draws nothing.
 */
package rajawali.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.materials.TextureManager;

public class RajawaliRenderer {

	protected Context mContext;
	protected Camera mCamera = new Camera();
	protected TextureManager mTextureManager = new TextureManager();
	private GLSurfaceView mSurfaceView;
	private final List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	private boolean mSceneInitialized;

	public RajawaliRenderer(Context context) {
		mContext = context;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
		mSurfaceView = surfaceView;
	}

	public GLSurfaceView getSurfaceView() {
		return mSurfaceView;
	}

	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * The scene is made the first time only; later calls find it in place.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!mSceneInitialized) {
			initScene();
			mSceneInitialized = true;
		}
	}

	protected void initScene() {
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	public List<BaseObject3D> getChildren() {
		return mChildren;
	}
}
