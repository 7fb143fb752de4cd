/*
 * Runs one listening exam section: it loads the items for a chosen year and test number from the
 * database, shows one item per page in a horizontal list that cannot be swiped, and streams each
 * item's audio from its URL. The next and back buttons move one page at a time and restart the
 * audio, while a Handler loop keeps the seek bar in step with playback and can press next by
 * itself when auto-next is on. Static listchoose starts with 30 entries of -1, and listCorrec gets
 * three correct-answer indices per item; both go to DialogResult when the exam is submitted. The
 * static status flag marks the exam as submitted and decides what next and back presses do. Banner
 * and interstitial ads load unless the stored no-ads flag is set.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.content.Context;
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

import calvorio.hcmute.toeicexams2020.Adapter.AdapterPart4;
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

public class Part4Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdapterPart4 adapterPart4;
    List<ModelPart34> mList;
    ImageButton btnNext, btnBack, btnplay, btnHelp, AddVoca, btnBackHome;
    SeekBar seekBar;
    Switch aSwitch;
    TextView txtTitle, txtSubmit;
    MediaPlayer mp;
    /**
     * True once the exam is submitted; being static, it is also reset by the back-press and quit
     * paths so the next launch starts unsubmitted.
     */
    public static boolean status;
    /**
     * Static so other classes can reach the answers; both lists are replaced with new ones in
     * onCreate, so old references stop updating.
     */
    public static List<Integer> listchoose, listCorrec;
    Database db = BaseApplication.getDataBase();
    /**
     * Year and test number copied from static fragment fields, used for the title, the query and
     * the result dialog.
     */
    int manam, made;
    SharedPreferences sharedPreferences, sharedPreferencesVipAccount;
    /**
     * autonext follows the switch; auto2 is set when moving onto the last item so its audio starts
     * on prepare even with the switch turned off.
     */
    boolean autonext = false, auto2 = false;
    private InterstitialAd mInterstitialAd;
    private String id_interstitial = "";
    /**
     * canplay stays false from each playAudioFreomURL call until onPrepared; wasPlaying carries
     * the play state from onPause to onRestart.
     */
    boolean vipAccount, canplay;
    boolean wasPlaying;
    /**
     * Created on the main thread, so its runnables may touch views directly.
     */
    Handler handler = new Handler();

    private AdView mAdView;

    /**
     * Setup order matters: AnhXa must bind views before the ad code uses mAdView, and the list and
     * answer key must be filled before the adapter is built and the first audio starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part4);
        this.id_interstitial = getString(R.string.id_interstitial);
        canplay = false;
        listCorrec = new ArrayList<>();
        listchoose = new ArrayList<>();
        AnhXa();
        sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", MODE_PRIVATE);
        vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
        if (!vipAccount) {
            LoadAdmob();
            LoadAdmobInterstitialAd();
        } else {
            mAdView.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();
        // Both values come from static fragment fields, so they must be set before this screen
        // opens.
        manam = FargmentListExams.manam;
        made = FargmentListPart.examsNumber;
        txtTitle.setText("ETS-" + manam + "-TEST-" + made);
        mList.addAll(db.ListPart4ByYear(manam, made));
        // Thirty default answers where -1 means not answered yet, independent of how many items
        // the query returned.
        for (int i = 0; i < 30; i++) {
            listchoose.add(-1);
        }

        // Tao ra 1 list correct truoc,so sanh diem khi button submit duoc click
        for (ModelPart34 modelPart34 : mList) {
            // Three answers per item in item order; for example letters A, C, D add 0, 2, 3.
            listCorrec.add(GetNumCorect(modelPart34.getDapandung1()));
            listCorrec.add(GetNumCorect(modelPart34.getDapandung2()));
            listCorrec.add(GetNumCorect(modelPart34.getDapandung3()));
        }

        mp = new MediaPlayer();
        status = false;
        auto2 = false;
        adapterPart4 = new AdapterPart4(mList, this);
        // Swiping is blocked, so pages change only through scrollToPosition in NextQuestion and
        // BackQuestion.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(Part4Activity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(adapterPart4);
        // Guard needed because get(0) would throw on an empty list; with no items no audio or
        // polling starts.
        if (mList.size() > 0) {
            playAudioFreomURL(mList.get(0).getNhac());
            UpdateTimeSong();
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One past the last visible index is the one-based number of the current page; on
                // the first page this is 1.
                int position = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                NextQuestion(position, horizontalLayoutManagaer);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-based page number; BackQuestion treats 1 as the first page and does
                // nothing there.
                int position = horizontalLayoutManagaer.findLastVisibleItemPosition() + 1;
                BackQuestion(position, horizontalLayoutManagaer);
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
                // Before onPrepared the player has no source, so dragging only moves the bar.
                if (!canplay) return;
                mp.seekTo(seekBar.getProgress());
                if (!mp.isPlaying()) {
                    // Resumes only if the seek landed past the first millisecond, so dragging to
                    // the very start leaves audio paused.
                    if (mp.getCurrentPosition() > 1) {
                        mp.start();
                        btnplay.setImageResource(R.drawable.pause);
                    }
                }
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                autonext = ischeck;
            }
        });
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canplay) {
                    Toast.makeText(Part4Activity.this, "Đang tải dữ liệu!. Dữ liệu load xong sẽ có màu xanh", Toast.LENGTH_SHORT).show();
                } else if (mp.isPlaying()) {
                    mp.pause();
                    btnplay.setImageResource(R.drawable.canplay);
                } else {
                    // Starting while finishing could act on a player about to be released in
                    // onDestroy.
                    if (!isFinishing()) {
                        mp.start();
                    }
                    btnplay.setImageResource(R.drawable.pause);
                }
            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.size() == 0) return;
                // Uses the page on screen; a language of ja or ko picks that translation, any
                // other keeps the default field.
                ModelPart34 modelPart34 = mList.get(horizontalLayoutManagaer.findLastVisibleItemPosition());
                String languageExplain = BaseApplication.languageExplain;
                String anhde = modelPart34.getAnhde();
                if (languageExplain.equals("ja")) {
                    anhde = modelPart34.getJA();
                } else if (languageExplain.equals("ko")) {
                    anhde = modelPart34.getKO();
                }
                HelpDialog(modelPart34.getDebai(), anhde);
            }
        });
        AddVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogVocabulary.getDialogAddNew(Part4Activity.this, db).show();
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
     * Asks before submitting; yes marks the exam submitted, refreshes the adapter, opens the
     * result and pauses audio, while no leaves everything as it was.
     */
    public void DialogWarringSubmit() {
        Dialog dialog = new Dialog(Part4Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        TextView txt_nd = dialog.findViewById(R.id.txtnoidung);
        TextView txt_dia = dialog.findViewById(R.id.txt_dia);
        txt_nd.setText(getResources().getString(R.string.submit_text));
        txt_dia.setText(getResources().getString(R.string.submit_warring));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = true;
                adapterPart4.notifyDataSetChanged();
                dialog.cancel();
                showDialogResult();
                if (mp.isPlaying()) {
                    mp.pause();
                    btnplay.setImageResource(R.drawable.canplay);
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

    /**
     * With 10 items on index 8, position is 9, so page 9 loads and, as it is the last, the finish
     * icon shows, auto-next is switched off and auto2 set. On index 9, position is 10: unsubmitted
     * it submits, otherwise it leaves via onBackPressed.
     */
    public void NextQuestion(int position, LinearLayoutManager manager) {
        if (position < mList.size()) {
            // scrollToPosition only requests a new layout, so the second lookup still reports the
            // old page and +1 is the target.
            recyclerView.getLayoutManager().scrollToPosition(manager.findLastVisibleItemPosition() + 1);
            playAudioFreomURL(mList.get(manager.findLastVisibleItemPosition() + 1).getNhac());
            if (position == mList.size() - 1 && !status) {
                btnNext.setImageResource(R.drawable.ic_finish_part);
                aSwitch.setChecked(false);
                auto2 = true;
            } else if (position == mList.size() - 1 && status) {
                btnNext.setImageResource(R.drawable.ic_end_part);
            }
            UpdateTimeSong();
        } else if (position == mList.size() && !status) {
            // Submitting from the last page also locks the switch off so the polling loop cannot
            // press next again.
            status = true;
            adapterPart4.notifyDataSetChanged();
            if (mp.isPlaying()) mp.pause();
            showDialogResult();
            autonext = false;
            auto2 = false;
            aSwitch.setChecked(false);
            aSwitch.setEnabled(false);
            btnNext.setImageResource(R.drawable.ic_end_part);
            ShowAdInterstitial();
        } else {
            onBackPressed();
        }
    }

    /**
     * Steps back one page from the first visible index and restores the next icon, since any
     * earlier page is not the last.
     */
    public void BackQuestion(int position, LinearLayoutManager manager) {
        if (position > 1) {
            recyclerView.getLayoutManager().scrollToPosition(manager.findFirstVisibleItemPosition() - 1);
            playAudioFreomURL(mList.get(manager.findFirstVisibleItemPosition() - 1).getNhac());
            UpdateTimeSong();
            if (position <= mList.size()) {
                btnNext.setImageResource(R.drawable.ic_next);
            }
        }
    }

    /**
     * Binds every view used by the listeners and resets the shared DialogVocabulary dialog
     * reference.
     */
    private void AnhXa() {
        DialogVocabulary.dialog = null;
        recyclerView = findViewById(R.id.recyclerView_Part4);
        btnNext = findViewById(R.id.buttonNext_p4);
        btnBack = findViewById(R.id.buttonBack_p4);
        btnHelp = findViewById(R.id.button_Help_p4);
        seekBar = findViewById(R.id.seekBar_Part4);
        btnplay = findViewById(R.id.button_play_part4);
        aSwitch = findViewById(R.id.switch_autonext_p4);
        AddVoca = findViewById(R.id.button_add_voca);
        mAdView = findViewById(R.id.adView_p4);
        btnBackHome = findViewById(R.id.btnback);
        txtTitle = findViewById(R.id.txtTitle);
        txtSubmit = findViewById(R.id.txtsubmit);
    }

    /**
     * The offline toast only warns; loading is still tried. The play button is disabled until
     * onPrepared fires for the new source.
     */
    public void playAudioFreomURL(String url) {
        if (!internetIsConnected()) {
            Toast.makeText(this, "Kiểm tra kết nối mạng", Toast.LENGTH_SHORT).show();
        }
        btnplay.setImageResource(R.drawable.noplay);
        canplay = false;
        // A playing player, or a paused one past 1 ms, is released and replaced; an idle one is
        // reset so setDataSource can be called on it.
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else {
            if (!mp.isPlaying() && mp.getCurrentPosition() > 1) {
                mp.stop();
                mp.release();
                mp = new MediaPlayer();
            } else {
                mp.reset();
            }
        }
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mp.setVolume(1.0f, 1.0f);
                    // If the screen is closing when loading ends, the player is released instead
                    // of enabled.
                    if (!isFinishing()) {
                        canplay = true;
                        seekBar.setMax(mp.getDuration());
                        btnplay.setImageResource(R.drawable.canplay);
                        // Either flag simulates a play tap, so canplay must already be true for
                        // that tap to start playback.
                        if (autonext) {
                            btnplay.callOnClick();
                        } else if (auto2) {
                            btnplay.callOnClick();
                        }
                    } else {
                        mp.stop();
                        mp.release();
                    }

                }
            });
        } catch (IOException e) {
            // On failure canplay stays false, so the play button keeps showing its loading
            // message.
            Log.e("LOG_TAG", "prepare() failed");
        }

    }

    /**
     * Opens with content; the two buttons swap between content_temp and content any number of
     * times.
     */
    public void HelpDialog(String content, String content_temp) {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setTitle("😎😎😎😎😎😎");
        dialog.setContentView(R.layout.dialog_part3_help);
        dialog.setCanceledOnTouchOutside(true);
        TextView help = dialog.findViewById(R.id.help_part3);
        Button btn_dich = dialog.findViewById(R.id.btn_Dich);
        Button btn_goc = dialog.findViewById(R.id.btn_Goc);
        btn_dich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.setText(content_temp);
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

    // for dialog check result
    private void showDialogResult() {
        txtSubmit.setEnabled(false);
        DialogResult.getDialogResult(this,listchoose,listCorrec,made,manam,"STATISTICP4","Diemphan4").show();
    }

    /**
     * Joins values with a trailing comma, so [1, -1, 3] is stored as "1,-1,3,"; commit writes
     * synchronously.
     */
    public void saveIntListPrefs(String key, SharedPreferences p,
                                 List<Integer> valueList) {
        String value = "";
        for (Integer i : valueList) {
            value += (i + ",");
        }
        SharedPreferences.Editor ed = p.edit();
        ed.putString(key, value);
        ed.commit();
    }

    /**
     * StringTokenizer skips empty tokens, so the trailing comma is harmless and a missing key
     * gives an empty list; a non-numeric token makes parseInt throw.
     */
    public List<Integer> readIntArrayPrefs(String key, SharedPreferences p) {
        String value = p.getString(key, "");

        StringTokenizer st = new StringTokenizer(value, ",");
        List<Integer> valueList = new ArrayList<>();
        while (st.hasMoreTokens())
            valueList.add(Integer.parseInt(st.nextToken()));
        return valueList;
    }

    // Maps the answer letter to its index; anything else counts as 0
    public int GetNumCorect(String str) {
        // A lands in default as index 0, the same result as any unknown string.
        switch (str) {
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

    private void UpdateTimeSong() {
        // Each call replaces the loop before it with one on the main thread that polls every
        // 500 ms. Any exception skips the repost and ends that loop.
        handler.removeCallbacksAndMessages(null);
        // First tick comes 100 ms after the call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    seekBar.setProgress(mp.getCurrentPosition());
                    // Reposted before the auto-next check so polling goes on even when next is
                    // pressed.
                    handler.postDelayed(this, 500);
                    // Only an exact match of position and duration counts as the end; pressing
                    // next then restarts this loop through UpdateTimeSong.
                    if (seekBar.getProgress() == seekBar.getMax() && autonext) {
                        btnNext.callOnClick();
                    }
                } catch (Exception e) {

                }
            }
        }, 100);
    }

    public boolean internetIsConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any other transport than mobile and Wi-Fi counts as offline.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Connected means either network reports CONNECTED; a null NetworkInfo for that type
        // counts as not connected.
        return (mobile != null && mobile.getState() ==
                NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() ==
                        NetworkInfo.State.CONNECTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Coming back to the screen resumes the audio that was playing when it left.
        if (wasPlaying) mp.start();
        super.onRestart();
    }

    /**
     * Before submission leaving needs confirmation; after it the screen closes, an interstitial
     * may show, and the static flag is cleared for the next exam.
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
     * Yes clears the recorded answers and unsubmitted state before finishing, so nothing carries
     * over through the static fields.
     */
    public void DialogWarring() {
        final Dialog dialog = new Dialog(Part4Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waring);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listchoose.clear();
                status = false;
                dialog.dismiss();
                Part4Activity.this.finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A later back press builds a new dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the banner; the initialization callback does nothing with its status.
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
     * Records the play state before pausing, so onRestart restarts only audio that this pause
     * stopped.
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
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

    /**
     * Stops the polling loop before releasing the player so a pending tick cannot read a released
     * player.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }

    // for Interstitial
    private void LoadAdmobInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The vipAccount check also covers accounts where no interstitial was created; an ad that is
     * not loaded yet is skipped, not waited for.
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
                    public void onAdClosed() {
                        // Loading a new ad once this one closes lets a later call show another.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                });
            }
        }
    }
}
