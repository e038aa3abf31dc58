package com.teltenia.doubleRoundRobinScheduler;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

// Drives the app's own views the way a user does.
class LeagueTestHelper {

    // DBHandler is a process-wide singleton; closing it lets each test open the database of its own application.
    static void freshDatabase() {
        DBHandler.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    // Runs posted work and the layout passes that bind list rows.
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static EditText row(View root, int listId, int position, int fieldId) {
        idle();
        ListView list = (ListView) root.findViewById(listId);
        return (EditText) list.getChildAt(position).findViewById(fieldId);
    }

    // Fills the new-league form on screen (two rounds, player count by spinner position) and
    // presses Generate.
    static void generate(View form, String leagueName, boolean showFixture, int countPosition, String... names) {
        idle();
        ((Spinner) form.findViewById(R.id.numPlayerSpinner)).setSelection(countPosition);
        idle();
        ((EditText) form.findViewById(R.id.leagueNameEditText)).setText(leagueName);
        ((CheckBox) form.findViewById(R.id.showFixtureCheckBox)).setChecked(showFixture);
        for (int i = 0; i < names.length; i++) {
            row(form, R.id.enterPlayerNameListView, i, R.id.playerNameEditText).setText(names[i]);
        }
        form.findViewById(R.id.GenerateButton).performClick();
        idle();
    }
}
