/*
 * Opens the main activity's drawer layout from its left side on each click of the bound view, with
 * no other effect.
 */
package app.host;

import android.view.Gravity;
import android.view.View;

import com.dalrano.global.vpn.ui.activity.MainActivity;

public final class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
