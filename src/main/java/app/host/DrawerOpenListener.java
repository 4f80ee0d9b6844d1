package app.host;

import android.view.View;

import com.dalrano.global.vpn.ui.activity.MainActivity;

/**
 * Opens the navigation drawer.
 */
public final class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 3: left (start) side drawer
        this.activity.drawerLayout.openDrawer(3);
    }
}
