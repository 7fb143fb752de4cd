/*
 * Runs a four-choice vocabulary quiz in which each round shows a word and four meanings: the
 * word's own and three from other entries. onCreate takes the question count and the starred-only
 * flag from ListGameActivity's statics and loads the vocabulary. GetListKey then picks the words
 * to ask, and loadData fills the screen for index i. A tap records the slot, and Check scores it,
 * disables the buttons and posts a delayed loadData for the next index, so i advances only inside
 * those posted runnables. After the last key the end screen opens, followed by an interstitial
 * unless the stored no-ads flag is set.
 */
package calvorio.hcmute.toeicexams2020.Game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.ReadingText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Game2Activity extends AppCompatActivity {

    Database db = BaseApplication.getDataBase();
    SharedPreferences sharedPreferencesVipAccount;
    boolean vipAccount = false;

    TextView txtCau, txtDe, txtA, txtB, txtC, txtD, diem;
    ImageButton btnMusic;
    private List<ModelChatVocabulary> listVoca = new ArrayList<>();
    private List<ModelChatVocabulary> listKeys = new ArrayList<>();
    /**
     * Placeholder only; onCreate overwrites it with ListGameActivity.socau before anything reads
     * it.
     */
    int socau = 10;
    /**
     * i is the index into listKeys of the current question, dapandung is the slot 0–3 holding the
     * right meaning, and dapanchon is the tapped slot, with -1 meaning none.
     */
    int i = 0, dapandung = 0, dapanchon = -1;
    /**
     * Becomes true only in GetListKey when the vocabulary has at least four entries, which
     * loadData needs for one answer plus three distractors.
     */
    boolean canLoad = false;
    boolean music = true;
    /**
     * Per-game score shown on screen; it rises with point but starts at 0 with each new instance.
     */
    int diemso = 0;
    /**
     * Static, so the values outlive this activity: point gains 10 per right answer and maxpoint
     * holds the number of questions in this game.
     */
    public static int point = 0, maxpoint = 0;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String id_interstitial = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2);

        id_interstitial = getString(R.string.id_interstitial);

        // point is static and would otherwise carry the previous game's score into this one.
        point = 0;

        AnhXa();
        socau = ListGameActivity.socau;
        // finish() does not end onCreate, so the listeners below are still attached even when the
        // game closes at once.
        if (socau == 0) {
            finish();
            Toast.makeText(Game2Activity.this, getResources().getString(R.string.game_min_one), Toast.LENGTH_SHORT).show();
        } else {
            sharedPreferencesVipAccount = getSharedPreferences("ACCOUNT_CLIENT", Context.MODE_PRIVATE);
            vipAccount = sharedPreferencesVipAccount.getBoolean("account_no_ads", false);
            // Interstitial and banner load only for non-VIP users; ShowAdInterstitial checks
            // vipAccount again, so mInterstitialAd is never touched when it was not created.
            if (!vipAccount) {
                LoadAdmobInterstitialAd();
                LoadAdmob();
            } else {
                mAdView.setVisibility(View.GONE);
            }

            if (ListGameActivity.chitudanhdau) {
                listVoca = db.GetAllChatVocaStar();
            } else {
                listVoca = db.GetAllChatVoca();
            }

            // GetListKey shuffles listVoca in place. With fewer than four words it finishes the
            // activity and returns an empty list, so maxpoint is 0 and canLoad stays false.
            listKeys.addAll(GetListKey(listVoca, socau));
            maxpoint = listKeys.size();
            if (canLoad)
                loadData(i);
        }
        // The flag is read only in Check, so toggling it mid-game affects the next answer's sound.
        btnMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (music == true) {
                    music = false;
                    btnMusic.setImageResource(R.drawable.musicoff);
                } else {
                    music = true;
                    btnMusic.setImageResource(R.drawable.musicon);
                }
            }
        });
        // Each option stores its slot number 0–3 before Check compares it with dapandung; B, C and
        // D below use 1, 2 and 3.
        txtA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dapanchon = 0;
                Check();
            }
        });
        txtB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dapanchon = 1;
                Check();
            }
        });
        txtC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dapanchon = 2;
                Check();
            }
        });
        txtD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dapanchon = 3;
                Check();
            }
        });
    }

    // Ads
    public void LoadAdmob() {
        // The banner request is sent right after initialize without waiting for its callback,
        // which is empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void LoadAdmobInterstitialAd() {
        mInterstitialAd = new InterstitialAd(Game2Activity.this);
        mInterstitialAd.setAdUnitId(id_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A right answer adds 10 points and moves on after 1000 ms. A wrong one first colours the
     * chosen and correct slots, then moves on after 1500 ms.
     */
    private void Check() {
        if (dapanchon == dapandung) {
            if (music == true) {
                musicTrue(listKeys.get(i).getTu());
            }


            point += 10;
            diemso += 10;
            diem.setText(getResources().getString(R.string.game2_diem) + ": " + diemso);

            Handler handler = new Handler();
            // Disabling all four options during the pause keeps a second tap from scoring the same
            // question twice; loadData re-enables them.
            txtA.setEnabled(false);
            txtB.setEnabled(false);
            txtC.setEnabled(false);
            txtD.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index is advanced inside the runnable, so i still points at the answered
                    // word until the next question is drawn.
                    i = i + 1;
                    loadData(i);
                }
            }, 1000);
        } else {
            if (music == true) {
                musicFalse();
            }
            loadKetQua(dapanchon, dapandung);
            txtA.setEnabled(false);
            txtB.setEnabled(false);
            txtC.setEnabled(false);
            txtD.setEnabled(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    i = i + 1;
                    loadData(i);
                }
            }, 1500);
        }
        // Cleared after each check so the next question starts with no slot chosen.
        dapanchon = -1;
    }

    /**
     * Paints the chosen slot with the wrong background, then the correct slot with the right one;
     * a value outside 0–3, such as -1, paints nothing.
     */
    private void loadKetQua(int dapanchon, int dapandung) {
        if (dapanchon == 0) {
            txtA.setBackgroundResource(R.drawable.custombackground2false);
        }
        if (dapanchon == 1) {
            txtB.setBackgroundResource(R.drawable.custombackground2false);
        }
        if (dapanchon == 2) {
            txtC.setBackgroundResource(R.drawable.custombackground2false);
        }
        if (dapanchon == 3) {
            txtD.setBackgroundResource(R.drawable.custombackground2false);
        }
        if (dapandung == 0) {
            txtA.setBackgroundResource(R.drawable.custombackground2true);
        }
        if (dapandung == 1) {
            txtB.setBackgroundResource(R.drawable.custombackground2true);
        }
        if (dapandung == 2) {
            txtC.setBackgroundResource(R.drawable.custombackground2true);
        }
        if (dapandung == 3) {
            txtD.setBackgroundResource(R.drawable.custombackground2true);
        }
    }

    /**
     * On API 21 and up the answered word is read aloud through ReadingText; below that a fixed
     * clip plays instead.
     */
    private void musicTrue(String s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ReadingText.readingText(Game2Activity.this, s);
        } else {
            MediaPlayer mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            // The clip's player releases itself through the completion listener, so nothing holds
            // it afterwards.
            MediaPlayer mySound = MediaPlayer.create(Game2Activity.this, R.raw.correct);
            mySound.setLooping(false);
            mySound.setOnCompletionListener(MediaPlayer::release);
            mySound.start();
        }
    }

    /**
     * Plays the wrong-answer clip on every API level, releasing the player when it finishes.
     */
    private void musicFalse() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        mediaPlayer.release();
        MediaPlayer mySound = MediaPlayer.create(Game2Activity.this, R.raw.wrong);
        mySound.setLooping(false);
        mySound.setOnCompletionListener(MediaPlayer::release);
        mySound.start();
    }

    /**
     * Resets all four backgrounds and enables the options before either building question i or,
     * once i reaches listKeys.size(), ending the game.
     */
    private void loadData(int i) {
        txtA.setBackgroundResource(R.drawable.custombackground2);
        txtB.setBackgroundResource(R.drawable.custombackground2);
        txtC.setBackgroundResource(R.drawable.custombackground2);
        txtD.setBackgroundResource(R.drawable.custombackground2);
        txtA.setEnabled(true);
        txtB.setEnabled(true);
        txtC.setEnabled(true);
        txtD.setEnabled(true);
        if (i < listKeys.size()) {
            txtCau.setText(getResources().getString(R.string.game1_cau) + (i + 1) + "/" + maxpoint);
            // The distractor list is reshuffled on every question, so the three distractors change
            // each time; listKeys keeps its order so each word is asked once.
            Collections.shuffle(listVoca);

            txtDe.setText(listKeys.get(i).getTu());
            Random random = new Random();
            // The right meaning goes into slot vitri. For example, vitri 2 sets dapandung to 2 and
            // puts the meaning in C, while A, B and D take copy entries 0, 1 and 2.
            int vitri = random.nextInt(4);
            if (vitri == 0) {
                dapandung = 0;
                txtA.setText(listKeys.get(i).getNghia());
                List<ModelChatVocabulary> modelChatVocabularyList = new ArrayList<>();
                modelChatVocabularyList.addAll(listVoca);
                modelChatVocabularyList.remove(listKeys.get(i));

                txtB.setText(modelChatVocabularyList.get(0).getNghia());
                txtC.setText(modelChatVocabularyList.get(1).getNghia());
                txtD.setText(modelChatVocabularyList.get(2).getNghia());
            } else if (vitri == 1) {
                dapandung = 1;
                txtB.setText(listKeys.get(i).getNghia());
                List<ModelChatVocabulary> modelChatVocabularyList = new ArrayList<>();
                modelChatVocabularyList.addAll(listVoca);
                modelChatVocabularyList.remove(listKeys.get(i));
                txtA.setText(modelChatVocabularyList.get(0).getNghia());
                txtC.setText(modelChatVocabularyList.get(1).getNghia());
                txtD.setText(modelChatVocabularyList.get(2).getNghia());
            } else if (vitri == 2) {
                dapandung = 2;
                txtC.setText(listKeys.get(i).getNghia());
                List<ModelChatVocabulary> modelChatVocabularyList = new ArrayList<>();
                modelChatVocabularyList.addAll(listVoca);
                modelChatVocabularyList.remove(listKeys.get(i));
                txtA.setText(modelChatVocabularyList.get(0).getNghia());
                txtB.setText(modelChatVocabularyList.get(1).getNghia());
                txtD.setText(modelChatVocabularyList.get(2).getNghia());
            } else {
                dapandung = 3;
                txtD.setText(listKeys.get(i).getNghia());
                List<ModelChatVocabulary> modelChatVocabularyList = new ArrayList<>();
                modelChatVocabularyList.addAll(listVoca);
                modelChatVocabularyList.remove(listKeys.get(i));
                txtA.setText(modelChatVocabularyList.get(0).getNghia());
                txtC.setText(modelChatVocabularyList.get(1).getNghia());
                txtB.setText(modelChatVocabularyList.get(2).getNghia());
            }
        } else {
            // Reached when i equals the key count, i.e. after the last question's delayed
            // callback.
            Intent intent = new Intent(Game2Activity.this, EndGame2Activity.class);
            startActivity(intent);
            finish();
            ShowAdInterstitial();
        }
    }

    /**
     * Shows the ad only if it has already loaded; when the user closes it, the listener starts
     * loading the next one.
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

    /**
     * Takes the first socau words of the shuffled list, or all of them when socau is at least the
     * size. For example, with 12 words, socau 10 gives 10 keys and socau 20 gives 12.
     */
    private List<ModelChatVocabulary> GetListKey(List<ModelChatVocabulary> listVoca, int socau) {
        List<ModelChatVocabulary> modelChatVocabularyList = new ArrayList<>();
        if (listVoca.size() >= 4) {
            canLoad = true;
            Collections.shuffle(listVoca);
            if (socau >= listVoca.size()) {
                modelChatVocabularyList.addAll(listVoca);
            } else {
                for (int i = 0; i < socau; i++) {
                    modelChatVocabularyList.add(listVoca.get(i));
                }
            }
        } else {
            finish();
            Toast.makeText(Game2Activity.this, getResources().getString(R.string.game2_toi_thieu_bon_tu), Toast.LENGTH_SHORT).show();
        }

        return modelChatVocabularyList;
    }

    /**
     * Must run before onCreate touches any view, including mAdView, which is hidden for VIP users.
     */
    private void AnhXa() {
        ReadingText.tts = null;
        txtCau = findViewById(R.id.game2_cau);
        txtDe = findViewById(R.id.game2_de);
        txtA = findViewById(R.id.game2_A);
        txtB = findViewById(R.id.game2_B);
        txtC = findViewById(R.id.game2_C);
        txtD = findViewById(R.id.game2_D);
        btnMusic = findViewById(R.id.imageButton_music);
        diem = findViewById(R.id.diemso);
        mAdView = findViewById(R.id.adView);
    }
}
