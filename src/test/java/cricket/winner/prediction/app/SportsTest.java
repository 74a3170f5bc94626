/*
 * Exercises the home, news and game-detail screens under Robolectric, building each activity with
 * the intent extras it reads and checking tab labels, the page opened, the rows of each list and
 * the intents that clicks start. The home and gameDetail helpers build fully set-up activities.
 * listOf polls a screen's fragments until the wanted page's list has an adapter, then hands that
 * list to the assertions. Row texts and counts are those the served test data yields.
 * DRAT_MenuActivity.selectedType and the singleton ApiClient are static, so what one test sets on
 * them remains for later tests in the same run.
 */
package cricket.winner.prediction.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.api.ApiClient;
import app.api.ApiService;
import app.screen.CricketFragment;
import app.screen.FootballFragment;
import app.screen.NewsFragment;
import app.screen.TeamFragment;
import cricket.winner.prediction.app.AS_activities.DRAT_GameDetailActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_HomeActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_MenuActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_NewsActivity;

public class SportsTest extends AppTestSupport {

    /**
     * Builds the home screen through create, start and resume with an int "type" extra; the first
     * test expects type 1 to open page 0 (Cricket), 2 to open page 2 (Football) and 3 to open page
     * 1 (News).
     */
    public static DRAT_HomeActivity home(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(DRAT_HomeActivity.class, intent).setup().get();
    }

    /**
     * The extras are fixed so that other tests can compare against them: the first cricket row is
     * expected to start this screen with these same values, Preview is expected to show the
     * description and Codes the code.
     */
    public static DRAT_GameDetailActivity gameDetail() {
        Intent intent = new Intent().putExtra("gameID", "101").putExtra("gameCode", "IND-AUS-T20")
                .putExtra("gameDescription", "India have won four of their last five T20s at home.");
        return Robolectric.buildActivity(DRAT_GameDetailActivity.class, intent).setup().get();
    }

