package app.core;

import android.app.Application;
import android.content.Context;

/**
 * The application; it hands its context to code that has none of its own.
 */
public class AppContextProvider extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Null until the application's onCreate has run. Utils.prefs and ActivityManagerHelper depend
     * on it being set.
     */
    public static Context getContext() {
        return context;
    }
}
