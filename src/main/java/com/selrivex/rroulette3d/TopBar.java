/*
 * Inflates R.layout.board into itself and shows a score as the survived count, a dash, then the
 * headshot count, starting at "0-0". survive and shotTheHead each raise their counter and post
 * refreshed text to the UI thread, so they can be called from any thread.
 */
package com.selrivex.rroulette3d;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopBar extends LinearLayout {

    private int survived_int,
            headShot_int;
    private String mid;
    private Context context;

    private TextView headshot_tv;

    public TopBar(Context context) {

        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.board, this);
        survived_int = 0;
        headShot_int = 0;
        mid = "-";

        headshot_tv = (TextView) findViewById(R.id.headshot_tv);
        headshot_tv.setText("0-0");

    }

    public void survive() {
        survived_int += 1;
        ((EsasAktivite) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headshot_tv.setText(survived_int + mid + headShot_int);
            }
        });
    }

    public void shotTheHead() {
        headShot_int += 1;
        ((EsasAktivite) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                headshot_tv.setText(survived_int + mid + headShot_int);

            }
        });
    }

}
