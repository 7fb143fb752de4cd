/*
 * Runs the settings screen. It edits the user name kept in the "tennguoidung" preferences, clears
 * the stored statistics, opens the system text-to-speech data screen and switches the interface
 * and explanation languages between the device default, Vietnamese, Japanese and Korean. A
 * language choice is written to a static field in BaseApplication and saved in the "LANGUAGE"
 * preferences, and the flag images are always redrawn from those static fields. The back and
 * count-sheep cards both return to MainActivity and close this screen.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity {
    ImageView imageLgApp, imageLgEx;
    CardView changeLgUi, changeLgEx;
    CardView cardName, cardDelete, cardCountSheep, changeVoice;
    ImageButton btnBack;
    /**
     * Cached copy of the saved name. It fills the name dialog and is updated after each successful
     * save.
     */
    String named = "";
    SharedPreferences sharedPreferences;

    /**
     * Holds both language keys, language_current for the interface and language_current_ex for
     * explanations.
     */
    SharedPreferences sharedPreferencesLanguageUI;
    SharedPreferences sharedPreferencesLanguageEX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AnhXa();
        sharedPreferencesLanguageUI = getSharedPreferences("LANGUAGE", MODE_PRIVATE);

        sharedPreferences = getSharedPreferences("tennguoidung", MODE_PRIVATE);
        named = sharedPreferences.getString("name", "");

        changImageLanuage();
        cardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogAddNew(null);
            }
        });
        cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogWarring();
            }
        });
        cardCountSheep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, MainActivity.class));
                // Disabling the card after starting MainActivity keeps a second tap from opening
                // another copy while this screen finishes.
                cardCountSheep.setEnabled(false);
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, MainActivity.class));
                btnBack.setEnabled(false);
                finish();
            }
        });
        changeVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent checkIntent = new Intent();
                // This action opens the system screen for text-to-speech voice data; the toast
                // tells the user what to pick there.
                checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(checkIntent);
                Toast.makeText(SettingActivity.this, "Please select the English language on your device and change the voice type", Toast.LENGTH_SHORT).show();
            }
        });
        changeLgUi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChangeLanguage(SettingActivity.this, "UI");
            }
        });
        changeLgEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChangeLanguage(SettingActivity.this, "EX");
            }
        });
    }

    /**
     * Maps each stored language code to a flag. Any code other than ja, ko or vi, such as a device
     * default of "en", shows the default image.
     */
    public void changImageLanuage(){
        String lgUI = BaseApplication.languageCurrent;
        String lgEx = BaseApplication.languageExplain;
        if(lgUI.equals("ja")){
            imageLgApp.setImageResource(R.drawable.japan);
        }else if(lgUI.equals("ko")){
            imageLgApp.setImageResource(R.drawable.korea);
        }else if(lgUI.equals("vi")){
            imageLgApp.setImageResource(R.drawable.vietnam);
        }else{
            imageLgApp.setImageResource(R.drawable.choose_lg_default);
        }

        if(lgEx.equals("ja")){
            imageLgEx.setImageResource(R.drawable.japan);
        }else if(lgEx.equals("ko")){
            imageLgEx.setImageResource(R.drawable.korea);
        }else if(lgEx.equals("vi")){
            imageLgEx.setImageResource(R.drawable.vietnam);
        }else{
            imageLgEx.setImageResource(R.drawable.choose_lg_default);
        }
    }

    /**
     * One dialog serves both settings: lanuagechange ("UI" or anything else) picks the title and
     * which language is changed. The Default row passes the device's current language code; for
     * example, an English device passes "en".
     */
    public void dialogChangeLanguage(Context context,String lanuagechange){
        Dialog finalDialog = new Dialog(context, R.style.full_screen_dialog);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setContentView(R.layout.dialog_choose_language);
        finalDialog.setCanceledOnTouchOutside(true);

        TextView title = finalDialog.findViewById(R.id.text_title);
        if(lanuagechange.equals("UI")){
            title.setText(getResources().getString(R.string.language_ui));

        }else{
            title.setText(getResources().getString(R.string.language_ex));
        }
        LinearLayout languageDefault = (LinearLayout)finalDialog.findViewById(R.id.language_default);
        LinearLayout languageVietnam = (LinearLayout)finalDialog.findViewById(R.id.language_vietnam);
        LinearLayout languageJapan = (LinearLayout)finalDialog.findViewById(R.id.language_japan);
        LinearLayout languageKorea = (LinearLayout)finalDialog.findViewById(R.id.language_korea);

        languageDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row dismisses the dialog before changing the language, because an interface
                // change finishes this activity.
                finalDialog.dismiss();
                changLanguage(Locale.getDefault().getLanguage(), context, lanuagechange);
            }
        });

        languageVietnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                changLanguage("vi", context, lanuagechange);

            }
        });
        languageJapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                changLanguage("ja", context, lanuagechange);

            }
        });
        languageKorea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                changLanguage("ko", context, lanuagechange);
            }
        });
        finalDialog.show();
    }
    public void changLanguage(String language,Context context,String lanuagechange){
        // The interface language is applied to the base context and committed synchronously. Then
        // a new SettingActivity takes this one's place so its views are built after the change.
        if(lanuagechange.equals("UI")){
            BaseApplication.languageCurrent = language;
            BaseApplication.setLanguage(getBaseContext());
            SharedPreferences.Editor editor = sharedPreferencesLanguageUI.edit();
            editor.putString("language_current",language);
            editor.commit();
            // khỏi động lại settingAcitity
            startActivity(new Intent(this, SettingActivity.class));
            finish();
        }else{
            // The explanation language only needs storing and a flag refresh, so the activity is
            // not restarted.
            BaseApplication.languageExplain = language;
            SharedPreferences.Editor editor = sharedPreferencesLanguageUI.edit();
            editor.putString("language_current_ex",language);
            editor.commit();
        }
        // In the interface case this runs on the activity that is already finishing; the new
        // SettingActivity draws its own flags in onCreate.
        changImageLanuage();
    }

    private void AnhXa() {
        imageLgApp = findViewById(R.id.app_lg);
        imageLgEx = findViewById(R.id.app_ex);
        changeLgUi = findViewById(R.id.setting_lg_ui);
        changeLgEx = findViewById(R.id.setting_lg_gt);
        cardName = findViewById(R.id.setting_name);
        cardDelete = findViewById(R.id.setting_delete);
        cardCountSheep = findViewById(R.id.setting_count_sheep);
        btnBack = findViewById(R.id.btnback);
        changeVoice = findViewById(R.id.setting_void);
    }

    /**
     * Edits the user name. An empty field is refused with a toast and the dialog stays open. Any
     * other text, including spaces only, is committed to the "name" key and copied into named, so
     * reopening the dialog shows it.
     */
    private void DialogAddNew(Dialog dialog) {
        Dialog finalDialog = new Dialog(this);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setContentView(R.layout.dialog_name);
        finalDialog.setCanceledOnTouchOutside(false);
        EditText name = finalDialog.findViewById(R.id.txttu);
        ImageButton save = finalDialog.findViewById(R.id.button_Save);
        ImageButton huy = finalDialog.findViewById(R.id.button_huy);
        name.setText(named);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (name.getText().toString().equals("")) {
                    Toast.makeText(SettingActivity.this, getResources().getString(R.string.name_add_vaidate), Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("name", name.getText().toString());
                    editor.commit();
                    named = name.getText().toString();
                    finalDialog.dismiss();
                    Toast.makeText(SettingActivity.this, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }
            }
        });

        huy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        finalDialog.show();
    }

    /**
     * After confirmation, deletes every entry in the "STATISTIC" and "DiemTungPhan" preference
     * files with synchronous commits. The user name and language settings are kept.
     */
    public void DialogWarring() {
        Dialog finalDialog = new Dialog(this);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setContentView(R.layout.dialog_waring_delete);
        finalDialog.setCanceledOnTouchOutside(false);
        Button yes = finalDialog.findViewById(R.id.btn_yes);
        Button no = finalDialog.findViewById(R.id.btn_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("STATISTIC", MODE_PRIVATE).edit().clear().commit();
                getSharedPreferences("DiemTungPhan", MODE_PRIVATE).edit().clear().commit();
                finalDialog.dismiss();
                Toast.makeText(SettingActivity.this, "Đã xóa", Toast.LENGTH_SHORT).show();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        finalDialog.show();
    }
}
