/*
 * Shows the result screen for the letter game, reading the static win flag that Game1Activity sets
 * just before starting it. A loss swaps the layout's default texts and picture for the losing
 * ones. Retry starts a new Game1Activity, home opens MainActivity, and back only shows a toast.
 */
package calvorio.hcmute.toeicexams2020.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import calvorio.hcmute.toeicexams2020.MainActivity;
import calvorio.hcmute.toeicexams2020.R;

public class EndGame1Activity extends AppCompatActivity {
    TextView txtHome, txtkq, txtgiadinh;
    ImageView imgAnhtho;
    Button btnRetry;
    /**
     * Copy of Game1Activity.win taken in onCreate; onBackPressed uses it too, so its toast matches
     * the result on screen.
     */
    boolean win;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game1);
        txtHome = findViewById(R.id.textBtnHome);
        btnRetry = findViewById(R.id.textTraiagain);
        txtkq = findViewById(R.id.textKetQuaGame);
        txtgiadinh = findViewById(R.id.giadinhtho);
        imgAnhtho = findViewById(R.id.anhcuatho);
        // The layout's default texts and image serve the win case, so only a loss needs changes
        // below.
        win =  Game1Activity.win;
        if (!win) {
            txtkq.setText(getResources().getString(R.string.you_lose));
            txtgiadinh.setText(getResources().getString(R.string.noops));
            imgAnhtho.setImageResource(R.drawable.bianroi);
        }
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays on the back stack under the new game.
                Intent intent = new Intent(EndGame1Activity.this, Game1Activity.class);
                startActivity(intent);
            }
        });
        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EndGame1Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Back never leaves this screen, because super.onBackPressed() is not called; the user only
     * gets a win or loss toast.
     */
    @Override
    public void onBackPressed() {
        if (!win)
            Toast.makeText(this, getResources().getString(R.string.game1_thua), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, getResources().getString(R.string.game1_win), Toast.LENGTH_SHORT).show();

    }
}
