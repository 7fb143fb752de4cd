/*
 * Launch tests for MainActivity. One checks the drawer menu items, the checked home item and the
 * home fragment. The other checks that the first start hands over to NewVersionActivity without a
 * home fragment, and that its home button brings MainActivity back with the first-start greeting.
 * A second open then stays on MainActivity and starts nothing else, so the notes appear only once.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentHome;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheHomeScreenWithTheDrawer() {
        MainActivity activity = AppRun.start();
        assertTrue(activity.getApplication() instanceof BaseApplication);
        for (int id : new int[]{R.id.menuhome, R.id.menuexams, R.id.pdf_read1, R.id.pdf_read2, R.id.game, R.id.statistic,
                R.id.setting, R.id.infomation, R.id.contact, R.id.shareme, R.id.rateme, R.id.physic, R.id.fullgrammar, R.id.client_buy}) {
            // Each listed drawer item must exist, or findItem returns null and getTitle throws.
            assertNotNull(MainActivity.navigationView.getMenu().findItem(id).getTitle());
        }
        assertTrue(MainActivity.navigationView.getMenu().findItem(R.id.menuhome).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FargmentHome);
    }

    @Test
    public void newVersionNotesOpenInTheHomeScreensPlaceOnTheFirstStartOnly() {
        MainActivity first = AppRun.open().get();
        // On the first start MainActivity finishes before adding the home fragment.
        assertTrue(first.isFinishing());
        assertNull(first.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        NewVersionActivity notes = AppRun.follow(first, NewVersionActivity.class);
        notes.findViewById(R.id.btn_btn_home).performClick();
        assertTrue(notes.isFinishing());
        MainActivity home = AppRun.follow(notes, MainActivity.class);
        AppRun.idle(500);
        // HomeTest.said reads what the home screen says, which must be the first-start line.
        assertEquals(HomeTest.r(R.string.home_isfirst_1), HomeTest.said(home));

        MainActivity second = AppRun.open().get();
        assertFalse(second.isFinishing());
        // No activity is started, so the notes screen is not shown again.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
