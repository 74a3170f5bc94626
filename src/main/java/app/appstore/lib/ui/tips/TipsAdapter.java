/*
 * Feeds the tips_title and tips_desc string arrays into FaqAdapter's one-row-per-index list. Both
 * arrays are read from resources once, when the adapter is built.
 */
package app.appstore.lib.ui.tips;

import android.app.Activity;

import cricket.winner.prediction.app.R;

import app.core.main.base.adapter.FaqAdapter;

/**
 * The app's tips, each a title with its text, from R.array.tips_title and R.array.tips_desc.
 */
public class TipsAdapter extends FaqAdapter {
    public TipsAdapter(Activity activity) {
        super(activity, activity.getResources().getStringArray(R.array.tips_title), activity.getResources().getStringArray(R.array.tips_desc));
    }
}
