/*
 * Tips screen: a back arrow that goes through the activity's normal back handling, a banner loaded
 * from the AdManager singleton, and a vertical list whose rows come from a TipsAdapter built with
 * this activity.
 */
package cricket.winner.prediction.app.AS_activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;
import app.appstore.lib.ui.tips.TipsAdapter;

public class DRAT_TipsActivity extends AppCompatActivity {
    public RecyclerView tipsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_tips);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // onBackPressed is used rather than finish, so the arrow acts exactly like the
                // system back button.
                DRAT_TipsActivity.this.onBackPressed();
            }
        });
        AdManager.getInstance().loadBanner(this, findViewById(R.id.bannerAdView));
        tipsList = findViewById(R.id.recyclerView);
        // A RecyclerView lays out no rows until it has a layout manager.
        tipsList.setLayoutManager(new LinearLayoutManager(this));
        tipsList.setAdapter(new TipsAdapter(this));
    }
}
