/*
 * Offers three image buttons. Each runs an ad step through AdManager and then opens the home
 * screen with a type code of 1, 2 or 3. The same code is stored in the static selectedType, which
 * the game-detail screen reads when it sends the user home. On creation it loads an interstitial,
 * a banner and a native ad, and it shows a non-cancelable loading dialog that a timer dismisses
 * after three seconds.
 */
package cricket.winner.prediction.app.AS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;

public class DRAT_MenuActivity extends AppCompatActivity {

    /**
     * Held on the class rather than an instance, so it lasts across screens for the life of the
     * process. It starts at 1 and changes only inside an ad callback, so a tap whose callback
     * never fires keeps the old value.
     */
    public static int selectedType = 1;
    public ImageView cricketButton;
    public ImageView footballButton;
    public ImageView newsButton;
    public Dialog loadingDialog;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_menu);

        AdManager.getInstance().loadInterstitial(this);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.banner_container));
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.fl_adplaceholder), findViewById(R.id.native_ad_container));

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // The timer starts in onCreate and does not wait for the ads, so the dialog hides the
        // screen for a fixed 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);

        cricketButton = findViewById(R.id.btn_cricket);
        footballButton = findViewById(R.id.btn_football);
        newsButton = findViewById(R.id.btn_news);

        // Each button sets selectedType and the "type" extra to the same value inside its
        // callback, keeping the two in step: cricket 1, football 2, news 3.
        cricketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAdThen(0, DRAT_MenuActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        selectedType = 1;
                        Intent intent = new Intent(DRAT_MenuActivity.this, DRAT_HomeActivity.class);
                        intent.putExtra("type", 1);
                        // This activity is not finished, so back from the home screen returns
                        // here.
                        startActivity(intent);
                    }
                });
            }
        });

        footballButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAdThen(0, DRAT_MenuActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        selectedType = 2;
                        Intent intent = new Intent(DRAT_MenuActivity.this, DRAT_HomeActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });
            }
        });

        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showAdThen(0, DRAT_MenuActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        selectedType = 3;
                        Intent intent = new Intent(DRAT_MenuActivity.this, DRAT_HomeActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the window if the activity closes before
        // the timer runs.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
