/*
 * Runs a timed practice screen for one Part 6 test. It loads the passages for the year and test
 * picked on earlier screens and shows them one at a time in a horizontal list that only the next
 * and back buttons move. Answers are kept in two public static lists: listchoose holds the user's
 * choices and listCorrec holds the correct indices, and both are handed to the result dialog. The
 * test is scored either from the submit dialog or by pressing next on the last passage; both set
 * the static status flag, redraw the list, show the result and stop the stopwatch. Banner and
 * interstitial ads are shown only when the stored no-ads flag is false.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart6;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart6;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.DialogResult;
import calvorio.hcmute.toeicexams2020.Utils.DialogVocabulary;
import calvorio.hcmute.toeicexams2020.Utils.GetNumCorrect;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class Part6Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<ModelPart6> mList;
    ImageButton btnNext;
    ImageButton btnBack;
    ImageButton btnPlay;
    ImageButton btnReset;
    ImageButton AddVoca;
    ImageButton btnBackHome;
    TextView time;
    TextView txtTitle;
    TextView txtSubmit;
    /**
     * manam and made are copied from the two list fragments in onCreate; they select the database
     * rows and form the title, and they are also passed to the result dialog.
     */
    int manam,made;
    /**
     * Counts presses of the play button: an odd count means the stopwatch is running and an even
     * count means it is paused.
     */
    int click=0;

    boolean isruning;
    /**
     * wasRunning records in onPause whether the stopwatch was running, so onResume can restart
     * only a stopwatch the user had left on.
     */
    boolean wasRunning;

    Database db = BaseApplication.getDataBase();

    AdapterPart6 adapterPart6;

    Dialog dialog;

    /**
     * Time shown on the stopwatch, in milliseconds; onTick adds to it and the play handler
     * rebuilds it from the displayed text.
     */
    int elapsedMillis;

    CountDownTimer countDownTimer;


    /**
     * listchoose is filled with sixteen -1 entries in onCreate, -1 meaning unanswered; listCorrec
     * gets four entries per passage, in passage order.
     */
    public static List<Integer> listchoose;
    public static List<Integer> listCorrec;

    /**
     * This flag is static and outlives the activity, so it is set back to false when the screen is
     * destroyed, on back and on quitting. Otherwise the next test would open already submitted.
     */
    public static boolean status;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String id_interstitial = "";
    boolean vipAccount;
    SharedPreferences sharedPreferencesVipAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part6);

        id_interstitial = getString(R.string.id_interstitial);
        listCorrec = new ArrayList<>();
        listchoose = new ArrayList<>();

        AnhXa();

        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT",MODE_PRIVATE);
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads",false);

        if (!vipAccount){
            LoadAdmob();
            LoadAdmobInterstitialAd();
        }else{
            mAdView.setVisibility(View.GONE);
        }


        // A very long countdown used as a count-up stopwatch. onTick ignores millisUntilFinished
        // and adds one second per tick to elapsedMillis, so counting resumes from whatever value
        // elapsedMillis held at start(). For example, 65000 ms formats as "01:05"; UTC keeps the
        // local offset out of the formatted value.
        countDownTimer = new CountDownTimer(100000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedMillis = elapsedMillis + 1000;
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                time.setText(sdf.format(elapsedMillis));
            }

            @Override
            public void onFinish() {

            }
        };

        // Cleared here as well, because the static flag may still hold a value left by an earlier
        // screen.
        status=false;
        mList = new ArrayList<>();


        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;
        txtTitle.setText("ETS+" + manam + "-TEST-" + made);

        mList.addAll(db.ListPart6ByYear(manam,made));

        // The count of slots is fixed at sixteen and does not depend on mList.size().
        for (int i = 0; i < 16; i++) {
            listchoose.add(-1);
        }

        // Each passage adds its four answers in order, so the answer for question k of passage p
        // is at index 4*p+k. GetNumCorrect turns each stored answer into the number that is
        // compared with the user's choice.
        for (ModelPart6 item : mList) {
            listCorrec.add(GetNumCorrect.getNumCorrect(item.getDapandung1()));
            listCorrec.add(GetNumCorrect.getNumCorrect(item.getDapandung2()));
            listCorrec.add(GetNumCorrect.getNumCorrect(item.getDapandung3()));
            listCorrec.add(GetNumCorrect.getNumCorrect(item.getDapandung4()));
        }
        adapterPart6 = new AdapterPart6(mList, this);
        //layout manager

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // Returning false blocks swiping. Paging happens only through NextQuestion and
            // BackQuestion, which call scrollToPosition.
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(adapterPart6);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With one passage on screen, the last visible index plus one is the index of the
                // next passage. For example, on the first passage it is 1.
                int position = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                NextQuestion(position, horizontalLayoutManagaer);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                BackQuestion(position, horizontalLayoutManagaer);
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed mm:ss is parsed back into elapsedMillis before the state toggles,
                // so the stopwatch resumes from what is shown, such as after a reset. For example,
                // "02:15" gives 135 seconds, which is 135000 ms.
                click++;
                String[] ptime=time.getText().toString().split(":");
                int m=Integer.parseInt(ptime[0]);
                int s=Integer.parseInt(ptime[1]);
                int seconds=m*60+s;
                elapsedMillis=seconds*1000;
                if (click%2==1){
                    btnPlay.setImageResource(R.drawable.pause);
                    countDownTimer.start();
                    isruning=true;
                }else {
                    btnPlay.setImageResource(R.drawable.canplay);
                    countDownTimer.cancel();
                    isruning=false;
                }

            }
        });

        // Reset shows "00:00" and then toggles play. A running stopwatch therefore stops at zero,
        // and a paused one starts from zero.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.setText("00:00");
                btnPlay.callOnClick();

            }
        });
        // This first simulated press makes click equal to 1, so the stopwatch starts as soon as
        // the screen opens.
        btnPlay.callOnClick();
        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogVocabulary.getDialogAddNew(Part6Activity.this,db).show();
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
     * Asks the user to confirm before scoring. On yes, the play icon and the timer are stopped
     * directly instead of through the play handler, so click is left unchanged.
     */
    public void DialogWarringSubmit() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        TextView txtNoidung=dialog.findViewById(R.id.txtnoidung);
        TextView txtTitle=dialog.findViewById(R.id.txt_dia);
        txtNoidung.setText(getResources().getString(R.string.submit_text));
        txtTitle.setText(getResources().getString(R.string.submit_warring));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status=true;
                // The adapter is redrawn after status becomes true, so the rows are rebuilt under
                // the submitted state.
                adapterPart6.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                btnPlay.setImageResource(R.drawable.canplay);
                countDownTimer.cancel();
                isruning=false;
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }


    /**
     * position is the index of the passage that would come next. With four passages, pressing next
     * on index 2 gives position 3, which moves to the last passage and shows the finish icon.
     * Pressing next on index 3 gives 4, which equals mList.size() and submits the test. Once the
     * test is submitted, the same press leaves the screen.
     */
    public void NextQuestion(int position, LinearLayoutManager horizontalLayoutManagaer) {
        if (position < mList.size()) {
            recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1);
            if (position == mList.size() - 1 && !status)
                btnNext.setImageResource(R.drawable.ic_finish_part);
            else {
                if (position == mList.size() - 1 && status)
                    btnNext.setImageResource(R.drawable.ic_end_part);
            }
        } else {
            if (position == mList.size() && !status) {
                status = true;
                adapterPart6.notifyDataSetChanged();
                showDialogResult();
                // This stops a running timer the same way pressing play does.
                if (isruning) btnPlay.callOnClick();
                btnNext.setImageResource(R.drawable.ic_end_part);
            } else {
                // This branch is reached when the test is already submitted, so onBackPressed
                // closes the screen instead of asking first.
                onBackPressed();
            }
        }
    }

    /**
     * position is the current index plus one, so a value above 1 means the screen is not on the
     * first passage. Stepping back moves off the last passage, so the next icon goes back to the
     * plain arrow.
     */
    public void BackQuestion(int position, LinearLayoutManager horizontalLayoutManagaer) {
        if (position > 1) {
            recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1);
            if (position <= mList.size()) {
                btnNext.setImageResource(R.drawable.ic_next);
            }
        }

    }

    /**
     * Clears the static vocabulary dialog before binding this screen's views.
     */
    private void AnhXa() {
        DialogVocabulary.dialog = null;
        recyclerView = findViewById(R.id.recyclerView_Part6);
        btnNext = findViewById(R.id.buttonNext_p6);
        btnBack = findViewById(R.id.buttonBack_p6);
        btnPlay = findViewById(R.id.button_play_part6);
        btnReset = findViewById(R.id.button_reload_part6);
        time = findViewById(R.id.text_time_part6);
        AddVoca = findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView_p6);
        btnBackHome=findViewById(R.id.btnback);
        txtTitle = findViewById(R.id.txtTitle);
        txtSubmit=findViewById(R.id.txtsubmit);
    }


    private void showDialogResult() {
        // Disabling submit keeps the same test from being scored a second time from the header;
        // the two strings are passed to the result dialog as they stand.
        txtSubmit.setEnabled(false);
        DialogResult.getDialogResult(this, listchoose, listCorrec, made, manam,"STATISTICP6","Diemphan6").show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Before scoring, leaving goes through a confirmation dialog. After scoring, the screen
     * closes, an interstitial may show, and status is reset for the next test.
     */
    @Override
    public void onBackPressed() {
        if (!status) {
            DialogWarring();
        } else {
            super.onBackPressed();
            ShowAdInterstitial();
            status = false;
        }
    }

    /**
     * On yes, the choices are thrown away and the screen closes without any result being shown.
     */
    public void DialogWarring() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button dialogButtonClose = dialog.findViewById(R.id.btn_yes);
        Button dialogButtonNo = dialog.findViewById(R.id.btn_no);
        dialogButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listchoose.clear();
                status = false;
                dialog.dismiss();
                finish();
            }
        });
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void LoadAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * wasRunning is saved before isruning is cleared; otherwise onResume could not tell that the
     * stopwatch had been on. The click count and play icon are not changed.
     */
    @Override
    protected void onPause() {
        wasRunning = isruning;
        if (isruning==true){
            countDownTimer.cancel();
            isruning=false;
        }
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // CountDownTimer.start() restarts its own span. elapsedMillis is not reset, so the display
        // carries on for a timer that was running when the screen paused.
        if (isruning==false && wasRunning){
            countDownTimer.start();
            isruning=true;
        }
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The banner is released here, and the static flag is reset as explained on its field.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();

        }
        status = false;
        super.onDestroy();
    }

    /**
     * Called only for accounts without the no-ads flag, so mInterstitialAd stays null for the
     * other accounts.
     */
    private void LoadAdmobInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The vipAccount check matches the one that decides whether the ad was ever created. The ad is
     * shown only if it has finished loading; otherwise the screen simply closes.
     */
    public void ShowAdInterstitial() {
        if (!vipAccount){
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
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Starts loading a new ad once this one closes.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }

    }


}
