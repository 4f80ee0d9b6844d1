/*
 * Hands the system ActivityManager to ActivityManagerHelper.process, and does nothing while
 * ThrowableHandler reports the helper disabled. Exceptions are swallowed, and only Errors and
 * other non-Exception throwables go to ThrowableHandler. INSTANCE exposes one shared task, which
 * Java sees as a static field.
 */
package com.facebook.internal.monitoring.activity

import android.app.ActivityManager
import android.content.Context
import app.core.AppContextProvider
import com.facebook.internal.monitoring.errors.ThrowableHandler

class ActivityManagerTask : Runnable {
    override fun run() {
        if (ThrowableHandler.isDisabled(ActivityManagerHelper::class.java)) {
            return
        }
        try {
            val systemService = AppContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE)
            // This throw is caught by the Exception branch below, so a missing service just ends
            // the run.
            if (systemService == null) {
                throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
            }
            ActivityManagerHelper.process(systemService as ActivityManager)
        } catch (unused: Exception) {
            // Exceptions while querying the activity manager are ignored
        } catch (th: Throwable) {
            ThrowableHandler.handleThrowable(th, ActivityManagerHelper::class.java)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ActivityManagerTask = ActivityManagerTask()

    }
}
