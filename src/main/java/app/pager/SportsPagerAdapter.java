package app.pager;

import androidx.fragment.app.Fragment;

import b.l.a.f_2;
import b.l.a.i;

import app.screen.CricketFragment;
import app.screen.FootballFragment;
import app.screen.NewsFragment;

/**
 * Three pages in fixed order: cricket, news, football.
 */
public class SportsPagerAdapter extends i {

    public int pageCount;

    public SportsPagerAdapter(f_2 fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public int e() {
        return pageCount;
    }

    @Override
    public Fragment u(int position) {
        switch (position) {
            case 0:
                return new CricketFragment();
            case 1:
                return new NewsFragment();
            case 2:
                return new FootballFragment();
            // Positions past 2 yield null, so pageCount must not exceed 3, or a page gets no
            // fragment.
            default:
                return null;
        }

    }


}
