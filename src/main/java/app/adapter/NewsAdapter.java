/*
 * Binds news items into rows showing the short description and an image loaded by Glide. Tapping a
 * row opens DRAT_NewsActivity with the image link and both descriptions as extras.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import cricket.winner.prediction.app.AS_activities.DRAT_NewsActivity;

import app.model.news.NewsItem;

/**
 * Rows of news with their image; tapping one opens the news screen. The spinner is hidden once the
 * list is bound.
 */
public class NewsAdapter extends RowAdapter {
    public List<NewsItem> newsItems;

    public NewsAdapter(Activity activity, SpinKitView progressView, List<NewsItem> newsItems) {
        super(activity);
        this.newsItems = newsItems;
        progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        final NewsItem item = newsItems.get(position);
        // Only the title is set. The row's text view is never set here, so it keeps what the
        // inflated layout gives it.
        holder.title.setText(item.shortDescription);
        // Rows inflated by RowAdapter start with the image hidden, so it is made visible on every
        // bind.
        holder.imageView.setVisibility(View.VISIBLE);
        // Glide loads asynchronously, tied to the activity. Loading into the same ImageView
        // replaces an earlier pending request, so a recycled row does not show a stale image.
        Glide.with(activity).load(item.imageLink).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DRAT_NewsActivity.class);
                // The same three values the row holds are passed under fixed keys: imageLink,
                // shortDescription and longDescription.
                intent.putExtra("imageLink", item.imageLink);
                intent.putExtra("shortDescription", item.shortDescription);
                intent.putExtra("longDescription", item.longDescription);
                activity.startActivity(intent);
            }
        });
    }
}
