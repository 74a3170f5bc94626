/*
 * Shows one news item: an image fetched from a link, plus a short and a long text, all taken from
 * intent extras. It also loads banner and native ads and shows a non-cancelable loading dialog,
 * which a timer clears after two seconds.
 */
package cricket.winner.prediction.app.AS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;

public class DRAT_NewsActivity extends AppCompatActivity {

    public ImageView newsImage;
    public TextView shortDescriptionView;
    public TextView longDescriptionView;

    public String imageLink;
    public String shortDescription;
    public String longDescription;
    public Dialog loadingDialog;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_news);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdManager.getInstance().loadBanner(this, findViewById(R.id.bannerAdView));
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.fl_adplaceholder), findViewById(R.id.native_ad_container));

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // Two seconds here, shorter than the three used by the menu and game-detail screens, and
        // again not tied to the image finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);


        newsImage = findViewById(R.id.imageView);
        longDescriptionView = findViewById(R.id.longDescription);
        shortDescriptionView = findViewById(R.id.shortDescription);
        // If any of the three keys is missing, or the intent has no extras, the method returns here
        // and the image and texts stay empty, while the ads and the dialog still run.
        if (!getIntent().hasExtra("imageLink") || !getIntent().hasExtra("longDescription") || !getIntent().hasExtra("shortDescription")) {
            return;
        }
        // hasExtra has passed, so getExtras is not null here. The empty-string default applies
        // only when a key maps to null or to a non-string value.
        imageLink = getIntent().getExtras().getString("imageLink", "");
        longDescription = getIntent().getExtras().getString("longDescription", "");
        shortDescription = getIntent().getExtras().getString("shortDescription", "");

        // Glide ties this request to the activity's lifecycle and loads the image asynchronously
        // into newsImage, so it may appear after the texts.
        Glide.with(this)
                .load(imageLink)
                .into(newsImage);

        shortDescriptionView.setText(shortDescription);
        longDescriptionView.setText(longDescription);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the window when the activity is
        // destroyed within the two seconds.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
