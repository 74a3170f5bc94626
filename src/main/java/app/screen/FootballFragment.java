/*
 * Lists football matches from the API service. View creation reuses the match list kept in a
 * static field when it has entries, and otherwise enqueues a request. The callback runs later and
 * fills both that field and the list view, so the list stays blank until the response arrives.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cricket.winner.prediction.app.R;

import app.adapter.FootballAdapter;
import app.api.ApiClient;
import app.model.football.FootballMatch;
import app.model.football.FootballResponse;

public class FootballFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressView;
    // Shared between instances; fetched only while empty
    public static List<FootballMatch> matches = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.as_fragment_football, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressView = rootView.findViewById(R.id.progress);
        // An empty list, whether never fetched or returned empty, sends a new request each time a
        // view is created.
        if (matches.size() == 0) {
            loadMatches();
        } else {
            FootballAdapter adapter = new FootballAdapter(getActivity(), progressView, matches);
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    public final void loadMatches() {
        ApiClient.getInstance().getService().getFootballMatches().enqueue(new Callback<FootballResponse>() {
            @Override
            public void onFailure(Call<FootballResponse> call, Throwable t) {
                // On failure the spinner is hidden, and the throwable's message is shown only
                // while an activity is attached. The shared list stays empty, so the next view
                // creation tries again.
                progressView.setVisibility(View.INVISIBLE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<FootballResponse> call, Response<FootballResponse> response) {
                if (response.body() != null) {
                    // Only a non-null body, which Retrofit gives for successful responses,
                    // replaces the shared list; otherwise nothing on screen changes.
                    matches = response.body().getMatches();
                    FootballAdapter adapter = new FootballAdapter(getActivity(), progressView, matches);
                    recyclerView.setAdapter(adapter);

                }
            }
        });
    }
}
