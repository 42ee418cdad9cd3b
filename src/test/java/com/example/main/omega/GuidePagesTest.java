/*
 * Robolectric tests for the seven guide pages. The first walks the chain forward with Next and
 * back with Back, starting from the menu's first line. The second checks the header arrow on each
 * page launched on its own.
 */
package com.example.main.omega;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.main.omega.TestSupport.follow;
import static com.example.main.omega.TestSupport.launch;
import static com.example.main.omega.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {
    private static final Class<?>[] PAGES = {Activity1.class, Activity2.class, Activity3.class, Activity4.class,
            Activity5.class, Activity6.class, Activity7.class};

    @Test
    public void nextWalksFromPageOneToSevenAndBackWalksHome() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.line1);
        Activity page = follow(main);
        // The first page has no Back link, and the walk starts at index 1 because page one is
        // already open.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.back_Activity).getVisibility());
        for (int i = 1; i < PAGES.length; i++) {
            tap(page, R.id.Next_Activity);
            // Each Next finishes the page it leaves before the next page is followed.
            assertTrue(page.isFinishing());
            page = follow(page);
            assertEquals(PAGES[i], page.getClass());
        }
        assertEquals(View.INVISIBLE, page.findViewById(R.id.Next_Activity).getVisibility());
        // Back runs from the sixth page's index down to 0, since the last page is already open.
        for (int i = PAGES.length - 2; i >= 0; i--) {
            tap(page, R.id.back_Activity);
            page = follow(page);
            assertEquals(PAGES[i], page.getClass());
        }
    }

    @Test
    public void headerBackButtonLeavesEveryPage() {
        for (Class<?> screen : PAGES) {
            Activity page = launch(screen.asSubclass(Activity.class));
            tap(page, R.id.imgback);
            assertTrue(screen.getSimpleName(), page.isFinishing());
        }
    }
}
