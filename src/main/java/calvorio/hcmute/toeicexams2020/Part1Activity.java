/*
 * Runs one listening test: it loads the chosen exam's questions from the database, shows them one
 * at a time in a horizontal list that only the Back and Next buttons can move, and streams each
 * question's audio from its URL. Every move calls playAudioFreomURL, which resets or replaces the
 * MediaPlayer and prepares it asynchronously, and UpdateTimeSong, which polls the player to drive
 * the seek bar and, when autonext is on and a track ends, calls NextAuto to press Next after 3 s.
 * Correct answers become indexes in listCorrec, which is handed to DialogResult with listChoose
 * when the test is submitted, either by pressing Next past the last question or through the submit
 * dialog. The static status flag marks submission, and back navigation asks for confirmation until
 * it is set. Ads load only when the stored no-ads preference is false.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart1;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart1;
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

public class Part1Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<ModelPart1> list;
    AdapterPart1 adapterPart1;
    /**
     * Replaced by a new instance in playAudioFreomURL whenever the old one was playing or paused
     * mid-track, so no other reference to it stays valid; the prepared listener also reads this
     * field rather than its argument.
     */
    MediaPlayer mp;
    boolean autonext;
    /**
     * Set only when Next reaches the last question before submission, so that question's audio
     * starts as soon as it is prepared, even when autonext has been cleared.
     */
    boolean auto2= false;
    /**
     * False from the start of each load until onPrepared; while it is false, the play button and
     * seek bar leave the player alone.
     */
    boolean canplay =false;
    boolean wasPlaying;
    /**
     * Only the seek-bar polling loop posts here, so removeCallbacksAndMessages(null) on it cancels
     * that loop and nothing else in this class.
     */
    Handler handler = new Handler();
    SeekBar seekBar;
    ImageButton btnBack, btnNext, btnPlay, btnHelp,AddVoca,btnBackHome;
    Switch aSwitch;
    /**
     * True once the test is submitted. It is static, so it outlives an instance; onCreate,
     * onBackPressed and the exit dialog set it back to false.
     */
    public static boolean status;
    static boolean isfirst = true;
    Database db = BaseApplication.getDataBase();
    /**
     * One answer index per loaded question, in list order, built by GetNumCorect; a new list
     * replaces it on every onCreate.
     */
    public static List<Integer> listCorrec;
    public static List<Integer> listChoose;
    /**
     * Exam set and test numbers, copied in onCreate from static fields of the two list fragments
     * and passed to the database query and the result dialog.
     */
    int manam, made;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String id_interstitial="";
    TextView txtSubmit;
    TextView txtTitle;
    SharedPreferences sharedPreferencesVipAccount;
    SharedPreferences sharedPreferences;
    boolean vipAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part1);
        id_interstitial=getString(R.string.id_interstitial);
        listCorrec = new ArrayList<>();
        listChoose = new ArrayList<>();
        AnhXa();
        //AdMob
        //check tai khoan
        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", MODE_PRIVATE);
        // A missing preference reads as false, so ads are shown unless the no-ads flag was stored
        // as true.
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (!vipAccount){
            LoadAdmob();
            LoadAdmobInterstitialAd();
        }
        else
        mAdView.setVisibility(View.GONE);
        //EndAdmob
        isfirst = false;
        autonext = false;
        auto2 = false;
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only autonext follows the switch; auto2 and the Next handler's own writes to
                // autonext do not go through it.
                if (isChecked)
                    autonext = true;
                else
                    autonext = false;
            }
        });
        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;
        // For example, manam 5 and made 3 give the title ETS-5-TEST-3.
        txtTitle.setText("ETS-" + manam + "-TEST-" + made);
        for (int i = 0; i < 6; i++)
            listChoose.add(-1);
        status = false;
        mp = new MediaPlayer();
        list = new ArrayList<>();
        list.addAll(db.ListPart1ByYear(manam, made));
        for (ModelPart1 m : list) {
            listCorrec.add(GetNumCorect(m.getDapandung()));
        }
        // With no questions, no audio is prepared and canplay stays false, so the play button only
        // shows the loading toast.
        if (list.size() > 0) {
            playAudioFreomURL(list.get(0).getNhac());
            UpdateTimeSong();

        }
        adapterPart1 = new AdapterPart1(list, this);
        final LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Part1Activity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(adapterPart1);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With question 0 visible, sign is 1, the index to move to; sign equal to
                // list.size() means the last question is already shown.
                int sign =horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                if(sign<list.size()) {
                    recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1);
                    playAudioFreomURL(list.get(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1).getNhac());
                    // Moving onto the last question before submission turns Next into a finish
                    // button, so the next press takes the submit branch below.
                    if (sign == list.size() - 1 && !status) {
                        btnNext.setImageResource(R.drawable.ic_finish_part);
                        autonext = true;
                        // setChecked(false) calls the listener, and so clears autonext, only when
                        // the switch was on; auto2 makes the last track start once prepared in
                        // either case.
                        aSwitch.setChecked(false);
                        auto2 = true;
                    } else if (sign  == list.size() - 1 && status) {
                        btnNext.setImageResource(R.drawable.ic_end_part);
                    }
                    UpdateTimeSong();
                }
                else if(sign ==list.size()&& !status) {
                    status = true;
                    adapterPart1.notifyDataSetChanged();
                    mp.reset();
                    showDialogResult();
                    autonext = false;
                    auto2 = false;
                    aSwitch.setChecked(false);
                    aSwitch.setEnabled(false);
                    btnNext.setImageResource(R.drawable.ic_end_part);
                }
                else{
                    onBackPressed();
                }
            }
        });


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-based position of the shown question: 1 means the first question, so Back
                // does nothing there.
                int realpos=horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                if (realpos > 1) {
                    recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1);
                    playAudioFreomURL(list.get(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1).getNhac());
                    UpdateTimeSong();
                    // Leaving the last question puts the plain next icon back in place of the
                    // finish or end icon.
                    if(realpos<= list.size()) {
                        btnNext.setImageResource(R.drawable.ic_next);
                    }

                }

            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() == 0) return;
                // The shown question is the last visible item, the same index Next and Back count
                // from.
                ModelPart1 m = list.get(horizontalLayoutManagaer.findLastVisibleItemPosition());
                DialogHelp(m.getA(), m.getB(), m.getC(), m.getD(), m.getDapandung());
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canplay) {
                    if (mp.isPlaying()) {
                        mp.pause();
                        btnPlay.setImageResource(R.drawable.canplay);
                    } else {
                        mp.start();
                        btnPlay.setImageResource(R.drawable.pause);
                    }
                }
                else
                    Toast.makeText(Part1Activity.this,getResources().getString(R.string.loading),Toast.LENGTH_SHORT).show();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!canplay) return;
                // Progress units are milliseconds, because the bar's maximum is the track duration
                // and the polling loop writes getCurrentPosition.
                mp.seekTo(seekBar.getProgress());
                // Requiring a position above 1 ms keeps a drag to the very start from starting a
                // stopped track.
                if (!mp.isPlaying()&& mp.getCurrentPosition() > 1) {
                    mp.start();
                    btnPlay.setImageResource(R.drawable.pause);
                }
            }
        });
        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogVocabulary.getDialogAddNew(Part1Activity.this, db).show();
            }
        });

