/*
 * Hosts the main screen: a toolbar with a navigation drawer, banner and interstitial ads, and a
 * ViewPager of sport pages linked to a TabLayout. onCreate loads the ads first, then builds the
 * drawer and its menu handling, then the tabs. The drawer items for tips and FAQ open their
 * screens only once AdManager calls back, while share and rate go straight to AppUtils. The int
 * extra "type", sent by the menu and game-detail screens, chooses the starting page.
 */
package cricket.winner.prediction.app.AS_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;
import app.pager.SportsPagerAdapter;
import app.core.main.base.util.AppUtils;

public class DRAT_HomeActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_home);
        AdManager.getInstance().loadInterstitial(this);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.bannerAdView));
        setupNavigation();
        setupTabs();
    }

    /**
     * setupDrawer runs first so the toolbar is already the action bar. The anonymous listener set
     * below is the one the navigation view calls, not this activity's own
     * onNavigationItemSelected.
     */
    public final void setupNavigation() {
        setupDrawer();

        navigationView = findViewById(R.id.navigation_menu);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every branch returns false, so the tapped item is never shown as selected in the
                // drawer, and unknown ids do nothing.
                switch (item.getItemId()) {
                    case R.id.nav_tips:
                        // The tips screen starts inside the callback, so it opens only when
                        // AdManager calls onAdComplete. The return below runs at once, before that
                        // happens.
                        AdManager.getInstance().showAdThen(0, DRAT_HomeActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onAdComplete() {
                                startActivity(new Intent(DRAT_HomeActivity.this, DRAT_TipsActivity.class));
                            }
                        });
                        return false;
                    case R.id.nav_faq:
                        AdManager.getInstance().showAdThen(0, DRAT_HomeActivity.this, new AdManager.AdCallback() {
                            @Override
                            public void onAdComplete() {
                                startActivity(new Intent(DRAT_HomeActivity.this, DRAT_FAQActivity.class));
                            }
                        });
                        return false;
                    case R.id.nav_share:
                        // Share and rate skip the ad step and pass this activity straight to
                        // AppUtils.
                        AppUtils.shareApp(DRAT_HomeActivity.this);
                        return false;
                    case R.id.nav_rate:
                        AppUtils.rateApp(DRAT_HomeActivity.this);
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    public final void setupDrawer() {
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The same string resource serves as both the open and the close description for
        // accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.display_app_name, R.string.display_app_name);

        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toolbar indicator to match whether the drawer is open at this moment.
        drawerToggle.syncState();
    }

    public final void setupTabs() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // As on the game-detail screen, the number of pages equals the number of tabs declared in
        // the layout.
        SportsPagerAdapter pagerAdapter = new SportsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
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

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Maps the type to a page: 1 (cricket) goes to page 0, 2 (football) to page 2 and 3 (news)
        // to page 1. A missing extra reads as 0, and any unlisted value leaves the pager on page
        // 0.
        if(getIntent().getIntExtra("type", 0) == 1) {
            viewPager.setCurrentItem(0);
        } else if(getIntent().getIntExtra("type", 0) == 2) {
            viewPager.setCurrentItem(2);
        } else if(getIntent().getIntExtra("type", 0) == 3) {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer toggle returns true only for the toolbar home button. Any other item falls
        // through to the activity's options handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
