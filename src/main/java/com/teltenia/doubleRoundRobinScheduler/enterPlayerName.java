/*
 * Collects a league name, a number of players, their names, the single or double round choice and
 * the show-fixture option, then creates the tournament. The round switch picks which string-array
 * resource fills the player-count spinner. The spinner sets how many name rows the list holds and
 * keeps names already typed. Generating validates every name and the league name. On success it
 * shuffles the players, stores the tournament, the players and the schedule built by
 * MixedDoubleSchedule through DBHandler, and hands the match total to the host through
 * enterPlayerNameListener.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class enterPlayerName extends Fragment {
    enterPlayerNameListener activityCommander;
    private custom_enterPlayerNameAdapter enterPlayerNameAdapter;
    private ListView enterPlayerNameListView;
    private Spinner numPlayerSpinner;
    private Switch roundSwitch;
    private DBHandler dbHandler = null;
    private Context context = null;
    private ProgressBar progressBarEnterPlayerName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement enterPlayerNameListener; otherwise attaching fails with the
            // activity's description as the message.
            activityCommander = (enterPlayerNameListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCommander = null;
    }

    public interface enterPlayerNameListener {
        void gotoLeagueMainPage( boolean fixtureDisplay, int TotalNumberOfMatch, int currentmatchNo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_player_name, container, false);
        progressBarEnterPlayerName = (ProgressBar) view.findViewById(R.id.progressBarEnterPlayerName);
        progressBarEnterPlayerName.setVisibility(View.GONE);
        numPlayerSpinner = (Spinner) view.findViewById(R.id.numPlayerSpinner);
        addTwoRoundEntriesToNumPlayerSpinner();
        roundSwitch = (Switch) view.findViewById(R.id.roundSwitch);
        // Starting checked matches the two-round entries loaded just above.
        roundSwitch.setChecked(true);
        roundSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(roundSwitch.getWindowToken(), 0);
                // Each toggle loads a fresh entry list and selects its first item, so the player
                // count goes back to the first option of the new list.
                if (isChecked) {
                    addTwoRoundEntriesToNumPlayerSpinner();
                    numPlayerSpinner.setSelection(0);
                }
                else {
                    addSingleRoundEntriesToNumPlayerSpinner();
                    numPlayerSpinner.setSelection(0);
                }
            }
        });
        // The first list has one empty slot per player for the count selected at start. The
        // selected text is parsed as an integer, so each spinner entry must be a whole number.
        enterPlayerNameAdapter = new custom_enterPlayerNameAdapter(context,new String[Integer.valueOf(numPlayerSpinner.getSelectedItem().toString())]);
        enterPlayerNameListView = (ListView) view.findViewById(R.id.enterPlayerNameListView);
        enterPlayerNameListView.setAdapter(enterPlayerNameAdapter);
        Utility.setListViewHeightBasedOnChildren(enterPlayerNameListView);

        numPlayerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private int check = 0;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                //This skips the first call, made when the spinner is first set up.
                check++;
                if(check > 1) {
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(numPlayerSpinner.getWindowToken(), 0);
                    int numberOfPlayer = Integer.valueOf(parent.getItemAtPosition(pos).toString());
                    List<String> playerName= new ArrayList<String>();
                    int count;
                    // Keeps names up to the smaller of the new and old counts. With 6 rows and 4
                    // chosen, the first 4 names stay; with 8 chosen, all 6 names are copied.
                    if(numberOfPlayer < enterPlayerNameListView.getAdapter().getCount())
                        count = numberOfPlayer;
                    else
                        count =  enterPlayerNameListView.getAdapter().getCount();
                    for(int item = 0;; item++){
                        if(item >= count)
                            break;
                        playerName.add(enterPlayerNameListView.getAdapter().getItem(item).toString());
                    }
                    // toArray fills a new array of the chosen size, so slots past the copied names
                    // stay null. For example, 6 names into 8 slots leaves the last two null.
                    enterPlayerNameAdapter.setListData(playerName.toArray(new String[numberOfPlayer]));
                    List<Integer> Error= new ArrayList<Integer>();
                    // An empty error list clears the marks from earlier validation, because row
                    // positions may have changed.
                    enterPlayerNameAdapter.setError(Error);
                    enterPlayerNameAdapter.notifyDataSetChanged();
                    Utility.setListViewHeightBasedOnChildren(enterPlayerNameListView);
                    scrollMyListViewToBottom();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        Button GenerateButton = (Button) view.findViewById(R.id.GenerateButton);
        GenerateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGenerate(v);
            }
        });
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        dbHandler = DBHandler.getInstance(context);
    }

    public void addTwoRoundEntriesToNumPlayerSpinner(){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.Two_Round_Number_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        numPlayerSpinner.setAdapter(adapter);
    }

    public void addSingleRoundEntriesToNumPlayerSpinner(){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.Single_Round_Number_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        numPlayerSpinner.setAdapter(adapter);
    }

    private void scrollMyListViewToBottom() {
        // Posted so that the selection runs after the list has taken the new data and row count.
        enterPlayerNameListView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                enterPlayerNameListView.setSelection(enterPlayerNameAdapter.getCount() - 1);
            }
        });
    }


    public void onClickGenerate(View v) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        progressBarEnterPlayerName.setVisibility(View.VISIBLE);
        int numPlayer = Integer.parseInt(numPlayerSpinner.getSelectedItem().toString());
        // The checkbox is looked up in the activity and not in this fragment's view, so it must be
        // on screen when Generate is pressed.
        boolean showFixture = ((CheckBox) getActivity().findViewById(R.id.showFixtureCheckBox)).isChecked();
        int round = (roundSwitch.isChecked()) ? 2 : 1;
        // Uses integer arithmetic, and the product is taken before the division. With 8 players
        // and two rounds, 4 / 2 = 2 and 7 * 8 / 2 = 28 matches; with one round, 4 / 1 = 4 and 56 /
        // 4 = 14.
        int TotalNumberOfMatch = (numPlayer - 1) * numPlayer / (4 / round);
        //This indicates next Match.Starts with match No 1.
        int currentMatchNo = 1;
        ListView playerNameListView = (ListView) getActivity().findViewById(R.id.enterPlayerNameListView);
        List<String> playerName = new ArrayList<>();
        //Create list of player.
        List<player> playerNameList = new ArrayList<>();
        //Error code for each player row.
        List<Integer> errorCode = new ArrayList<Integer>();
        //Used to check duplicate entry with in the listview.
        Set<String> set = new HashSet<String>();
        // Set for any validation failure: an empty name, a duplicate name or an empty league name.
        Boolean foundError = false;
        for (int item = 0; ; item++) {
            if (item >= playerNameListView.getAdapter().getCount())
                break;
            // Names come from the list adapter's items, and each player is created with the total
            // player count.
            playerName.add(playerNameListView.getAdapter().getItem(item).toString());
            player thePlayer = new player(playerName.get(item), numPlayer);
            playerNameList.add(thePlayer);
            // Each row gets exactly one code, so errorCode lines up with the rows: names A, empty,
            // A give 0, 1, 2. Empty names never enter the set, and only the second and later
            // copies of a name are marked.
            if(playerName.get(item).isEmpty()){
                errorCode.add(1);
                foundError = true;
            }else if (!set.add(playerName.get(item))) {
                //error name entered is duplicate.
                //Error codes: 0 -> Name not empty. 1 -> Name is empty. 2 -> Name is Duplicate.
                errorCode.add(2);
                foundError = true;
            } else{
                errorCode.add(0);
            }
        }
        //Get the League Name.
        EditText leagueNameEditText = (EditText) getActivity().findViewById(R.id.leagueNameEditText);
        String leagueName = leagueNameEditText.getText().toString();


        // The league name is checked even when a row has already failed, so every problem shows at
        // once.
        if(leagueName.isEmpty()){
            leagueNameEditText.setError("League Name empty.");
            foundError = true;
        }
        if(foundError){
            enterPlayerNameAdapter.setError(errorCode);
            enterPlayerNameAdapter.notifyDataSetChanged();
            progressBarEnterPlayerName.setVisibility(View.GONE);
        }
        else{
            //Reset the errorCode indicating no error.
            errorCode.clear();
            enterPlayerNameAdapter.setError(errorCode);
            // Shuffling before anything is stored gives the same random order to addPlayerList and
            // to MixedDoubleSchedule.
            Collections.shuffle(playerNameList);
            long tournamentTag = dbHandler.addTournament(new tournament(leagueName, currentMatchNo, numPlayer, round, showFixture ? 1 : 0, TotalNumberOfMatch));
            // The new tournament's tag and name are set in DBHandler before its players and
            // matches are added.
            dbHandler.set_TournamentTag(tournamentTag);
            dbHandler.set_TournamentName(leagueName);
            dbHandler.addPlayerList(playerNameList);
            MixedDoubleSchedule mdSchedule = new MixedDoubleSchedule(TotalNumberOfMatch,playerNameList,numPlayer,round);
            dbHandler.addMatchList(mdSchedule.getListOfMatch());
            progressBarEnterPlayerName.setVisibility(View.GONE);
            // The host receives the match total computed above and the starting match number 1.
            activityCommander.gotoLeagueMainPage( showFixture, TotalNumberOfMatch, currentMatchNo );
        }
    }
}
