/*
 * Static helpers for the activities: a connectivity check, a share intent and a store-rating
 * intent. The share and rating intents both build their link from the running app's package name.
 */
package app.core.main.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import cricket.winner.prediction.app.R;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first and reports false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sends the share text with this app's store link.
     */
    public static void shareApp(Activity activity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The package name is appended at runtime, so the store link follows the installed package
        // without a hard-coded id.
        i.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(i);
    }

    /**
     * Opens this app's market: page, or shows a toast when no app handles that scheme.
     */
    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
