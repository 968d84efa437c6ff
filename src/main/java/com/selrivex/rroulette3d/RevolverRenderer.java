package com.selrivex.rroulette3d;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.animation.Animation3D;
import rajawali.lights.PointLight;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.parser.ObjParser;
import rajawali.primitives.Plane;
import rajawali.renderer.RajawaliRenderer;
import rajawali.util.ObjectColorPicker;
import rajawali.util.OnObjectPickedListener;

/**
 * The revolver scene and its rules: the chamber swings open and closed, takes bullets, spins, and
 * turns one slot each time the trigger is pulled; the background changer sets the skybox.
 */
public class RevolverRenderer extends RajawaliRenderer implements GameStateListener, OnObjectPickedListener {

	public static boolean runningAnimation;
	/** Cleared by a pick of the background changer, so that the release does not close it. */
	public static boolean isShouldOutside;
	public static boolean isSwiperOpenPicked;
	public static boolean chambershifting;

	private static final int SLOTS = 6;
	private static final float SLOT_ANGLE = 360f / SLOTS;
	/** The chamber, its bullets and its picker stand here when swung out, and at 0 when closed. */
	private static final float OPEN_X = -.4f, OPEN_Y = -1.4f, OPEN_Z = .3f;
	private static final long SWING_MILLIS = 500, SPIN_MILLIS = 1200, PULL_MILLIS = 300, SWIPE_MILLIS = 300,
			FLASH_MILLIS = 100;
	private static final float HAMMER_ANGLE = 40;

	/** Background k: the front, left and bottom textures of the skybox. */
	private static final int[][] BACKGROUNDS = { { R.drawable.frontcity, R.drawable.leftcity, R.drawable.botcity },
			{ R.drawable.frontmars1, R.drawable.leftmars1, R.drawable.botmars1 },
			{ R.drawable.frontmoon, R.drawable.leftmoon, R.drawable.botmoon },
			{ R.drawable.fronttron, R.drawable.lefttron, R.drawable.downtron },
			{ R.drawable.cavefront, R.drawable.caveleft, R.drawable.cavedown },
			{ R.drawable.on, R.drawable.sol, R.drawable.alt } };
	private static final int[] BULLETS = { R.raw.bullet_0ser, R.raw.bullet_1ser, R.raw.bullet_2ser, R.raw.bullet_3ser,
			R.raw.bullet_4ser, R.raw.bullet_5ser };

	public Animation3D swiperAnimation;

	private ObjectColorPicker mPicker;
	private SkyboxPlanes mSkybox;
	private BackgroundChanger mBackgroundChanger;
	private BaseObject3D mChamber, mTrigger, mHammer, mCorePicker;
	private BaseObject3D[] mBullets = new BaseObject3D[SLOTS];
	/** What swings out and turns with the chamber: the chamber, its picker and the bullets. */
	private BaseObject3D[] mChamberGroup = new BaseObject3D[SLOTS + 2];
	private boolean[] mLoadedSlots = new boolean[SLOTS];
	/** The slot in line with the barrel. */
	private int mSlot;
	private Plane mFlash;
	private PointLight mFlashLight;
	private GAMESTATE mGameState = GAMESTATE.CHAMBERCLOSED;
	private boolean mChamberPicked;
	private boolean mLoaded;
	private Random mRandom = new Random();

	public RevolverRenderer(Context context) {
		super(context);
		mPicker = new ObjectColorPicker(this);
		mPicker.setOnObjectPickedListener(this);
	}

