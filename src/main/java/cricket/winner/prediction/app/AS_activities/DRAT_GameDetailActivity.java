/*
 * Shows game details as swipeable pages. On creation it loads an interstitial and covers the
 * screen with a loading dialog for three seconds. It then links a TabLayout and a ViewPager so
 * that each one follows the other. Back does not simply pop this screen: it starts the home screen
 * with the sport type kept in DRAT_MenuActivity.selectedType, then finishes.
 */
package cricket.winner.prediction.app.AS_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;
import app.pager.GamePagerAdapter;

public class DRAT_GameDetailActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Dialog loadingDialog;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_detail_game);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdManager.getInstance().loadInterstitial(this);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        // Being non-cancelable, the dialog ignores back and outside taps, so only the delayed
        // runnable or onDestroy dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        // The no-argument Handler binds to the main looper here, so the dismissal runs on the UI
        // thread 3000 ms after onCreate, whether or not any content has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 3000);
        setupTabs();
    }

    @Override
    public void onBackPressed() {
        // Reads the static field that the menu sets on each button tap, so home opens on the page
        // for the sport last picked. The field starts at 1 if the menu never changed it.
        Intent intent = new Intent(this, DRAT_HomeActivity.class);
        intent.putExtra("type", DRAT_MenuActivity.selectedType);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window when the activity is
        // destroyed before the three-second timer fires.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    public final void setupTabs() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The page count comes from the tabs declared in the layout, so adding or removing a tab
        // there changes what the adapter is told.
        GamePagerAdapter pagerAdapter = new  GamePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Together with the tab listener above, this makes the link two-way: a tapped tab moves
        // the pager, and a swipe selects the tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }
}
