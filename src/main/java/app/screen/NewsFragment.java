/*
 * Lists news items from the API service. A static list keeps the last successful result across
 * fragment instances, and an asynchronous request fills it whenever it is empty at view creation.
 * Each adapter receives the spinner view along with the items.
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

import app.adapter.NewsAdapter;
import app.api.ApiClient;
import app.model.news.NewsItem;
import app.model.news.NewsResponse;

public class NewsFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressView;
    // Shared between instances; fetched only while empty
    public static List<NewsItem> newsItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.as_fragment_news, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressView = rootView.findViewById(R.id.progress);

        // Reusing the cached items skips the network entirely. An empty cache, including one left
        // by an earlier empty result, calls loadNews again.
        if (newsItems.size() == 0) {
            loadNews();
        } else {
            NewsAdapter adapter = new NewsAdapter(getActivity(), progressView, newsItems);
            recyclerView.setAdapter(adapter);

        }

        return rootView;
    }

    public final void loadNews() {
        ApiClient.getInstance().getService().getNews().enqueue(new Callback<NewsResponse>() {

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                // The failure path hides the spinner itself, while the success path leaves it to
                // the adapter. The getActivity check skips the toast once the fragment has no
                // activity to supply a context.
                progressView.setVisibility(View.INVISIBLE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.body() != null) {
                    // The next view creation checks this assignment, and a null body leaves the
                    // cache empty.
                    newsItems = response.body().getItems();
                    NewsAdapter adapter = new NewsAdapter(getActivity(), progressView, newsItems);
                    recyclerView.setAdapter(adapter);

                }
            }
        });
    }

}
