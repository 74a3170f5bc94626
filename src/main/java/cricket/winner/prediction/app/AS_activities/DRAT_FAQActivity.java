/*
 * Shows a read-only FAQ screen. It has a back control that defers to onBackPressed, a banner slot
 * filled by AdManager, and a vertical list built by FaqAdapter from two string-array resources.
 */
package cricket.winner.prediction.app.AS_activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;
import app.core.main.base.adapter.FaqAdapter;

public class DRAT_FAQActivity extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_faq);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdManager.getInstance().loadBanner(this, findViewById(R.id.bannerAdView));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The titles and descriptions are read from resources on every creation and passed as two
        // separate arrays, so any pairing between them is done inside FaqAdapter.
        recyclerView.setAdapter(new FaqAdapter(this, getResources().getStringArray(R.array.faq_titleee), getResources().getStringArray(R.array.faq_desc)));
    }
}
