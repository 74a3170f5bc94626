/*
 * Shows two parallel string arrays as rows, pairing titles[i] with descriptions[i].
 */
package app.core.main.base.adapter;

import android.app.Activity;

import app.adapter.RowAdapter;

/**
 * One row a title with its text, from two arrays of equal length and matching order.
 */
public class FaqAdapter extends RowAdapter {
    public String[] titles;
    public String[] descriptions;

    public FaqAdapter(Activity activity, String[] titles, String[] descriptions) {
        super(activity);
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone. If descriptions is shorter, binding a later row
        // throws ArrayIndexOutOfBoundsException, and extra descriptions are never shown.
        return titles.length;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.text.setText(descriptions[position]);
    }
}
