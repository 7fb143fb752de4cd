/*
 * Runs a timed practice test for one exam part: it loads the questions for the year and test
 * number chosen in the list fragments and shows them in a horizontal RecyclerView that only the
 * Next and Back buttons move, while an elapsed-time clock counts up. The public static listChoose
 * holds the user's picks, with -1 for unanswered, and listCorrec holds each question's correct
 * option index. The static status flag moves the screen from answering to review once the test is
 * submitted, either by pressing Next on the last question or through the Submit dialog; submission
 * refreshes the adapter and opens the result dialog. Banner and interstitial ads are loaded and
 * shown only when the saved no-ads flag is false.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart5;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.Model.ModelPart5;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class Part5Activity extends AppCompatActivity {
    List<ModelPart5> mlist;
    TextView time, txtTitle, txtSubmit;
    ImageButton btnNext, btnBack, btnHelp, btnReset, btnPlay, btnBackHome, AddVoca;
    RecyclerView recyclerView;
    AdapterPart5 adapterPart5;
    Database db = BaseApplication.getDataBase();
    /**
     * Elapsed time in milliseconds: each timer tick adds 1000, and every play/pause press rebuilds
     * it from the clock text; StartCount also adds to it.
     */
    int t;
    Dialog dialog;
    /**
     * False while answering and true after submission; Next, back navigation and the adapter
     * refresh branch on it, and being static it is reset in onCreate and on exit.
     */
    public static boolean status;
    /**
     * isruning says whether countDownTimer is active; wasRunning keeps that value across onPause
     * so onResume can restart the clock.
     */
    boolean isruning;
    boolean wasRunning;
    CountDownTimer countDownTimer;
    /**
     * Counts play-button presses: an odd count means the clock was just started, an even count
     * means it was just paused.
     */
    int click = 0;
    /**
     * listCorrec gets one index (0 to 3) per question, in mlist order; listChoose uses -1 for
     * unanswered. Both are rebuilt in each onCreate.
     */
    public static List<Integer> listCorrec, listChoose;
    /**
     * Exam year and test number, copied from the static fields of the two list fragments.
     */
    int manam, made;
    /**
     * Counts help presses: on the sixth press (solannhankhonghienquangcao + 1 = 6) an interstitial
     * is shown and the counter goes back to 0, so every sixth help press triggers an ad.
     */
    int solannhahelp = 0;
    int solannhankhonghienquangcao = 5;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private String id_interstitial = "";
    SharedPreferences sharedPreferencesVipAccount, sharedPreferences;
    /**
     * Read from the ACCOUNT_CLIENT preferences; when true, no ad is loaded and the banner is
     * hidden.
     */
    boolean vipAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part5);
        // Must be read before LoadAdmobInterstitialAd, which uses it as the ad unit ID.
        id_interstitial = getString(R.string.id_interstitial);
        listCorrec = new ArrayList<>();
        listChoose = new ArrayList<>();
        // Views must be bound first, because the ad branch below and every listener use them.
        AnhXa();
        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", Context.MODE_PRIVATE);
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (vipAccount == false) {
            LoadAdmob();
            LoadAdmobInterstitialAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // The CountDownTimer serves as a one-second ticker that counts up: onTick ignores
        // millisUntilFinished and adds 1000 to t, so pausing (cancel) and resuming (start) keep
        // the elapsed time in t rather than in the timer.
        countDownTimer = new CountDownTimer(100000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                t += 1000;
                // Formatting in UTC makes t read as a duration with no local time-zone offset; for
                // example, t = 75000 is shown as "01:15".
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                time.setText(sdf.format(t));
            }

            @Override
            public void onFinish() {

            }
        };
        // Reset because the static flag may still be true from an earlier test.
        status = false;
        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;
        txtTitle.setText("ETS-" + manam + "-TEST-" + made);
        mlist = new ArrayList<>();
        mlist.addAll(db.ListPart5ByYear(manam, made));
        // Fills 30 slots with -1 (unanswered); this count does not depend on mlist.size().
        for (int i = 0; i < 30; i++) {
            listChoose.add(-1);
        }
        // Keeps listCorrec aligned by index with mlist, turning each answer letter into 0 to 3
        // through GetNumCorect.
        for (ModelPart5 mm : mlist) {
            listCorrec.add(GetNumCorect(mm.getDapandung()));
        }
        adapterPart5 = new AdapterPart5(this, mlist);
        // Returning false from canScrollHorizontally blocks swiping, so only scrollToPosition
        // calls from the buttons change the page; the handlers treat the last visible position as
        // the current question.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(horizontalLayoutManagaer);

        recyclerView.setAdapter(adapterPart5);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // n is the position after the current question. With 30 questions: on index 28, n
                // = 29 scrolls to the last question and sets the finish icon (or the end icon in
                // review); on index 29, n = 30 submits if not yet submitted; otherwise the else
                // branch leaves through onBackPressed.
                int n =  horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                if (n < mlist.size()) {
                    recyclerView.getLayoutManager()
                            .scrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1);
                    if (n == mlist.size() - 1 && status == false) {
                        btnNext.setImageResource(R.drawable.ic_finish_part);
                    } else if (n == mlist.size() - 1 && status == true) {
                        btnNext.setImageResource(R.drawable.ic_end_part);
                    }
                } else if (n == mlist.size() && status == false) {
                    // status is set before notifyDataSetChanged so the adapter redraws in review
                    // mode; clicking play while the clock runs makes the click count even, which
                    // pauses the clock.
                    status = true;
                    adapterPart5.notifyDataSetChanged();
                    showDialogResult();
                    if (isruning) btnPlay.callOnClick();
                    btnNext.setImageResource(R.drawable.ic_end_part);
                    ShowAdInterstitial();
                } else {
                    onBackPressed();
                }

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // n > 1 means the current question is not the first; the Next icon goes back to
                // ic_next because the current page is no longer the last.
                int n =  horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                if (n > 1) {
                    recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1);
                    if (n <= mlist.size()) {
                        btnNext.setImageResource(R.drawable.ic_next);
                    }
                }
            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the options and correct letter of the question currently shown and opens
                // them in the read-only help dialog.
                ModelPart5 mp = mlist.get(horizontalLayoutManagaer.findLastVisibleItemPosition());
                DialogHelp(mp.getA(), mp.getB(), mp.getC(), mp.getD(), mp.getDapandung());
                solannhahelp++;
                if (solannhahelp == (solannhankhonghienquangcao + 1)) {
                    ShowAdInterstitial();
                    solannhahelp = 0;
                }
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click++;
                // The clock text is parsed back into t before toggling, so a Reset to "00:00"
                // restarts at zero; for example, "02:05" gives 125 seconds, so t = 125000.
                String[] partsTimer = time.getText().toString().split(":");
                int minute = Integer.parseInt(partsTimer[0]);
                int second = Integer.parseInt(partsTimer[1]);
                int converParT = (minute * 60) + second;
                t = converParT * 1000;
                if (click % 2 == 1) {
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
            public void onClick(View v) {
                // Then toggles play: if the clock was running it pauses at 00:00, and if it was
                // paused it starts again from zero.
                time.setText("00:00");
                btnPlay.callOnClick();
            }
        });
        // Runs after the play listener is set, making click 1 so the clock starts as soon as the
        // screen opens.
        btnPlay.callOnClick();
        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAddNew(Part5Activity.this);
            }
        });

        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Submitting always goes through a confirmation dialog first.
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWarringSubmit();
            }
        });
    }

    /**
     * Reuses the dialog_waring layout with submit texts; Yes marks the test as submitted, redraws
     * the adapter in review mode, shows the results, and stops the clock by setting the icon and
     * cancelling the timer directly.
     */
    public void DialogWarringSubmit() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        TextView tvNoidung = (TextView) dialog.findViewById(R.id.txtnoidung);
        TextView txt_dia = (TextView) dialog.findViewById(R.id.txt_dia);
        tvNoidung.setText(getResources().getString(R.string.submit_text));
        txt_dia.setText(getResources().getString(R.string.submit_warring));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = true;
                adapterPart5.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                btnPlay.setImageResource(R.drawable.canplay);
                countDownTimer.cancel();
                isruning = false;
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
     * Posts a single Runnable one second later that adds 1 to t and writes the raw number into the
     * clock text; it does not post itself again.
     */
    public void StartCount() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                t = t + 1;
                time.setText(t + "");
            }
        };
        handler.postDelayed(r, 1000);
    }

    private void AnhXa() {
        // Clears the static dialog reference held by DialogVocabulary before the views are bound.
        DialogVocabulary.dialog = null;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_Part5);
        btnNext = (ImageButton) findViewById(R.id.buttonNext_p5);
        btnBack = (ImageButton) findViewById(R.id.buttonBack_p5);
        btnHelp = (ImageButton) findViewById(R.id.button_Help_p5);
        time = (TextView) findViewById(R.id.text_time_part5);
        btnReset = (ImageButton) findViewById(R.id.button_reload_part5);
        btnPlay = (ImageButton) findViewById(R.id.button_play_part5);
        AddVoca = (ImageButton) findViewById(R.id.button_add_voca);
        mAdView = (AdView) findViewById(R.id.adView_p5);
        btnBackHome = (ImageButton) findViewById(R.id.btnback);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtSubmit = (TextView) findViewById(R.id.txtsubmit);
    }

    // Unknown answers map to 0 (A)
    public int GetNumCorect(String a) {
        int nn = 0;
        // A switch on a String throws NullPointerException when a is null, and the match is
        // case-sensitive, so "a" also falls to 0.
        switch (a) {
            case "A":
                nn = 0;
                break;
            case "B":
                nn = 1;
                break;
            case "C":
                nn = 2;
                break;
            case "D":
                nn = 3;
                break;
        }
        return nn;
    }

    //Hàm này nhận vào đối tượng chứa activity hiện tại
    private void DialogAddNew(Context context) {
        // The dialog is built on this activity; the context argument is used only for the toasts.
        Dialog finalDialog = new Dialog(Part5Activity.this, R.style.full_screen_dialog);
        //tieu de
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //xml custom layout
        finalDialog.setContentView(R.layout.dialog_vocabulary);
        finalDialog.setCanceledOnTouchOutside(false);
        ImageButton buttonClose =
                (ImageButton) finalDialog.findViewById(R.id.imageButton);
        EditText txtTu = (EditText) finalDialog.findViewById(R.id.txttu);
        EditText txtNghia = (EditText) finalDialog.findViewById(R.id.txtnghia);
        ImageButton btnSave = (ImageButton) finalDialog.findViewById(R.id.button_Save);
        ImageButton btnCancel = (ImageButton) finalDialog.findViewById(R.id.button_huy);
        txtTu.setText("");
        txtNghia.setText("");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelChatVocabulary vocabulary = new ModelChatVocabulary();
                vocabulary.setLoaitu(1);
                vocabulary.setTu(txtTu.getText().toString());
                vocabulary.setNghia(txtNghia.getText().toString());
                // Saves only when both fields are non-empty; text made only of spaces still counts
                // as non-empty because isEmpty checks length only. On success the dialog closes,
                // and on failure it stays open with a validation toast.
                if (vocabulary.getTu().isEmpty() == false && vocabulary.getNghia().isEmpty() == false) {
                    vocabulary.setStar(0);
                    db.addVocabulary(vocabulary);
                    finalDialog.cancel();
                    Toast.makeText(context, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.vocabulary_validate), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        finalDialog.show();
    }

    private void showDialogResult() {
        // Disabling Submit stops a second submission from this button after the results are shown.
        txtSubmit.setEnabled(false);
        DialogResult.getDialogResult(Part5Activity.this, listChoose, listCorrec,
                made, manam, "STATISTICP5", "Diemphan5").show();
    }

    /**
     * Joins the values with a trailing comma, so [2, -1, 0] is stored as "2,-1,0,"; commit writes
     * synchronously.
     */
    public void saveIntListPrefs(String key, SharedPreferences sharedPreferences, List<Integer> mIntArray) {
        String preString = "";
        for (Integer i : mIntArray) {
            preString += (i + ",");
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, preString);
        editor.commit();
    }

    public List<Integer> readIntArrayPrefs(String key, SharedPreferences sharedPreferences) {
        String prefString = sharedPreferences.getString(key, "");
        // StringTokenizer skips empty tokens, so the trailing comma adds no element and a missing
        // key gives an empty list; a token that is not an integer throws NumberFormatException.
        StringTokenizer tokenizer = new StringTokenizer(prefString, ",");
        List<Integer> newArray = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            newArray.add(Integer.parseInt(tokenizer.nextToken()));
        }
        return newArray;
    }

    private void DialogHelp(String A, String B, String C, String D, String answer) {
        // Overwrites the shared dialog field used by the other dialogs; touching outside closes
        // it.
        dialog = new Dialog(this, R.style.Dialog);
        //Title
        dialog.setTitle("I think answer is:");
        //Đưa dialog ra màn hình layout
        dialog.setContentView(R.layout.dialog_part1_help);
        dialog.setCanceledOnTouchOutside(true);
        //check id

        RadioButton A_help = (RadioButton) dialog.findViewById(R.id.A_help);
        RadioButton B_help = (RadioButton) dialog.findViewById(R.id.B_help);
        RadioButton C_help = (RadioButton) dialog.findViewById(R.id.C_help);
        RadioButton D_help = (RadioButton) dialog.findViewById(R.id.D_help);
        A_help.setText(A);
        B_help.setText(B);
        C_help.setText(C);
        D_help.setText(D);
        // An answer other than A–D checks no option.
        switch (answer) {
            case "A":
                A_help.setChecked(true);
                break;
            case "B":
                B_help.setChecked(true);
                break;
            case "C":
                C_help.setChecked(true);
                break;
            case "D":
                D_help.setChecked(true);
                break;
        }
        // All options are disabled, so the dialog only shows the answer and the user cannot change
        // it.
        A_help.setEnabled(false);
        B_help.setEnabled(false);
        C_help.setEnabled(false);
        D_help.setEnabled(false);
        dialog.show();
    }

    public void LoadAdmob() {
        // The initialization callback is empty and the banner request is sent at once, without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Exit confirmation shown before submission: Yes clears listChoose, resets status and finishes
     * the screen without showing results; No only closes the dialog.
     */
    public void DialogWarring() {
        dialog = new Dialog(Part5Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listChoose.clear();
                status = false;
                dialog.dismiss();
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Before submission, leaving needs confirmation; after submission the screen closes, an
        // interstitial may show, and status is reset for the next test.
        if (status == false) {
            DialogWarring();
        } else {
            super.onBackPressed();
            ShowAdInterstitial();
            status = false;
        }
    }

    @Override
    protected void onPause() {
        // Saves whether the clock was running and stops it; t keeps the elapsed time because
        // onTick already updated it.
        wasRunning = isruning;
        if (isruning) {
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
        // On the first resume the timer was already started in onCreate, so isruning is true and
        // it is not started twice. After a pause, a timer that was running carries on from the
        // saved t.
        if (isruning == false && wasRunning) {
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
        // The banner is destroyed before the activity finishes its own teardown.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void LoadAdmobInterstitialAd() {
        // Created and loaded only once here; later loads happen only in onAdClosed inside
        // ShowAdInterstitial.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(id_interstitial);
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    public void ShowAdInterstitial() {
        // Does nothing for a no-ads account, in which case mInterstitialAd was never created, or
        // when no ad has loaded yet.
        if (vipAccount == false) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // The listener is attached each time an ad is shown; only onAdClosed acts, loading
                // the next ad so a later call can show one.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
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
                        // Load the next interstitial.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }
    }
}
