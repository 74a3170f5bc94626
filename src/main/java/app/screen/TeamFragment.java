/*
 * Shows the members of one team for the game whose ID arrives in the host activity's intent. After
 * inflating the layout and requesting a banner ad, it sends an asynchronous request for that ID.
 * The callback attaches an adapter that also receives the ID. Unlike the list screens, nothing is
 * cached, so every view creation fetches again.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cricket.winner.prediction.app.R;

import app.adapter.TeamAdapter;
import app.api.ApiClient;
import app.appstore.AdManager;
import app.model.team.TeamResponse;

public class TeamFragment extends Fragment {

    /**
     * Holds the raw gameID extra so the callback can hand it to the adapter.
     */
    public String gameId;
    public SpinKitView progressView;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.as_fragment_team, container, false);

        //Loading BANNER AD
        AdManager.getInstance().loadBanner(this.getActivity(), rootView.findViewById(R.id.bannerAdView));

        progressView = rootView.findViewById(R.id.progress);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without a gameID extra no request is made, and the spinner and the empty list stay as
        // the layout sets them.
        if (getActivity().getIntent().hasExtra("gameID")) {
            gameId = getActivity().getIntent().getExtras().getString("gameID", "");


            // The gameID extra must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise; for example, "42" leads to getTeam(42).
            ApiClient.getInstance().getService().getTeam(Integer.parseInt(gameId)).enqueue(new Callback<TeamResponse>() {
                @Override
                public void onFailure(Call<TeamResponse> call, Throwable t) {
                    progressView.setVisibility(View.INVISIBLE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {
                    if (response.body() != null) {
                        // The adapter gets the string form of the ID, not the parsed number.
                        TeamAdapter adapter = new TeamAdapter(getActivity(), response.body().getMembers(), gameId);
                        recyclerView.setAdapter(adapter);
                        // Of the responses, only one with a non-null body hides the spinner.
                        progressView.setVisibility(View.INVISIBLE);

                    }
                }
            });
        }

        return rootView;
    }
}