    /**
     * The list of the page's fragment of the given class, once its rows have arrived.
     */
    public static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> page) throws Exception {
        // A one-element array lets the lambda below store the matching view, since a lambda cannot
        // assign a captured local variable.
        View[] root = new View[1];
        waitUntil(() -> {
            // Pages the pager has not created yet have no view and are skipped, so a tab far from
            // the current one needs setCurrentItem before this is called; if several fragments
            // match, the last one in the manager's list wins.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null
                        && ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter() != null) {
                    root[0] = fragment.getView();
                }
            }
            return root[0] != null;
        });
        // The spinner must be INVISIBLE by then; a page that hid it with GONE would fail this
        // check.
        assertEquals(View.INVISIBLE, root[0].findViewById(R.id.progress).getVisibility());
        return root[0].findViewById(R.id.recyclerView);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * has no child with that id.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensOnTheTabOfItsTypeAndListsCricket() throws Exception {
        DRAT_HomeActivity cricket = home(1);
        TabLayout tabs = cricket.findViewById(R.id.tabLayout);
        assertEquals("Cricket", tabs.getTabAt(0).getText());
        assertEquals("News", tabs.getTabAt(1).getText());
        assertEquals("Football", tabs.getTabAt(2).getText());
        assertEquals(0, ((ViewPager) cricket.findViewById(R.id.viewPager)).getCurrentItem());
        // Each call to home builds a separate activity, so these checks leave the cricket screen
        // used below untouched.
        assertEquals(2, ((ViewPager) home(2).findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, ((ViewPager) home(3).findViewById(R.id.viewPager)).getCurrentItem());

        RecyclerView list = listOf(cricket, CricketFragment.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("India vs Australia", text(row(list, 0), R.id.title));
    }

    @Test
    public void cricketRowOpensGameDetail() throws Exception {
        DRAT_HomeActivity home = home(1);
        row(listOf(home, CricketFragment.class), 0).performClick();
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // returns the oldest one and removes it, or null if the click started nothing.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DRAT_GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("gameID"));
        assertEquals("IND-AUS-T20", detail.getStringExtra("gameCode"));
        assertEquals("India have won four of their last five T20s at home.", detail.getStringExtra("gameDescription"));
    }

    @Test
    public void failedFetchesToastAndStopTheSpinnerUnlessTheScreenIsGone() throws Exception {
        // Port 0 picks a free port and accept is never called, so connections wait in the backlog
        // of 50 and each request gets no reply until the socket is closed.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        OkHttpClient client = new OkHttpClient();
        // Replaces the service on the shared ApiClient; the executor posts each Retrofit callback
        // to the main looper, so callbacks run only when that looper runs.
        ApiClient.getInstance().service = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/SportsAPI/")
                .client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        // This home is destroyed right after setup, so its fetches still fail later but must not
        // toast.
        Robolectric.buildActivity(DRAT_HomeActivity.class, new Intent().putExtra("type", 1)).setup().destroy();
        // With the News tab current, the pager also creates both neighbours, so all three home
        // pages are live.
        DRAT_HomeActivity home = home(3);
        DRAT_GameDetailActivity detail = gameDetail();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Closing the socket makes every waiting connection fail, which OkHttp reports as a
        // failure of each call.
        silent.close();
        // Waits until OkHttp has neither queued nor running calls, so every fetch has ended and
        // its failure callback has been posted.
        waitUntil(() -> client.dispatcher().queuedCallsCount() == 0 && client.dispatcher().runningCallsCount() == 0);
        // Those callbacks sit on the main looper and must have run before toasts and spinners are
        // checked.
        idleFor(0);

        // Four is one toast per failed page still on screen: Cricket, News and Football on home
        // plus Team on detail, with none from the destroyed home.
        assertEquals(4, ShadowToast.shownToastCount());
        // Copied into an ArrayList so the detail page can be added; the manager's own list may not
        // allow changes.
        List<Fragment> pages = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        // Index 2 of the detail manager's fragments is the Team page created by setCurrentItem(2)
        // above.
        pages.add(detail.getSupportFragmentManager().getFragments().get(2));
        for (Fragment page : pages) {
            assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void footballTabListsFootballMatches() throws Exception {
        RecyclerView list = listOf(home(2), FootballFragment.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("North City vs South United", text(row(list, 0), R.id.title));
    }

    @Test
    public void newsRowOpensTheNewsScreenWithItsTexts() throws Exception {
        DRAT_HomeActivity home = home(3);
        RecyclerView list = listOf(home, NewsFragment.class);
        View item = row(list, 0);
        assertEquals("Captain fit for the opener", text(item, R.id.title));
        item.performClick();

        DRAT_NewsActivity news = next(home, DRAT_NewsActivity.class);
        assertEquals("https://www.adserver.example/news/1.jpg", news.imageLink);
        // android.R.id.content is the root holding the activity's own layout, so the lookup
        // searches only this screen's views.
        assertEquals("Captain fit for the opener", text(news.findViewById(android.R.id.content), R.id.shortDescription));
        assertEquals("The captain passed a fitness test and leads the side on Thursday.", text(news.findViewById(android.R.id.content), R.id.longDescription));
    }

    @Test
    public void newsScreenWithoutAllExtrasStaysEmpty() {
        // The "longDescription" extra is left out; the test expects both texts to stay empty
        // rather than show the one extra that is present.
        Intent intent = new Intent().putExtra("imageLink", "x").putExtra("shortDescription", "short");
        DRAT_NewsActivity news = Robolectric.buildActivity(DRAT_NewsActivity.class, intent).setup().get();
        assertEquals("", text(news.findViewById(android.R.id.content), R.id.shortDescription));
        assertEquals("", text(news.findViewById(android.R.id.content), R.id.longDescription));
    }

    @Test
    public void gameDetailShowsItsTabsAndBackOpensHomeOfTheLastPick() {
        // Set before the screen is built; the back button is expected to pass this value on as the
        // home "type", and it stays set for later tests.
        DRAT_MenuActivity.selectedType = 2;
        DRAT_GameDetailActivity detail = gameDetail();
        // A dialog is expected to be showing as soon as the screen opens, and to be closed after
        // idleFor(3000).
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Preview", tabs.getTabAt(0).getText());
        assertEquals("Codes", tabs.getTabAt(1).getText());
        assertEquals("Team", tabs.getTabAt(2).getText());

        detail.findViewById(R.id.back).performClick();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(DRAT_HomeActivity.class.getName(), home.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails the check instead of passing.
        assertEquals(2, home.getIntExtra("type", 0));
        // isFinishing is true once the activity has called finish, so back both opens home and
        // closes this screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void previewAndCodesShowTheirExtras() {
        DRAT_GameDetailActivity detail = gameDetail();
        // Indexes 0 and 1 rely on the pager having created Preview and Codes, in that order, when
        // the screen opened.
        View preview = detail.getSupportFragmentManager().getFragments().get(0).getView();
        View codes = detail.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("India have won four of their last five T20s at home.", text(preview, R.id.textView));
        assertEquals("IND-AUS-T20", text(codes, R.id.textView));

        // Built with no extras at all, which must leave Preview and Codes empty instead of
        // failing.
        DRAT_GameDetailActivity withoutExtras = Robolectric.buildActivity(DRAT_GameDetailActivity.class).setup().get();
        ((ViewPager) withoutExtras.findViewById(R.id.viewPager)).setCurrentItem(2);
        List<Fragment> pages = withoutExtras.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        assertEquals("", text(pages.get(0).getView(), R.id.textView));
        assertEquals("", text(pages.get(1).getView(), R.id.textView));
    }

    @Test
    public void teamTabListsTheTeamOfTheGame() throws Exception {
        DRAT_GameDetailActivity detail = gameDetail();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView list = listOf(detail, TeamFragment.class);
        // The two rows are the team served for the game these extras name, with each member's role
        // in the text view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("A. Kumar", text(row(list, 0), R.id.title));
        assertEquals("Batsman", text(row(list, 0), R.id.text));
    }
}
