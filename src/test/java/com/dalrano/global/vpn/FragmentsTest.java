/*
 * Checks library code the app carries: ActivityManagerTask against a shadowed ActivityManager, and
 * small models and ClassNames. ErrorStateActivityManager counts its calls and either reports the
 * app's process as crashed or throws. That lets the first test see the logging and then the task
 * being disabled.
 */
package com.dalrano.global.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import app.classnames.ClassNames;
import app.influence.model.InfluenceRecord;
import app.influence.model.OutcomeBody;
import app.influence.model.OutcomeSource;
import app.push.tracking.model.InfluenceChannel;
import com.facebook.internal.monitoring.activity.ActivityManagerTask;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;

/** The library fragments that the app carries without calling them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentsTest.ErrorStateActivityManager.class)
public class FragmentsTest {

    /** Reports this app's process as crashed, or throws an Error once told to. */
    @Implements(ActivityManager.class)
    public static class ErrorStateActivityManager extends ShadowActivityManager {
        /**
         * Static, since Robolectric creates the shadow itself; the test reads calls and sets
         * broken.
         */
        static int calls;
        static boolean broken;

        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            calls++;
            if (broken) {
                // An Error, not an Exception, so only a handler catching Throwable stops it.
                throw new StackOverflowError();
            }
            ActivityManager.ProcessErrorStateInfo crashed = new ActivityManager.ProcessErrorStateInfo();
            // Must equal the app's package name, or ActivityManagerHelper skips the entry and logs
            // nothing.
            crashed.processName = "com.dalrano.global.vpn";
            crashed.condition = ActivityManager.ProcessErrorStateInfo.CRASHED;
            crashed.shortMsg = "boom";
            return Collections.singletonList(crashed);
        }
    }

    @Test
    public void activityManagerTaskLogsErrorStatesUntilAThrowableDisablesIt() {
        ActivityManagerTask.INSTANCE.run();
        assertTrue(ShadowLog.getLogsForTag("ActivityManagerHelper").get(0).msg.contains("boom"));
        // Traced call count: the first run makes it 1, and the second makes it 2 and throws, so
        // ThrowableHandler disables the class. The third run skips the query, which leaves 2.
        ErrorStateActivityManager.broken = true;
        ActivityManagerTask.INSTANCE.run();
        ActivityManagerTask.INSTANCE.run();
        assertEquals(2, ErrorStateActivityManager.calls);
    }

    @Test
    public void modelsAndClassNames() {
        // A null first argument must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new InfluenceRecord(null, new InfluenceChannel()));
        OutcomeBody direct = new OutcomeBody();
        OutcomeBody indirect = new OutcomeBody();
        assertEquals("OSOutcomeSource{directBody=" + direct + ", indirectBody=" + indirect + "}",
                new OutcomeSource(direct, indirect).toString());
        assertEquals("app.classnames.descriptors.DescriptorOne", ClassNames.INSTANCE.getDescriptorOneClassName());
        assertEquals("app.classnames.descriptors.DescriptorTwo", ClassNames.INSTANCE.getDescriptorTwoClassName());
    }
}
