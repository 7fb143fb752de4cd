/*
 * Drives the items of MainActivity's navigation menu by calling onNavigationItemSelected directly.
 * It covers the remove-ads purchase and the account_no_ads flag that hides the ads on a Part 1 and
 * a Game 2 screen. It also covers the billing callback that sets or clears that flag, the share,
 * rate and contact links, and leaving with two back presses. The flag lives in the ACCOUNT_CLIENT
 * preferences and is the state these tests share with the app across screens and restarts.
 */
package calvorio.hcmute.toeicexams2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import calvorio.hcmute.toeicexams2020.Game.Game2Activity;
import calvorio.hcmute.toeicexams2020.Game.ListGameActivity;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Calls the activity's menu handler as a drawer tap would, then waits 500 ms for whatever it
     * starts.
     */
    private static void menu(MainActivity main, int id) {
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().findItem(id));
        AppRun.idle(500);
    }

    private static SharedPreferences account(Activity a) {
        return a.getSharedPreferences("ACCOUNT_CLIENT", Context.MODE_PRIVATE);
    }

    @Test
    public void removeAdsStartsThePurchaseAndTheUnpaidAnswerKeepsTheAds() {
        MainActivity main = AppRun.start();
        menu(main, R.id.client_buy);
        // Here the purchase flow ends with BILLING_UNAVAILABLE in one toast, followed by buy_fail
        // as the latest.
        assertTrue(ShadowToast.showedToast("BILLING_UNAVAILABLE"));
        assertEquals(main.getString(R.string.buy_fail), ShadowToast.getTextOfLatestToast());
        // With default true this passes only if the flag was written as false, not merely left
        // absent.
        assertFalse(account(main).getBoolean("account_no_ads", true));
    }

    /** Loads and returns {banner shown, interstitial loaded} of a Part 1 and a Game 2 screen. */
    private static boolean[] ads(MainActivity main) throws Exception {
        // Test index 0 of Part 1, then the game list from the menu and its Game 2 card.
        Part1Activity part = AppRun.openPart(main, 0, R.id.button_part1, Part1Activity.class);
        menu(main, R.id.game);
        ListGameActivity games = AppRun.follow(main, ListGameActivity.class);
        games.findViewById(R.id.card_game2).performClick();
        Game2Activity game = AppRun.follow(games, Game2Activity.class);
        // Slot 2i is the banner's visibility and slot 2i+1 whether the interstitial loaded, with i
        // = 0 for Part 1 and i = 1 for Game 2.
        boolean[] seen = new boolean[4];
        Activity[] screens = {part, game};
        for (int i = 0; i < 2; i++) {
            seen[2 * i] = screens[i].findViewById(R.id.adView).getVisibility() == View.VISIBLE;
            // getDeclaredField finds only fields declared on the screen's own class, so each
            // screen must declare mInterstitialAd itself.
            java.lang.reflect.Field f = screens[i].getClass().getDeclaredField("mInterstitialAd");
            f.setAccessible(true);
            InterstitialAd ad = (InterstitialAd) f.get(screens[i]);
            // A screen that never created its interstitial counts as not loaded.
            seen[2 * i + 1] = ad != null && ad.isLoaded();
        }
        return seen;
    }

    @Test
    public void partScreensAndGame2ShowAdsUnlessThePurchaseFlagIsSet() throws Exception {
        MainActivity main = AppRun.start();
        assertTrue(Arrays.equals(new boolean[]{true, true, true, true}, ads(main)));
        // Set before ads() opens fresh screens, which read the flag as they load.
        account(main).edit().putBoolean("account_no_ads", true).commit();
        assertTrue(Arrays.equals(new boolean[]{false, false, false, false}, ads(main)));
    }

    @Test
    public void purchaseAnswersSetOrClearTheNoAdsFlag() {
        MainActivity main = AppRun.start();
        // Neither purchase counts: one has another product id, and buy_forever has state 2 rather
        // than PURCHASED, so the flag stays false.
        main.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Arrays.asList(new Purchase("kiemtra", "t0", Purchase.PurchaseState.PURCHASED, false),
                        new Purchase("buy_forever", "t1", 2, false)));
        assertFalse(account(main).getBoolean("account_no_ads", false));
        // A cancel arrives with a null purchase list and only shows buy_cancel.
        main.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        assertEquals(main.getString(R.string.buy_cancel), ShadowToast.getTextOfLatestToast());

        main.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Arrays.asList(new Purchase("buy_forever", "t1", Purchase.PurchaseState.PURCHASED, false)));
        assertEquals(main.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
        assertTrue(account(main).getBoolean("account_no_ads", false));

        // The next start syncs the flag with the purchases owned: the stand-in owns none.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The new instance's start-up check runs during this wait; with default true below, only a
        // written false passes.
        AppRun.idle(500);
        assertFalse(account(main).getBoolean("account_no_ads", true));
    }

    @Test
    public void linksOpenTheirPagesAndBackTwiceLeaves() {
        MainActivity main = AppRun.start();
        // Discards any intent started during launch, so the next read sees the share chooser.
        shadowOf(main).getNextStartedActivity();
        menu(main, R.id.shareme);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text carries the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=appmaker.hcmute.toeicexams2020"));
        // ids[i] must open pages[i]; the first three are store pages, the last a mail link.
        int[] ids = {R.id.rateme, R.id.physic, R.id.fullgrammar, R.id.contact};
        String[] pages = {"market://details?id=appmaker.hcmute.toeicexams2020", "market://details?id=com.appmaker.hcmute.physicalthpt",
                "market://details?id=com.appmaker.hcmute.fullgrammar", "mailto:help@mail.example"};
        for (int i = 0; i < ids.length; i++) {
            menu(main, ids[i]);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
        // a device with no store app says so
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity handles throws, and each
        // store link answers with the Error toast; the toast is reset so each round reads its own.
        for (int i = 0; i < 3; i++) {
            menu(main, ids[i]);
            assertEquals(main.getString(R.string.Error), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Turned off so later starts are not checked.
        shadowOf(main.getApplication()).checkActivities(false);

        main.onBackPressed();
        // The first press only warns.
        assertEquals(main.getString(R.string.click_again_to_exits), ShadowToast.getTextOfLatestToast());
        AppRun.idle(2100);
        // 2.1 s after the warning the window has lapsed, so this press warns again instead of
        // leaving.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AppRun.idle(1000);
        // 1 s after the previous press is inside the window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Leaving starts no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
