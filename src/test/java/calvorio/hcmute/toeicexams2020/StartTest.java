package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentHome;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheHomeScreenWithTheDrawer() {
        MainActivity activity = AppRun.start();
        assertTrue(activity.getApplication() instanceof BaseApplication);
        for (int id : new int[]{R.id.menuhome, R.id.menuexams, R.id.pdf_read1, R.id.pdf_read2, R.id.game, R.id.statistic,
                R.id.setting, R.id.infomation, R.id.contact, R.id.shareme, R.id.rateme, R.id.physic, R.id.fullgrammar, R.id.client_buy}) {
            assertNotNull(MainActivity.navigationView.getMenu().findItem(id).getTitle());
        }
        assertTrue(MainActivity.navigationView.getMenu().findItem(R.id.menuhome).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FargmentHome);
    }

    @Test
    public void newVersionNotesOpenOnTheFirstStartOnly() {
        MainActivity first = AppRun.start();
        Intent notes = shadowOf(first).getNextStartedActivity();
        assertEquals(NewVersionActivity.class.getName(), notes.getComponent().getClassName());

        NewVersionActivity newVersion = Robolectric.buildActivity(NewVersionActivity.class, notes).setup().get();
        ((ImageButton) newVersion.findViewById(R.id.btn_btn_home)).performClick();
        Intent home = shadowOf(newVersion).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity second = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertNull(next);
    }
}
