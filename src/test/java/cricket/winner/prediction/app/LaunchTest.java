/*
 * Drives the app under Robolectric from launch to the menu. The splash fetches config from
 * StubServer and moves to the more-apps list, the starting screen's buttons fire their intents,
 * and the exit screen leaves or goes back. Loading dialogs close with their screens, the menu
 * opens home with a type, and AdManager picks its network from the config. AppTestSupport resets
 * the statics before each test, so tests that need config set the DRAT_SplashActivity fields
 * themselves.
 */
package cricket.winner.prediction.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.appstore.AdManager;
import app.appstore.AppItem;
import cricket.winner.prediction.app.AS_MoreApp.DRAT_ExitActivity;
import cricket.winner.prediction.app.AS_MoreApp.DRAT_MoreAppActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_GameDetailActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_HomeActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_MenuActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_NewsActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_StartingActivity;

public class LaunchTest extends AppTestSupport {

    /**
     * Appends straight to the static list that the more-apps and exit screens read, without any
     * server call.
     */
    public static void addApp(String name, String link) {
        AppItem app = new AppItem();
        app.setName(name);
        app.setImageUrl("https://www.adserver.example/logo.png");
        app.setLink(link);
        DRAT_SplashActivity.moreApps.add(app);
    }

    @Test
    public void splashFetchesConfigThenOpensMoreApps() throws Exception {
        DRAT_SplashActivity splash = startSplash("223");
        // moreApps filling up shows that the config answer has been parsed and applied on the main
        // looper.
        waitUntil(() -> !DRAT_SplashActivity.moreApps.isEmpty());
        // The server's config for app 223 picks network 1, which means Google ads.
        assertEquals(1, DRAT_SplashActivity.firstAdNetwork);
        assertEquals("google-banner", DRAT_SplashActivity.googleBanner);
        assertEquals("facebook-native", DRAT_SplashActivity.facebookNative);
        assertEquals("Winner Apps", DRAT_SplashActivity.accountName);
        assertEquals("https://www.adserver.example/privacy.html", DRAT_SplashActivity.privacyPolicyLink);

        // Two seconds of looper time are enough for the splash to finish and start the next
        // screen.
        idleFor(2000);
        assertTrue(splash.isFinishing());
        RecyclerView list = next(splash, DRAT_MoreAppActivity.class).findViewById(R.id.recyclerView);
        // The server's config lists two apps, and the first row shows its name in txtname.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Football Live Scores", ((TextView) row(list, 0).findViewById(R.id.txtname)).getText().toString());

        // A second launch with the same id must not add the apps again; the count stays at 2.
        DRAT_SplashActivity reopened = startSplash("223");
        // Each poll advances the clock two seconds, so time-based steps keep running while the
        // request completes.
        waitUntil(() -> { idleFor(2000); return reopened.isFinishing(); });
        assertEquals(2, DRAT_SplashActivity.moreApps.size());
    }

    @Test
    public void splashMovesOnAfterServerErrorOrAnswerWithoutConfig() throws Exception {
        // An id the server has no config for still lets the splash move on to the more-apps
        // screen.
        DRAT_SplashActivity unknownApp = startSplash("999");
        waitUntil(() -> { idleFor(2000); return unknownApp.isFinishing(); });
        next(unknownApp, DRAT_MoreAppActivity.class);

        ActivityController<DRAT_SplashActivity> controller = splashController("223");
        // The config request goes to the news endpoint, giving a valid answer of the wrong shape.
        // The config fields must then stay at their reset values.
        controller.get().apiUrl = controller.get().apiUrl.replace("AppAPImyapp/MoreApp/get_ads_n_app.php", "SportsAPI/news");
        DRAT_SplashActivity wrongAnswer = controller.setup().get();
        // Any started activity counts as moving on here; finishing is not checked for this case.
        waitUntil(() -> { idleFor(2000); return shadowOf(wrongAnswer).peekNextStartedActivity() != null; });
        assertEquals(0, DRAT_SplashActivity.firstAdNetwork);
        assertTrue(DRAT_SplashActivity.moreApps.isEmpty());
    }

