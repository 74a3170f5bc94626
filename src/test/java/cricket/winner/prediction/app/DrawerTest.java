/*
 * Checks the home screen's navigation drawer. Each test opens DRAT_HomeActivity with type 1, fires
 * one drawer menu item directly and checks the screen, intent or toast that results.
 */
package cricket.winner.prediction.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cricket.winner.prediction.app.AS_activities.DRAT_FAQActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_HomeActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_TipsActivity;

public class DrawerTest extends AppTestSupport {

    public static DRAT_HomeActivity homeWithDrawerItem(int item) {
        // Type 1 is what the cricket button sends to home.
        DRAT_HomeActivity home = Robolectric.buildActivity(DRAT_HomeActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_menu)).getMenu();
        // performIdentifierAction runs the item's selection handling without opening the drawer;
        // flags 0 asks for nothing extra.
        menu.performIdentifierAction(item, 0);
        return home;
    }

    /**
     * Each row of the list shows the title and the text at its position.
     */
    public static void assertRows(RecyclerView list, int titles, int texts) {
        String[] title = list.getResources().getStringArray(titles);
        String[] text = list.getResources().getStringArray(texts);
        // The row count is checked first, so a missing or extra row fails before any texts are
        // compared.
        assertEquals(title.length, list.getAdapter().getItemCount());
        for (int i = 0; i < title.length; i++) {
            View row = row(list, i);
            assertEquals(title[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(text[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
        }
    }

    @Test
    public void drawerTipsListsTheTipsAndBackCloses() {
        DRAT_HomeActivity home = homeWithDrawerItem(R.id.nav_tips);
        DRAT_TipsActivity tips = next(home, DRAT_TipsActivity.class);
        // Tips rows must match tips_title and tips_desc index by index.
        assertRows(tips.findViewById(R.id.recyclerView), R.array.tips_title, R.array.tips_desc);
        tips.findViewById(R.id.back).performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void drawerFaqListsEachQuestionWithItsAnswer() {
        DRAT_HomeActivity home = homeWithDrawerItem(R.id.nav_faq);
        DRAT_FAQActivity faq = next(home, DRAT_FAQActivity.class);
        // faq_titleee is the resource's own name, used as it stands.
        assertRows(faq.findViewById(R.id.recyclerView), R.array.faq_titleee, R.array.faq_desc);
    }

    @Test
    public void drawerShareSendsTheShareTextWithTheStoreLink() {
        DRAT_HomeActivity home = homeWithDrawerItem(R.id.nav_share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text ends with the store link for this app's package name.
        assertEquals(home.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=cricket.winner.prediction.app",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRateOpensTheMarketOrToastsWithoutOne() {
        DRAT_HomeActivity home = homeWithDrawerItem(R.id.nav_rate);
        // The first tap resolves normally, so the market intent is recorded as started.
        assertEquals("market://details?id=cricket.winner.prediction.app", shadowOf(home).getNextStartedActivity().getDataString());

        // From here startActivity throws ActivityNotFoundException when nothing resolves the
        // intent. The second tap therefore reaches the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((NavigationView) home.findViewById(R.id.navigation_menu)).getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
