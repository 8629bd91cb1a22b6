/*
 * Checks that the running application is App. A guide started without extras shows its background,
 * and a tap on skip starts MainActivity and finishes the guide. A guide started with type "2"
 * starts MainActivity by itself, passes type "2" on, and finishes.
 */
package com.velrerio.woqukaiche.xrk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.xrk.activity.GuideActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J01: the launcher shows the guide on the first run and goes straight to the tabs later. */
public class StartTest extends ServerTest {

    @Test
    public void firstRunShowsTheGuideThenLaterRunsOpenTheTabs() {
        // The application under test is the app's own class, so its start-up code ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.banner_guide_background).getVisibility());
        // performClick returns true only when a click listener is set, so this also checks that
        // the skip view is wired.
        assertTrue(guide.findViewById(R.id.tv_guide_skip).performClick());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The second guide is never tapped. Its start to MainActivity happens during setup because
        // of the type "2" extra.
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra is passed on unchanged to MainActivity.
        assertEquals("2", next.getStringExtra("type"));
        assertTrue(later.isFinishing());
    }
}
