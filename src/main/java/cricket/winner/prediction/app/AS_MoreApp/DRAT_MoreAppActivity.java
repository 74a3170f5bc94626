/*
 * Shows DRAT_SplashActivity.moreApps through AppListAdapter as the screen after the splash. Next
 * starts DRAT_StartingActivity and finishes this screen so it is not returned to.
 */
package cricket.winner.prediction.app.AS_MoreApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;
import cricket.winner.prediction.app.AS_activities.DRAT_StartingActivity;
import cricket.winner.prediction.app.R;

import app.appstore.AppListAdapter;

/**
 * Lists the apps the splash fetched; Next leads on to the starting screen.
 */
public class DRAT_MoreAppActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_more_app);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the same static list that DRAT_ExitActivity shows through a different adapter.
        recyclerView.setAdapter(new AppListAdapter(this, DRAT_SplashActivity.moreApps));

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DRAT_MoreAppActivity.this, DRAT_StartingActivity.class));
                // Finishing right after starting the next screen takes this one off the back
                // stack, so Back on the starting screen does not come here.
                finish();
            }
        });
    }
}
