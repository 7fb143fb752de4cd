/*
 * Runs a spelling quiz. Each round shows a meaning and deals the letters of the matching word as
 * shuffled tiles, and the player taps them to spell the word. onCreate picks up to socau words
 * from the database (all words or only starred ones). LoadQuestion deals the tiles, each tap
 * appends one letter, and doValidate checks the word once every tile is used. A right answer moves
 * on or ends in a win. A wrong one costs a heart, and running out offers a rewarded ad worth two
 * hearts before the game is lost. The result reaches EndGame1Activity through the static win flag.
 */
package calvorio.hcmute.toeicexams2020.Game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.ReadingText;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Game1Activity extends AppCompatActivity {
    TextView textQuestion, textCau;

    ImageView heart1, heart2, heart3;
    LinearLayout linearLayout;
    Database db = BaseApplication.getDataBase();
    /**
     * Source words for the round; onCreate replaces it with the database list, and GetListKey
     * shuffles it in place.
     */
    private List<ModelChatVocabulary> listVoca = new ArrayList<>();
    /**
     * The words actually asked, in question order; i indexes into it.
     */
    private List<ModelChatVocabulary> listKeys = new ArrayList<>();
    /**
     * One-letter strings of the current answer in the order they are dealt; the clear button and
     * doValidate rebuild the tiles from it.
     */
    List<String> keys = new ArrayList<>();
    String dapAn;
    ImageButton btnMusic;
    ImageButton btnSpeed;
    EditText editText;
    ImageButton btnXoa;
    /**
     * Overwritten in onCreate by ListGameActivity.socau; 0 there ends the activity at once.
     */
    int socau = 10;
    int i = 0;
    /**
     * Lives left. It may reach 0 and still allow play; only a value below 0 ends the game or
     * triggers the ad offer.
     */
    int heart = 3;
    boolean music = true;

    /**
     * Set by the ad load callbacks; doValidate uses it to choose between the ad dialog and an
     * immediate loss.
     */
    boolean haveAds = false;
    SeekBar seekBar;
    /**
     * Set by GetListKey only when the database returned at least one word; it guards the first
     * LoadQuestion.
     */
    boolean canLoad = false;
    TextView textScreen;
    private RewardedAd rewardedAd;
    Animation smallbigforth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game1);
        AnhXa();

        // The ad unit id comes from a string resource; loading starts further down in onCreate.
        rewardedAd = new RewardedAd(this, getResources().getString(R.string.id_co_thuong));
        socau = ListGameActivity.socau;
        if (socau == 0) {
            finish();
            Toast.makeText(this, getResources().getString(R.string.game_min_one), Toast.LENGTH_SHORT).show();
        } else {
            if (ListGameActivity.chitudanhdau) {
                listVoca = db.GetAllChatVocaStar();
                // Starred mode needs at least socau starred words; with fewer, the activity is
                // finished.
                if (listVoca.size() < socau) {
                    Toast.makeText(this, getResources().getString(R.string.game1_tu_vung_ko_du), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                listVoca = db.GetAllChatVoca();
            }
            listKeys.addAll(GetListKey(listVoca, socau));
            // Second shuffle, this time of the chosen questions, so their order differs from the
            // pick order.
            Collections.shuffle(listKeys);
            // One seek bar step per question; LoadQuestion moves the progress to the current
            // index.
            seekBar.setMax(listKeys.size());
            if (canLoad) {
                LoadQuestion(i);
                loadHeart(heart);
            }
        }
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                haveAds = true;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                haveAds = false;
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        smallbigforth = AnimationUtils.loadAnimation(this, R.anim.smallbigforth);
        btnMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (music) {
                    music = false;
                    btnMusic.setImageResource(R.drawable.musicoff);
                } else {
                    music = true;
                    btnMusic.setImageResource(R.drawable.musicon);
                }
            }
        });
        btnXoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the typed text and deals the current letters again in the same order, so
                // every tile is enabled and visible again.
                linearLayout.removeAllViews();
                editText.setText("");
                for (String key : keys) {
                    addView(linearLayout, key, editText);
                }
                // Resetting the counter lets the player spell from the first letter again.
                presCounter = 0;
            }
        });

        btnSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads aloud the answer word of the current question, not the meaning that is
                // shown.
                ReadingText.readingText(Game1Activity.this, listKeys.get(i).getTu());

            }
        });

    }


    /**
     * Fills keys from the trimmed answer. Only leading and trailing spaces are removed, so a space
     * inside a phrase becomes a tile too. For example, "cat" gives "c","a","t", shuffled into
     * three tiles, with maxPresCounter = 3.
     */
    private void LoadQuestion(int i) {
        keys.clear();
        // The counter text and the seek bar show the field this.i.
        textCau.setText(getResources().getString(R.string.game1_cau) + this.i + "/" + listKeys.size());

        dapAn = listKeys.get(i).getTu().trim();
        textQuestion.setText(listKeys.get(i).getNghia().trim());
        for (int j = 0; j < dapAn.length(); j++) {
            keys.add(dapAn.charAt(j) + "");
        }
        shuffleArray();
        for (String key : keys) {
            addView(linearLayout, key, editText);
        }
        // Restarts the tap count for the new word; maxPresCounter then marks when the word is
        // complete.
        presCounter = 0;
        maxPresCounter = keys.size();
        seekBar.setProgress(this.i);
    }


    private void AnhXa() {
        // Resets the shared text-to-speech field of ReadingText when the screen starts.
        ReadingText.tts = null;
        textQuestion = findViewById(R.id.textQuestion);
        heart1 = findViewById(R.id.heart_1);
        heart2 = findViewById(R.id.heart_2);
        heart3 = findViewById(R.id.heart_3);
        textQuestion = findViewById(R.id.textQuestion);
        linearLayout = findViewById(R.id.layoutParent);
        btnMusic = findViewById(R.id.imageButton_music);
        seekBar = findViewById(R.id.duongvenha);
        textCau = findViewById(R.id.textCau);
        editText = findViewById(R.id.editText);
        btnXoa = findViewById(R.id.xoatext);
        btnSpeed = findViewById(R.id.btn_speech);
    }

    /**
     * Number of tiles tapped for the current attempt; a tap that brings it to maxPresCounter
     * triggers doValidate.
     */
    private int presCounter = 0;
    private int maxPresCounter = 4;


    /**
     * Shuffles listVoca in place and returns its first socau items, or all of them when socau is
     * at least the list size. For example, 25 words with socau 10 give 10 words. An empty source
     * finishes the activity, shows a toast and returns an empty list, leaving canLoad false.
     */
    private List<ModelChatVocabulary> GetListKey(List<ModelChatVocabulary> listVoca, int socau) {
        List<ModelChatVocabulary> list = new ArrayList<>();
        int size = listVoca.size();
        if (size != 0) {
            canLoad = true;
            Collections.shuffle(listVoca);
            if (socau >= listVoca.size()) {
                list.addAll(listVoca);
            } else {
                for (int i = 0; i < socau; i++) {
                    list.add(listVoca.get(i));
                }
            }
        } else {
            finish();
            Toast.makeText(this, getResources().getString(R.string.game1_hay_them_tu_vung), Toast.LENGTH_SHORT).show();
        }
        return list;
    }

    private void shuffleArray() {
        Collections.shuffle(keys);
    }

    /**
     * Adds one tappable letter tile to parent. The typeface is loaded from assets on every call
     * and is also applied to the question and input fields.
     */
    private void addView(LinearLayout parent, final String text, final EditText editText) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 30;
        final TextView textView = new TextView(this);
        textView.setLayoutParams(params);
        textView.setBackground(getResources().getDrawable(R.drawable.bgpink));
        textView.setTextColor(getResources().getColor(R.color.colorPurple));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setTextSize(32);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FredokaOneRegular.ttf");
        textQuestion.setTypeface(typeface);
        editText.setTypeface(typeface);
        textView.setTypeface(typeface);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presCounter < maxPresCounter) {
                    // The first tap of an attempt clears any leftover text before appending.
                    if (presCounter == 0) {
                        editText.setText("");
                    }
                    editText.setText(editText.getText().toString() + text);
                    textView.startAnimation(smallbigforth);
                    // The tile fades out and is disabled, so each dealt letter can be used only
                    // once per attempt.
                    textView.animate().alpha(0).setDuration(300);
                    presCounter++;
                    textView.setEnabled(false);
                    // Validation runs automatically when the last tile is tapped; there is no
                    // submit button.
                    if (presCounter == maxPresCounter) {
                        doValidate();
                    }
                }


            }
        });
        parent.addView(textView);
    }

    private void musicTrue() {
        MediaPlayer mp = new MediaPlayer();
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else
            mp.reset();
        mp.release();
        // The sound is played by a player created from the raw resource and released in its
        // completion listener.
        mp = MediaPlayer.create(this, R.raw.correct);
        mp.setLooping(false);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    private void musicFalse() {
        MediaPlayer mp = new MediaPlayer();
        if (mp.isPlaying()) {
            mp.stop();
            mp.release();
            mp = new MediaPlayer();
        } else {
            mp.reset();
        }
        mp.release();
        mp = MediaPlayer.create(this, R.raw.wrong);
        mp.setLooping(false);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Shows all three hearts as full, then marks the lost ones. For example, 1 empties hearts 2
     * and 3, and 0 empties all three. Any value other than 0, 1 or 2 leaves all three on the full
     * image.
     */
    private void loadHeart(int heart) {
        heart1.setImageResource(R.drawable.hearton2);
        heart2.setImageResource(R.drawable.hearton2);
        heart3.setImageResource(R.drawable.hearton2);
        if (heart == 2) {
            heart3.setImageResource(R.drawable.heart);
        }
        if (heart == 1) {
            heart2.setImageResource(R.drawable.heart);
            heart3.setImageResource(R.drawable.heart);
        }
        if (heart == 0) {
            heart1.setImageResource(R.drawable.heart);
            heart2.setImageResource(R.drawable.heart);
            heart3.setImageResource(R.drawable.heart);
        }

    }

    private void doValidate() {
        // Reset first, so the next attempt counts from zero whatever the outcome.
        presCounter = 0;
        LinearLayout linearLayout = findViewById(R.id.layoutParent);
        if (editText.getText().toString().equals(listKeys.get(i).getTu().trim())) {
            if (music)
                musicTrue();
            // Advances while the index is below both the question count and the word count. For
            // example, with socau 10 and 25 words, a right answer at i = 9 ends the game as a win.
            if (i < (socau - 1) && i < listVoca.size() - 1) {
                LoadQuestion(++i);
            } else {
                win = true;
                Intent intent = new Intent(Game1Activity.this, EndGame1Activity.class);
                startActivity(intent);
            }
            editText.setText("");
        } else {
            if (music) {
                musicFalse();
            }
            editText.setText("");
            heart--;
            // With three hearts, the first three misses leave heart at 2, 1 and then 0 and play
            // goes on; the fourth miss makes it -1 and ends the round.
            if (heart >= 0) {
                loadHeart(heart);
            } else {
                if (haveAds) {
                    DialogADS();
                } else {
                    win = false;
                    Intent intent = new Intent(Game1Activity.this, EndGame1Activity.class);
                    startActivity(intent);
                }
            }
        }
        // Runs after every validation, so after a miss the same word's letters are dealt again in
        // a new order, and after a hit the new word's letters are reshuffled.
        shuffleArray();
        linearLayout.removeAllViews();
        for (String key : keys) {
            addView(linearLayout, key, editText);
        }
    }

    /**
     * Offers the rewarded ad once the hearts have run out. Watching it to the end adds 2 hearts,
     * which takes heart from -1 to 1, so loadHeart shows one full heart. Declining, or a failed
     * show, sends a loss to EndGame1Activity.
     */
    private void DialogADS() {
        final Dialog finalDialog = new Dialog(this);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setContentView(R.layout.dialog_haveads);
        finalDialog.setCanceledOnTouchOutside(false);
        Button yes = finalDialog.findViewById(R.id.xem);
        Button no = finalDialog.findViewById(R.id.khong);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closed before the reward: the game ends as lost.
                            if (heart < 0) {
                                win = false;
                                startActivity(new Intent(Game1Activity.this, EndGame1Activity.class));
                            }
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            heart = heart + 2;
                            loadHeart(heart);
                            finalDialog.dismiss();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            finalDialog.dismiss();
                            win = false;

                            Intent intent = new Intent(Game1Activity.this, EndGame1Activity.class);
                            startActivity(intent);
                        }
                    };
                    rewardedAd.show(Game1Activity.this, adCallback);
                    // Cleared once the ad is shown, so a later miss goes straight to the end
                    // screen unless the load callback sets it again.
                    haveAds = false;
                } else {
                    // If the ad is not ready, this click only logs and closes the dialog.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
                finalDialog.dismiss();
            }
        });
        finalDialog.show();
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                win = false;
                Intent intent = new Intent(Game1Activity.this, EndGame1Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Confirmation for leaving mid-game. Yes closes the game and No closes the dialog.
     */
    public void DialogWarring() {
        final Dialog finalDialog = new Dialog(this);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setContentView(R.layout.dialog_waring);
        // The user must press one of the two buttons; a touch outside the dialog does not close
        // it.
        finalDialog.setCanceledOnTouchOutside(false);
        Button btn_yes = finalDialog.findViewById(R.id.btn_yes);
        Button btn_no = finalDialog.findViewById(R.id.btn_no);
        TextView noidung = finalDialog.findViewById(R.id.txtnoidung);
        noidung.setText(getResources().getString(R.string.game1_chua_ve_nha));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        finalDialog.show();
    }

    /**
     * Static so that EndGame1Activity can read it after being started. It is set just before each
     * start of that activity.
     */
    public static boolean win = false;

    /**
     * Back opens the leave confirmation instead of closing the game directly.
     */
    @Override
    public void onBackPressed() {
        DialogWarring();

    }
}
