/*
 * Runs a Part 7 practice test. It loads the questions for the year and test number held in two
 * list fragments and shows one question set per page in a horizontal list that moves only through
 * the Next and Back buttons, while a timer counts elapsed time upward. The static status flag
 * marks submission: once set, the adapter is refreshed to show results, Next ends the test and
 * Back leaves without a warning. The listchoose and listCorrec lists are handed to DialogResult
 * for scoring. Accounts without the no-ads flag get a banner plus an interstitial that is shown
 * when leaving after submission.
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

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart7;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart7;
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

public class Part7Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdapterPart7 adapterPart7;
    ImageButton btnNext, btnBack, btnPlay, btnReset, btnBackHome;
    TextView txtTitle, time, txtSubmit;
    ImageButton AddVoca;
    CountDownTimer countDownTimer;
    /**
     * Elapsed milliseconds shown by the timer. Each play press reloads it from the text on screen,
     * so a reset or pause carries over through the displayed mm:ss value.
     */
    int t;
    Dialog dialog;
    Database db = BaseApplication.getDataBase();
    /**
     * Static, so it outlives this screen. That is why onDestroy and both exit paths set it back to
     * false, which keeps a later Part 7 screen from starting in result mode.
     */
    public static boolean status;
    /**
     * Counts play presses. An odd count means the last press started the timer, and an even count
     * means it paused it.
     */
    int click = 0;
    List<ModelPart7> mList;
    /**
     * Holds five entries for each question set, in list order, with -2 where that answer field is
     * empty. Answer j (1 to 5) of set i is at index 5*i + j - 1; for example, set 2 answer 3 is at
     * index 12.
     */
    public static List<Integer> listCorrec;
    /**
     * Filled with 95 entries of -1 in onCreate, whatever the number of loaded sets. It is passed
     * with listCorrec to DialogResult and cleared when the user quits without submitting.
     */
    public static List<Integer> listchoose;
    /**
     * Test number and exam year, copied from static fields of the two list fragments when the
     * screen opens.
     */
    int made, manam;
    /**
     * isruning tracks whether the timer is counting. wasRunning keeps that state across onPause so
     * onResume can restart it.
     */
    boolean isruning;
    boolean wasRunning;
    //-------------------------------Admob-------------------------------------------------------------------
    private AdView mAdView;
    SharedPreferences sharedPreferencesVipAccount;
    boolean vipAccount;
    private String id_interstitial = "";
    private InterstitialAd mInterstitialAd;
    //-------------------------------Admob-------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part7);
        id_interstitial = getString(R.string.id_interstitial);
        listCorrec = new ArrayList<>();
        listchoose = new ArrayList<>();
        AnhXa();
        //---------------------------------------admob---------------------------
        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", MODE_PRIVATE);
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (!vipAccount) {
            LoadAdmob();
            LoadAdmobInterstitialAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
        //---------------------------------------admob---------------------------
        status = false;
        //dem gio phut giay
        countDownTimer = new CountDownTimer(100000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                t = t + 1000;
                SimpleDateFormat df = new SimpleDateFormat("mm:ss");
                // Formatting in UTC makes t read as a plain duration from the epoch, without the
                // device's time-zone offset added to the hours and minutes.
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                time.setText(df.format(t));
            }

            @Override
            public void onFinish() {

            }
        };
        //---------------------------------------------TAO LIST DE DATA VE
        mList = new ArrayList<>();
        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;

        txtTitle.setText("ETS+" + manam + "-TEST-" + made);

        mList.addAll(db.ListPart7ByYear(manam, made));
        //----------------------------------------------------------------
        // khoi tao list chua dap an choose mac dinh la -1
        for (int i = 0; i < 95; i++) {
            listchoose.add(-1);
        }
        // Tạo một mảng chứa đáp án đúng
        for (ModelPart7 mModelPart7 : mList) {
            if (!mModelPart7.getDapandung1().equals("")) {
                listCorrec.add(GetNumCorrect.getNumCorrect(mModelPart7.getDapandung1()));
            } else
                listCorrec.add(-2);

            if (!mModelPart7.getDapandung2().equals("")) {
                listCorrec.add(GetNumCorrect.getNumCorrect(mModelPart7.getDapandung2()));
            } else
                listCorrec.add(-2);

            if (!mModelPart7.getDapandung3().equals("")) {
                listCorrec.add(GetNumCorrect.getNumCorrect(mModelPart7.getDapandung3()));
            } else
                listCorrec.add(-2);

            if (!mModelPart7.getDapandung4().equals("")) {
                listCorrec.add(GetNumCorrect.getNumCorrect(mModelPart7.getDapandung4()));
            } else
                listCorrec.add(-2);

            if (!mModelPart7.getDapandung5().equals("")) {
                listCorrec.add(GetNumCorrect.getNumCorrect(mModelPart7.getDapandung5()));
            } else
                listCorrec.add(-2);
        }

        adapterPart7 = new AdapterPart7(mList, Part7Activity.this);
        // Refusing horizontal scrolling blocks swiping, so pages change only through the
        // scrollToPosition calls in NextQuestion and BackQuestion.
        final LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Part7Activity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(adapterPart7);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the 0-based last visible position into a 1-based page number; the first
                // page gives 1.
                int curentItem = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                NextQuestion(curentItem, horizontalLayoutManagaer);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curentItem = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                BackQuestion(curentItem, horizontalLayoutManagaer);
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click ++;
                // Reads the displayed "mm:ss" back into t. For example, "02:05" gives 125 s, so t
                // becomes 125000 and counting resumes from there.
                String[] ptime = time.getText().toString().split(":");
                int timeget = Integer.parseInt(ptime[0]) * 60 + Integer.parseInt(ptime[1]);
                t = timeget * 1000;
                if(click % 2 == 1) {
                    btnPlay.setImageResource(R.drawable.pause);
                    countDownTimer.start();
                    isruning = true;
                } else {
                    btnPlay.setImageResource(R.drawable.canplay);
                    countDownTimer.cancel();
                    isruning = false;
                }
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes 00:00 first so the play toggle below reloads t as 0. A running timer then
                // stops at zero, and a stopped one starts again from zero.
                time.setText("00:00");
                btnPlay.callOnClick();
            }
        });
        // Starts the timer when the screen opens and leaves click at 1, so the next press pauses
        // it.
        btnPlay.callOnClick();
        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogVocabulary.getDialogAddNew(Part7Activity.this, db).show();
            }
        });
        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Part7Activity.this.onBackPressed();
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogWarringSubmit();
            }
        });
    }

    /**
     * Confirms submission. On yes it sets status, refreshes the adapter so pages redraw in result
     * mode, shows the score and stops the timer.
     */
    public void DialogWarringSubmit() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button no = dialog.findViewById(R.id.btn_no);
        TextView txtContent = dialog.findViewById(R.id.txtnoidung);
        TextView txtDialog = dialog.findViewById(R.id.txt_dia);
        txtContent.setText(getResources().getString(R.string.submit_text));
        txtDialog.setText(getResources().getString(R.string.submit_warring));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = true;
                adapterPart7.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                btnPlay.setImageResource(R.drawable.canplay);
                countDownTimer.cancel();
                isruning = false;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * currentItem is the 1-based number of the page on screen. While it is below the list size,
     * the list scrolls one page ahead. When the new page is the last one, the Next icon changes to
     * finish or end depending on status. For example, with 4 sets, pressing Next on page 3 shows
     * page 4 and the finish icon.
     */
    public void NextQuestion(int currentItem, LinearLayoutManager linearLayoutManager) {
        if (currentItem < mList.size()) {
            recyclerView
                    .getLayoutManager()
                    .scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
            if (currentItem == mList.size() - 1 && !status) {
                btnNext.setImageResource(R.drawable.ic_finish_part);
            } else if (currentItem == mList.size() - 1 && status) {
                btnNext.setImageResource(R.drawable.ic_end_part);
            }
        } else {
            // Reached only with the last page on screen and no submission yet. callOnClick flips
            // the play state, which stops the timer when it runs.
            if (currentItem == mList.size() && !status) {
                status = true;
                adapterPart7.notifyDataSetChanged();
                showDialogResult();
                if (isruning) btnPlay.callOnClick();
                btnNext.setImageResource(R.drawable.ic_end_part);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Moves one page back from the first visible page unless the first page is already showing.
     * Leaving the last page puts the Next icon back to its plain arrow.
     */
    public void BackQuestion(int currentItem, LinearLayoutManager linearLayoutManager) {
        if (currentItem > 1) {
            recyclerView
                    .getLayoutManager()
                    .scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
            if (currentItem <= mList.size()) {
                btnNext.setImageResource(R.drawable.ic_next);
            }
        }
    }

    //ánh xạ
    private void AnhXa() {
        // Resets the static dialog held by DialogVocabulary before this screen's vocabulary button
        // can open one.
        DialogVocabulary.dialog = null;
        recyclerView = findViewById(R.id.recyclerView_Part7);
        btnNext = findViewById(R.id.buttonNext_p7);
        btnBack = findViewById(R.id.buttonBack_p7);
        btnPlay = findViewById(R.id.button_play_part7);
        btnReset = findViewById(R.id.button_reload_part7);
        time = findViewById(R.id.text_time_part7);
        AddVoca = findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView_p7);
        btnBackHome = findViewById(R.id.btnback);
        txtTitle = findViewById(R.id.txtTitle);
        txtSubmit = findViewById(R.id.txtsubmit);
    }


    //--------------------------------------------Dialog show Result--------------------------------------------
    private void showDialogResult() {
        // Disabling Submit keeps the result from being produced a second time. Both submit paths
        // call this method, and both set status beforehand.
        txtSubmit.setEnabled(false);
        DialogResult.getDialogResult(Part7Activity.this, listchoose, listCorrec, made, manam, "STATISTICP7", "Diemphan7").show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // Before submission, leaving goes through a confirmation dialog. After submission, the
        // screen closes, the interstitial is tried and the shared flag is cleared.
        if (status == false) {
            DialogWarring();
        } else {
            super.onBackPressed();
            ShowAdInterstitial();
            status = false;
        }
    }

    // --------------------Dialog khi bạn nhấn thoát-----------------
    public void DialogWarring() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button no = dialog.findViewById(R.id.btn_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quitting without a result throws away the chosen answers, because listchoose is
                // static.
                listchoose.clear();
                status = false;
                dialog.dismiss();
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //----------------------------------------Admob-------------------------------------------

    public void LoadAdmob() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // Saves whether the timer was counting and then stops it. t keeps its value, so onResume
        // continues from the same elapsed time.
        wasRunning = isruning;
        if(isruning) {
            countDownTimer.cancel();
            isruning = false;
        }
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate, where isruning is already true, so the timer is not
        // started twice. Any other resume restarts counting from t if the timer ran when the
        // screen paused, without touching click or the play icon.
        if(!isruning && wasRunning) {
            countDownTimer.start();
            isruning = true;
        }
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
        // Clears the static flag so the next Part 7 screen starts unsubmitted.
        status = false;
        super.onDestroy();
    }

    /**
     * Called only for accounts without the no-ads flag. ShowAdInterstitial checks the same flag
     * first, so mInterstitialAd is never used when it was not created.
     */
    private void LoadAdmobInterstitialAd() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(id_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise nothing is shown. The
     * listener loads a new ad when this one closes, so a later exit has one ready.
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
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }
    }

    //----------------------------------------Admob-------------------------------------------

}
