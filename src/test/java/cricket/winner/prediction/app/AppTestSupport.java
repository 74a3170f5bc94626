/*
 * Serves as the shared base for the Robolectric tests. Before every test it starts a StubServer on
 * first use, drains HTTP calls the previous test left running, points ApiClient at the server and
 * resets the static state the app keeps across screens. The helpers drive the main looper, follow
 * started activities and bind single list rows without a layout pass.
 */
package cricket.winner.prediction.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import app.api.ApiClient;
import app.appstore.AdManager;
import app.screen.CricketFragment;
import app.screen.FootballFragment;
import app.screen.NewsFragment;
import cricket.winner.prediction.app.AS_activities.DRAT_MenuActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;
import stubs.StubServer;

/**
 * Starts the stand-in server once, points the app at it and resets the app's statics before each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Static so one server serves every test in the JVM; it is created lazily in resetApp.
     */
    public static StubServer server;

    @Before
    public void resetApp() throws Exception {
        // StubServer reads its answers from stubs/data, relative to the tests' working directory.
        if (server == null) {
            server = new StubServer(new File("stubs/data"));
        }
        // Must run while ApiClient.instance still refers to the old client, before it is nulled
        // below, because the old calls are found through it.
        finishOpenRequests();
        ApiClient.baseUrl = server.url() + "/SportsAPI/";
        // The next getInstance builds a client against the server's baseUrl set just above.
        ApiClient.instance = null;
        AdManager.instance = null;
        // Cleared in place, so each test starts with no listed apps unless it adds some.
        DRAT_SplashActivity.moreApps.clear();
        DRAT_SplashActivity.firstAdNetwork = 0;
        // Type 1 is the one the cricket button sends, as menuButtonsOpenHomeWithTheirType shows.
        DRAT_MenuActivity.selectedType = 1;
        CricketFragment.matches = new ArrayList<>();
        FootballFragment.matches = new ArrayList<>();
        NewsFragment.newsItems = new ArrayList<>();
    }

    /**
     * Waits for the requests that the last test left open and lets their answers land, so that
     * they fill no list of the next test.
     */
    public static void finishOpenRequests() throws Exception {
        if (ApiClient.instance == null) {
            return;
        }
        // A Retrofit service is a dynamic proxy. Its handler keeps the Retrofit in a private
        // field, which is found here by type rather than by name.
        Object handler = Proxy.getInvocationHandler(ApiClient.instance.service);
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                // The call factory is cast to OkHttpClient, Retrofit's default. Its dispatcher
                // counts the queued and running calls.
                Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
                waitUntil(() -> dispatcher.queuedCallsCount() == 0 && dispatcher.runningCallsCount() == 0);
                // Once the network side is idle, the answers still sit on the main looper through
                // ApiClient's callback executor, and idling runs them now.
                idleFor(0);
            }
        }
    }

    /**
     * The splash as the launcher starts it, its config URL pointed at the stand-in server.
     */
    public static ActivityController<DRAT_SplashActivity> splashController(String appId) {
        ActivityController<DRAT_SplashActivity> controller = Robolectric.buildActivity(DRAT_SplashActivity.class);
        // The host in apiUrl is swapped for the server's and the path is kept. This happens before
        // setup, which runs the activity lifecycle.
        controller.get().apiUrl = controller.get().apiUrl.replace("https://www.adserver.example", server.url());
        // The tests use "223" for an app the server has config for and "999" for one it lacks.
        controller.get().appIdValue = appId;
        return controller;
    }

    public static DRAT_SplashActivity startSplash(String appId) {
        return splashController(appId).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The ten-second bound is wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs only the tasks that are due at the looper's current time.
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives OkHttp's background threads time to finish between looper runs.
            Thread.sleep(20);
        }
    }

    public static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that became due.
        // idleFor(0) runs just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The activity that from started last, created and shown; it must be of the expected class.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a wrong screen fail here with both names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the same intent, so its extras reach it as they would in the
        // app.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Row position of the list, bound as the list binds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder, bypassing layout, so rows beyond the visible area can
        // be checked too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
