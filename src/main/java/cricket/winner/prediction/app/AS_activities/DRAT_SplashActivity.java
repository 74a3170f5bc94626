/*
 * Starts the app. It rewrites apiUrl into an endpoint keyed by appIdValue, checks connectivity,
 * and then either posts a request for the ad configuration or shows a dialog whose button closes
 * the app. A parsed response fills the public static ad-unit fields and the moreApps list, all of
 * which outlive this activity. On success or failure, initSdksAndOpenMoreApp then starts the ad
 * SDKs and, two seconds later, opens the more-apps screen and finishes this one.
 */
package cricket.winner.prediction.app.AS_activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;

import cricket.winner.prediction.app.AS_MoreApp.DRAT_MoreAppActivity;
import cricket.winner.prediction.app.R;

import app.appstore.AppItem;
import app.core.main.base.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DRAT_SplashActivity extends AppCompatActivity {

    /**
     * apiUrl's initializer appends this key, and onCreate later swaps that exact key pair out, so
     * the two must match for the rewrite to take effect.
     */
    public static String apiKey = "hello";
    public String apiUrl = "https://www.adserver.example/AppAPImyapp/MoreApp/get_ads_n_app.php?key=" + apiKey;
    /**
     * Sent as the app_id query value once onCreate has rewritten the URL.
     */
    public String appIdValue = "223";

    /**
     * Static, so the list lasts for the whole process. It is cleared and refilled only when the
     * APPS array is reached during parsing.
     */
    public static List<AppItem> moreApps = new ArrayList<>();
    /**
     * These stay empty until a response is parsed. After a failed fetch they keep their previous
     * values, which in a fresh process are empty strings.
     */
    public static String googleAppId = "";
    public static String googleInterstitial = "";
    public static String googleInterstitial2 = "";
    public static String googleInterstitial3 = "";
    public static String googleInterstitial4 = "";
    public static String googleInterstitial5 = "";
    public static String googleInterstitialLow = "";
    public static String googleInterstitialLow2 = "";
    public static String googleInterstitialLow3 = "";
    public static String googleInterstitialLow4 = "";
    public static String googleInterstitialLow5 = "";
    public static String googleBanner = "";
    public static String googleVideo = "";
    public static String googleNative = "";
    public static String facebookInterstitial = "";
    public static String facebookInterstitial2 = "";
    public static String facebookInterstitial3 = "";
    public static String facebookInterstitial4 = "";
    public static String facebookInterstitial5 = "";
    public static String facebookBanner = "";
    public static String facebookNative = "";
    public static String appnextId = "";

    public static String accountName = "";
    public static String privacyPolicyLink = "";

    /**
     * Set from first_ad_network. It stays 0 when that field was never parsed.
     */
    public static int firstAdNetwork = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_splash);

        // Turn the base URL into the app_id endpoint
        apiUrl = apiUrl.replace("myapp/", "");
        // String.replace removes every occurrence, not just the first. The last step swaps the key
        // query pair for app_id set to appIdValue.
        apiUrl = apiUrl.replace("MoreApp", "");
        apiUrl = apiUrl.replace("key=" + apiKey, "app_id=" + appIdValue);

        // Checked once at startup. Offline, the request is never sent, and the non-cancelable
        // dialog's button, which finishes the activity, is the only way forward.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchAdConfig();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Please On Your Internet Connection And Open App Again");
            builder.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int id) {
                    finish();
                }
            });
            builder.create().show();
        }
    }

    public final void fetchAdConfig() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A POST with no body, since the app id travels in the query string. Volley delivers both
        // callbacks on the main thread.
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, apiUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONObject, getInt and getString throw on a missing key, so the first
                    // absent field stops the parse. Fields assigned before it keep their new
                    // values, and the rest keep their old ones.
                    JSONObject adObj = response.getJSONObject("AD");
                    firstAdNetwork = adObj.getInt("first_ad_network");
                    googleAppId = adObj.getString("google_appid");
                    googleInterstitial = adObj.getString("google_interstitial");
                    googleInterstitial2 = adObj.getString("google_interstitial2");
                    googleInterstitial3 = adObj.getString("google_interstitial3");
                    googleInterstitial4 = adObj.getString("google_interstitial4");
                    googleInterstitial5 = adObj.getString("google_interstitial5");
                    googleInterstitialLow = adObj.getString("google_interstitial_low");
                    googleInterstitialLow2 = adObj.getString("google_interstitial_low2");
                    googleInterstitialLow3 = adObj.getString("google_interstitial_low3");
                    googleInterstitialLow4 = adObj.getString("google_interstitial_low4");
                    googleInterstitialLow5 = adObj.getString("google_interstitial_low5");
                    googleBanner = adObj.getString("google_banner");
                    googleVideo = adObj.getString("google_video");
                    googleNative = adObj.getString("google_native");
                    facebookInterstitial = adObj.getString("facebook_interstitial");
                    facebookInterstitial2 = adObj.getString("facebook_interstitial2");
                    facebookInterstitial3 = adObj.getString("facebook_interstitial3");
                    facebookInterstitial4 = adObj.getString("facebook_interstitial4");
                    facebookInterstitial5 = adObj.getString("facebook_interstitial5");
                    facebookBanner = adObj.getString("facebook_banner");
                    facebookNative = adObj.getString("facebook_native");
                    appnextId = adObj.getString("appnext_id");
                    accountName = adObj.getString("account_name");
                    privacyPolicyLink = adObj.getString("privacy_policy_link");

                    // A repeat fetch in the same process replaces the apps of the last one.
                    JSONArray appsArray = response.getJSONArray("APPS");
                    moreApps.clear();

                    // Each entry needs all three keys. A missing one throws, leaving moreApps with
                    // only the apps added before it.
                    for (int i=0; i<appsArray.length(); i++)
                    {
                        JSONObject jsonObject = appsArray.getJSONObject(i);

                        String appName = jsonObject.getString("app_name");
                        String appImage = jsonObject.getString("logo_link");
                        String appLink = jsonObject.getString("app_link");

                        AppItem appItem = new AppItem();
                        appItem.setName(appName);
                        appItem.setImageUrl(appImage);
                        appItem.setLink(appLink);
                        moreApps.add(appItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("fetchfail", e.getMessage());
                }
                // Runs after parsing whether or not it succeeded, so startup moves on even with a
                // partial configuration.
                initSdksAndOpenMoreApp();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path moves on the same way and leaves the static fields as they were,
                // so the SDKs start with whatever googleAppId already holds.
                initSdksAndOpenMoreApp();
                Log.e("Volley Fail : ", error.getMessage() + "");
            }
        }) {
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    if (cacheEntry == null) {
                        // parseCacheHeaders returns null when the headers forbid caching. A blank
                        // entry is made so the fixed times below still apply.
                        cacheEntry = new Cache.Entry();
                    }
                    final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
                    final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
                    long now = System.currentTimeMillis();
                    final long softExpire = now + cacheHitButRefreshed;
                    final long ttl = now + cacheExpired;
                    cacheEntry.data = response.data;
                    cacheEntry.softTtl = softExpire;
                    cacheEntry.ttl = ttl;
                    String headerValue;
                    // Date and Last-Modified are copied when present, so a refresh can be sent as
                    // a conditional request.
                    headerValue = response.headers.get("Date");
                    if (headerValue != null) {
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    headerValue = response.headers.get("Last-Modified");
                    if (headerValue != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    cacheEntry.responseHeaders = response.headers;
                    // Decodes the body with the charset from Content-Type. Volley's parseCharset
                    // falls back to ISO-8859-1 when none is given.
                    final String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(jsonString), cacheEntry);
                } catch (UnsupportedEncodingException e) {
                    // Both decoding and JSON failures become a ParseError, which reaches
                    // onErrorResponse rather than onResponse.
                    return Response.error(new ParseError(e));
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public String getBodyContentType() {
                // Declares a JSON content type for the request, although no body is sent.
                return "application/json; charset=utf-8";
            }
        });
    }

    public final void initSdksAndOpenMoreApp() {
        MobileAds.initialize(this, googleAppId);
        AudienceNetworkAds.initialize(this);
        Appnext.init(this);
        // The 2000 ms delay starts after the three SDK init calls return. Finishing afterwards
        // means back from the more-apps screen does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(DRAT_SplashActivity.this, DRAT_MoreAppActivity.class));
                finish();
            }
        }, 2000);
    }
}
