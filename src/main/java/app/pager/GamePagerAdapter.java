/*
 * Builds the pages of a view pager for one game: position 0 is a preview, 1 the codes and 2 the
 * team. The caller fixes how many pages the pager asks for.
 */
package app.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.screen.CodesFragment;
import app.screen.PreviewFragment;
import app.screen.TeamFragment;

public class GamePagerAdapter extends FragmentPagerAdapter {

    public int pageCount;

    public GamePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, and any position other than 0, 1 or 2 returns null
        // instead of a fragment.
        switch (position) {
            case 0:
                return new PreviewFragment();
            case 1:
                return new CodesFragment();
            case 2:
                return new TeamFragment();
            default:
                return null;
        }

    }


}
