/*
 * Slides the today panel back up into view. A disconnect posts it one second after confirming,
 * once the data panel is hiding.
 */
package app.host;

import com.dalrano.global.vpn.R;
import com.dalrano.global.vpn.ui.activity.MainActivity;

public class ShowTodayRunnable implements Runnable{

    public final MainActivity activity;

    public ShowTodayRunnable(MainActivity activity){
        this.activity = activity;
    }

    public void run() {
        activity.slideLayout(activity, R.id.ll_main_today, R.anim.slide_up_800, true);
    }
}
