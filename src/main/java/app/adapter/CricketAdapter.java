/*
 * Binds a list of matches into rows of title and time. Tapping a row starts
 * DRAT_GameDetailActivity and passes that match's id, code and description as string extras.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import cricket.winner.prediction.app.AS_activities.DRAT_GameDetailActivity;

import app.model.cricket.CricketMatch;

/**
 * Rows of matches; tapping one opens its detail screen. The spinner is hidden once the list is
 * bound.
 */
public class CricketAdapter extends RowAdapter {
    /**
     * The list is assigned by reference. It is a read-only wildcard so that FootballAdapter can
     * pass a List<FootballMatch> through the same constructor.
     */
    public List<? extends CricketMatch> matches;

    public CricketAdapter(Activity activity, SpinKitView progressView, List<? extends CricketMatch> matches) {
        super(activity);
        this.matches = matches;
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE. It is hidden here in the
        // constructor, before any row is bound.
        progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // Final so the click listener below captures this row's match. Each bind sets a new
        // listener, so a recycled row always opens its latest match.
        final CricketMatch match = matches.get(position);
        holder.title.setText(match.title);
        holder.text.setText(match.time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DRAT_GameDetailActivity.class);
                // The int id goes out as a String, for example 17 becomes "17". A getIntExtra
                // lookup on "gameID" would therefore return its default.
                intent.putExtra("gameID", String.valueOf(match.gameID));
                intent.putExtra("gameCode", match.gameCode);
                intent.putExtra("gameDescription", match.gameDescription);
                activity.startActivity(intent);
            }
        });
    }
}
