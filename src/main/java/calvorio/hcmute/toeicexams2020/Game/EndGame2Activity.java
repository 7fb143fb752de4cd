/*
 * Shows the final score of Game2Activity, read from its static point and maxpoint fields, and
 * offers a way home or a new round. Back is swallowed, so the user leaves only through one of the
 * two buttons.
 */
package calvorio.hcmute.toeicexams2020.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calvorio.hcmute.toeicexams2020.MainActivity;
import calvorio.hcmute.toeicexams2020.R;

public class EndGame2Activity extends AppCompatActivity {

    TextView txtBack;
    TextView txtDiem;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game2);
        // Must run after setContentView so that findViewById can find the views, and before the
        // listeners below are attached.
        AnhXa();

        int diem = Game2Activity.point;

        // The maximum shown is maxpoint times 10. For example, maxpoint 5 and point 30 give the
        // label, then " : 30/50".
        int total = Game2Activity.maxpoint * 10;
        txtDiem.setText(getResources().getString(R.string.game2_diem) + " : " + diem + "/" + total);

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EndGame2Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EndGame2Activity.this, Game2Activity.class);
                startActivity(intent);
            }
        });
    }

    private void AnhXa() {
        button = findViewById(R.id.textTraiagain);
        txtBack = findViewById(R.id.textBtnHome);
        txtDiem = findViewById(R.id.diemso);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
