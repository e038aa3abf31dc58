package com.teltenia.doubleRoundRobinScheduler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// a class to handle what to show on the 3 different tabs of the league
public class leagueMainPageAdapter extends FragmentPagerAdapter
{
    // number of tabs
    final int PAGE_COUNT = 3;
    /**
     * Titles are indexed by tab position, so their order must match the cases in getItem and their
     * count must equal PAGE_COUNT.
     */
    private String tabTitles[] = new String[] { "Current Match", "Fixtures", "Standings" };

    public leagueMainPageAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public int getCount()   // return number of tabs
    {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position)   // depends on which position, create the corresponding fragment
    {
        // A position outside 0..2 returns null; the pager only asks for positions below getCount,
        // which is 3.
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                fragment = currentMatch.newInstance();
                break;
            case 1:
                fragment = fixturesTable.newInstance();
                break;
            case 2:
                fragment = Standings.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position)  // return the title of the tab at a certain position
    {
        // Positions outside 0..2 throw ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
