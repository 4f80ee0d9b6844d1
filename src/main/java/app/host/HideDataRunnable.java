/*
 * Slides the data panel down and then marks the data view invisible so it stays hidden. A
 * disconnect posts it 500 ms after confirming.
 */
package app.host;

import android.view.View;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.MainActivity;

public class HideDataRunnable implements Runnable {

    public final MainActivity activity;

    public HideDataRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.slideLayout(activity, R.id.ll_main_data, R.anim.slide_down_800, false);
        activity.dataView.setVisibility(View.INVISIBLE);
    }
}
