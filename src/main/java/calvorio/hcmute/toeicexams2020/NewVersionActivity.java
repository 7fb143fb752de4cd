/*
 * Shows an intro pager on the app's first run, with a tab row that TabLayoutMediator keeps in step
 * with the pages. The exit button records in the NEW_VERSION preference that the intro has been
 * seen, which lets MainActivity.onCreate proceed past its redirect. It then reopens MainActivity
 * and finishes.
 */
package calvorio.hcmute.toeicexams2020;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterNewVersion;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class NewVersionActivity extends AppCompatActivity {
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    ImageButton btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);
        AnhXa();
        viewPager2.setAdapter(new AdapterNewVersion(NewVersionActivity.this));
        // Tabs get no text or icon; the mediator only links tab selection to the page position, so
        // the tab row acts as a page indicator.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

            }
        }).attach();

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the MainActivity started below already reads
                // false and does not redirect back here.
                SharedPreferences.Editor editor = getSharedPreferences("NEW_VERSION", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_first_vs", false);
                editor.commit();
                Intent intent = new Intent(NewVersionActivity.this,MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    private void AnhXa() {
        viewPager2 = (ViewPager2) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabDots);
        btnExit = (ImageButton) findViewById(R.id.btn_btn_home);
    }
}
