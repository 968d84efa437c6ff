/*
 * Drives RevolverActivity through Robolectric with touches, shake events and looper time, then
 * reads the outcome from the renderer's named scene parts, the score text, the button row, the
 * dialogs and the saved preferences. Each test calls launch(), which resumes the activity and
 * idles the main looper so that the renderer's posted scene setup runs. After a tap, drag or shake
 * that starts an animation, idle() lets it run to its end before the result is checked. Static
 * game flags are reset before each test because they outlive an activity.
 */
package com.selrivex.rroulette3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import rajawali.BaseObject3D;

/**
 * Plays the game through RevolverActivity as it starts, on an 800x480 landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RevolverActivityTest {

	// Screen points of the scene's parts on 800x480.
	private static final float CHAMBER_X = 411, CHAMBER_Y = 175, OPEN_CHAMBER_X = 365, OPEN_CHAMBER_Y = 332;
	/**
	 * Changer points: closed, the thumbnail to tap; open, a point on the strip where drags slide
	 * the thumbnails.
	 */
	private static final float CHANGER_X = 190, CHANGER_Y = 363, OPEN_CHANGER_X = 432, OPEN_CHANGER_Y = 385;

	private ActivityController<RevolverActivity> controller;
	private RevolverActivity activity;
	private ShadowSensorManager sensors;
	/**
	 * Timestamp of the last accelerometer reading sent, in nanoseconds; it only grows within a
	 * test.
	 */
	private long shakeTime;

	/**
	 * These statics stay set if an earlier test ended mid-animation, and onObjectPicked ignores
	 * the trigger while runningAnimation or chambershifting is set.
	 */
	@Before
	public void resetStatics() {
		RevolverRenderer.runningAnimation = false;
		RevolverRenderer.chambershifting = false;
		EsasAktivite.isbackgroundchanged = false;
	}

	/**
	 * The tests seed these preferences before launch and read them after saving: "displaysettings"
	 * holds the chosen radio button's id and "background" the skybox index.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("RevolverActivity", Context.MODE_PRIVATE);
	}

	private void launch() {
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		// The accelerometer is added only when none is registered, so a second launch() in one
		// test does not add a duplicate.
		if (sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty())
			sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// setup() creates, starts and resumes the activity; the resume posts onSurfaceCreated,
		// which has not run yet at this point.
		controller = Robolectric.buildActivity(RevolverActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private void idle() {
		// Two seconds covers the longest animation, the 1200 ms chamber spin with its 16 ms steps,
		// plus any runnable posted on resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void drag(float x, float y, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The whole distance arrives in one move event, straight to the end point.
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	private void shake() {
		// Each reading comes 1 s after the last, past the detector's 500 ms slop and inside its 3
		// s reset. At 40 along x it is about 4.1 g against the 2.7 g threshold, so every call
		// counts as the next shake in a run.
		shakeTime += 1000000000L;
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0)).setValues(new float[] { 40, 0, 0 })
				.setTimestamp(shakeTime).build());
	}

	private BaseObject3D part(String name) {
		// Parts are found by name among the renderer's children; a missing name fails the test
		// with an AssertionError instead of returning null.
		for (BaseObject3D child : RevolverActivity.mRenderer.getChildren())
			if (name.equals(child.getName()))
				return child;
		throw new AssertionError("no " + name);
	}

	private Bitmap skyFront() {
		// The bitmap on the skybox plane named "planeOn"; tests compare its corner pixel with a
		// decoded drawable's corner to tell which background is set.
		return part("planeOn").getMaterial().getTextures().get(0).getTexture();
	}

	private int color(int drawable) {
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
	}

	private String score() {
		return ((TextView) activity.findViewById(R.id.headshot_tv)).getText().toString();
	}

	private ViewGroup buttons() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The button row is the last child of the layout under the content root.
		return (ViewGroup) layout.getChildAt(layout.getChildCount() - 1);
	}

	private int loadedBullets() {
		int loaded = 0;
		// The six bullets are named bullet_0 to bullet_5 and start hidden; a loaded slot shows its
		// bullet.
		for (int k = 0; k < 6; k++)
			loaded += part("bullet_" + k).isVisible() ? 1 : 0;
		return loaded;
	}

	@Test
	public void launchShowsScoreBarAndButtonsOnceTheSceneHasLoaded() {
		launch();
		assertTrue(RevolverActivity.mRenderer.isLoaded());
		assertEquals("0-0", score());
		ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
		// After loading, the activity's top layout holds three children and its button row holds
		// two.
		assertEquals(3, ((ViewGroup) layout.getChildAt(0)).getChildCount());
		assertEquals(2, buttons().getChildCount());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp-port")
	public void defaultScreenHasNoSettingsButton() {
		launch();
		// With the 320x470 portrait qualifier, the row holds only the help button.
		assertEquals(1, buttons().getChildCount());
	}

	@Test
	public void helpOpensInstructionsAndOkClosesThem() {
		launch();
		buttons().getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.okay_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void settingsSavesAnotherOptionAndCancelStoresNothing() {
		launch();
		buttons().getChildAt(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Button save = dialog.findViewById(R.id.save);
		// Low starts checked, and Save stays disabled until a different option is picked. It turns
		// off again when the starting choice comes back.
		assertTrue(((RadioButton) dialog.findViewById(R.id.low)).isChecked());
		assertFalse(save.isEnabled());
		((RadioButton) dialog.findViewById(R.id.high)).setChecked(true);
		assertTrue(save.isEnabled());
		((RadioButton) dialog.findViewById(R.id.low)).setChecked(true);
		assertFalse(save.isEnabled());
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(prefs().contains("displaysettings"));

		buttons().getChildAt(1).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((RadioButton) dialog.findViewById(R.id.medium)).setChecked(true);
		dialog.findViewById(R.id.save).performClick();
		assertEquals(R.id.medium, prefs().getInt("displaysettings", 0));
		assertEquals(activity.getString(R.string.info), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void settingsButtonOpensNothingWhileAnAnimationRuns() {
		launch();
		// The shake starts the chamber's opening swing; while it runs the settings button shows no
		// dialog, and idle() then lets the swing finish.
		shake();
		buttons().getChildAt(1).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		idle();
	}

	@Test
	public void pauseAndResumeBringBackScoreBarAndButtons() {
		launch();
		// Pausing removes the score bar; the resume posts onSurfaceCreated again, and the
		// following idle() runs it so that the bar and the buttons return.
		controller.pause();
		assertNull(activity.findViewById(R.id.headshot_tv));
		controller.resume();
		idle();
		assertEquals("0-0", score());
		assertEquals(2, buttons().getChildCount());
	}

	@Test
	public void pauseDuringTheOpeningReplaysIt() {
		launch();
		shake();
		// The pause and resume come during the 500 ms swing, yet after idling the chamber still
		// ends at the open height -1.4.
		controller.pause().resume();
		idle();
		assertEquals(-1.4f, part("chamber").getY(), 1e-4f);
	}

	@Test
	public void skyboxShowsTheSavedBackground() {
		prefs().edit().putInt("background", 1).commit();
		launch();
		assertEquals(color(R.drawable.frontmars1), skyFront().getPixel(0, 0));
	}

	@Test
	public void lowDisplaySettingDecodesTexturesSmallerThanHigh() {
		prefs().edit().putInt("displaysettings", R.id.high).commit();
		launch();
		int high = skyFront().getWidth();
		controller.pause().stop().destroy();
		prefs().edit().putInt("displaysettings", R.id.low).commit();
		launch();
		// High decodes at inSampleSize 1 and low at 4; for example, a 512-pixel-wide image comes
		// out 512 wide against 128.
		assertTrue(skyFront().getWidth() < high);
	}

	@Test
	public void shakeOpensTheChamberAndTheNextOneClosesIt() {
		launch();
		shake();
		assertEquals(GAMESTATE.CHAMBEROPEN, RevolverActivity.gamestate);
		assertTrue(RevolverRenderer.runningAnimation);
		// This shake arrives while the opening swing runs and leaves the state open. After idling,
		// the chamber sits at y -1.4 and swiper_0 is hidden, and a third shake brings both back.
		shake();
		assertEquals(GAMESTATE.CHAMBEROPEN, RevolverActivity.gamestate);
		idle();
		assertEquals(-1.4f, part("chamber").getY(), 1e-4f);
		assertFalse(part("swiper_0").isVisible());
		shake();
		idle();
		assertEquals(GAMESTATE.CHAMBERCLOSED, RevolverActivity.gamestate);
		assertEquals(0, part("chamber").getY(), 1e-4f);
		assertTrue(part("swiper_0").isVisible());
	}

	@Test
	public void shakeDoesNotOpenTheChamberWhileTheBackgroundChangerIsOpen() {
		launch();
		// Tapping the closed changer opens it, and the shake then leaves the chamber closed.
		tap(CHANGER_X, CHANGER_Y);
		shake();
		assertEquals(GAMESTATE.CHAMBERCLOSED, RevolverActivity.gamestate);
	}

	@Test
	public void tapOnTheOpenChamberLoadsSlotsOneByOneUpToSix() {
		launch();
		shake();
		idle();
		// loadBullet fills the first empty slot; once all six are full, the seventh tap finds none
		// and changes nothing.
		for (int k = 1; k <= 7; k++) {
			tap(OPEN_CHAMBER_X, OPEN_CHAMBER_Y);
			assertEquals(Math.min(k, 6), loadedBullets());
		}
		assertTrue(part("bullet_5").isVisible());
	}

	@Test
	public void dragOnTheChamberSpinsItAndPausingThenFinishes() {
		launch();
		// An upward drag spins 7 to 11 slots of 60 degrees, that is 420 to 660 degrees, which is
		// never a multiple of 360: 420 leaves 60 and 660 leaves 300.
		float before = part("chamber").getRotX();
		drag(CHAMBER_X, CHAMBER_Y, CHAMBER_X, CHAMBER_Y - 60);
		assertTrue(RevolverRenderer.chambershifting);
		idle();
		assertFalse(RevolverRenderer.chambershifting);
		assertTrue(part("chamber").getRotX() > before);
		assertNotEquals(0, (part("chamber").getRotX() - before) % 360, 1e-3f);

		// The downward drag starts another spin, and the test expects the pause during it to
		// finish the activity.
		drag(CHAMBER_X, CHAMBER_Y, CHAMBER_X, CHAMBER_Y + 60);
		controller.pause();
		assertTrue(activity.isFinishing());
		idle();
	}

	@Test
	public void eachPullTurnsOneSlotAndTheLoadedOneFiresOnce() {
		launch();
		shake();
		idle();
		// One tap loads slot 0, and the chamber then closes with mSlot still 0.
		tap(OPEN_CHAMBER_X, OPEN_CHAMBER_Y);
		shake();
		idle();
		// Each pull advances the slot before checking it, so pulls 1 to 5 land on the empty slots
		// 1 to 5 and count as survivals. Pull 6 wraps to slot 0 and fires, so the scores run 1-0
		// to 5-0 and then 5-1.
		for (int pull = 1; pull <= 6; pull++) {
			tap(516, 251);
			idle();
			assertEquals(pull < 6 ? pull + "-0" : "5-1", score());
		}
		assertEquals(400, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		assertEquals(0, loadedBullets());
		// The fired bullet is hidden and its slot emptied, so reopening the chamber and tapping
		// loads slot 0 again.
		shake();
		idle();
		tap(OPEN_CHAMBER_X, OPEN_CHAMBER_Y);
		assertTrue(part("bullet_0").isVisible());
	}

	@Test
	public void tapInTheTriggerBoxPullsOnce() {
		launch();
		// (500, 260) is near, but not on, the fixed pick point (516, 251), and the test expects
		// the tap to count as one pull.
		tap(500, 260);
		idle();
		assertEquals("1-0", score());
	}

	@Test
	public void tapOpensTheChangerAndItStaysOpen() {
		launch();
		tap(CHANGER_X, CHANGER_Y);
		assertEquals(BackgroundChanger.state.open, BackgroundChanger.mState);
	}

	@Test
	public void slidesMoveTheSideThumbnailsIntoTheMiddle() {
		launch();
		tap(CHANGER_X, CHANGER_Y);
		drag(OPEN_CHANGER_X, OPEN_CHANGER_Y, OPEN_CHANGER_X - 100, OPEN_CHANGER_Y);
		idle();
		assertEquals("swiper_1", BackgroundChanger.orta.getName());
		drag(OPEN_CHANGER_X, OPEN_CHANGER_Y, OPEN_CHANGER_X + 100, OPEN_CHANGER_Y);
		idle();
		assertEquals("swiper_4", BackgroundChanger.orta.getName());
		// After three slides the middle thumbnail is swiper_3, standing at x .45.
		drag(OPEN_CHANGER_X, OPEN_CHANGER_Y, OPEN_CHANGER_X + 100, OPEN_CHANGER_Y);
		idle();
		assertEquals("swiper_3", BackgroundChanger.orta.getName());
		assertEquals(.45f, BackgroundChanger.orta.getX(), 1e-4f);
	}

	@Test
	public void closingAfterASlideSetsTheSkyboxAndTheNextLaunchKeepsIt() {
		launch();
		tap(CHANGER_X, CHANGER_Y);
		drag(OPEN_CHANGER_X, OPEN_CHANGER_Y, OPEN_CHANGER_X - 100, OPEN_CHANGER_Y);
		idle();
		// A tap away from the changer closes it. setClosed reads the 1 after "swiper_" and sets
		// background 1, whose front texture is frontmars1, and the relaunch shows that background
		// again.
		tap(700, 100);
		assertEquals(BackgroundChanger.state.closed, BackgroundChanger.mState);
		assertEquals(color(R.drawable.frontmars1), skyFront().getPixel(0, 0));
		controller.pause().stop().destroy();
		launch();
		assertEquals(color(R.drawable.frontmars1), skyFront().getPixel(0, 0));
	}

	@Test
	public void closingWithoutASlideKeepsTheBackground() {
		launch();
		tap(CHANGER_X, CHANGER_Y);
		// With no slide, isbackgroundchanged stays false, so closing leaves the default frontcity
		// skybox.
		tap(700, 100);
		assertEquals(BackgroundChanger.state.closed, BackgroundChanger.mState);
		assertEquals(color(R.drawable.frontcity), skyFront().getPixel(0, 0));
	}
}