	/**
	 * Called after every resume: the logo shows while the scene loads, and the bar and buttons come
	 * back after it.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		((EsasAktivite) mContext).showLoader();
		super.onSurfaceCreated(gl, config);
		((EsasAktivite) mContext).hideLoader();
	}

	/**
	 * The models come placed in scene units: on an 800x480 screen the trigger lies under
	 * RevolverActivity's fixed pick point (516, 251), apart from the chamber and the background changer.
	 */
	@Override
	protected void initScene() {
		mCamera.setPosition(0, 0, 6);
		mCamera.setFieldOfView(45);

		mSkybox = new SkyboxPlanes(40, 40, -20);
		setBackground(EsasAktivite.backgroundIndex);
		mSkybox.addChild(this);

		for (int raw : new int[] { R.raw.son__12ser, R.raw.son__13ser, R.raw.son__15ser })
			addChild(load(raw));
		mChamber = load(R.raw.son__14ser);
		mCorePicker = load(R.raw.core_picker_obj);
		mTrigger = load(R.raw.trigger_obj);
		mHammer = load(R.raw.backtrigger_obj);
		addChild(mChamber);
		addChild(mCorePicker);
		addChild(mTrigger);
		addChild(mHammer);
		mChamberGroup[0] = mChamber;
		mChamberGroup[1] = mCorePicker;
		for (int k = 0; k < SLOTS; k++) {
			mBullets[k] = load(BULLETS[k]);
			mBullets[k].setVisible(false);
			mChamberGroup[k + 2] = mBullets[k];
			addChild(mBullets[k]);
		}

		mBackgroundChanger = new BackgroundChanger(-2.9f, -1.7f, -2f, EsasAktivite.backgroundIndex);
		mBackgroundChanger.setMaterials(texture(R.drawable.frontcity_thumb), texture(R.drawable.frontmars1_thumb),
				texture(R.drawable.frontmoon_thumb), texture(R.drawable.fronttron_thumb),
				texture(R.drawable.cavefront_thumb), texture(R.drawable.on_thumb));
		mBackgroundChanger.addChild(this);
		swiperAnimation = animation(SWIPE_MILLIS, new AnimListener() {
			private int changes;

			@Override
			public void onAnimationStart(Animation3D animation) {
				super.onAnimationStart(animation);
				changes = 0;
			}

			// BackgroundChanger.change() runs 18 times in all, spread over the animation.
			@Override
			public void onAnimationUpdate(Animation3D animation, float interpolatedTime) {
				for (; changes < (int) (interpolatedTime * 18); changes++)
					mBackgroundChanger.change();
			}

			@Override
			public void onAnimationEnd(Animation3D animation) {
				mBackgroundChanger.swipe();
				EsasAktivite.isbackgroundchanged = true;
				super.onAnimationEnd(animation);
			}
		});

		mFlash = new Plane(.6f, .6f, 1, 1);
		mFlash.setMaterial(material(R.drawable.fire));
		mFlash.setPosition(-3.5f, 1f, 0);
		mFlash.setVisible(false);
		addChild(mFlash);
		mFlashLight = new PointLight();
		mFlashLight.setColor(0xffffc020);
		mFlashLight.setPower(2f);
		mFlashLight.setPosition(-10.3f, 1f, 1f);

		mPicker.registerObject(mTrigger);
		mPicker.registerObject(mCorePicker);
		for (Plane p : new Plane[] { mBackgroundChanger.getP1(), mBackgroundChanger.getP2(), mBackgroundChanger.getP3(),
				mBackgroundChanger.getP4(), mBackgroundChanger.getP5(), mBackgroundChanger.getP6() })
			mPicker.registerObject(p);
		mLoaded = true;
	}

	private BaseObject3D load(int raw) {
		ObjParser parser = new ObjParser(mContext.getResources(), raw);
		parser.parse();
		return parser.getParsedObject();
	}

