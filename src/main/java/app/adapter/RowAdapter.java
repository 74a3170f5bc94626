/*
 * Holds the row plumbing shared by the app's simple lists. It inflates R.layout.list_row and looks
 * up its image, title and text views once per holder, while subclasses supply getItemCount and
 * onBindViewHolder. The activity is kept for inflating and for subclasses that start screens or
 * load images.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cricket.winner.prediction.app.R;

/**
 * Base of the app's plain lists: each row has a title, a text, and an image that stays hidden
 * unless a subclass shows it.
 */
public abstract class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowViewHolder> {
    /**
     * Used for inflation here and by subclasses to start activities and to scope Glide loads.
     */
    public Activity activity;

    public RowAdapter(Activity activity) {
        this.activity = activity;
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView text;

        public RowViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so each later bind reuses them instead of
            // searching the view tree.
            imageView = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved.
        return new RowViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false));
    }
}
