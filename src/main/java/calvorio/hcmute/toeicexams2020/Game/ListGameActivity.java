/*
 * Lets the user set how many questions a game asks and whether only starred words are used, then
 * opens either game or the vocabulary screen. The count shown in txtSoluong is kept in step with
 * the seek bar and the plus and minus buttons, and each change also rewrites socau. The count
 * stays between 1 and the total number of words.
 */
package calvorio.hcmute.toeicexams2020.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import calvorio.hcmute.toeicexams2020.AddVocabularyActivity;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import com.skydoves.balloon.Balloon;

/**
 * Settings screen for the games. Its static socau and chitudanhdau are set from the screen when
 * it opens and read by Game2Activity when that activity is created.
 */
public class ListGameActivity extends AppCompatActivity {

    Database db = BaseApplication.getDataBase();
    Balloon balloon;
    Button btnVoca;
    CardView game1, game2;
    public static int socau = 10;
    SeekBar seekBar;
    TextView txtSoluong, txtMax_cau;
    ImageButton btnTang, btnGiam;
    /**
     * Total number of vocabulary entries, the upper bound for both the seek bar and the plus
     * button.
     */
    int max = 0;
    CheckBox checkBox;
    public static boolean chitudanhdau = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_game);

        AnhXa();
        // Counts all words even when only starred ones will be used, so the chosen count can
        // exceed the starred set; GetListKey then takes every available word.
        max = db.GetAllChatVoca().size();
        txtMax_cau.setText(max + "");
        seekBar.setMax(max);
        // The starting count is whatever txtSoluong shows from the layout.
        seekBar.setProgress(Integer.parseInt(txtSoluong.getText().toString()));
        // The games read the statics, so they start from what the screen shows.
        socau = Integer.parseInt(txtSoluong.getText().toString());
        chitudanhdau = checkBox.isChecked();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Dragging to 0 counts as 1, the least the minus button allows.
                txtSoluong.setText(Math.max(seekBar.getProgress(), 1) + "");
                socau = Integer.parseInt(txtSoluong.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btnTang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at max; for example, with 15 words and 15 shown, a tap leaves it at 15.
                int tang = Math.min(Integer.parseInt(txtSoluong.getText().toString()) + 1, max);
                txtSoluong.setText(tang + "");
                // setProgress also fires onProgressChanged, which writes socau from the same
                // value.
                seekBar.setProgress(tang);
                socau = Integer.parseInt(txtSoluong.getText().toString());
            }
        });
        btnGiam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1: with 1 shown, giam is 0, so the value stays and a toast explains the
                // minimum.
                int giam = Integer.parseInt(txtSoluong.getText().toString()) - 1;
                if (giam > 0) {
                    txtSoluong.setText(giam + "");
                    seekBar.setProgress(giam);
                    socau = Integer.parseInt(txtSoluong.getText().toString());
                } else {
                    Toast.makeText(ListGameActivity.this, getResources().getString(R.string.game_min_one), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both games read the statics when they are created, so the values current at the tap are
        // the ones used.
        game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListGameActivity.this, Game1Activity.class);
                startActivity(intent);
            }
        });
        game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListGameActivity.this, Game2Activity.class);
                startActivity(intent);
            }
        });

        btnVoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListGameActivity.this, AddVocabularyActivity.class);
                startActivity(intent);
            }
        });

        // Keeps the static in step with the checkbox so the next game started uses the current
        // choice.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    chitudanhdau = true;
                } else {
                    chitudanhdau = false;
                }
            }
        });
    }

    private void AnhXa() {
        btnVoca = findViewById(R.id.themtuvung);
        checkBox = findViewById(R.id.chitudanhdau);
        game1 = findViewById(R.id.card_game1);
        game2 = findViewById(R.id.card_game2);
        seekBar = findViewById(R.id.soluongcau);
        txtSoluong = findViewById(R.id.txtsoluongcau);
        btnTang = findViewById(R.id.tangso);
        btnGiam = findViewById(R.id.giamso);
        txtMax_cau = findViewById(R.id.txtMax_cau);
    }
}
