/*
 * Shows DRAT_SplashActivity.moreApps through ExitAppAdapter and offers two ways out. Exit finishes
 * this activity together with those below it in the task that share its affinity. Back finishes
 * only this screen, so the one that started it shows again.
 */
package cricket.winner.prediction.app.AS_MoreApp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cricket.winner.prediction.app.AS_activities.DRAT_SplashActivity;
import cricket.winner.prediction.app.R;

import app.appstore.ExitAppAdapter;

/**
 * Lists the fetched apps once more; Exit leaves the app, Back returns to the starting screen.
 */
public class DRAT_ExitActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_exit);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The shared static list is read when the screen is created. If it is empty, the screen
        // shows no rows but both buttons still work.
        recyclerView.setAdapter(new ExitAppAdapter(this, DRAT_SplashActivity.moreApps));

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those beneath it with the same affinity,
                // which ends the app's visible screens.
                finishAffinity();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
