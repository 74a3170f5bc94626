/*
 * Shows cricket matches fetched from the API service in a scrolling list. On view creation it
 * either reuses the class-wide match list left by an earlier successful fetch, or starts an
 * asynchronous request. That request's callback stores the result in the class-wide list and
 * attaches a new adapter. The spinner view is passed to each adapter, and here only the failure
 * path hides it.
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

import app.adapter.CricketAdapter;
import app.api.ApiClient;
import app.model.cricket.CricketMatch;
import app.model.cricket.CricketResponse;

public class CricketFragment extends Fragment {


    public View rootView;
    public RecyclerView recyclerView;
    public SpinKitView progressView;
    // Shared between instances; fetched only while empty
    public static List<CricketMatch> matches = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.as_fragment_cricket,container,false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressView=rootView.findViewById(R.id.progress);


        // A size of zero means either that no fetch has succeeded yet or that the last response
        // held no matches, so both cases send a new request.
        if(matches.size()==0) loadMatches();
        else{
            CricketAdapter adapter=new CricketAdapter(getActivity(),progressView, matches);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    public final void loadMatches() {
        ApiClient.getInstance().getService().getCricketMatches().enqueue(new Callback<CricketResponse>() {
            @Override
            public void onFailure(Call<CricketResponse> call, Throwable t) {
                // Shows the throwable's message while the screen is still there. The list stays
                // empty, so the next view creation retries.
                progressView.setVisibility(View.INVISIBLE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call<CricketResponse> call, Response<CricketResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses; then nothing
                // changes, the list stays empty and the spinner keeps its state. A non-null body
                // replaces the shared list, so later fragments reuse it without a request.
                if (response.body() != null) {
                    matches = response.body().getMatches();
                    CricketAdapter adapter=new CricketAdapter(getActivity(),progressView, matches );
                    recyclerView.setAdapter(adapter);

                }
            }
        });
    }



}
