package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: starts the app as the launcher does and walks to its screens as a user would. */
public class AppRun {

    public static MainActivity start() {
        return launch().get();
    }

    /**
     * The app's start, keeping the controller to pause and resume the home screen. A first start
     * shows the new-version notes in its place, and their Home opens it, as a user goes.
     */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> activity = open();
        if (activity.get().isFinishing()) {
            NewVersionActivity notes = follow(activity.get(), NewVersionActivity.class);
            notes.findViewById(R.id.btn_btn_home).performClick();
            activity = Robolectric.buildActivity(MainActivity.class, shadowOf(notes).getNextStartedActivity()).setup();
        }
        idle(1000);
        return activity;
    }

    /** The launcher's intent, resolved and opened. */
    public static ActivityController<MainActivity> open() {
        // The device's media stack is the host's part: every source is a minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class,
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the activity that from started last (skipping others started before it), as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return screen(from, type).get();
    }

    /** As follow, keeping the controller to take the screen away and back. */
    public static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
        idle(500);
        return activity;
    }

    /** The row at position of the list, laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with the given id in the adapter row at position of the list. */
    public static void clickRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        idle(500);
    }

    /** Waits (bounded) for Glide, which decodes on its own threads, to set the image. */
    public static ImageView image(View root, int id) {
        ImageView image = root.findViewById(id);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(50);
        }
        return image;
    }

    /** The text of the TextView with the given id in a view or a dialog. */
    public static String text(Object from, int id) {
        View v = from instanceof Dialog ? ((Dialog) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    public static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Presses Submit, confirms, and returns the result dialog. */
    public static Dialog submit(Activity part) {
        part.findViewById(R.id.txtsubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle(500);
        return ShadowDialog.getLatestDialog();
    }

    /** Drawer item "menuexams", then the year at yearRow, then its first test: the part list. */
    public static FargmentListPart openTest(MainActivity main, int yearRow) {
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(R.id.menuexams));
        idle(500);
        clickRow(main.findViewById(R.id.listyear), yearRow, R.id.card_toiec_test);
        clickRow(main.findViewById(R.id.list_Exams), 0, R.id.card_toiec_test_ex);
        return (FargmentListPart) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens a test's part list and presses the part's button (e.g. R.id.button_part1). */
    public static <T extends Activity> T openPart(MainActivity main, int yearRow, int button, Class<T> type) {
        openTest(main, yearRow);
        main.findViewById(button).performClick();
        return follow(main, type);
    }
}
