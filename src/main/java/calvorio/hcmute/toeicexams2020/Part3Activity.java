/*
 * Runs one listening test screen. It loads the ModelPart34 records for the year and test chosen in
 * the list fragments and shows them one at a time in a horizontal RecyclerView that only the Next
 * and Back buttons can move. Each record's audio streams from a URL into a shared MediaPlayer.
 * Every move goes through playAudioFreomURL, which resets the player and enables playback once
 * preparation finishes, and through UpdateTimeSong, which restarts a Handler loop that tracks the
 * position on the SeekBar and can press Next itself. The answer key, the choice list and the
 * status flag are public static fields set in onCreate; the confirmation dialog, or Next past the
 * last item, sets status to mark the test as submitted before the result dialog opens. Banner and
 * interstitial ads load unless a stored preference marks the account ad-free.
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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart3;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListExams;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListPart;
import calvorio.hcmute.toeicexams2020.Model.ModelPart34;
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

public class Part3Activity extends AppCompatActivity {
    MediaPlayer mp;
    RecyclerView recyclerView;
    ImageButton btnNext, btnBack, btnHelp, btnplay, AddVoca, btnBackHome;
    SeekBar seekBar;
    Switch aSwitch;
    AdapterPart3 adapterPart3;
    List<ModelPart34> mList;
    /**
     * Static, so it outlives this instance. onCreate and onDestroy set it false, submission sets
     * it true, and onBackPressed and DialogWarring clear it again on leaving.
     */
    public static boolean status; //Lam xong bai chua
    /**
     * Replaced with new lists in each onCreate. listCorrec gets three entries per record, in mList
     * order, each 0 to 3. listchoose starts as 39 entries of -1 whatever the record count, and
     * DialogWarring empties it.
     */
    public static List<Integer> listCorrec, listchoose;
    Database db = BaseApplication.getDataBase();
    /**
     * Mirrors the auto-next switch. When true, a prepared track starts by itself and the end of a
     * track presses Next.
     */
    boolean autonext = false;
    /**
     * Set only on reaching the last item before submission, right after the switch is turned off
     * there, so that item's audio still starts once prepared.
     */
    boolean auto2 = false;
    /**
     * False from the start of each playAudioFreomURL until its onPrepared runs; the play button
     * and the SeekBar ignore the player while it is false.
     */
    boolean canplay = false;
    /**
     * Captured in onPause and read in onRestart.
     */
    boolean wasPlaying;
    /**
     * Built on the thread that creates the activity, so its ticks run there and may touch views.
     */
    Handler handler = new Handler();
    //Admob
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Read from resources in onCreate before LoadAdmobInterstitialAd uses it.
     */
    private String id_interstitial = "";
    /**
     * Copied from static fields of the two list fragments in onCreate; they name the test in the
     * title, the database query and the result dialog.
     */
    int manam, made;

    //Kiem tra dang ky account
    boolean vipAccount;
    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferencesVipAccount;
    TextView txtTitle, txtSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3);
        id_interstitial = getString(R.string.id_interstitial);

        // New lists each time, because the static fields would otherwise keep a previous run's key
        // and choices.
        listCorrec = new ArrayList<>();
        listchoose = new ArrayList<>();

        // Views must be bound before the ad branch below hides mAdView and before the title is
        // set.
        AnhXa();
        //check vipAccount
        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", MODE_PRIVATE);
        // A missing key reads as false, so ads are shown by default.
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (!vipAccount) {
            LoadAdmob();
            LoadAdmobInterstitialAd();
        } else {
            // mInterstitialAd stays null on this path; ShowAdInterstitial checks vipAccount before
            // touching it.
            mAdView.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();
        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;
        // For manam 5 and made 2 the title reads ETS-5-TEST-2.
        txtTitle.setText("ETS-" + manam + "-TEST-" + made);
        mList.addAll(db.ListPart3ByYear(manam, made));

        auto2 = false;

        // -1 lies outside the 0 to 3 range of key entries, so an untouched slot never equals its
        // key.
        for (int i = 0; i < 39; i++) {
            listchoose.add(-1);
        }
        // Record k's answers land at key indexes 3k, 3k+1 and 3k+2. For example, a second answer
        // of C on record 1 stores 2 at index 4.
        for (ModelPart34 model : mList) {
            listCorrec.add(GetNumCorect(model.getDapandung1()));
            listCorrec.add(GetNumCorect(model.getDapandung2()));
            listCorrec.add(GetNumCorect(model.getDapandung3()));
        }

        status = false;
        // Must exist before the first playAudioFreomURL, which queries its state.
        mp = new MediaPlayer();
        adapterPart3 = new AdapterPart3(mList, Part3Activity.this);
        // Refusing horizontal scroll blocks swiping, so only scrollToPosition from the buttons
        // changes the item. The code treats the last visible position as the current item.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Part3Activity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(adapterPart3);
        // With no records there is no audio to load and no polling loop starts.
        if (mList.size() > 0) {
            playAudioFreomURL(mList.get(0).getNhac());
            UpdateTimeSong();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the item after the current one; NextQuestion compares it with the
                // record count.
                int next = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                NextQuestion(next, horizontalLayoutManagaer);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the current index plus one, so BackQuestion moves only when it exceeds
                // 1, that is from index 1 onward.
                int back = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                BackQuestion(back, horizontalLayoutManagaer);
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
                // Seeking is ignored until the current track is prepared.
                if (!canplay) return;
                mp.seekTo(seekBar.getProgress());
                // A paused player restarts after a drag unless it landed at the very start, so
                // dragging to 0 keeps it paused.
                if (mp.isPlaying() == false && mp.getCurrentPosition() > 1) {
                    mp.start();
                    btnplay.setImageResource(R.drawable.pause);
                }
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autonext = b;
            }
        });

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canplay) {
                    if (mp.isPlaying()) {
                        mp.pause();
                        btnplay.setImageResource(R.drawable.canplay);
                    } else {
                        // isFinishing keeps audio from starting while the activity closes.
                        if (!isFinishing()) mp.start();
                        btnplay.setImageResource(R.drawable.pause);
                    }
                } else {
                    Toast.makeText(Part3Activity.this, "Đang tải dữ liệu!. Dữ liệu load xong sẽ có màu xanh", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelPart34 model;
                // Current item; for an empty list the check below returns before it is used.
                int position = horizontalLayoutManagaer.findLastVisibleItemPosition();
                if (mList.size() == 0) return;
                model = mList.get(position);
                String debai, anhde;
                String language = BaseApplication.languageExplain;
                debai = model.getDebai();
                anhde = model.getAnhde();
                // For ja or ko the second text comes from that language's field; any other value
                // keeps getAnhde.
                if (language.equals("ja")) {
                    anhde = model.getJA();
                } else if (language.equals("ko")) {
                    anhde = model.getKO();
                }
                // The first argument is shown first and the second one on the translate button.
                HelpDialog(debai, anhde);
            }
        });

        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogVocabulary.getDialogAddNew(Part3Activity.this, db);
                dialog.show();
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
     * On yes, the flag is set before notifyDataSetChanged so rows rebind after it changes; then
     * the result dialog opens and audio pauses. Unlike submission through NextQuestion, this path
     * leaves the switch, the Next icon and the interstitial alone.
     */
    public void DialogWarringSubmit() {
        final Dialog dialog = new Dialog(Part3Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        // Only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txtnoidung);
        TextView txtDialog = (TextView) dialog.findViewById(R.id.txt_dia);
        txtContent.setText(getResources().getString(R.string.submit_text));
        txtDialog.setText(getResources().getString(R.string.submit_warring));
        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                status = true;
                adapterPart3.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                if (mp.isPlaying()) {
                    mp.pause();
                    btnplay.setImageResource(R.drawable.canplay);
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Three cases. If a later item exists, it scrolls there and loads that item's audio. Next past
     * the last item before submission submits, and Next after submission leaves. With 13 records,
     * Next from index 11 shows the finish icon on index 12, the next press submits, and a further
     * press exits.
     */
    public void NextQuestion(int next, LinearLayoutManager horizontalLayoutManagaer) {
        if (next < mList.size()) {
            // Recomputes the same index as next.
            recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1);
            playAudioFreomURL(mList.get(horizontalLayoutManagaer.findLastVisibleItemPosition() + 1).getNhac());
            if (next == mList.size() - 1 && status == false) {
                btnNext.setImageResource(R.drawable.ic_finish_part);
                // Turning the switch off fires its listener, which clears autonext; auto2 then
                // lets this last track start by itself.
                aSwitch.setChecked(false);
                auto2 = true;
            } else if (next == mList.size() - 1 && status == true) {
                // After submission the last item shows the exit icon instead, matching the third
                // case.
                btnNext.setImageResource(R.drawable.ic_end_part);
            }
            UpdateTimeSong();
        } else if (next == mList.size() && status == false) {
            // Same steps as the submit dialog, plus clearing both autoplay flags and the switch,
            // showing the exit icon and offering an interstitial.
            status = true;
            adapterPart3.notifyDataSetChanged();
            if (mp.isPlaying()) mp.pause();
            showDialogResult();
            autonext = false;
            auto2 = false;
            aSwitch.setChecked(false);
            btnNext.setImageResource(R.drawable.ic_end_part);

            //ShowAdInterstitial
            ShowAdInterstitial();
        } else {
            // Reached after submission, when onBackPressed finishes the activity.
            onBackPressed();
        }

    }

    /**
     * Steps to the previous item and loads its audio; from the first item nothing happens.
     */
    public void BackQuestion(int back, LinearLayoutManager horizontalLayoutManagaer) {
        if (back > 1) {
            recyclerView.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1);
            playAudioFreomURL(mList.get(horizontalLayoutManagaer.findFirstVisibleItemPosition() - 1).getNhac());
            UpdateTimeSong();

            if (back <= mList.size()) {
                // Undoes the finish or exit icon the last item may have set.
                btnNext.setImageResource(R.drawable.ic_next);
            }
        }
    }

    private void AnhXa() {
        DialogVocabulary.dialog = null;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_Part3);
        btnNext = (ImageButton) findViewById(R.id.buttonNext_p3);
        btnBack = (ImageButton) findViewById(R.id.buttonBack_p3);
        btnHelp = (ImageButton) findViewById(R.id.button_Help_p3);
        seekBar = (SeekBar) findViewById(R.id.seekBar_Part3);
        btnplay = (ImageButton) findViewById(R.id.button_play_part3);
        aSwitch = (Switch) findViewById(R.id.switch_autonext_p3);
        AddVoca = (ImageButton) findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView_p3);
        btnBackHome = (ImageButton) findViewById(R.id.btnback);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtSubmit = (TextView) findViewById(R.id.txtsubmit);
    }

    /**
     * Replaces the current track. It warns when offline but still tries, marks the player
     * unusable, gets an idle player, then prepares the URL asynchronously.
     */
    public void playAudioFreomURL(String url) {
        if (internetIsConnected() == false) {
            Toast.makeText(this, "Kiểm tra kết nối mạng", Toast.LENGTH_SHORT).show();
        }
        btnplay.setImageResource(R.drawable.noplay);
        canplay = false;
        // A player that is playing, or paused past its start, is released and replaced; one that
        // never started is reset for reuse.
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else if (mp.isPlaying() == false && mp.getCurrentPosition() > 1) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else {
            mp.reset();
        }
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mp.setVolume(1, 1);
                    //play when load xong
                    if (!isFinishing()) {
                        canplay = true;
                        btnplay.setImageResource(R.drawable.canplay);
                        // The SeekBar range is the duration in milliseconds, the same unit
                        // UpdateTimeSong writes from getCurrentPosition.
                        seekBar.setMax(mp.getDuration());
                        // Either flag starts playback through the play button's handler, which now
                        // sees canplay true and a stopped player.
                        if (autonext) {
                            btnplay.callOnClick();
                        } else if (auto2) {
                            btnplay.callOnClick();
                        }
                    } else {
                        // If the screen is closing, the player is released instead of enabled.
                        mp.stop();
                        mp.release();
                    }
                }
            });
        } catch (IOException e) {
            // canplay stays false, so the play button keeps showing its loading toast for this
            // track.
            Log.e("LOG_TAG", "prepare() failed");
        }
    }

    private void showDialogResult() {
        // Disabling the submit text stops a second submission from this screen.
        txtSubmit.setEnabled(false);
        //show thong tin sau khi lam xong bai
        Dialog dialog = DialogResult.getDialogResult(Part3Activity.this, listchoose, listCorrec, made, manam, "STATISTICP3", "Diemphan3");
        dialog.show();
    }

    /**
     * Maps answer letters A to D to 0 to 3. Any other string, including lowercase or empty, also
     * gives 0, the same as A, and null throws NullPointerException at the switch.
     */
    public int GetNumCorect(String cau) {
        int tam = 0;
        switch (cau) {
            case "A":
                tam = 0;
                break;
            case "B":
                tam = 1;
                break;
            case "C":
                tam = 2;
                break;
            case "D":
                tam = 3;
                break;
        }
        return tam;
    }

    /**
     * Polls the player every 500 ms, first after 100 ms. Any exception, such as reading a released
     * player, skips the re-post and ends that loop. Each call replaces the loop before it.
     */
    private void UpdateTimeSong() {
        // Removes every pending message on this handler, which only this loop uses, so at most one
        // loop runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    seekBar.setProgress(mp.getCurrentPosition());
                    // Re-posted before the auto-next check; if that press loads another item,
                    // NextQuestion restarts the loop anyway.
                    handler.postDelayed(this, 500);
                    // SeekBar clamps progress to its max, so a position at or past the duration
                    // counts as the end; with a duration of 30000 ms, a tick reading 30000 presses
                    // Next. Auto-advance stops at the last item because the switch is turned off
                    // there, unless the user turns it on again.
                    if (seekBar.getProgress() == seekBar.getMax() && autonext == true) {
                        btnNext.callOnClick();
                    }
                } catch (Exception ex) {
                }
            }
        }, 100);
    }

    public boolean internetIsConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Either network type may be absent on a device
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only mobile and Wi-Fi count; any other network type reads as offline.
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Opens with content; the translate button swaps in the second text and the original button
     * restores the first.
     */
    public void HelpDialog(String content, String VietNam) {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setTitle("😎😎😎😎😎😎");
        dialog.setContentView(R.layout.dialog_part3_help);
        dialog.setCanceledOnTouchOutside(true);
        final TextView help = (TextView) dialog.findViewById(R.id.help_part3);
        Button btn_dich = (Button) dialog.findViewById(R.id.btn_Dich);
        Button btn_goc = (Button) dialog.findViewById(R.id.btn_Goc);
        btn_dich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.setText(VietNam);
            }
        });
        btn_goc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.setText(content);
            }
        });
        help.setText(content);
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // onRestart runs only after onStop, so a pause that never reached onStop does not resume
        // audio here.
        if (wasPlaying) mp.start();
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // Before submission, leaving needs confirmation. Afterwards the screen closes, an
        // interstitial may show, and the static flag is reset for the next run.
        if (status == false) {
            DialogWarring();
        } else {
            super.onBackPressed();
            //ShowAdInterstitial
            ShowAdInterstitial();
            status = false;
        }
    }

    /**
     * On yes, the choices are cleared and the flag reset before finishing; no just closes the
     * dialog.
     */
    public void DialogWarring() {
        final Dialog dialog = new Dialog(Part3Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);


        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                listchoose.clear();
                status = false;
                dialog.dismiss();
                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The initialization callback is empty; the banner request is sent right away.
     */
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
     * Joins values with a trailing comma, so [2, -1, 0] becomes "2,-1,0," and an empty list
     * becomes an empty string; commit writes synchronously.
     */
    public void saveIntListPrefs(String key, SharedPreferences prefs, List<Integer> ints) {
        String dsint = "";
        for (Integer i : ints) {
            dsint += i + ",";
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, dsint);
        editor.commit();
    }

    /**
     * StringTokenizer skips empty tokens, so the trailing comma adds nothing and "2,-1,0," reads
     * back as [2, -1, 0]. A missing key gives an empty list, and a non-numeric token throws
     * NumberFormatException.
     */
    public List<Integer> readIntArrayPrefs(String key, SharedPreferences prefs) {
        String dsint = prefs.getString(key, "");
        StringTokenizer st = new StringTokenizer(dsint, ",");
        List<Integer> ints = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            int i = Integer.parseInt(st.nextToken());
            ints.add(i);
        }
        return ints;
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Audio stops with the screen; onRestart starts it again if it was playing.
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
        //setStopactity lại
        status = false;
        // Stopping the loop before release keeps a late tick from reading the released player.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }

    private void LoadAdmobInterstitialAd() {
        // Built once with the id from resources and loaded immediately.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void ShowAdInterstitial() {
        if (!vipAccount) {
            // Nothing is shown if the ad has not finished loading. The listener set after show
            // reloads a fresh ad when this one closes, so a later call can show again.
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

}
