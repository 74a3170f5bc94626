/*
 * Launches the app the way the launcher would and follows it screen by screen, printing each
 * screen's visible texts. The splash activity's apiUrl is pointed at the test server before its
 * lifecycle runs. After each screen is set up, the loop polls for the next activity it starts and
 * builds that one in turn, stopping once five seconds pass with none. print walks a view tree, and
 * collect joins the texts of one list row onto a single line.
 */
package cricket.winner.prediction.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;

/**
 * Starts the app as the launcher does, against the stand-in server, and prints each screen it
 * moves on to by itself. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; with none it is null and the
        // next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        // get() before setup returns the activity constructed but not yet created, so the field
        // can be changed before onCreate runs; the cast expects the launcher to be
        // DRAT_SplashActivity.
        DRAT_SplashActivity splash = (DRAT_SplashActivity) controller.get();
        // Only the leading host part is replaced: the URL keeps its path and query and gains the
        // http host and port that server.url() returns.
        splash.apiUrl = splash.apiUrl.replace("https://www.adserver.example", server.url());

        Activity screen = controller.setup().get();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            Activity current = screen;
            // Cleared so that the wait below runs, and so the outer loop ends if nothing new
            // starts.
            screen = null;
            // A five-second wall-clock limit per screen; each pass also sleeps 20 ms of real time
            // so network threads can deliver.
            long end = System.currentTimeMillis() + 5000;
            while (screen == null && System.currentTimeMillis() < end) {
                idleFor(100);
                Thread.sleep(20);
                // Only the first recorded start is taken, and the screen left behind is never
                // destroyed.
                Intent intent = shadowOf(current).getNextStartedActivity();
                if (intent != null) {
                    Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(next, intent).setup().get();
                }
            }
        }
    }

    /**
     * Prints the visible texts of the view, and each row of a list on one line.
     */
    public static void print(View view) {
        // A hidden view ends the walk there, so nothing inside it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and since buttons are TextViews their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Expects the list to have an adapter, otherwise this throws NullPointerException.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                StringBuilder line = new StringBuilder("  - row " + i + ":");
                collect(row(list, i), line);
                System.out.println(line);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void collect(View view, StringBuilder line) {
        // Unlike print, visibility is not checked here, so hidden texts inside a row are joined
        // too, and an empty one adds a lone space.
        if (view instanceof TextView) {
            line.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
