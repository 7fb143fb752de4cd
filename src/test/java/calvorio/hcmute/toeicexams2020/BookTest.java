/*
 * Opens the PDF books from the drawer and from a home card, then checks what each viewer stores.
 * Each book saves the page it shows into the "page" preferences under its own key. The night-mode
 * switch changes both the viewer and the switch bar's background. The saved page survives the
 * activity being rebuilt and the book being reopened.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.Fragment;
import android.widget.Switch;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * Selecting the drawer item swaps in the book's fragment. The idle lets that transaction and
     * the loading run before the viewer is looked up.
     */
    static PDFView open(MainActivity main, int drawerItem) {
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(drawerItem));
        AppRun.idle(500);
        return main.findViewById(R.id.pdf_2020);
    }

    @Test
    public void bookOpensSavesItsPageAndSwitchesToNightMode() {
        ActivityController<MainActivity> screen = AppRun.launch();
        MainActivity main = screen.get();
        PDFView pdf = open(main, R.id.pdf_read2);
        assertEquals(main.getString(R.string.load_pdf_compelete), ShadowToast.getTextOfLatestToast());
        pdf.jumpTo(3);
        // Jumping fires the viewer's page listener, which writes the page at once under this
        // book's key.
        assertEquals(3, main.getSharedPreferences("page", 0).getInt("PAGE_600Eco", -1));
        ((Switch) main.findViewById(R.id.switch_nightmode)).setChecked(true);
        // The viewer's night flag is a private field, so the test reads it by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(pdf, "nightMode"));
        assertEquals(main.getColor(R.color.night_bachground), ((ColorDrawable) main.findViewById(R.id.linearlayout_switch).getBackground()).getColor());

        // the screen is rebuilt, as on turning the device, and the book keeps its file and key
        Fragment book = screen.recreate().get().getSupportFragmentManager().findFragmentByTag("fragBook2");
        ((PDFView) book.getView().findViewById(R.id.pdf_2020)).jumpTo(4);
        // The file is shared by the whole app, so the old activity reference still reads the page
        // written by the rebuilt screen's fragment.
        assertEquals(4, main.getSharedPreferences("page", 0).getInt("PAGE_600Eco", -1));
    }

    @Test
    public void eachBookReopensAtThePageSavedUnderItsKey() {
        MainActivity main = AppRun.start();
        SharedPreferences pages = main.getSharedPreferences("page", 0);
        open(main, R.id.pdf_read1).jumpTo(5);
        main.onBackPressed();
        open(main, R.id.pdf_read2);
        // Opening the second book stores its own page 0. The 5 saved for the first book stays
        // under the other key.
        assertEquals(0, pages.getInt("PAGE_600Eco", -1));
        main.onBackPressed();
        AppRun.idle(500);
        // The home card opens the same book as pdf_read1; the viewer reports the page it opened at.
        main.findViewById(R.id.card_dongtubatquytac).performClick();
        AppRun.idle(500);
        // The 5 saved earlier through the drawer item is the page the card's viewer opened at and
        // reported back.
        assertEquals(5, pages.getInt("PAGE_DTBQT", -1));
    }
}
