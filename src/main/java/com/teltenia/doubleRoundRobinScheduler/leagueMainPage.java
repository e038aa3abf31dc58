/*
 * Hosts the league screen as a ViewPager whose pages reach the shared league state through three
 * listener interfaces this activity implements. That state arrives as intent extras from the
 * launcher and is held only in fields here: the show-fixture flag, the total match count, the
 * current match number and the finish flag, which pages change through the setters. When a score
 * is stored, notifyToUpdateListView reads that match back from DBHandler, applies the result to
 * its four players, writes the players back, and then asks the fixtures page (position 1) and the
 * standings page (position 2) to rebuild their lists if the pager has already made them.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.HashMap;

/**
 * The league's main page: three swipeable tabs (current match, fixtures, standings). It carries the
 * league's state for them and applies each stored score to the four players of its match.
 */
public class leagueMainPage extends FragmentActivity implements currentMatch.currentMatchListener, Standings.standingsListener, fixturesTable.fixturesTableListener {
    private boolean showFixture;
    private int TotalNumberOfMatch;
    private int currentMatchNo;
    private boolean finish;
    private ViewPager leagueViewPager;
    private DBHandler dbHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHandler = DBHandler.getInstance(this);
        // A missing extra defaults to false, 0 and 0, so a missing match number reads as a
        // finished league.
        showFixture = getIntent().getBooleanExtra(MainActivity.EXTRA_SHOW_FIXTURE, false);
        TotalNumberOfMatch = getIntent().getIntExtra(MainActivity.EXTRA_TOTAL_MATCH, 0);
        currentMatchNo = getIntent().getIntExtra(MainActivity.EXTRA_CURRENT_MATCH_NO, 0);
        // Match number 0 is stored once the last match is scored.
        finish = (currentMatchNo == 0);
        setContentView(R.layout.activity_league_main_page);
        leagueViewPager = (ViewPager) findViewById(R.id.leagueViewPager);
        leagueViewPager.setAdapter(new leagueMainPageAdapter(getSupportFragmentManager()));
    }

    @Override
    public void notifyToUpdateListView(int matchNo) {
        // The goals come from the stored match, so the score must be saved before this call.
        match theMatch = dbHandler.getMatchFromMatchNo(matchNo);
        // Players are keyed by the names the match stores in its four slots.
        HashMap<String, player> playerHashMap = dbHandler.getPlayersInHashMap();
        player home1 = playerHashMap.get(theMatch.get_home1());
        player home2 = playerHashMap.get(theMatch.get_home2());
        player guest1 = playerHashMap.get(theMatch.get_guest1());
        player guest2 = playerHashMap.get(theMatch.get_guest2());
        int homeGoal = theMatch.get_homeGoal();
        int guestGoal = theMatch.get_guestGoal();
        // The margin is the absolute goal difference and is given to both sides. For example, 3-1
        // gives margin 2 to the two winners and to the two losers, along with each side's own
        // goals: 3 for the winners, 1 for the losers.
        int margin = Math.abs(homeGoal - guestGoal);
        if (homeGoal > guestGoal) {
            home1.matchWin(margin, homeGoal);
            home2.matchWin(margin, homeGoal);
            guest1.matchLoss(margin, guestGoal);
            guest2.matchLoss(margin, guestGoal);
        } else if (homeGoal < guestGoal) {
            home1.matchLoss(margin, homeGoal);
            home2.matchLoss(margin, homeGoal);
            guest1.matchWin(margin, guestGoal);
            guest2.matchWin(margin, guestGoal);
        } else {
            home1.matchDraw(homeGoal);
            home2.matchDraw(homeGoal);
            guest1.matchDraw(guestGoal);
            guest2.matchDraw(guestGoal);
        }
        // The whole map is written back once, after all four players have changed.
        dbHandler.updatePlayerHashMap(playerHashMap);

        // A tab the pager has made has had its view, and a detached one rebuilds from the reloaded
        // adapter when it comes back.
        fixturesTable fixtures = (fixturesTable) getSupportFragmentManager().findFragmentByTag(pageTag(1));
        if (fixtures != null) {
            fixtures.updateFixturesAdapter();
        }
        Standings standings = (Standings) getSupportFragmentManager().findFragmentByTag(pageTag(2));
        if (standings != null) {
            standings.updateStandingsAdapter();
        }
    }

    // FragmentPagerAdapter tags its pages this way.
    private String pageTag(int position) {
        // The id part comes from the pager itself, so this tag matches only while leagueViewPager
        // keeps its layout id.
        return "android:switcher:" + leagueViewPager.getId() + ":" + position;
    }

    @Override
    public int getCurrentMatchNo() {
        return currentMatchNo;
    }

    @Override
    public void setCurrentMatchNo(int matchNo) {
        // The pages call this as the league moves on. The value lives only in this activity
        // instance.
        currentMatchNo = matchNo;
    }

    @Override
    public int getTotalNumberOfMatch() {
        return TotalNumberOfMatch;
    }

    @Override
    public void setFinish(boolean value) {
        // Together with currentMatchNo, this flag tells the pages whether to treat the league as
        // over.
        finish = value;
    }

    @Override
    public boolean getFinish() {
        return finish;
    }

    @Override
    public boolean getShowFixture() {
        return showFixture;
    }
}