btnBackHome.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
});

txtSubmit.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        DialogWarringSubmit();
    }
});
    }

    /**
     * Joins the values with a trailing comma, so [0, 2, -1] is stored as "0,2,-1,"; commit writes
     * synchronously before returning.
     */
    public void saveIntListPrefs(String key, SharedPreferences prefs, List<Integer> list) {
        String value = "";
        for (Integer i : list)
            value += i + ",";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public List<Integer> readIntArrayPrefs(String key, SharedPreferences prefs) {
        String arrayOfString = prefs.getString(key, "");
        // StringTokenizer skips empty tokens, so the trailing comma and a missing key (read as "")
        // give no entries; a missing key returns an empty list.
        StringTokenizer st = new StringTokenizer(arrayOfString, ",");
        List<Integer> foundList = new ArrayList<>();
        while (st.hasMoreTokens()) {
            // A token that is not an integer throws NumberFormatException out of this method.
            foundList.add(Integer.parseInt(st.nextToken()));
        }
        return foundList;
    }

    /**
     * First sample after 100 ms, then every 500 ms. The loop stops only when the track has reached
     * the bar maximum while autonext is on, or when an exception is swallowed below. Each call
     * replaces the loop before it.
     */
    private void UpdateTimeSong() {

        // Cancelling first keeps several polling loops from running at once when the user moves
        // between questions quickly.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    seekBar.setProgress(mp.getCurrentPosition());
                    // The end of a track is detected only when the sampled position equals the bar
                    // maximum exactly while autonext is on.
                    if(seekBar.getProgress()==seekBar.getMax()&&autonext){
                        seekBar.setProgress(0);
                        // The loop is not reposted here; the Next click that NextAuto makes later
                        // restarts it through UpdateTimeSong.
                        NextAuto();

                    }
                    else {
                        handler.postDelayed(this, 500);
                    }
                } catch (Exception ignored) {

                }
            }
        }, 100);
    }

    /**
     * Next is disabled for 3 s so a tap cannot advance twice. autonext is checked again after the
     * delay, so turning the switch off or leaving the screen during the wait cancels the move.
     */
    private void NextAuto() {
        btnNext.setEnabled(false);
        // A separate Handler keeps this delayed press from being removed by UpdateTimeSong or
        // onDestroy, which is why the run method checks isFinishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnNext.setEnabled(true);
                if(autonext && !isFinishing())
                    btnNext.callOnClick();
            }
        },3000);

    }

    private void SetTimeTotal() {
        // Called only once the player is prepared, because the duration is not known before.
        seekBar.setMax(mp.getDuration());
    }


    private void AnhXa() {
        DialogVocabulary.dialog=null;
        recyclerView = findViewById(R.id.recyclerView_Part1);
        btnBack = findViewById(R.id.buttonBack);
        btnNext = findViewById(R.id.buttonNext);
        btnHelp = findViewById(R.id.button_Help);
        seekBar = findViewById(R.id.seekBar_Part1);
        aSwitch = findViewById(R.id.switch_autonext);
        btnPlay = findViewById(R.id.button_play_part1);
        AddVoca = findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView);
        btnBackHome=findViewById(R.id.btnback);
        txtSubmit=findViewById(R.id.txtsubmit);
        txtTitle=findViewById(R.id.txtTitle);
    }

    public void playAudioFreomURL(String url) {
        // Being offline only shows a toast; loading still goes ahead and may fail in the player.
        if (!internetIsConnected())
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        btnPlay.setImageResource(R.drawable.noplay);
        canplay = false;
        // A player that is playing or paused mid-track is stopped, released and replaced, not
        // reset.
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else if (!mp.isPlaying()&& mp.getCurrentPosition() > 1) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else {
            // A fresh player, or one already reset, is returned to the idle state so setDataSource
            // can be called.
            mp.reset();
        }
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
            // The prepared callback comes back through the main thread's message queue, so
            // registering it just after prepareAsync still catches it.
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    mp.setVolume(1.0f, 1.0f);
                    canplay=true;
                    if (!isFinishing()) {
                        btnPlay.setImageResource(R.drawable.canplay);
                        SetTimeTotal();
                        // Autoplay goes through the play button's click handler, which starts the
                        // player and shows the pause icon now that canplay is true.
                        if (autonext) {
                            btnPlay.callOnClick();
                        }
                        else if(auto2){
                            btnPlay.callOnClick();
                        }
                    } else {
                        // A player that finishes preparing while the activity is closing is
                        // stopped and released instead of played.
                        mp.stop();
                        mp.release();
                    }
                }
            });
        } catch (IOException e) {
            // Only IOException is caught; other exceptions from setDataSource propagate to the
            // caller.
            Log.e("LOG_TAG", "prepare() failed");
        }
    }

    public boolean internetIsConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Devices without a mobile or Wi-Fi radio return null for that network type
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    private void DialogHelp(String A, String B, String C, String D, String dapan) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setTitle(getResources().getString(R.string.part1_help));
        dialog.setContentView(R.layout.dialog_part1_help);
        dialog.setCanceledOnTouchOutside(true);
        RadioButton btnA, btnB, btnC, btnD;
        btnA = dialog.findViewById(R.id.A_help);
        btnB = dialog.findViewById(R.id.B_help);
        btnC = dialog.findViewById(R.id.C_help);
        btnD = dialog.findViewById(R.id.D_help);
        btnA.setText(A);
        btnB.setText(B);
        btnC.setText(C);
        btnD.setText(D);
        btnA.setEnabled(false);
        btnB.setEnabled(false);
        btnC.setEnabled(false);
        btnD.setEnabled(false);
        // Answers other than A to D leave every option unchecked; the four buttons are disabled,
        // so the dialog only displays the key.
        switch (dapan) {
            case "A":
                btnA.setChecked(true);
                break;
            case "B":
                btnB.setChecked(true);
                break;
            case "C":
                btnC.setChecked(true);
                break;
            case "D":
                btnD.setChecked(true);
                break;
        }
        dialog.show();

    }
    /**
     * Maps A to 0, B to 1, C to 2 and D to 3; any other value also gives 0, and a null answer
     * throws NullPointerException from the string switch.
     */
    public int GetNumCorect(String dapan) {
        switch (dapan) {
            case "B":
                return 1;
            case "C":
                return 2;
            case "D":
                return 3;
            default:
                return 0;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Log.e("test","mở lại");
        // Resumes the audio that onPause paused while it was playing.
        if (wasPlaying) mp.start();
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // Before submission, leaving always goes through the confirmation dialog.
        if(!status)
        DialogWarring();
        else {
            super.onBackPressed();
            // The interstitial is shown after the activity is told to finish; status is reset so
            // the next test starts unsubmitted.
            ShowAdInterstitial();
            status = false;
        }
    }

    private void LoadAdmobInterstitialAd() {
        mInterstitialAd = new InterstitialAd(Part1Activity.this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void ShowAdInterstitial() {
        // mInterstitialAd is created only when vipAccount is false, so this check has to come
        // before any use of it.
        if (vipAccount)
        return;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is attached after show and only its close callback acts, loading a
            // fresh ad for the next exit.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    // Code to be executed when the interstitial ad is closed.
                }
            });
        }
    }

    public void DialogWarring(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        // Outside taps cannot dismiss the warning; only its two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes, btn_no;
        btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the exit clears the static answer list and status before finishing,
                // so no result is shown.
                listChoose.clear();
                status = false;
                dialog.dismiss();
                finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Reuses the exit warning layout and replaces its title and body with the submit texts.
     */
    public void DialogWarringSubmit(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes, btn_no;
        TextView txt_nd,txt_tile;
        btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_no = dialog.findViewById(R.id.btn_no);
        txt_nd=dialog.findViewById(R.id.txtnoidung);
        txt_tile=dialog.findViewById(R.id.txt_dia);

        txt_nd.setText(getResources().getString(R.string.submit_text));
        txt_tile.setText(getResources().getString(R.string.submit_warring));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same submission as the Next path, except that audio is paused rather than
                // reset and the switch stays enabled.
                status=true;
                adapterPart1.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                if(mp.isPlaying()){
                    mp.pause();
                    btnPlay.setImageResource(R.drawable.canplay);
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    public void showDialogResult() {
        // Submit is disabled so a second result cannot be computed for this test.
        txtSubmit.setEnabled(false);
        // The result dialog gets the chosen and correct index lists, both exam numbers and two
        // fixed keys.
        DialogResult.getDialogResult(Part1Activity.this, listChoose, listCorrec, made, manam, "STATISTICP1", "Diemphan1").show();
    }
    public void LoadAdmob() {
        // The initialization callback is empty; the banner request is sent right away without
        // waiting for it.
        MobileAds.initialize(Part1Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Recorded so onRestart can resume the audio; onResume does not touch the player, so
        // playback comes back only after the activity was stopped.
        wasPlaying = mp.isPlaying();
        if (wasPlaying) mp.pause();
        super.onPause();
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
        // Stops the polling loop first so it cannot read the player after release.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }
}
