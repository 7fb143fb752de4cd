/*
 * Sets up process-wide state when the application starts: a Database instance and two language
 * codes read from preferences, all held in static fields so other code can reach them without a
 * context. getDataBase and setLanguage then read that state.
 */
package calvorio.hcmute.toeicexams2020.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import calvorio.hcmute.toeicexams2020.Database.Database;

import java.util.Locale;

public class BaseApplication extends Application {
    public static Database db;
    public static final String NAME_DATA = "toiec_2020";
    public static final int VESSION_DATA = 77;
    private static Context mContext;
    public static String languageCurrent;
    public static String languageExplain;
    SharedPreferences sharedPreferencesname;

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        db = new Database(mContext, NAME_DATA, null, VESSION_DATA);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("LANGUAGE", MODE_PRIVATE);
        // A stored code wins; if none was saved, the device's default language code is used for
        // both values.
        languageCurrent = sharedPreferences.getString("language_current", Locale.getDefault().getLanguage());
        languageExplain = sharedPreferences.getString("language_current_ex", Locale.getDefault().getLanguage());
        super.onCreate();
    }

    public static Database getDataBase() {
        // mContext is set only in onCreate, so reaching this branch before onCreate passes a null
        // context to Database.
        if (db == null) {
            db = new Database(mContext, NAME_DATA, null, VESSION_DATA);

        }
        return db;
    }

    public static void setLanguage(Context context) {
        // Only languageCurrent is applied, and only to the resources of the context passed in;
        // languageExplain is not read here.
        Locale locale = new Locale(languageCurrent);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources()
                .updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

}