    @Test
    public void splashWithoutNetworkAsksForItAndOkFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable reports false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DRAT_SplashActivity splash = startSplash("223");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-cancelable dialog ignores Back and outside touches, so OK is the only way on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please On Your Internet Connection And Open App Again",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work the click posted before the check.
        idleFor(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void moreAppsOpensAppLinksOrToastsAndLeadsOnToStarting() {
        addApp("Kabaddi Fixtures", "https://play.google.com/store/apps/details?id=example.kabaddi");
        // A link no installed app can open, used for the toast case.
        addApp("Broken", "no-app-here");
        DRAT_MoreAppActivity moreApps = Robolectric.buildActivity(DRAT_MoreAppActivity.class).setup().get();
        RecyclerView list = moreApps.findViewById(R.id.recyclerView);

        // The logo image is the clickable part of an app row.
        row(list, 0).findViewById(R.id.imglogo).performClick();
        Intent link = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.kabaddi", link.getDataString());

        // From here startActivity throws when nothing resolves the intent, so the broken link
        // reaches its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, 1).findViewById(R.id.imglogo).performClick();
        assertEquals("App Not Found", ShadowToast.getTextOfLatestToast());

        moreApps.findViewById(R.id.next).performClick();
        next(moreApps, DRAT_StartingActivity.class);
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void startingScreenButtonsOpenTheirPages() {
        // Set by hand because no splash ran in this test.
        DRAT_SplashActivity.accountName = "Winner Apps";
        DRAT_SplashActivity.privacyPolicyLink = "https://www.adserver.example/privacy.html";
        DRAT_StartingActivity starting = Robolectric.buildActivity(DRAT_StartingActivity.class).setup().get();
        // Three seconds of looper time are enough for the starting screen's loading dialog to
        // close.
        idleFor(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        starting.findViewById(R.id.ivStart).performClick();
        next(starting, DRAT_MenuActivity.class);

        starting.findViewById(R.id.ivMore).performClick();
        // accountName goes into the developer-page link as it stands, space included.
        assertEquals("https://play.google.com/store/apps/developer?id=Winner Apps", shadowOf(starting).getNextStartedActivity().getDataString());
        starting.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=cricket.winner.prediction.app", shadowOf(starting).getNextStartedActivity().getDataString());
        starting.findViewById(R.id.privacy).performClick();
        assertEquals("https://www.adserver.example/privacy.html", shadowOf(starting).getNextStartedActivity().getDataString());
        starting.findViewById(R.id.share).performClick();
        Intent share = shadowOf(starting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(starting.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=cricket.winner.prediction.app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Back on the starting screen opens the exit screen instead of finishing.
        starting.onBackPressed();
        next(starting, DRAT_ExitActivity.class);
        assertFalse(starting.isFinishing());

        // The same throw-on-unresolved switch as before, now applied to the rate button's market
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        starting.findViewById(R.id.rateus).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitScreenListsAppsAndLeavesOrGoesBack() {
        addApp("Kabaddi Fixtures", "https://play.google.com/store/apps/details?id=example.kabaddi");
        DRAT_ExitActivity exit = Robolectric.buildActivity(DRAT_ExitActivity.class).setup().get();
        RecyclerView list = exit.findViewById(R.id.recyclerView);
        assertEquals("Kabaddi Fixtures", ((TextView) row(list, 0).findViewById(R.id.txtname)).getText().toString());
        // Back finishes only the exit screen.
        exit.findViewById(R.id.back).performClick();
        assertTrue(exit.isFinishing());

        // A fresh exit screen is built for the Exit button, because the first one is already
        // finishing.
        DRAT_ExitActivity leave = Robolectric.buildActivity(DRAT_ExitActivity.class).setup().get();
        leave.findViewById(R.id.exit).performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void loadingDialogsCloseWhenTheirScreenIsDestroyed() {
        for (Class<? extends Activity> screen : Arrays.asList(DRAT_StartingActivity.class, DRAT_MenuActivity.class,
                DRAT_GameDetailActivity.class, DRAT_NewsActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Destroying the screen must dismiss its dialog as well.
            controller.destroy();
            assertFalse(loading.isShowing());
            // Runs the screen's delayed work before the next screen is built.
            idleFor(3000);
        }
    }

    @Test
    public void menuButtonsOpenHomeWithTheirType() {
        DRAT_MenuActivity menu = Robolectric.buildActivity(DRAT_MenuActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<Integer> buttons = Arrays.asList(R.id.btn_cricket, R.id.btn_football, R.id.btn_news);
        // type runs from 1 to 3 and picks buttons by type - 1, so cricket is 1, football 2 and
        // news 3.
        for (int type = 1; type <= 3; type++) {
            menu.findViewById(buttons.get(type - 1)).performClick();
            Intent home = shadowOf(menu).getNextStartedActivity();
            assertEquals(DRAT_HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(type, home.getIntExtra("type", 0));
            // The chosen type is also kept in the static selectedType.
            assertEquals(type, DRAT_MenuActivity.selectedType);
        }
    }

    @Test
    public void adManagerRequestsFromTheFetchedNetworkAndMovesOnWithoutAnAd() {
        DRAT_StartingActivity activity = Robolectric.buildActivity(DRAT_StartingActivity.class).setup().get();
        DRAT_SplashActivity.googleBanner = "google-banner";
        DRAT_SplashActivity.facebookBanner = "facebook-banner";
        DRAT_SplashActivity.googleInterstitial2 = "google-interstitial-2";
        LinearLayout banner = new LinearLayout(activity);

        // Network 1 means Google, and the first banner becomes child 0.
        DRAT_SplashActivity.firstAdNetwork = 1;
        AdManager.getInstance().loadBanner(activity, banner);
        assertEquals("google-banner", ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).adUnitId);
        DRAT_SplashActivity.firstAdNetwork = 2;
        // The second call adds a Facebook banner after the Google one, so it is child 1.
        AdManager.getInstance().loadBanner(activity, banner);
        assertEquals("facebook-banner", ((com.facebook.ads.AdView) banner.getChildAt(1)).placementId);

        DRAT_SplashActivity.firstAdNetwork = 1;
        final int[] calls = new int[2];
        // No interstitial has loaded in this test, so each callback runs at once inside
        // showAdThen.
        AdManager.getInstance().showAdThen(1, activity, new AdManager.AdCallback() {
            @Override
            public void onAdComplete() {
                calls[0]++;
            }
        });
        // Overriding onAdClosed replaces the default hand-off, so onAdComplete is not reached.
        AdManager.getInstance().showAdThen(1, activity, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                calls[1]++;
            }
        });
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        // After each callback, showAdThen reloads from index 1, the second Google unit id.
        assertEquals("google-interstitial-2", AdManager.getInstance().googleInterstitialAd.adUnitId);
    }
}
