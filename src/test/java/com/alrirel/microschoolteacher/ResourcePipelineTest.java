/*
 * Runs under Robolectric and checks that the generated R class and the packaged resources line up,
 * by resolving the app name string through its R id and comparing it with the expected text.
 */
package com.alrirel.microschoolteacher;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** aapt's R and resources.ap_ reach Robolectric: a string resolves through R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void stringResolvesThroughR() {
        assertEquals("微校教师", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
