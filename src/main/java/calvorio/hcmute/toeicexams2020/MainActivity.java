/*
 * Hosts the app's navigation drawer and fragment container, and keeps a stored no-ads flag in step
 * with the one-time "buy_forever" in-app purchase. onCreate loads the year list from the database
 * and wires the drawer. While the NEW_VERSION preference still reports a first run, it hands off
 * to NewVersionActivity and stops before billing is set up or any fragment is added. Otherwise it
 * connects the billing client, whose setup callback reconciles owned purchases into the
 * ACCOUNT_CLIENT preference, and then shows the home fragment. Drawer items swap fragments on the
 * back stack, launch other activities or external intents, or start the purchase flow, whose
 * result comes back through onPurchasesUpdated.
 */
package calvorio.hcmute.toeicexams2020;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentHome;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentListYear;
import calvorio.hcmute.toeicexams2020.Fragment.FargmentToiecBook;
import calvorio.hcmute.toeicexams2020.Game.ListGameActivity;
import calvorio.hcmute.toeicexams2020.Model.ModelYear;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;
import calvorio.hcmute.toeicexams2020.Utils.BillingClientSetup;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    private static final String APP_PNAME_FULLGRAMMAR ="com.appmaker.hcmute.fullgrammar";
    private static final String APP_PNAME_PHYSIC ="com.appmaker.hcmute.physicalthpt";
    private static final String APP_PNAME = "appmaker.hcmute.toeicexams2020";

    /**
     * Static, so other classes can read the year list filled in onCreate; it is rebuilt each time
     * this activity is created.
     */
    public static List<ModelYear> listYear;


    /**
     * Fetched from the application object when the activity instance is constructed, before
     * onCreate runs.
     */
    Database db = BaseApplication.getDataBase();

    /**
     * Static references to the drawer and its menu, reassigned by AnhXa each time an instance is
     * created.
     */
    public static DrawerLayout drawer;
    public static NavigationView navigationView;

    BillingClient billingClient;
    boolean isVip;
    /**
     * The first store holds the "account_no_ads" flag written by the purchase checks; the second
     * holds "isFirstOpenmain", which picks the check that runs after billing connects.
     */
    SharedPreferences sharedPreferences,sharedPreferencesCheckFirst;



    /**
     * Read once in onCreate, defaulting to false; true routes the billing setup callback to
     * CheckBuy, false routes it to CheckBuyRegularly.
     */
    boolean firstOpen;

    /**
     * Created in setupBillingClient, so any consume or acknowledge call that uses these listeners
     * must come after it.
     */
    ConsumeResponseListener listener;

    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        BaseApplication.setLanguage(getBaseContext());
        // A fresh list replaces the static one, so entries from an earlier instance are not
        // appended a second time.
        listYear = new ArrayList<>();
        listYear.addAll(db.GetListAllYear());

        // Must run before the next line, which dereferences navigationView.
        AnhXa();

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of applying one tint to all
        // of them.
        navigationView.setItemIconTintList(null);





        sharedPreferences = getSharedPreferences("ACCOUNT_CLIENT", Context.MODE_PRIVATE);
        sharedPreferencesCheckFirst =getSharedPreferences("CHECK_FIRST", Context.MODE_PRIVATE);
        firstOpen = sharedPreferencesCheckFirst.getBoolean("isFirstOpenmain",false);


        // The flag defaults to true, so on a fresh install this branch opens the intro screen,
        // which stores false when the user leaves it and restarts this activity. Returning here
        // skips billing setup and the initial fragment for the instance that is finishing.
        if (getSharedPreferences("NEW_VERSION", Context.MODE_PRIVATE).getBoolean("is_first_vs", true)) {
            startActivity(new Intent(MainActivity.this, NewVersionActivity.class));
            finish();
            return;
        }




        // The connection is asynchronous; the purchase checks happen in its callback, not here.
        setupBillingClient();

        // Added without a back stack entry, so pressing back on the home screen reaches the
        // double-press exit logic in onBackPressed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container,new FargmentHome(),"fragHome").commit();
        navigationView.setCheckedItem(R.id.menuhome);
    }

    /**
     * Binds the static drawer and menu fields to this layout's views.
     */
    private void AnhXa() {
        navigationView =findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);
    }

    /**
     * Every branch ends by closing the drawer and returning true, so each tapped item is reported
     * as handled, including ids with no matching case.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.game:
                startActivity(new Intent(MainActivity.this,ListGameActivity.class));
                break;
            // Opens a store listing through a market URI; the catch shows an error toast instead
            // of crashing when no app handles that scheme.
            case R.id.physic:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.appmaker.hcmute.physicalthpt")));
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.Error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fullgrammar:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.appmaker.hcmute.fullgrammar")));
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.Error), Toast.LENGTH_SHORT).show();
                }
                break;

            // Replaces the visible fragment with a new home fragment and records the swap, so back
            // returns to the previous screen.
            case R.id.menuhome:
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container,new FargmentHome(),"fragHome");
                    transaction.addToBackStack("Home");
                    transaction.commit();
                    navigationView.setCheckedItem(R.id.menuhome);
                    break;

            // Each book entry passes the asset path of a PDF plus a second string argument that
            // differs per book.
            case R.id.pdf_read1:
                getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new FargmentToiecBook("ebook/Dong_tu_bat_quy_tac.pdf","PAGE_DTBQT"),"fragBook1")
                .addToBackStack("book1").commit();
                break;

            case R.id.pdf_read2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new FargmentToiecBook("ebook/Toeic_600Eco_Full_PDF.pdf","PAGE_600Eco"),"fragBook2")
                        .addToBackStack("book2").commit();
                break;

            case R.id.menuexams:
                getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,new FargmentListYear(),"fragExams")
                .addToBackStack("Exams").commit();
                navigationView.setCheckedItem(R.id.menuexams);
                break;
            case R.id.statistic:
                startActivity(new Intent(MainActivity.this,StatisticActivity.class));
                break;
            case R.id.infomation:
                startActivity(new Intent(MainActivity.this,AboutActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(MainActivity.this,SettingActivity.class));
                break;
                // The intent is pinned to one mail app package; if that app is not installed,
                // startActivity throws and the error toast is shown.
                case R.id.contact:
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                        emailIntent
                                .setType("message/rfc822")
                                .setData(Uri.parse("mailto:help@mail.example"))
                                .putExtra(Intent.EXTRA_SUBJECT, "Subject")
                                .putExtra(Intent.EXTRA_TEXT, "My Email message")
                                .setPackage("com.google.android.gm");

                        startActivity(emailIntent);
                    } catch (Exception e) {
                        Toast.makeText(this, getResources().getString(R.string.Error), Toast.LENGTH_SHORT).show();
                    }
                break;
            // Shares a localized line plus the store link through the system chooser; any
            // exception here is caught and produces no message.
            case R.id.shareme:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "appmaker.hcmute.toeicexams2020");
                    String shareBody = "\nTOEIC exams 2020 - "+getResources().getString(R.string.share_link)+"\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=appmaker.hcmute.toeicexams2020" +"\n\n");
                    startActivity(Intent.createChooser(sharingIntent, "Choose a share type"));
                } catch (Exception e) {
                }
                break;

            case R.id.rateme:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=appmaker.hcmute.toeicexams2020")));
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.Error), Toast.LENGTH_SHORT).show();
                }
                break;
             // Starts the asynchronous product lookup that leads to the purchase screen; the
             // drawer closes right away, before any result arrives.
             case R.id.client_buy:
                 ClientClickBuy();
                 break;
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Launches the purchase UI for one product; the outcome of the purchase itself arrives later
     * in onPurchasesUpdated. The switch only reports immediate launch failures as toasts; OK and
     * any unlisted code show nothing here.
     */
    public void BuyInapp(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult responseCode = billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
        switch (responseCode.getResponseCode()) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                Toast.makeText(MainActivity.this, "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Toast.makeText(MainActivity.this, "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                Toast.makeText(MainActivity.this, "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Toast.makeText(MainActivity.this, "ITEM_ALREADY_OWNED", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                Toast.makeText(MainActivity.this, "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Toast.makeText(MainActivity.this, "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                Toast.makeText(MainActivity.this, "SERVICE_TIMEOUT", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //kiểm trả thanh toán
    public void CheckBuy() {
        // This check only ever sets the no-ads flag to true and never clears it. Afterwards it
        // sets isFirstOpenmain to false, so later launches take the CheckBuyRegularly path.
        Purchase.PurchasesResult pr = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> listPurchases = pr.getPurchasesList();
        for (Purchase purchase : listPurchases) {
            if (purchase.getSku().equals("buy_forever")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("account_no_ads", true);
                editor.commit();
            }
        }
        // Runs whether or not a purchase was found.
        SharedPreferences.Editor editor = sharedPreferencesCheckFirst.edit();
        editor.putBoolean("isFirstOpenmain",false);
        editor.commit();
    }

    /**
     * Rewrites the flag from the current purchase list on every successful billing connection. It
     * becomes false whenever the list holds no purchased "buy_forever" entry.
     */
    public void CheckBuyRegularly() {
        // Local variable that shadows the isVip field; the field is left untouched.
        boolean isVip = false;
        Purchase.PurchasesResult pr = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> listPurchases = pr.getPurchasesList();
        for (Purchase purchase : listPurchases) {
            if (purchase.getSku().equals("buy_forever")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                isVip = true;
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("account_no_ads", isVip);
        editor.commit();
    }

    /**
     * Asks the billing service for the details of two product ids, then launches the purchase flow
     * only for "buy_forever"; details returned for the other id are not used.
     */
    private void ClientClickBuy() {
        SkuDetailsParams skuDetailsParams = SkuDetailsParams
                .newBuilder()
                .setSkusList(Arrays.asList("buy_forever", "kiemtra"))
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                // Any non-OK response shows a load-error toast, and no purchase flow starts.
                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.OK:
                        for (SkuDetails skuDetails :
                                skuDetailsList) {
                            // If the lookup returns no "buy_forever" entry, the loop ends without
                            // launching anything and without a message.
                            if (skuDetails.getSku().equals("buy_forever")) {
                                BuyInapp(skuDetails);
                            }
                        }

                        break;
                    default:
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.Error_load_List) , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the shared listeners first, then obtains the client from BillingClientSetup, passing
     * this activity, which implements PurchasesUpdatedListener, and connects.
     */
    private void setupBillingClient() {

        // Acknowledgement results are not inspected.
        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            }
        };

        listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };

        billingClient = BillingClientSetup.getInstance(MainActivity.this, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Purchases are queried only after a successful connection, since the query needs
                // a connected client.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (firstOpen) {
                        CheckBuy();
                    } else {
                        // An exception from the regular check is caught. Because the commit is its
                        // last step, the stored flag keeps its previous value.
                        try{
                            CheckBuyRegularly();}
                        catch (Exception e){

                        }
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Error code" + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * A Handler created on the thread that constructs the activity; it times the double-back
     * window.
     */
    private Handler mHandler = new Handler();
    /**
     * Closes the exit window by clearing the flag once the delay expires.
     */
    private final Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }

    };

    private boolean doubleBackToExitPressedOnce;
    @Override
    public void onBackPressed() {
       // Back first unwinds the fragment transactions added by drawer navigation; only with an
       // empty back stack does the double-press rule apply.
       if(getSupportFragmentManager().getBackStackEntryCount()>0 ){
           getSupportFragmentManager().popBackStack();
       } else {
           // A second press within 2000 ms of the first finishes the activity through the default
           // handling. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
           // 2500 ms only show the toast twice.
           if (doubleBackToExitPressedOnce) {
               super.onBackPressed();
               return;
           }
           this.doubleBackToExitPressedOnce = true;
           Toast.makeText(this, getResources().getString(R.string.click_again_to_exits), Toast.LENGTH_SHORT).show();
           mHandler.postDelayed(mRunnable, 2000);
       }
    }

    /**
     * Each purchase in the list is acknowledged if needed. The no-ads flag is set and a success
     * toast shown only when a purchased "buy_forever" entry is present. An OK result with a null
     * list falls through to the failure toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            boolean purchased = false;
            for (Purchase purchase : list) {
                handlePurchases(purchase);
                if (purchase.getSku().equals("buy_forever")
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("account_no_ads", true);
                editor.commit();
                Toast.makeText(MainActivity.this, getResources().getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.buy_cancel), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.buy_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acknowledges only purchases in the PURCHASED state that are not yet acknowledged; purchases
     * in any other state are left as they are.
     */
    private void handlePurchases(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }

        }
    }

    /**
     * Consumes every "buy_forever" purchase returned, whatever its state, reporting through the
     * shared consume listener; consuming ends ownership, so the item can be bought again.
     */
    private void DeleteBuy() {
        Purchase.PurchasesResult pr = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> listPurchases = pr.getPurchasesList();
        for (Purchase purchase : listPurchases) {
            if (purchase.getSku().equals("buy_forever")) {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

}
