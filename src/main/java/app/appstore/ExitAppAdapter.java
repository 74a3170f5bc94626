/*
 * Binds the same AppItem rows as AppListAdapter, but for the RecyclerView on DRAT_ExitActivity,
 * reusing the list_appstore_splash row layout. Each row shows a name and a Glide-loaded image, and
 * tapping the image launches the item's link with ACTION_VIEW. The exit activity passes in the
 * list and keeps ownership of it; nothing here copies or changes it.
 */
package app.appstore;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cricket.winner.prediction.app.AS_MoreApp.DRAT_ExitActivity;
import cricket.winner.prediction.app.R;

import java.util.List;

public class ExitAppAdapter extends RecyclerView.Adapter<ExitAppAdapter.ExitViewHolder> {
    public List<AppItem> apps;
    public DRAT_ExitActivity activity;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // The size is read live from the list, so items added by the activity appear after it
        // notifies the adapter.
        return apps.size();
    }

    public class ExitViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public ExitViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imglogo);
            nameView = view.findViewById(R.id.txtname);
        }
    }

    /**
     * The activity serves both as the Glide context and as the launcher for link intents.
     */
    public ExitAppAdapter(DRAT_ExitActivity context, List<AppItem> appList) {
        activity = context;
        apps = appList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ExitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; the row is not attached here because
        // RecyclerView does that.
        View view = inflater.inflate(R.layout.list_appstore_splash, parent, false);
        return new ExitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExitViewHolder holder, final int position) {
        holder.nameView.setText(apps.get(position).getName());
        // Load the app's image into the logo view
        Glide.with(activity).load(apps.get(position).getImageUrl()).into(holder.imageView);

        // The listener keeps the position it was bound with and looks the item up again on each
        // click.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed launch, such as a link no app can open, is caught here and shown as
                // "App Not Found".
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getLink())));
                } catch (Exception e) {
                    Toast.makeText(activity, "App Not Found", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }
}