	/**
	 * Textures are decoded at the display setting's quality: a quarter of their size for low, half for
	 * medium, full size for high.
	 */
	private TextureInfo texture(int drawable) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = EsasAktivite.displaySettings == R.id.high ? 1 : EsasAktivite.displaySettings == R.id.medium ? 2 : 4;
		return mTextureManager.addTexture(BitmapFactory.decodeResource(mContext.getResources(), drawable, options));
	}

	private SimpleMaterial material(int drawable) {
		SimpleMaterial material = new SimpleMaterial();
		material.addTexture(texture(drawable));
		return material;
	}

	private void setBackground(int background) {
		int[] textures = BACKGROUNDS[background];
		mSkybox.setMaterial(material(textures[2]), material(textures[1]), material(textures[0]));
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void getObjectAt(float x, float y) {
		mPicker.getObjectAt(x, y);
	}

	public boolean isChamberPicked() {
		return mChamberPicked;
	}

	public void setChamberPicked(boolean chamberPicked) {
		mChamberPicked = chamberPicked;
	}

	@Override
	public void onObjectPicked(BaseObject3D object) {
		if (object == mTrigger) {
			if (mGameState == GAMESTATE.CHAMBERCLOSED && !runningAnimation && !chambershifting)
				pullTrigger();
		} else if (object == mCorePicker) {
			if (mGameState == GAMESTATE.CHAMBEROPEN)
				loadBullet();
			else
				mChamberPicked = true;
		} else {
			// One of the background changer's planes, which show only while the chamber is closed.
			isShouldOutside = false;
			if (BackgroundChanger.mState == BackgroundChanger.state.closed) {
				mBackgroundChanger.setOpen();
				EsasAktivite.isbackgroundchanged = false;
			} else if (!runningAnimation) {
				isSwiperOpenPicked = true;
			}
		}
	}

	/**
	 * Closes an open background changer. After a slide, the middle plane's background becomes the
	 * skybox and the saved choice.
	 */
	public void setClosed() {
		if (BackgroundChanger.mState != BackgroundChanger.state.open)
			return;
		mBackgroundChanger.setClosed();
		if (EsasAktivite.isbackgroundchanged) {
			int background = Integer.parseInt(BackgroundChanger.orta.getName().substring("swiper_".length()));
			setBackground(background);
			EsasAktivite.backgroundIndex = background;
			BackgroundChanger.mSelected = background;
		}
	}

	/**
	 * Swings the chamber out or back. A state fired again ends in the same pose.
	 */
	@Override
	public void gameStateChanged(GameStateEvent e) {
		mGameState = e.gameState();
		boolean open = mGameState == GAMESTATE.CHAMBEROPEN;
		mBackgroundChanger.setVisible(!open);
		final float fromX = mChamber.getX(), fromY = mChamber.getY(), fromZ = mChamber.getZ();
		final float toX = open ? OPEN_X : 0, toY = open ? OPEN_Y : 0, toZ = open ? OPEN_Z : 0;
		animation(SWING_MILLIS, new AnimListener() {
			@Override
			public void onAnimationUpdate(Animation3D animation, float t) {
				for (BaseObject3D o : mChamberGroup)
					o.setPosition(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t, fromZ + (toZ - fromZ) * t);
			}
		}).start();
	}

	private void loadBullet() {
		for (int k = 0; k < SLOTS; k++) {
			if (!mLoadedSlots[k]) {
				mLoadedSlots[k] = true;
				mBullets[k].setVisible(true);
				RevolverActivity.load_bullet.play(1.0f);
				return;
			}
		}
	}

	/**
	 * Spins the chamber a random whole number of slots, over a full turn and never back to the same
	 * slot, upwards for a positive amount. RevolverActivity calls it only while the chamber is closed.
	 */
	public void shiftChamber(float amount) {
		if (amount == 0 || runningAnimation)
			return;
		final int slots = (int) Math.signum(amount) * (SLOTS + 1 + mRandom.nextInt(SLOTS - 1));
		chambershifting = true;
		RevolverActivity.chamber_spin.play(1.0f);
		Animation3D spin = turnChamber(slots, SPIN_MILLIS);
		spin.addAnimationListener(new AnimListener() {
			@Override
			public void onAnimationEnd(Animation3D animation) {
				mSlot = Math.floorMod(mSlot + slots, SLOTS);
				chambershifting = false;
				super.onAnimationEnd(animation);
			}
		});
		spin.start();
	}

	/**
	 * The hammer goes back and forth while the chamber turns one slot; then the slot in line with the
	 * barrel fires or clicks.
	 */
	private void pullTrigger() {
		RevolverActivity.cock.play(1.0f);
		Animation3D pull = turnChamber(1, PULL_MILLIS);
		pull.addAnimationListener(new AnimListener() {
			@Override
			public void onAnimationUpdate(Animation3D animation, float t) {
				mHammer.setRotZ(HAMMER_ANGLE * (float) Math.sin(Math.PI * t));
			}

			@Override
			public void onAnimationEnd(Animation3D animation) {
				mSlot = (mSlot + 1) % SLOTS;
				if (mLoadedSlots[mSlot]) {
					RevolverActivity.bang.play(1.0f);
					new FireAnimation(mFlash, mFlashLight, FLASH_MILLIS);
					((EsasAktivite) mContext).bangvibrate();
					mLoadedSlots[mSlot] = false;
					mBullets[mSlot].setVisible(false);
					EsasAktivite.topBar.shotTheHead();
				} else {
					RevolverActivity.trigger.play(1.0f);
					EsasAktivite.topBar.survive();
				}
				super.onAnimationEnd(animation);
			}
		});
		pull.start();
	}

	/**
	 * An animation that turns the chamber and its bullets by the given number of slots.
	 */
	private Animation3D turnChamber(int slots, long duration) {
		final float from = mChamber.getRotX(), to = from + slots * SLOT_ANGLE;
		return animation(duration, new AnimListener() {
			@Override
			public void onAnimationUpdate(Animation3D animation, float t) {
				for (BaseObject3D o : mChamberGroup)
					o.setRotX(from + (to - from) * t);
			}
		});
	}

	private static Animation3D animation(long duration, AnimListener listener) {
		Animation3D animation = new Animation3D();
		animation.setDuration(duration);
		animation.addAnimationListener(listener);
		return animation;
	}
}
