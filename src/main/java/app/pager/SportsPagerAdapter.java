/*
 * Builds the pages of a sports view pager: position 0 shows cricket matches, 1 news and 2 football
 * matches. The caller fixes how many pages the pager asks for.
 */
package app.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.screen.CricketFragment;
import app.screen.FootballFragment;
import app.screen.NewsFragment;

public class SportsPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;

    public SportsPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, and positions outside 0 to 2 return null.
        switch (position) {
            case 0:
                return new CricketFragment();
            case 1:
                return new NewsFragment();
            case 2:
                return new FootballFragment();
            default:
                return null;
        }

    }


}
