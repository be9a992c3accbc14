/*
 * Robolectric check of the launch path: the splash screen starts the main screen only once its
 * delay has passed and then finishes, and the main screen built from that intent shows its videos
 * and folders buttons.
 */
package com.teltemex.playerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheMainScreenAfterItsDelay() {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // Before the looper advances, no activity has been started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Running the main looper forward by exactly the delay fires the posted navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.DELAY_MS));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pre_mainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Building the main screen from the very intent the splash sent checks that this intent
        // can launch it.
        Pre_mainActivity main = Robolectric.buildActivity(Pre_mainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.btn_videos));
        assertNotNull(main.findViewById(R.id.btn_folders));
    }
}
