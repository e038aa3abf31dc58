package com.teltenia.doubleRoundRobinScheduler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher. It holds the new-league form when no league is saved, else the list of saved leagues,
 * and starts leagueMainPage for the league the user generates or picks.
 */
public class MainActivity extends FragmentActivity implements enterPlayerName.enterPlayerNameListener, listOfTournamentFragment.listOfTournamentListener {
    public static final String EXTRA_SHOW_FIXTURE = "showFixture";
    public static final String EXTRA_TOTAL_MATCH = "totalMatch";
    public static final String EXTRA_CURRENT_MATCH_NO = "currentMatchNo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            Fragment firstFragment = DBHandler.getInstance(this).IsTournamentEmpty() ? new enterPlayerName() : new listOfTournamentFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, firstFragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.newLeague) {
            // On the back stack, so Back returns to the list.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new enterPlayerName()).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoLeagueMainPage(boolean showFixture, int totalMatch, int currentMatchNo) {
        Intent intent = new Intent(this, leagueMainPage.class);
        intent.putExtra(EXTRA_SHOW_FIXTURE, showFixture);
        intent.putExtra(EXTRA_TOTAL_MATCH, totalMatch);
        intent.putExtra(EXTRA_CURRENT_MATCH_NO, currentMatchNo);
        startActivity(intent);
        // Back from the league page lands on the list, which then holds the new league too.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, new listOfTournamentFragment()).commit();
    }
}
