/*
 * Home screen shown full-screen without a title bar. It sets up the AdManager singleton, loads a
 * banner and a native ad, and shows a loading dialog for three seconds. Its buttons open the menu
 * through an interstitial callback, open the developer's store page, rate the app, share a store
 * link as plain text and open the privacy policy. The developer id and privacy link are read at
 * click time from static fields of DRAT_SplashActivity. Back opens DRAT_ExitActivity instead of
 * leaving.
 */
package cricket.winner.prediction.app.AS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cricket.winner.prediction.app.AS_MoreApp.DRAT_ExitActivity;
import cricket.winner.prediction.app.R;

import app.appstore.AdManager;

public class DRAT_StartingActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public ImageView startButton;
    public ImageView moreButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView privacyButton;

    /**
     * Uses the market: scheme for this package; on a device with no app registered for that
     * scheme, ActivityNotFoundException is caught and shown as a long toast.
     */
    public void rateApp() {
        String marketUrl = "market://details?id=" + getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished and stays on the back stack
        // beneath the exit screen.
        startActivity(new Intent(this, DRAT_ExitActivity.class));
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.as_activity_starting);

        // init is called first, ahead of the banner and native loads that use the same singleton.
        AdManager.getInstance().init(this);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.banner_container));
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.fl_adplaceholder), findViewById(R.id.native_ad_container));

        // Non-cancelable loading dialog, dismissed after three seconds
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        // A transparent window background leaves only the dialog layout's own content visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        // The dialog cannot be cancelled by the user, so this posted dismiss closes it, or
        // onDestroy when the screen goes first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);

        moreButton = findViewById(R.id.ivMore);
        startButton = findViewById(R.id.ivStart);
        rateButton = findViewById(R.id.rateus);
        shareButton = findViewById(R.id.share);
        privacyButton = findViewById(R.id.privacy);

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu opens from the interstitial's callback
                AdManager.getInstance().showAdThen(0, DRAT_StartingActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Only this callback starts the menu, so opening it depends on AdManager
                        // calling onAdClosed.
                        startActivity(new Intent(DRAT_StartingActivity.this, DRAT_MenuActivity.class));
                    }
                });
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The catch covers only ActivityNotFoundException, which is raised when no
                    // installed app can open the URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + DRAT_SplashActivity.accountName)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DRAT_StartingActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets the user choose any sharing target; the text is
                // the app_share_text string followed by this package's Play Store URL.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(i);
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The link is whatever DRAT_SplashActivity.privacyPolicyLink holds when the
                    // button is tapped.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DRAT_SplashActivity.privacyPolicyLink)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DRAT_StartingActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // This runs before super.onDestroy; calling dismiss on a dialog that the posted task
        // already closed has no effect.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
