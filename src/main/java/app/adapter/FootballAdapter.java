/*
 * Shows football matches exactly like cricket matches, reusing CricketAdapter's rows and
 * detail-screen click, since FootballMatch extends CricketMatch.
 */
package app.adapter;

import android.app.Activity;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import app.model.football.FootballMatch;

public class FootballAdapter extends CricketAdapter {
    public FootballAdapter(Activity activity, SpinKitView progressView, List<FootballMatch> matches) {
        super(activity, progressView, matches);
    }
}
