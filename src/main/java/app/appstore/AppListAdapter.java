/*
 * Feeds a RecyclerView owned by DRAT_MoreAppActivity from a list of AppItem. Each row is inflated
 * from list_appstore_splash and shows the item's name and an image fetched by Glide. A tap on the
 * image opens the item's link through an ACTION_VIEW intent. The adapter keeps the caller's list
 * by reference, so later edits to that list are what it displays once notified.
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

import cricket.winner.prediction.app.AS_MoreApp.DRAT_MoreAppActivity;
import cricket.winner.prediction.app.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public List<AppItem> apps;
    public DRAT_MoreAppActivity activity;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // Row count comes straight from the shared list, so it always matches whatever the caller
        // has put in it.
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public AppViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imglogo);
            nameView = view.findViewById(R.id.txtname);
        }
    }

    /**
     * The inflater is created once from the activity and reused for every row.
     */
    public AppListAdapter(DRAT_MoreAppActivity context, List<AppItem> appList) {
        activity = context;
        apps = appList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.list_appstore_splash, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        holder.nameView.setText(apps.get(position).getName());
        // Load the app's image into the logo view
        Glide.with(activity).load(apps.get(position).getImageUrl()).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from parsing the link or starting the activity, for example no
                // installed app able to handle the URI, is caught and becomes a short toast
                // instead of a crash.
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
