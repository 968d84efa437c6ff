/*
 * Runs the revolver game screen: it builds the renderer, listens for accelerometer shakes and
 * touches, and plays sounds. A shake toggles the static gamestate between CHAMBERCLOSED and
 * CHAMBEROPEN. _fireGameStateListenerEvent then hands the new state to each registered listener;
 * onCreate registers the renderer. Touches pick objects in the renderer, drive chamber shifts and
 * the swiper animation, and may close on release. Sounds and the shake listener are set up in
 * onResume and released in onPause.
 */
package com.selrivex.rroulette3d;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RevolverActivity extends EsasAktivite implements View.OnTouchListener {
    /**
     * Shared through static access; in this class it is set only in onCreate and in the shake
     * handler.
     */
    public static GAMESTATE gamestate;
    private Sensor accelerometer;
    private SensorManager sensorManager;
    private ShakeDetector mShakeDetector;
    public static boolean isUp;
    public static boolean isShouldChange = true;
    public static RevolverRenderer mRenderer;
    private List<GameStateListener> listeners = new ArrayList<GameStateListener>();
    /**
     * Drag origin: set on ACTION_DOWN, reset to zero on ACTION_UP, and compared with the current
     * position on ACTION_MOVE.
     */
    private float startingPointY = 0.0f;
    private float startingPointX = 0f;
    private float prevX = 0;

    // #############AUDIOS#################################################
    private AudioHelper audioHelper;
    /**
     * Static so other code can play them; they exist only between loadAudios in onResume and
     * disposeAllSounds in onPause.
     */
    public static SoundHelper cock, trigger, bang, load_bullet, chamber_spin, open_chamber, close_chamber;
    // ###################################################################

    public static Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Let android know that we want vol keys to control music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.onCreate(savedInstanceState);

        // Kept static so the shake and touch handlers and other classes reach the same renderer
        // instance.
        mRenderer = new RevolverRenderer(this);
        mRenderer.setSurfaceView(mSurfaceView);
        super.setRenderer(mRenderer);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

            @Override
            public void onShake(int count) {
                // Shakes are ignored until the renderer reports it has loaded.
                if (mRenderer.isLoaded()) {
                    // Opening also needs BackgroundChanger to be closed, while closing checks only
                    // that no animation is running.
                    if (gamestate == GAMESTATE.CHAMBERCLOSED && !mRenderer.runningAnimation
                            && BackgroundChanger.mState == BackgroundChanger.state.closed) {

                        // The state changes before the event fires, so listeners receive the new
                        // state.
                        gamestate = GAMESTATE.CHAMBEROPEN;
                        _fireGameStateListenerEvent();
                        open_chamber.play(1.0f);
                    } else if (gamestate == GAMESTATE.CHAMBEROPEN && !mRenderer.runningAnimation) {
                        gamestate = GAMESTATE.CHAMBERCLOSED;
                        _fireGameStateListenerEvent();
                        close_chamber.play(1.0f);
                    }
                }
            }
        });

        mContext = this;
        mSurfaceView.setOnTouchListener(this);

        // No event is fired for this initial state.
        gamestate = GAMESTATE.CHAMBERCLOSED;
        this.setGameStateListener(mRenderer);

        initLoader();

    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        switch (e.getAction()) {

            // ACTION_DOWN sets isShouldOutside, so setClosed runs on release unless renderer code
            // clears the flag during the gesture.
            case MotionEvent.ACTION_UP:
                startingPointY = 0.0f;
                startingPointX = 0f;
                if (mRenderer.isShouldOutside) {
                    mRenderer.setClosed();
                }
                break;

            case MotionEvent.ACTION_DOWN:

                RevolverRenderer.isShouldOutside = true;
                Log.e("down", "basildi");
                float rawX = e.getX();
                float rawY = e.getY();
                // The ACTION_MOVE branch acts on the renderer's pick flags isChamberPicked and
                // isSwiperOpenPicked.
                mRenderer.getObjectAt(rawX, rawY);
                startingPointY = rawY;
                startingPointX = rawX;

                // A press inside this fixed pixel box while the chamber is closed triggers a
                // second pick at a fixed point inside the same box.
                if (464 < rawX && rawX < 549 && 240 < rawY && rawY < 280 && gamestate == GAMESTATE.CHAMBERCLOSED) {
                    mRenderer.getObjectAt(516.0f, 251.0f);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (mRenderer.isChamberPicked() && gamestate == GAMESTATE.CHAMBERCLOSED) {
                    // Positive when dragging up: pressing at y 400 and moving to 300 passes 100,
                    // and dragging down gives a negative amount. Clearing the flag allows one
                    // shift per pick, not one per move event.
                    mRenderer.shiftChamber(startingPointY - e.getY());
                    mRenderer.setChamberPicked(false);
                }

                if (RevolverRenderer.isSwiperOpenPicked && gamestate == GAMESTATE.CHAMBERCLOSED
                        && BackgroundChanger.mState == BackgroundChanger.state.open && e.getX() > 6) {
                    // Horizontal distance from the press, truncated to int: pressing at x 100 and
                    // moving to 160.7 gives 60. Clearing the flag starts the animation once per
                    // pick.
                    BackgroundChanger.yon = (int) (e.getX() - startingPointX);
                    mRenderer.swiperAnimation.start();
                    RevolverRenderer.isSwiperOpenPicked = false;
                }
                break;

        }
        // Consuming every event keeps the move and up events of the gesture coming here.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposeAllSounds();
        sensorManager.unregisterListener(mShakeDetector);
        // A pause during a chamber shift ends the activity instead of keeping it for resume.
        if (mRenderer.chambershifting) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        loadAudios();
        super.onResume();
        sensorManager.registerListener(mShakeDetector, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // If an animation was marked running, the current open or closed state is sent to
        // listeners again unless a chamber shift is in progress, and the flag is then cleared.
        if (mRenderer.runningAnimation) {
            if (!RevolverRenderer.chambershifting) {
                if (gamestate == GAMESTATE.CHAMBERCLOSED) {
                    _fireGameStateListenerEvent();
                }

                if (gamestate == GAMESTATE.CHAMBEROPEN) {
                    _fireGameStateListenerEvent();
                }
            }
            mRenderer.runningAnimation = false;
        }

    }

    /**
     * Duplicates are not checked, so a listener added twice receives each event twice.
     */
    public void setGameStateListener(GameStateListener listener) {
        this.listeners.add(listener);
    }

    // Send event to renderer
    private synchronized void _fireGameStateListenerEvent() {
        GameStateEvent stEvent = new GameStateEvent(this, gamestate);
        Iterator<GameStateListener> i = listeners.iterator();
        while (i.hasNext()) {
            i.next().gameStateChanged(stEvent);
        }
    }

    public void loadAudios() {
        audioHelper = new AudioHelper(this);
        cock = audioHelper.newSound("cock.mp3");
        trigger = audioHelper.newSound("trigger.mp3");
        bang = audioHelper.newSound("bang.mp3");
        load_bullet = audioHelper.newSound("load_bullet.mp3");
        chamber_spin = audioHelper.newSound("chamber_spin.mp3");
        open_chamber = audioHelper.newSound("open_chamber.mp3");
        close_chamber = audioHelper.newSound("close_chamber.mp3");
    }

    /**
     * Needs loadAudios to have run first, or the fields are null.
     */
    public void disposeAllSounds() {
        cock.dispose();
        trigger.dispose();
        bang.dispose();
        load_bullet.dispose();
        chamber_spin.dispose();
        open_chamber.dispose();
        close_chamber.dispose();

    }
}
