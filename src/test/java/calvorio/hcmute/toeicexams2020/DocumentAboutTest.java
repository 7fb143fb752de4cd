/*
 * Covers the document list, the About screen and the new-version notes. The document list is
 * loaded, one row is opened, and clicking a row starts a view intent or shows a toast when nothing
 * can handle it. The About screen runs an animation and a looping song that follows pause, resume
 * and destroy. The notes pager moves with its dots, and its Home button clears the first-start
 * flag and opens MainActivity.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentAboutTest {

    @Test
    public void documentsListTheCollectionAndOpenTheirLinks() {
        MainActivity main = AppRun.start();
        // The home card starts DocumentActivity, which follow builds and runs.
        main.findViewById(R.id.card_cautrucdethi).performClick();
        DocumentActivity documents = AppRun.follow(main, DocumentActivity.class);
        // The list is filled after a load, so the test idles before counting rows.
        AppRun.idle(1000);
        RecyclerView list = documents.findViewById(R.id.list_document);
        assertEquals(4, list.getAdapter().getItemCount());
        // The click runs before any text is read, so the row is laid out and its view intent is
        // queued.
        AppRun.clickRow(list, 1, R.id.document_card);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Reading: Parts 5 to 7", ((TextView) row.findViewById(R.id.document_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.document_content)).getText().toString().startsWith("Managing your time"));
        ImageView image = row.findViewById(R.id.document_img);
        // This waits up to fifty times 100 ms for the image to be set.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) AppRun.idle(100); // Glide decodes off the main thread
        assertNotNull(image.getDrawable());
        Intent open = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/toeic/reading", open.getDataString());

        // With activity checking on, startActivity throws when no activity resolves the intent,
        // and the screen shows the exception in a toast.
        shadowOf(documents.getApplication()).checkActivities(true);
        AppRun.clickRow(list, 1, R.id.document_card);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));

        // The back button finishes the activity instead of starting another screen.
        documents.findViewById(R.id.btnback).performClick();
        assertTrue(documents.isFinishing());
    }

    @Test
    public void aboutAnimatesAndLoopsItsSongWhileShown() {
        MainActivity main = AppRun.start();
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.infomation));
        // The drawer item and this card each start AboutActivity. The loop skips earlier intents,
        // and the next intent must be the second About start.
        main.findViewById(R.id.card_thongtintg).performClick();
        Intent fromDrawer = shadowOf(main).getNextStartedActivity();
        while (!fromDrawer.getComponent().getClassName().equals(AboutActivity.class.getName()))
            fromDrawer = shadowOf(main).getNextStartedActivity();
        assertEquals(fromDrawer.getComponent(), shadowOf(main).getNextStartedActivity().getComponent());
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, fromDrawer).setup();
        // hasStarted shows that the animation was started during setup.
        assertTrue(about.get().bot.hasStarted()); // txt_main ran its animation
        // The idle lets the player prepare. AppRun.open gave every source a one-minute length, so
        // playback can begin.
        AppRun.idle(500);
        assertTrue(about.get().mediaPlayer.isPlaying() && about.get().mediaPlayer.isLooping());
        about.pause();
        // Pausing the activity pauses the song, and resuming starts it again.
        assertFalse(about.get().mediaPlayer.isPlaying());
        about.resume();
        assertTrue(about.get().mediaPlayer.isPlaying());
        about.pause().stop().destroy();
        // The player reaches END only when it has been released, so destroy released it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(about.get().mediaPlayer).getState());
    }

    @Test
    public void newVersionNotesPageWithTheDotsAndGoHome() {
        // Fresh preferences make the first start open the notes instead of the home screen.
        NewVersionActivity notes = AppRun.follow(AppRun.open().get(), NewVersionActivity.class);
        TabLayout dots = notes.findViewById(R.id.tabDots);
        ViewPager2 pages = notes.findViewById(R.id.view_pager);
        assertEquals(3, dots.getTabCount());
        // Selecting the third dot moves the pager to page index 2.
        dots.getTabAt(2).select();
        AppRun.idle(500);
        assertEquals(2, pages.getCurrentItem());
        notes.findViewById(R.id.btn_btn_home).performClick();
        // Home writes false, so later starts skip the notes.
        assertFalse(notes.getSharedPreferences("NEW_VERSION", Context.MODE_PRIVATE).getBoolean("is_first_vs", true));
        Intent home = shadowOf(notes).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
