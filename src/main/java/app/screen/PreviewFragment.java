/*
 * Shows the game description passed to the host activity, then asks AdManager to load a banner and
 * a native ad into views of this layout.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cricket.winner.prediction.app.R;

import app.appstore.AdManager;

public class PreviewFragment extends Fragment {

    public TextView descriptionView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must hold the textView, bannerAdView, fl_adplaceholder and
        // native_ad_container ids used below.
        rootView = inflater.inflate(R.layout.as_fragment_preview, container, false);
        descriptionView = rootView.findViewById(R.id.textView);

        // The description is replaced only when the host activity's intent carries
        // gameDescription; otherwise the layout text remains.
        if (getActivity().getIntent().hasExtra("gameDescription")) {
            String gameDescription = getActivity().getIntent().getExtras().getString("gameDescription", "");
            descriptionView.setText(gameDescription);
        }

        //Loading BANNER AD
        AdManager.getInstance().loadBanner(this.getActivity(), rootView.findViewById(R.id.bannerAdView));

        //Loading NATIVE AD
        AdManager.getInstance().loadNativeAd(this.getActivity(),
                rootView.findViewById(R.id.fl_adplaceholder),
                rootView.findViewById(R.id.native_ad_container));

        return rootView;
    }
}
