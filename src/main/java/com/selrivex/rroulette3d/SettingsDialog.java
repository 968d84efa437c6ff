/*
 * Dialog for choosing a display setting with low, medium and high radio buttons. It checks the
 * button whose view id equals EsasAktivite.displaySettings. Save is enabled only while the checked
 * id differs from that value. Saving writes the checked id under "displaysettings" to
 * EsasAktivite.BackgroundPreferences, then either shows a notice and closes, or relaunches the
 * app, depending on the Android version.
 */
package com.selrivex.rroulette3d;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class SettingsDialog extends Dialog {

    private RadioButton radioLow, radioMed, radioHigh;

    public SettingsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        final Button saveButton = (Button) findViewById(R.id.save);
        // Save stays disabled until the checked option differs from EsasAktivite.displaySettings.
        saveButton.setEnabled(false);
        Button cancelButton = (Button) findViewById(R.id.cancel);

        final RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup);
        radioLow = (RadioButton) findViewById(R.id.low);
        radioMed = (RadioButton) findViewById(R.id.medium);
        radioHigh = (RadioButton) findViewById(R.id.high);

        Log.e("settingsaktivite başlangıç", "" + EsasAktivite.displaySettings);

        // Any other stored value leaves the buttons as the layout sets them.
        switch (EsasAktivite.displaySettings) {
            case R.id.high:
                radioHigh.setChecked(true);
                break;
            case R.id.medium:
                radioMed.setChecked(true);
                break;
            case R.id.low:
                radioLow.setChecked(true);
                break;
            default:
                break;
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing the saved option again disables Save, so saving happens only after a
                // real change.
                if (EsasAktivite.displaySettings == checkedId) {
                    saveButton.setEnabled(false);
                } else {
                    saveButton.setEnabled(true);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = EsasAktivite.BackgroundPreferences.edit();
                // The stored value is a radio button view id, the same kind of value the switch
                // above compares against. commit writes synchronously, so it is stored before the
                // dialog closes or the app restarts.
                editor.putInt("displaysettings", rg.getCheckedRadioButtonId());
                editor.commit();

                // From Honeycomb on, the user gets the R.string.info notice and the dialog just
                // closes; older versions relaunch the app instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Toast.makeText(getContext(), R.string.info, 6000).show();
                    cancel();
                } else {
                    reset();
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    public void reset() {
        Intent i = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        // CLEAR_TOP removes activities above an existing instance of the launch activity, and
        // NEW_TASK lets the start work from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);
    }
}
