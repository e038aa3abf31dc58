/*
 * Drives leagueMainPage under Robolectric against a database emptied before each test. A
 * four-player league is generated on the launcher and the page is started with the intent the
 * launcher fired, or restarted later with stored match numbers. Tests then switch ViewPager tabs
 * and type scores. They check the stored tournament, match and player rows, the button state and
 * the Current Match, Fixtures and Standings lists. open() sets page and db, so it must run before
 * any other helper, and idle() runs pending main-looper work before views are read.
 */
package com.teltenia.doubleRoundRobinScheduler;

import static com.teltenia.doubleRoundRobinScheduler.LeagueTestHelper.generate;
import static com.teltenia.doubleRoundRobinScheduler.LeagueTestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The league page, its tabs, and scores that reach the table.
@RunWith(RobolectricTestRunner.class)
public class leagueMainPageTest {

    /**
     * Replaced on each open(), so after reopen() the helpers act on the new activity.
     */
    private leagueMainPage page;
    private DBHandler db;

    @Before
    public void setUp() {
        // Wipes stored leagues so records from earlier tests do not leak into the match and player
        // checks.
        LeagueTestHelper.freshDatabase();
    }

    // A four-player, two-round league (6 matches) generated on the launcher, opened as it opens it.
    private void openNewLeague(boolean showFixture) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        generate(main.findViewById(R.id.fragmentContainer), "Spring", showFixture, 0, "A", "B", "C", "D");
        // The intent MainActivity started after generating, carrying whatever extras it set.
        open(shadowOf(main).getNextStartedActivity());
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its tabs and views exist
        // before the test touches them.
        page = Robolectric.buildActivity(leagueMainPage.class, intent).setup().get();
        db = DBHandler.getInstance(page);
        // Lets work the page posted during startup finish before assertions read views or stored
        // data.
        idle();
    }

    // Opens the stored league again as the list does, with show fixture off.
    private void reopen(int currentMatchNo) {
        // Built with the previous page as context. It gives only the match number and the total, 6
        // for four players over two rounds, so show fixture is off. A current match number of 0
        // stands for a finished league in these tests.
        open(new Intent(page, leagueMainPage.class).putExtra(MainActivity.EXTRA_CURRENT_MATCH_NO, currentMatchNo).putExtra(MainActivity.EXTRA_TOTAL_MATCH, 6));
    }

    private View tab(int position) {
        ((ViewPager) page.findViewById(R.id.leagueViewPager)).setCurrentItem(position);
        // Runs the pending fragment transaction so the fragment for that position is attached
        // before it is looked up.
        idle();
        // "android:switcher:<pager id>:<position>" is the tag the support FragmentPagerAdapter
        // gives the fragments it adds.
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.leagueViewPager + ":" + position);
        return fragment.getView();
    }

    private Button nextMatch() {
        return (Button) page.findViewById(R.id.getNextMatch);
    }

    private void score(int home, int guest) {
        // Settles earlier work first so the goal fields and button belong to the match now shown.
        idle();
        ((EditText) page.findViewById(R.id.currentHomeGoal)).setText(String.valueOf(home));
        ((EditText) page.findViewById(R.id.currentGuestGoal)).setText(String.valueOf(guest));
        // Filling both fields enables the button; the click stores the score and moves to the next
        // match.
        nextMatch().performClick();
        idle();
    }

    private int storedCurrentMatchNo() {
        // Looks up the tournament row by the tag the handler currently holds.
        return db.getTournamentByID(db.get_TournamentTag()).get_currentMatchNo();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void threeTabsTitledCurrentFixturesStandings() {
        openNewLeague(false);
        ViewPager pager = (ViewPager) page.findViewById(R.id.leagueViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Current Match", pager.getAdapter().getPageTitle(0));
        assertEquals("Fixtures", pager.getAdapter().getPageTitle(1));
        assertEquals("Standings", pager.getAdapter().getPageTitle(2));
        tab(2);
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.leagueViewPager + ":2") instanceof Standings);
    }

    @Test
    public void nextMatchStaysDisabledUntilBothScoresAreFilled() {
        openNewLeague(false);
        EditText home = (EditText) page.findViewById(R.id.currentHomeGoal);
        EditText guest = (EditText) page.findViewById(R.id.currentGuestGoal);
        // Disabled with both fields empty, with only home filled, and again once home is cleared.
        assertFalse(nextMatch().isEnabled());
        home.setText("2");
        assertFalse(nextMatch().isEnabled());
        guest.setText("0");
        assertTrue(nextMatch().isEnabled());
        home.setText("");
        assertFalse(nextMatch().isEnabled());
    }

    @Test
    public void nextMatchStoresScoreAndShowsTheNextMatch() {
        openNewLeague(false);
        assertEquals("1", ((TextView) page.findViewById(R.id.currentMatchNoTextView)).getText().toString());
        score(3, 1);

        match first = db.getMatchFromMatchNo(1);
        assertEquals(3, first.get_homeGoal());
        assertEquals(1, first.get_guestGoal());
        // Storing match 1 advances the tournament's current match from 1 to 2, and the fields are
        // cleared for it.
        assertEquals(2, storedCurrentMatchNo());
        assertEquals("2", ((TextView) page.findViewById(R.id.currentMatchNoTextView)).getText().toString());
        assertEquals("", ((EditText) page.findViewById(R.id.currentHomeGoal)).getText().toString());
        assertFalse(nextMatch().isEnabled());
    }

    @Test
    public void lastMatchFinishesTheLeagueAndItReopensFinished() {
        openNewLeague(false);
        // Scores 1-0 through 6-0 for all six matches, so the last click ends the league.
        for (int i = 1; i <= 6; i++) {
            score(i, 0);
        }
        // When finished the stored current match is 0, and the button shows "<league name> -
        // League Finish" and stays disabled.
        assertEquals(0, storedCurrentMatchNo());
        assertEquals("Spring - League Finish", nextMatch().getText().toString());
        assertFalse(nextMatch().isEnabled());
        assertTrue(page.getFinish());

        // Reopening with 0 gives the same finished button, read from the stored state.
        reopen(0);
        assertEquals("Spring - League Finish", nextMatch().getText().toString());
        assertFalse(nextMatch().isEnabled());
    }

    @Test
    public void scoresReachPlayersStandingsAndFixtures() {
        openNewLeague(false);
        // Made once, then left: its view is gone while the scores come in.
        tab(2);
        tab(0);
        // Fetched before scoring so the test knows who played on each side.
        match first = db.getMatchFromMatchNo(1);
        match second = db.getMatchFromMatchNo(2);
        score(3, 1);
        score(2, 2);

        HashMap<String, player> players = db.getPlayersInHashMap();
        HashMap<String, Integer> points = new HashMap<>();
        for (String name : players.keySet()) points.put(name, 0);
        // Match 1 ends 3-1, so its home pair gets 3 points. Match 2 ends 2-2, so all four get 1.
        // With only four players each match holds all of them, so everyone has played 2.
        for (String name : new String[] {first.get_home1(), first.get_home2()}) points.merge(name, 3, Integer::sum);
        for (String name : new String[] {second.get_home1(), second.get_home2(), second.get_guest1(), second.get_guest2()}) points.merge(name, 1, Integer::sum);
        for (player p : players.values()) {
            assertEquals(p.get_name(), (int) points.get(p.get_name()), p.get_point());
            assertEquals(2, p.get_matchPlayed());
        }
        // Worked numbers: first.home1 won 3-1, giving goals 3 and difference +2, then drew 2-2,
        // giving goals 5 with the difference unchanged.
        player winner = players.get(first.get_home1());
        assertEquals(1, winner.get_win());
        assertEquals(1, winner.get_draw());
        assertEquals(2, winner.get_goalDiff());
        assertEquals(5, winner.get_totalGoal());
        // first.guest1 lost 1-3, giving goals 1 and difference -2, then drew 2-2, giving goals 3.
        player loser = players.get(first.get_guest1());
        assertEquals(1, loser.get_loss());
        assertEquals(-2, loser.get_goalDiff());
        assertEquals(3, loser.get_totalGoal());

        // The Standings tab, made before the scores, shows them; so does Fixtures.
        ListView table = (ListView) tab(2).findViewById(R.id.pointTableListView);
        idle();
        View top = table.getChildAt(0);
        // The top table row must match the first player getPlayersInList returns.
        player leader = db.getPlayersInList().get(0);
        assertEquals(leader.get_name(), text(top, R.id.standingNameTextView));
        assertEquals(String.valueOf(leader.get_point()), text(top, R.id.standingPointTextView));
        ListView fixtures = (ListView) tab(1).findViewById(R.id.fixturesListView);
        idle();
        // Played matches show "home - guest" and match 3, not yet played, shows an empty score.
        assertEquals("3 - 1", text(fixtures.getChildAt(0), R.id.fixtureScoreTextView));
        assertEquals("2 - 2", text(fixtures.getChildAt(1), R.id.fixtureScoreTextView));
        assertEquals("", text(fixtures.getChildAt(2), R.id.fixtureScoreTextView));
    }

    @Test
    public void standingsRankByPointsGoalDifferenceGoalsAndMarkTheWinner() {
        openNewLeague(false);
        HashMap<String, player> players = db.getPlayersInHashMap();
        // A 4 pts; B, C, D 3 pts each: C and D ahead of B on goal difference, D ahead of C on goals.
        players.put("A", new player("A", 2, 1, 0, 1, 1, 0, 4));
        players.put("B", new player("B", 1, 1, 0, 0, 9, 1, 3));
        players.put("C", new player("C", 1, 1, 0, 0, 2, 2, 3));
        players.put("D", new player("D", 1, 1, 0, 0, 3, 2, 3));
        db.updatePlayerHashMap(players);
        // Marking the tournament finished lets the reopened table label its top row as the winner.
        db.updateCurrentMatchNoForTournament(0);
        reopen(0);

        ListView table = (ListView) tab(2).findViewById(R.id.pointTableListView);
        idle();
        // A leads on points. D, C and B are ordered by the existing rule, and the top name carries
        // " - Winner".
        assertEquals("A - Winner", text(table.getChildAt(0), R.id.standingNameTextView));
        assertEquals("D", text(table.getChildAt(1), R.id.standingNameTextView));
        assertEquals("C", text(table.getChildAt(2), R.id.standingNameTextView));
        assertEquals("B", text(table.getChildAt(3), R.id.standingNameTextView));
        // The rank column counts from 1, so the second row shows 2.
        assertEquals("2", text(table.getChildAt(1), R.id.standingRankTextView));
    }

    @Test
    public void fixturesListUpToCurrentMatchUnlessShowFixtureOrFinished() {
        openNewLeague(true);
        // With show fixture on, all six matches are listed from the start.
        assertEquals(6, ((ListView) tab(1).findViewById(R.id.fixturesListView)).getAdapter().getCount());

        reopen(1);
        ListView fixtures = (ListView) tab(1).findViewById(R.id.fixturesListView);
        // With it off, only matches up to the current one are listed: 1 at match 1.
        assertEquals(1, fixtures.getAdapter().getCount());
        tab(0);
        score(1, 0);
        // The same adapter grows to 2 once match 2 becomes current, without switching tabs.
        assertEquals(2, fixtures.getAdapter().getCount());
        for (int i = 2; i <= 6; i++) {
            score(1, 0);
        }
        // After the sixth score the league is finished and all six matches are listed again.
        assertEquals(6, fixtures.getAdapter().getCount());
    }
}
