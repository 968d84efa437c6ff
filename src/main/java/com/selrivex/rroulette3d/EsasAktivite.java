/*
 * Sets up the full-screen 3D activity: onCreate reads the saved background and display settings,
 * measures the screen, and builds a help button plus, on larger screens, a settings button.
 * showLoader and hideLoader post view changes to the activity's layout, swapping a logo image for
 * the top bar and buttons. onPause removes those views and hideLoader adds them back. Several
 * fields are static so other classes can read them.
 */
package com.selrivex.rroulette3d;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

import rajawali.RajawaliActivity;

public class EsasAktivite extends RajawaliActivity {

	public static SharedPreferences BackgroundPreferences;
	private ImageView mLoaderGraphic;
	public static TopBar topBar;

	public static Vibrator vibrator;

	public static int backgroundIndex;

	public static int displaySettings;

	int startup = 0;

	public static boolean isbackgroundchanged;

	/**
	 * Screen size in pixels, set in onCreate.
	 */
	public static int deviceWidth;
	public static int deviceHeight;

	private Context context;
	private LinearLayout layout_instructions;
	private Button instructions;
	private Button settings;

	public void onCreate(Bundle savedInstanceState) {
		// Window features and flags are set before super.onCreate, because Android accepts
		// requestWindowFeature only before the window's content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		context = this;

		topBar = new TopBar(this);

		BackgroundPreferences = getPreferences(MODE_PRIVATE);
		backgroundIndex = BackgroundPreferences.getInt("background", 0);
		// Stores a view id as the setting, defaulting to the low option's id.
		displaySettings = BackgroundPreferences.getInt("displaysettings", R.id.low);

		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		Point size = new Point();

		// Display.getSize is looked up by reflection; older devices fall back to getWidth/getHeight.
		try {
			@SuppressWarnings("rawtypes")
			Class pointClass = Class.forName("android.graphics.Point");
			Method newGetSize = Display.class.getMethod("getSize", pointClass);
			newGetSize.invoke(display, size);
			deviceWidth = size.x;
			deviceHeight = size.y;
		} catch (Exception e) {
			deviceWidth = display.getWidth();
			deviceHeight = display.getHeight();
		}

		layout_instructions = new LinearLayout(this);
		layout_instructions.setOrientation(LinearLayout.HORIZONTAL);
		layout_instructions.setGravity(Gravity.BOTTOM);
		instructions = new Button(this);
		instructions.setBackgroundResource(R.drawable.help);
		instructions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click builds a new dialog, and its okay button cancels it.
				final Dialog instructionsDialog = new Dialog(context);
				instructionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				instructionsDialog.setContentView(R.layout.instructions);
				instructionsDialog.setCancelable(true);
				Button okayButton = (Button) instructionsDialog.findViewById(R.id.okay_button);
				okayButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						instructionsDialog.cancel();
					}
				});
				instructionsDialog.show();

			}
		});
		layout_instructions.addView(instructions);
		// The longer screen side in pixels. The settings button appears only above 480.
		int longerSide = deviceHeight > deviceWidth ? deviceHeight : deviceWidth;
		if (longerSide > 480) {

			settings = new Button(this);
			settings.setBackgroundResource(R.drawable.settings);
			settings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens settings only while no 3D animation runs; AnimListener keeps this
					// flag.
					if (!RevolverRenderer.runningAnimation) {
						SettingsDialog sd = new SettingsDialog(EsasAktivite.this, R.style.Theme_Transparent);
						sd.show();
					}
				}
			});
			layout_instructions.addView(settings);
		}

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}

	protected void initLoader() {
		// Only creates the image; showLoader gives it an id and the logo.
		mLoaderGraphic = new ImageView(this);
	}

	public void showLoader() {
		// Posted so the view changes run on the UI thread.
		mLayout.post(new Runnable() {

			public void run() {
				mLoaderGraphic.setId(1);
				mLoaderGraphic.setImageResource(R.drawable.logo);
				// Checking the parent keeps a second call from adding the view twice, which
				// Android would reject.
				if (mLoaderGraphic.getParent() == null) {
					mLayout.addView(mLoaderGraphic);
				}

				// The counter makes the spin sound play only on the first showing.
				if (startup == 0) {
					RevolverActivity.chamber_spin.play(1.0f);
				}
				startup++;
			}
		});
	}

	public void hideLoader() {
		mLayout.post(new Runnable() {

			public void run() {

				// The parent checks let this run again after onPause has removed the views.
				if (topBar.getParent() == null) {
					mLayout.addView(topBar);
				}
				if (layout_instructions.getParent() == null) {
					mLayout.addView(layout_instructions);
				}

				mLayout.removeView(mLoaderGraphic);

			}
		});
	}

	protected void onPause() {

		super.onPause();
		mLayout.removeView(topBar);
		mLayout.removeView(layout_instructions);

	}

	protected void onDestroy() {
		// Save background.
		SharedPreferences.Editor e = BackgroundPreferences.edit();
		e.putInt("background", backgroundIndex);
		// commit writes the value synchronously before the activity is torn down.
		e.commit();

		super.onDestroy();

	}

	public void bangvibrate() {
		// Vibrates for 400 milliseconds.
		vibrator.vibrate(400);
	}

}
