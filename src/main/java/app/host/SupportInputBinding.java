/*
 * Stores the support screen's input field for the h.a.a.c.b interface; the activity argument is
 * not kept.
 */
package app.host;

import android.widget.EditText;

import com.dalrano.global.vpn.ui.activity.SupportActivity;

public class SupportInputBinding implements h.a.a.c.b {

    public final EditText inputText;

    public SupportInputBinding(SupportActivity activity, EditText inputFb) {
        this.inputText = inputFb;
    }
}
