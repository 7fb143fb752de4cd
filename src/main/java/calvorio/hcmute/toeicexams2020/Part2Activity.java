/*
 * Runs the Part 2 listening quiz for one exam. It loads the questions for the year and test chosen
 * in the list fragments, streams the first question's audio, and builds 25 rows of A/B/C radio
 * buttons. Answers are saved to SharedPreferences, and the submit button grades them against the
 * correct answers. The rows, the listeners and the result dialog all share listChoose, listCorrec
 * and three flags: canplay gates every use of the player until preparation finishes,
 * thaydoimoinhat marks unsaved picks, and status marks a submitted test. onCreate must bind the
 * views, restore saved answers and start preparing the audio before the rows are built.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart2;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.DialogResult;
import calvorio.hcmute.toeicexams2020.Utils.DialogVocabulary;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Part2Activity extends AppCompatActivity {
    LinearLayout linearLayout;
    SeekBar seekBar;
    ImageButton btnClear, btnSave, btnSupmit, btnPlay, AddVoca, btnBackHome;
    /**
     * Year and test number, copied from the fragments' static fields; together they also form the
     * SharedPreferences key for this exam's saved answers.
     */
    int manam, made;
    MediaPlayer mp;
    Database db = BaseApplication.getDataBase();
    List<ModelPart2> mListPart2;
    /**
     * Index i is question row i (shown as question i + 7); the value is 0, 1 or 2 for A, B or C,
     * or -1 when the row is unanswered.
     */
    public static List<Integer> listChoose;// biến dùng để lưu lại select xem đã chọn đú cau nao
    /**
     * Correct answer per loaded question, in database order, using the same 0 to 2 encoding as
     * listChoose.
     */
    public static List<Integer> listCorrec;
    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferencesVipAccount;
    /**
     * Becomes true after the first submit; from then on the submit button leaves the screen and
     * back skips the unsaved-changes warning.
     */
    boolean status;
    boolean canplay = false; // biến kiểm tra xem load audio xong chưa
    /**
     * Written in onPause and read in onRestart, so playback resumes only if it was running when
     * the screen left.
     */
    boolean wasPlaying;
    Handler handler = new Handler();
    /**
     * thaydoimoinhat turns true on any radio click and false after a save; vipAccount comes from
     * the ACCOUNT_CLIENT prefs and suppresses all ads.
     */
    boolean thaydoimoinhat, vipAccount;
    TextView txtTitle;

    // QC
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String id_interstitial = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part2);
        id_interstitial = getString(R.string.id_interstitial);

        // The lists are static, so they are recreated here; otherwise a previous exam's answers
        // would carry over.
        listChoose = new ArrayList<>();
        listCorrec = new ArrayList<>();
        // Views must be bound first, because the ad branch below uses mAdView.
        AnhXa();
        thaydoimoinhat = false;
        status = false;


        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", MODE_PRIVATE);
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (!vipAccount) {
            LoadAdmob();
            LoadAdmobInterstitialAd();
        } else
            mAdView.setVisibility(View.GONE);

        // One -1 slot per row, matching the fixed 25 rows built by LoadListRadioGroup.
        for (int i = 0; i < 25; i++) {
            listChoose.add(-1);
        }
        mp = new MediaPlayer();
        manam = FargmentListExams.manam;
        // Both values come from static fields on the fragments, so those must be set before this
        // activity starts.
        made = FargmentListPart.examsNumber;

        txtTitle.setText("ETS-" + manam + "-TEST-" + made);
        mListPart2 = new ArrayList<>();
        mListPart2.addAll(db.ListPart2ByYear(manam, made));
        for (ModelPart2 item : mListPart2) // đưa đáp án chính xác vào list - 0 là A = 1 là B
        {
            listCorrec.add(GetNumCorect(item.getDapandung()));

        }
        sharedPreferences = getSharedPreferences("listchoose", MODE_PRIVATE);
        List<Integer> listcopy = new ArrayList<>();
        // The key joins year and test with no separator, e.g. year 2019 and test 1 give
        // "SAVELISTCHOOSE20191".
        listcopy.addAll(readIntArrayPrefs("SAVELISTCHOOSE" + manam + made, sharedPreferences));
        // A saved list replaces the defaults only when it is non-empty; it replaces them
        // wholesale, at whatever length was saved.
        if (listcopy.size() != 0) {
            // lấy được dữ liệu đáp án đã lưu và đưa vào listChoose
            listChoose.clear();
            listChoose.addAll(listcopy);
        }

        // With no questions loaded, no audio is prepared and the seek bar polling never starts.
        if (mListPart2.size() > 0) {
            PlayMedia(mListPart2.get(0).getNhac());
            UpdateTimeSong();
        }
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canplay stays false until onPrepared fires, so a press before then only shows a
                // toast.
                if (!canplay) {
                    Toast.makeText(Part2Activity.this, "Đang tải dữ liệu!. Dữ liệu load xong sẽ có màu xanh", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mp.isPlaying()) {
                    mp.pause();
                    btnPlay.setImageResource(R.drawable.canplay);
                } else {
                    mp.start();
                    btnPlay.setImageResource(R.drawable.pause);
                }

            }
        });
        // tf restores checked buttons from listChoose; end false means no grading colours yet.
        LoadListRadioGroup(true, false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking before preparation is ignored because the player has no duration yet.
                if (!canplay) return;
                mp.seekTo(seekBar.getProgress());
                // A drag on a paused track resumes playback, unless the position is still at the
                // very start.
                if (!mp.isPlaying() && mp.getCurrentPosition() > 1) {
                    mp.start();
                }
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Old rows must be removed first, because LoadListRadioGroup appends rows rather
                // than replacing them.
                if (linearLayout.getChildCount() > 0)
                    linearLayout.removeAllViews();
                // A new list object replaces the static reference with all rows unanswered;
                // thaydoimoinhat is left as it was.
                listChoose = new ArrayList<>();
                for (int i = 0; i < 25; i++) {
                    listChoose.add(-1);
                }
                LoadListRadioGroup(false, false);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveIntListPrefs("SAVELISTCHOOSE" + manam + made, sharedPreferences, listChoose);
                thaydoimoinhat = false;
                Toast.makeText(Part2Activity.this, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
            }
        });

        btnSupmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches on the first press, which grades the test; a second press
                // leaves the screen through onBackPressed.
                btnSupmit.setImageResource(R.drawable.ic_end_part);
                if (!status) {
                    if (linearLayout.getChildCount() > 0)
                        linearLayout.removeAllViews();
                    // Rows are rebuilt with both flags set, so the restored picks show alongside
                    // green and red grading.
                    LoadListRadioGroup(true, true);
                    showDialogResult();
                    status = true;
                } else
                    onBackPressed();

            }
        });

        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogVocabulary.getDialogAddNew(Part2Activity.this, db).show();

            }
        });
        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Part2Activity.this.onBackPressed();
            }
        });

    }

    /**
     * The seek bar's max is set to the duration in milliseconds, so progress maps one to one onto
     * mp positions.
     */
    private void SetTimeTotal() {
        seekBar.setMax(mp.getDuration());
    }

    /**
     * The runnable first runs after 100 ms, then reposts itself every 500 ms; an exception skips
     * the repost and ends the loop, and onDestroy removes any pending post.
     */
    private void UpdateTimeSong() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Update Seekbar
                try {
                    seekBar.setProgress(mp.getCurrentPosition());
                    handler.postDelayed(this, 500);
                } catch (Exception e) {
                }
            }
        }, 100);
    }

    public void PlayMedia(String path) {
        // Having no connection only produces a warning; preparation is still attempted.
        if (!internetIsConnected())
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        canplay = false;
        // A playing player, or one moved past 1 ms, is stopped, released and replaced; otherwise
        // reset is enough to accept a new source.
        if (mp.isPlaying()) {

            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else {
            if (mp.isPlaying() == false && mp.getCurrentPosition() > 1) {
                mp.stop();
                mp.release();
                mp = new MediaPlayer();
            } else mp.reset();

        }
        try {
            // If setDataSource throws, the error is only logged and canplay stays false, so the
            // play button keeps showing the loading toast.
            mp.setDataSource(path);
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Once prepared, the player is marked playable, the play icon is shown and the
                    // seek bar range is set from the now-known duration.
                    mp.setVolume(1.0f, 1.0f);
                    canplay = true;
                    btnPlay.setImageResource(R.drawable.canplay);
                    SetTimeTotal();

                }
            });


        } catch (IOException e) {
            Log.e("LOG_TAG", "prepare() failed");
        }
    }

    /**
     * Builds one row per question: a label, three radio buttons, a "?" help button and a ">" jump
     * button; tf restores the checks and end adds the grading colours.
     */
    public void LoadListRadioGroup(boolean tf, boolean end) {

        for (int i = 0; i < 25; i++) {
            //tao layout
            int cauhoi = i + 7;
            LinearLayout linearLayout1 = new LinearLayout(this);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            // Even rows get the tinted background, giving alternating stripes.
            if (i % 2 == 0)
                linearLayout1.setBackgroundResource(R.color.color_background);

            //tao textview stt
            TextView txtquestion = new TextView(this);
            txtquestion.setTextSize(12);
            txtquestion.setTextColor(Color.BLACK);
            txtquestion.setText(getResources().getString(R.string.question) + " " + cauhoi + ": ");
            txtquestion.setWidth(200);

            // tao radiogroup
            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            radioGroup.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            for (int j = 0; j <= 2; j++) {
                //tao radiobutton
                RadioButton rdbtn = new RadioButton(this);
                rdbtn.setText(GetTextBynume(j));
                rdbtn.setId(i + j);
                final int finalJ = j;
                final int finalI = i;
                // click để chọn đáp án

                rdbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A click writes the choice straight into the shared list, so save and
                        // submit see it without reading the views.
                        listChoose.set(finalI, finalJ); // thay doi dap an o list chinh
                        thaydoimoinhat = true;

                    }
                });
                if (tf) {
                    if (listChoose.get(i) == j)
                        rdbtn.setChecked(true);
                }
                if (end) {
                    // A correct pick turns the whole row green. Otherwise the correct option's
                    // text turns green and the user's pick red, e.g. correct "B" (1) and picked 2
                    // makes B green and C red. An unanswered -1 never matches, so only the green
                    // option shows.
                    if (GetNumCorect(mListPart2.get(i).getDapandung()) == listChoose.get(i)) {
                        linearLayout1.setBackgroundColor(Color.GREEN);
                    } else {

                        if (GetNumCorect(mListPart2.get(i).getDapandung()) == j) {
                            rdbtn.setTextColor(Color.GREEN);
                        }
                        if (listChoose.get(i) >= 0)
                            if (listChoose.get(i) == j) {
                                rdbtn.setTextColor(Color.RED);
                            }

                    }
                }

                radioGroup.addView(rdbtn);
            }

            // tao button

            Button imgbtn = new Button(this);
            imgbtn.setTextColor(Color.BLUE);
            imgbtn.setText("?");
            imgbtn.setId(i);
            final int finalI1 = i;
            imgbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a read-only view of this row's question text and options, with the
                    // correct one checked.
                    DialogHelp(mListPart2.get(finalI1));
                }
            });
            Button playerting = new Button(this);
            playerting.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            playerting.setTextColor(Color.BLUE);
            playerting.setText(">");
            playerting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps the audio to this question's start time, once the player is prepared.
                    if (canplay) mp.seekTo(ChangTime(mListPart2.get(finalI1).getVitri()));

                }
            });


            linearLayout1.addView(txtquestion);
            linearLayout1.addView(radioGroup);
            linearLayout1.addView(imgbtn);
            linearLayout1.addView(playerting);

            linearLayout.addView(linearLayout1);
        }

    }

    /**
     * "B" maps to 1 and "C" to 2; "A" and any other string map to 0.
     */
    public int GetNumCorect(String sCorrect) {
        switch (sCorrect) {
            case "B":
                return 1;
            case "C":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Converts "m:s" into milliseconds, e.g. "2:15" gives (2 * 60 + 15) * 1000 = 135000. Only the
     * first two parts are read; fewer than two parts, or non-numeric parts, throw.
     */
    public int ChangTime(String str) {
        int postion;
        String[] time = str.split(":");
        int phut = Integer.parseInt(time[0]);
        int giay = Integer.parseInt(time[1]);

        postion = phut * 60 + giay;
        postion *= 1000;
        return postion;

    }

    private void DialogHelp(ModelPart2 modelPart2) {

        Dialog dialog = new Dialog(this, R.style.Dialoghave);
        dialog.setContentView(R.layout.dialog_part2_help);
        dialog.setCanceledOnTouchOutside(true);


        TextView textView = dialog.findViewById(R.id.textCauhoiPart2);
        RadioButton rdbtnA = dialog.findViewById(R.id.A_help_part2);
        RadioButton rdbtnB = dialog.findViewById(R.id.B_help_part2);
        RadioButton rdbtnC = dialog.findViewById(R.id.C_help_part2);

        textView.setText(modelPart2.getDebai());
        rdbtnA.setText(modelPart2.getA());
        rdbtnB.setText(modelPart2.getB());
        rdbtnC.setText(modelPart2.getC());

        // The options are disabled so the dialog only displays the answer and cannot record a
        // choice.
        rdbtnA.setEnabled(false);
        rdbtnB.setEnabled(false);
        rdbtnC.setEnabled(false);

        switch (modelPart2.getDapandung()) {
            case "A":
                rdbtnA.setChecked(true);
                break;

            case "B":
                rdbtnB.setChecked(true);
                break;
            case "C":
                rdbtnC.setChecked(true);
                break;
            // An unrecognised answer letter leaves every option unchecked.
            default:
                break;
        }
        dialog.show();
    }

    /**
     * Joins the values with a trailing comma, e.g. [1, -1, 0] becomes "1,-1,0,"; commit writes
     * synchronously before returning.
     */
    public void saveIntListPrefs(String key, SharedPreferences prefs, List<Integer> ints) {
        String raw = "";
        for (Integer i : ints
        ) {
            raw = raw + i + ",";
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, raw);
        editor.commit();
    }

    // Read the saved comma-separated values into a List
    public List<Integer> readIntArrayPrefs(String key, SharedPreferences prefs) {

        // A missing key yields an empty list; StringTokenizer skips empty tokens, so the trailing
        // comma adds no element.
        String raw = prefs.getString(key, "");
        List<Integer> ints = new ArrayList<Integer>();

        StringTokenizer stringTokenizer = new StringTokenizer(raw, ",");
        while (stringTokenizer.hasMoreTokens()) {
            ints.add(Integer.parseInt(stringTokenizer.nextToken()));
        }
        return ints;
    }

    private void AnhXa() {
        // Clears the static dialog field on DialogVocabulary before binding this screen's views.
        DialogVocabulary.dialog = null;
        linearLayout = findViewById(R.id.linearLayout_part2);
        seekBar = findViewById(R.id.seekBar_Part2);
        btnClear = findViewById(R.id.clear_Part2);
        btnSave = findViewById(R.id.save_Part2);
        btnSupmit = findViewById(R.id.supmit_part2);
        btnPlay = findViewById(R.id.button_play_part2);
        AddVoca = findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView_p2);
        txtTitle = findViewById(R.id.txtTitle);
        btnBackHome = findViewById(R.id.btnback);
    }

    private void showDialogResult() {
        // Both answer lists go to DialogResult with the exam ids and the two key strings that it
        // is given for this part.
        Dialog dialog = DialogResult.getDialogResult(Part2Activity.this, listChoose, listCorrec, made, manam, "STATISTICP2", "Diemphan2");
        dialog.show();
    }

    public boolean internetIsConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) Part2Activity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // a device may lack one of the network types, in which case its info is null
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only mobile and Wi-Fi are checked; a connection of any other type counts as offline.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            //we are connected to a network

            return true;
        }

        return false;
    }

    @Override
    protected void onRestart() {
        // Errors are ignored because the player may not be prepared, or may hold no source, when
        // the activity restarts. Only a track that was playing when the screen left starts again.
        try {
            if (wasPlaying) mp.start();
        } catch (Exception e) {

        }
        super.onRestart();
    }

    public void LoadAdmob() {
        // The completion callback is empty, and the banner request is issued right after
        // initialize is called.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Asks whether to save before leaving and cannot be dismissed by touching outside. Both
     * buttons finish the activity and then try to show the interstitial.
     */
    public void DialogWarring() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        TextView content = dialog.findViewById(R.id.txtnoidung);
        content.setText(getResources().getString(R.string.home_part2));
        TextView tx_diag = dialog.findViewById(R.id.txt_dia);
        tx_diag.setText(getResources().getString(R.string.save_before_exit));


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the save button's handler, which writes the answers, clears
                // thaydoimoinhat and shows the saved toast.
                btnSave.callOnClick();

                status = false;
                dialog.dismiss();
                finish();
                ShowAdInterstitial();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                ShowAdInterstitial();
            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // The playing state is recorded before pausing, so onRestart can tell whether to resume.
        wasPlaying = mp.isPlaying();
        if (wasPlaying) mp.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The warning appears only for unsaved picks on a test that has not been submitted;
        // otherwise the screen closes at once.
        if (thaydoimoinhat && !status) {
            DialogWarring();
        } else {
            super.onBackPressed();
            ShowAdInterstitial();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Pending polling posts are removed before the player is released, so the runnable does
        // not run against a released player.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }

    private void LoadAdmobInterstitialAd() {

        // The interstitial is requested at start-up so it can be ready when the screen is left.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only when it has already loaded; the listener then requests a new one after it
     * closes.
     */
    public void ShowAdInterstitial() {
        if (!vipAccount) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }
    }

    /**
     * The inverse of GetNumCorect for 0 to 2; any other index gives an empty label.
     */
    public String GetTextBynume(int j) {
        switch (j) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            default:
                return "";
        }
    }
}
