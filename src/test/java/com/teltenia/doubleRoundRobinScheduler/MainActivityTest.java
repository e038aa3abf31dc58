/*
 * Robolectric tests that drive MainActivity through its real views. They cover which screen shows
 * at start, the name rows of the new-league form, generating a league, rejecting bad names,
 * reopening a saved league from the list, and deleting leagues. Each test begins with a closed
 * DBHandler and a freshly set-up activity, fills forms through LeagueTestHelper, and checks both
 * the screen and the data stored through DBHandler. The league page is never actually run; the
 * tests read the recorded intent for leagueMainPage and its extras instead.
 */
package com.teltenia.doubleRoundRobinScheduler;

import static com.teltenia.doubleRoundRobinScheduler.LeagueTestHelper.generate;
import static com.teltenia.doubleRoundRobinScheduler.LeagueTestHelper.idle;
import static com.teltenia.doubleRoundRobinScheduler.LeagueTestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The launcher with the new-league form and the list of saved leagues.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept as fields so a test can tear the activity down and call start() again, which replaces
     * both.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must come before start() because onCreate already reads the database to pick the first
        // fragment.
        LeagueTestHelper.freshDatabase();
        start();
    }

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragments are attached before idle() lets the list rows bind.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private View screen() {
        return activity.findViewById(R.id.fragmentContainer);
    }

    private DBHandler db() {
        // Goes through the singleton on every call instead of keeping one handler, since tests
        // close it between starts.
        return DBHandler.getInstance(activity);
    }

    @Test
    public void startsOnFormWhenNoLeagueElseOnList() {
        // With no league saved, the form is shown and the list is not.
        assertNotNull(screen().findViewById(R.id.GenerateButton));
        assertNull(screen().findViewById(R.id.listOfTournamentListView));

        generate(screen(), "Spring", false, 0, "A", "B", "C", "D");
        // A new activity built after teardown has no saved state, so onCreate picks its fragment
        // from the database again.
        controller.pause().stop().destroy();
        // A closed handler must not stay the shared one: the next start opens it afresh.
        db().close();
        start();
        assertNotNull(screen().findViewById(R.id.listOfTournamentListView));

        // The menu leads to the form, Back returns to the list.
        shadowOf(activity).clickMenuItem(R.id.newLeague);
        idle();
        assertNotNull(screen().findViewById(R.id.GenerateButton));
        activity.onBackPressed();
        idle();
        assertNotNull(screen().findViewById(R.id.listOfTournamentListView));
    }

    @Test
    public void roundSwitchAndPlayerCountResizeTheNameRows() {
        Spinner count = (Spinner) screen().findViewById(R.id.numPlayerSpinner);
        ListView names = (ListView) screen().findViewById(R.id.enterPlayerNameListView);
        // With two rounds, the spinner offers seven counts and the form starts with four name
        // rows.
        assertEquals(7, count.getAdapter().getCount());
        assertEquals(4, names.getAdapter().getCount());
        row(screen(), R.id.enterPlayerNameListView, 0, R.id.playerNameEditText).setText("Ann");
        row(screen(), R.id.enterPlayerNameListView, 2, R.id.playerNameEditText).setText("Cid");

        count.setSelection(3);  // 7 players
        idle();
        // Growing the rows keeps each typed name in its slot and leaves the new slots empty.
        assertEquals(7, names.getAdapter().getCount());
        assertEquals("Ann", names.getAdapter().getItem(0));
        assertEquals("Cid", names.getAdapter().getItem(2));
        assertEquals("", names.getAdapter().getItem(6));

        // One round: the single-round counts, the selection back on the first (4).
        ((Switch) screen().findViewById(R.id.roundSwitch)).setChecked(false);
        idle();
        // With one round, the spinner offers six counts and position 4 holds 12. The name rows
        // fall back to four and still keep the first name.
        assertEquals(6, count.getAdapter().getCount());
        assertEquals("12", count.getAdapter().getItem(4).toString());
        assertEquals(4, names.getAdapter().getCount());
        assertEquals("Ann", names.getAdapter().getItem(0));
    }

    @Test
    public void generateStoresLeagueAndOpensItsPage() {
        // Four players (count position 0) with show fixture on. For four players, the stored total
        // is 6 matches, and a new league starts at match 1.
        generate(screen(), "Spring", true, 0, "A", "B", "C", "D");

        // The only saved league, so it is at index 0.
        tournament stored = db().getAllTournament().get(0);
        assertEquals("Spring", stored.get_name());
        assertEquals(6, stored.get_totalMatch());
        assertEquals(1, stored.get_currentMatchNo());
        assertEquals(4, db().getPlayersInList().size());
        assertEquals(6, db().getMatches().size());

        // Robolectric records the intent instead of starting the activity, so its target and
        // extras can be checked directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(leagueMainPage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(MainActivity.EXTRA_SHOW_FIXTURE, false));
        assertEquals(6, next.getIntExtra(MainActivity.EXTRA_TOTAL_MATCH, 0));
        assertEquals(1, next.getIntExtra(MainActivity.EXTRA_CURRENT_MATCH_NO, 0));
        // The launcher now shows the list with the new league.
        idle();
        ListView list = (ListView) screen().findViewById(R.id.listOfTournamentListView);
        // The list now holds exactly the one league just generated.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void generateRejectsEmptyAndDuplicateNamesAndEmptyLeagueName() {
        // An empty league name, an empty second name and a repeat of "A" in the third row.
        generate(screen(), "", false, 0, "A", "", "A", "D");

        // Nothing is stored and no page is started while any error remains.
        assertTrue(db().IsTournamentEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(((EditText) screen().findViewById(R.id.leagueNameEditText)).getError());
        // The first "A" gets no error; only the later repeat is flagged as a duplicate, and "D" is
        // left clean.
        assertNull(row(screen(), R.id.enterPlayerNameListView, 0, R.id.playerNameEditText).getError());
        assertEquals(activity.getString(R.string.name_empty),
                row(screen(), R.id.enterPlayerNameListView, 1, R.id.playerNameEditText).getError().toString());
        assertEquals(activity.getString(R.string.name_duplicate),
                row(screen(), R.id.enterPlayerNameListView, 2, R.id.playerNameEditText).getError().toString());
        assertNull(row(screen(), R.id.enterPlayerNameListView, 3, R.id.playerNameEditText).getError());
    }

    /**
     * Spring gets four players and Autumn five names at count position 1. Clearing the recorded
     * intents means later checks see only activities started afterwards.
     */
    private void twoLeagues() {
        generate(screen(), "Spring", false, 0, "A", "B", "C", "D");
        shadowOf(activity).clickMenuItem(R.id.newLeague);
        generate(screen(), "Autumn", false, 1, "E", "F", "G", "H", "I");
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void listShowsLeaguesAndReopensOneAtItsStoredMatch() {
        twoLeagues();
        long springId = db().getAllTournament().get(0).get_id();
        // Selects the league that the next update and reads apply to.
        db().set_TournamentTag(springId);
        // Moves Spring to match 4, so reopening it can be told apart from a newly generated
        // league.
        db().updateCurrentMatchNoForTournament(4);
        // A fresh launcher reads the list again.
        controller.pause().stop().destroy();
        start();

        ListView list = (ListView) screen().findViewById(R.id.listOfTournamentListView);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Spring", ((TextView) first.findViewById(R.id.tournamentNameTextView)).getText().toString());
        assertEquals("Autumn", ((TextView) second.findViewById(R.id.tournamentNameTextView)).getText().toString());
        assertFalse(((TextView) first.findViewById(R.id.tournamentDateTextView)).getText().toString().isEmpty());
        // Neighbouring rows are drawn with different background drawables.
        assertNotEquals(shadowOf(first.getBackground()).getCreatedFromResId(), shadowOf(second.getBackground()).getCreatedFromResId());

        // Clicking a row starts the league page with that league's stored numbers and makes it the
        // selected league.
        list.performItemClick(first, 0, list.getItemIdAtPosition(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, next.getIntExtra(MainActivity.EXTRA_CURRENT_MATCH_NO, 0));
        assertEquals(6, next.getIntExtra(MainActivity.EXTRA_TOTAL_MATCH, 0));
        assertEquals(springId, db().get_TournamentTag());
        assertEquals("Spring", db().get_TournamentName());
    }

    @Test
    public void deleteRemovesCheckedLeaguesWithPlayersAndMatches() {
        twoLeagues();
        idle();
        ListView list = (ListView) screen().findViewById(R.id.listOfTournamentListView);
        View delete = screen().findViewById(R.id.deleteTournamentButton);
        CheckBox check = (CheckBox) list.getChildAt(0).findViewById(R.id.deleteCheckBox);
        // Delete stays disabled until a box is checked and turns off again when the last checked
        // box is cleared.
        assertFalse(delete.isEnabled());
        check.setChecked(true);
        assertTrue(delete.isEnabled());
        check.setChecked(false);
        assertFalse(delete.isEnabled());
        check.setChecked(true);
        long springId = db().getAllTournament().get(0).get_id();

        delete.performClick();
        idle();
        assertEquals(1, db().getAllTournament().size());
        assertEquals("Autumn", db().getAllTournament().get(0).get_name());
        // Selecting the deleted id shows that its players and matches were removed along with the
        // league row.
        db().set_TournamentTag(springId);
        assertEquals(0, db().getPlayersInList().size());
        assertEquals(0, db().getMatches().size());
        // The list reloads to the one remaining league, and Delete is disabled again.
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(delete.isEnabled());
    }
}
